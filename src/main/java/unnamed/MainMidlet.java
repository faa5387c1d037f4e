package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: it shows the splash, then the menu with "Get more" and "Exit".
 */
public final class MainMidlet extends MIDlet implements ScreenListener {

	private ChoiceList menu;

	protected void startApp() {
		if (this.menu != null) {
			return;
		}

		MainCanvas canvas = new MainCanvas();
		Display.getDisplay(this).setCurrent(canvas);
		this.menu = new ChoiceList(null, Choice.IMPLICIT, StyleTable.menu);
		this.menu.appendListItem(StringTable.get(20), null, StyleTable.menuItem);
		this.menu.appendListItem(StringTable.get(21), null, StyleTable.menuItem);
		this.menu.setScreenListener(this);

		SplashTimer task = new SplashTimer(this, this.menu);
		canvas.showScreen(new SplashScreen(task, task));
		task.timer = new Timer();
		task.timer.schedule(task, 3000);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		// hiding the shown screen stops its loop
		if (MainCanvas.instance.current != null) {
			MainCanvas.instance.current.hide();
		}
	}

	/**
	 * Shows the next screen.
	 */
	public void finish(BaseScreen next) {
		MainCanvas.instance.showScreen(next);
	}

	/**
	 * The menu's select command: "Get more" shows the get-more screen, "Exit" ends the MIDlet.
	 */
	public void commandAction(Command command, Displayable screen) {
		if (this.menu.getSelectedIndex() == 0) {
			this.finish(new GetMoreScreen(this));
		} else {
			this.notifyDestroyed();
		}
	}
}
