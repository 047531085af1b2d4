/*
 * The consumer half of the alternation: when consuming is false it sets the flag, pauses one
 * second, then wakes the producer blocked on its own thread monitor.
 */
package ThreadTest;

final class ConsumerThread extends Thread {

	
	final Activator activator;
	
	ConsumerThread(Activator activator) {
		
		this.activator = activator;
	}
	
	
	public void run() {

		while (activator.running) {
			// consuming starts false, so the consumer takes the first turn; afterwards it waits
			// for the producer to reset the flag.
			if (!activator.consuming) {
				synchronized (activator.obj) {
					activator.consuming = true;
					System.out.println("consuming");
				}
				try {
					synchronized (this) {
						wait(1000);
						// The null check covers stop clearing the reference during the pause.
						if (activator.thread1 != null)
							synchronized (activator.thread1) {
								activator.thread1.notify();
							}
					}
				} catch (InterruptedException e) {
					System.out
							.println("Consumer was interruppted" + e);
				}
			} else {
				// The producer has not reset the flag yet, so re-check every 100 ms.
				try {
					synchronized (this) {
						wait(100);
					}
				} catch (Exception e) {
					System.out
							.println("Consumer was interruppted" + e);
				}
			}
		}
	}

}
