package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one canvas of the MIDlet. It shows the current BaseScreen and hands it paints, keys,
 * pointer presses and commands.
 */
public final class MainCanvas extends Canvas implements javax.microedition.lcdui.CommandListener {

	public static MainCanvas instance;
	private static int width;
	private static int height;
	public BaseScreen current;
	/** Height beside the command bar. */
	public int canvasHeight;
	ScreenListener screenListener;

	public MainCanvas() {
		instance = this;
		// The size is read in full-screen mode first, so it is the whole display's.
		this.setFullScreenMode(true);
		width = this.getWidth();
		height = this.getHeight();
		this.canvasHeight = height;
		this.setCommandListener(this);
	}

	public static int screenWidth() {
		return width;
	}

	public static int screenHeight() {
		return height;
	}

	protected void sizeChanged(int w, int h) {
		// a height below the whole display's is the one beside the command bar
		if (h < height) {
			this.canvasHeight = h;
		}
	}

	public void setScreenListener(ScreenListener listener) {
		this.screenListener = listener;
	}

	/**
	 * Shows the screen: current is set first, so the old screen keeps the commands that both
	 * have when it is hidden.
	 */
	public void showScreen(BaseScreen screen) {
		BaseScreen old = this.current;
		this.current = screen;
		if (old != null) {
			old.hide();
		}

		screen.show();
		this.repaint();
	}

	protected void paint(Graphics g) {
		if (this.current != null) {
			this.current.paint(g);
		}
	}

	protected void keyPressed(int keyCode) {
		this.current.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		this.current.keyReleased(keyCode);
	}

	protected void keyRepeated(int keyCode) {
		this.current.keyRepeated(keyCode);
	}

	protected void pointerPressed(int x, int y) {
		this.current.pointerPressed(x, y);
	}

	/**
	 * An ItemContainer takes its commands on the item path; other screens hand them to the
	 * screen listener.
	 */
	public void commandAction(javax.microedition.lcdui.Command command, javax.microedition.lcdui.Displayable displayable) {
		if (this.current instanceof ItemContainer) {
			((ItemContainer) this.current).onCommand((Command) command, null);
		} else if (this.screenListener != null) {
			this.screenListener.commandAction((Command) command, this.current);
		}
	}
}
