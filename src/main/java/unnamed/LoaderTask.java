package unnamed;

/**
 * Loop of a ThreadedCanvas: while it runs, its frames are updated and the screen repainted.
 */
public final class LoaderTask implements Runnable {

	private final ThreadedCanvas canvas;

	public LoaderTask(ThreadedCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		while (this.canvas.running) {
			this.canvas.updateFrames();
			BaseScreen.repaintCurrent();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}
}
