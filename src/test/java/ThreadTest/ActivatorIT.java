/*
 * Boots an embedded Felix framework, captures standard output, installs the built jar as a bundle
 * and checks what its start and stop print. Start must print alternating "consuming"/"producing"
 * lines, then "Synchronize test done"; nothing more may follow, and stop must print that line once
 * more.
 */
package ThreadTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;

public class ActivatorIT {

	@Test
	public void startAlternatesThenStopEndsTheTest() throws Exception {
		Framework felix = new FrameworkFactory().newFramework(Map.of(
				"org.osgi.framework.storage", "target/felix-it-cache",
				"org.osgi.framework.storage.clean", "onFirstInit"));
		felix.start();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush sends each println into the buffer before the assertions read it.
		System.setOut(new PrintStream(printed, true));
		try {
			// failsafe puts the built jar on the class path: install that jar as the bundle
			Bundle bundle = felix.getBundleContext().installBundle(
					Activator.class.getProtectionDomain().getCodeSource().getLocation().toString());
			bundle.start();
			String ended = printed.toString();
			String[] lines = ended.split("\\R");
			assertTrue(lines.length > 5);
			for (int i = 0; i < lines.length - 1; i++)
				assertEquals(i % 2 == 0 ? "consuming" : "producing", lines[i]);
			assertEquals("Synchronize test done", lines[lines.length - 1]);

			// The pause checks that nothing keeps printing after start has returned.
			Thread.sleep(1500);
			assertEquals(ended, printed.toString());

			bundle.stop();
			assertEquals(ended + "Synchronize test done" + System.lineSeparator(), printed.toString());
		} finally {
			System.setOut(out);
			felix.stop();
			felix.waitForStop(5000);
		}
	}
}
