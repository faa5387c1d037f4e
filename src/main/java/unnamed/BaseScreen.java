package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base for screens drawn on the shared MainCanvas; its commands reach the canvas only while the
 * screen is shown.
 */
public abstract class BaseScreen implements Displayable {

	private ScreenListener screenListener;
	boolean shown;
	private IdentityList commands;
	private String title;

	protected void keyPressed(int key) {
	}

	protected void keyReleased(int key) {
	}

	protected void keyRepeated(int key) {
	}

	public static void repaintCurrent() {
		if (MainCanvas.instance != null) {
			MainCanvas.instance.repaint();
		}
	}

	protected final void show() {
		Object s = null;
		if (this.commands != null) {
			IdentityList commandList = this.commands;
			Object[] elements = commandList.elements;
			MainCanvas canvas = MainCanvas.instance;
			// Screens with commands leave full-screen mode so the command bar can show.
			canvas.setFullScreenMode(false);

			// The backing array may have spare slots, so the loop stops at the first null.
			for (int i1 = 0; i1 < elements.length && (s = (Command) elements[i1]) != null; ++i1) {
				canvas.addCommand((Command) s);
			}

			canvas.setScreenListener(this.screenListener);
		}

		if (this.title != null) {
			MainCanvas.instance.setTitle(this.title);
		}

		this.shown = true;
		this.onShow();
	}

	protected final void hide() {
		Object s = null;
		if (this.commands != null) {
			IdentityList commandList = this.commands;
			Object[] elements = commandList.elements;
			MainCanvas canvas = MainCanvas.instance;
			BaseScreen current = canvas.current;

			// keep commands that the current screen also uses
			for (int command = 0; command < elements.length && (s = (Command) elements[command]) != null; ++command) {
				if (current == null || current.commands == null || !current.commands.contains(s)) {
					canvas.removeCommand((Command) s);
				}
			}
		}

		this.shown = false;
		this.onHide();
	}

	protected final void dismiss() {
		this.hide();
	}

	public void onShow() {
	}

	public void onHide() {
	}

	protected abstract void paint(Graphics graphics);

	public void pointerPressed(int x, int y) {
	}

	public final int getContentHeight() {
		// With commands the usable height is canvasHeight; without them it is the full screen
		// height.
		return this.commands != null ? MainCanvas.instance.canvasHeight : MainCanvas.screenHeight();
	}

	public void setScreenListener(ScreenListener listener) {
		this.screenListener = listener;
	}

	public void addCommand(Command command) {
		if (this.commands == null) {
			this.commands = new IdentityList();
		}

		// A command added twice is recorded twice but reaches the canvas only once.
		boolean isNewCommand = !this.commands.contains(command);
		this.commands.add(command);
		if (isNewCommand && this.shown) {
			MainCanvas.instance.addCommand(command);
		}

	}

	public void removeCommand(Command command) {
		if (this.commands != null) {
			this.commands.remove(command);
			// The canvas loses the command only once this screen's list no longer contains it.
			if (this.shown && !this.commands.contains(command)) {
				MainCanvas.instance.removeCommand(command);
			}

		}
	}

	public void setFullScreen(boolean isFullScreen) {
		try {
			if (MainCanvas.instance != null) {
				MainCanvas.instance.setFullScreenMode(isFullScreen);
			}
		} catch (Exception e) {
		}
	}

	public void setTitle(String suggestedTitle) {
		this.title = suggestedTitle;
		if (this.shown) {
			MainCanvas.instance.setTitle(suggestedTitle);
		}

	}

	public String getTitle() {
		return this.title;
	}
	
}
