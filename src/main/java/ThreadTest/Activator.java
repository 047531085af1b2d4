/*
 * Runs a producer thread and a consumer thread that take turns flipping the shared consuming flag.
 * After five seconds it stops them by clearing running and both thread references.
 */
package ThreadTest;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	Object obj = new Object();

	boolean consuming = false;

	Thread thread1;

	Thread thread2;

	boolean running = true;

	
	public void start(BundleContext context) throws Exception {
		
		thread1 = new ProducerThread(this);
		thread2 = new ConsumerThread(this);

		thread1.start();
		thread2.start();
		
		// let both threads run for five seconds, then end the test
		try {
			synchronized (this) { wait(5000); }
			this.stop(context);
		} catch (InterruptedException e) { }
	}

	
	public void stop(BundleContext context) throws Exception {
		
		synchronized (obj) {
			// Clearing running ends each thread's loop once its current pass finishes, and nulling
			// the references stops the cross-notifies.
			running = false;
			thread1 = null;
			thread2 = null;
			System.out.println("Synchronize test done");
		}
	}

}
