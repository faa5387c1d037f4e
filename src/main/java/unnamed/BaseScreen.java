/*
 * Base for screens that all draw on the single MainCanvas instance: each screen keeps its own
 * commands, title and listener and pushes them onto the canvas when shown. show adds the commands,
 * turns full-screen mode off and marks the screen shown; hide removes the commands again but keeps
 * any that the canvas's current screen also lists. While a screen is shown, addCommand,
 * removeCommand and setTitle pass their changes to the canvas at once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen implements Displayable {

	private ScreenListener screenListener;
	/**
	 * True between show and hide; decides whether command and title changes reach the canvas
	 * immediately.
	 */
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
		Command command;
		if (this.commands != null) {
			Object[] elements = this.commands.elements;
			MainCanvas canvas = MainCanvas.instance;
			canvas.setFullScreenMode(false);

			// Stops at the first null slot of the backing array, so only the filled front of the
			// array is added.
			for (int i = 0; i < elements.length && (command = (Command) elements[i]) != null; ++i) {
				canvas.addCommand(command);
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
		Command command;
		if (this.commands != null) {
			Object[] elements = this.commands.elements;
			MainCanvas canvas = MainCanvas.instance;
			BaseScreen current = canvas.current;

			// keep commands that the current screen also uses
			for (int i = 0; i < elements.length && (command = (Command) elements[i]) != null; ++i) {
				if (current == null || current.commands == null || !current.commands.contains(command)) {
					canvas.removeCommand(command);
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
		// Screens with commands report the canvas height; screens without commands report the full
		// screen height.
		return this.commands != null ? MainCanvas.instance.canvasHeight : MainCanvas.screenHeight();
	}

	public void setScreenListener(ScreenListener listener) {
		this.screenListener = listener;
	}

	public void addCommand(Command command) {
		if (this.commands == null) {
			this.commands = new IdentityList();
		}

		// Checked before add, so the canvas gets the command only the first time it enters the
		// list.
		boolean isNewCommand = !this.commands.contains(command);
		this.commands.add(command);
		if (isNewCommand && this.shown) {
			MainCanvas.instance.addCommand(command);
		}

	}

	public void removeCommand(Command command) {
		if (this.commands != null) {
			this.commands.remove(command);
			// The canvas loses the command only when no other copy of it remains in this screen's
			// list.
			if (this.shown && !this.commands.contains(command)) {
				MainCanvas.instance.removeCommand(command);
			}

		}
	}

	public void setFullScreen(boolean isFullScreen) {
		// Errors from the platform call are ignored.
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
