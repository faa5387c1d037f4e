package unnamed;

/**
 * Screen whose frames are updated by a LoaderTask thread: start() runs when it is shown and
 * stop() when it is hidden.
 */
public abstract class ThreadedCanvas extends BaseScreen {

	protected volatile boolean running;
	protected LoaderTask loader;
	protected Thread thread;

	protected void start() {
	}

	protected void stop() {
	}

	public void onShow() {
		this.start();
	}

	public void onHide() {
		this.stop();
	}

	protected void keyPressed(int key) {
		this.handleKey(key);
	}

	protected abstract void handleKey(int key);

	protected abstract void updateFrames();
}
