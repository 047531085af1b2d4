/*
 * The producer half: once the consumer has set consuming, it clears the flag, pauses one second,
 * then notifies the consumer thread.
 */
package ThreadTest;

final class ProducerThread extends Thread {
	
	
	final Activator activator;
	
	ProducerThread(Activator activator) {
		
		this.activator = activator;
	}
	
	
	
	public void run() {

		while (activator.running) {
			if (activator.consuming) {
				synchronized (activator.obj) {
					activator.consuming = false;
					System.out.println("producing");
				}
				try {
					synchronized (this) {
						wait(1000);
						// The null check covers stop clearing the reference during the pause.
						if (activator.thread2 != null)
							synchronized (activator.thread2) {
								activator.thread2.notify();
							}
					}
				} catch (InterruptedException e) {
					System.out
							.println("Producer was interruppted" + e);
				}
			} else {
				try {
					synchronized (this) {
						// With no timeout, this waits until the consumer's notify on this thread
						// object arrives.
						wait();
					}
				} catch (Exception e) {
					System.out
							.println("Producer was interruppted" + e);
				}
			}
		}
	}
}
