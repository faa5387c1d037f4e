package unnamed;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the MIDlet in MicroEmulator, headless and in this JVM, and drives its canvas.
 */
final class Emulator {

	static final String JAD = "midlet.jad";
	private static MIDlet midlet;

	/**
	 * Starts the MIDlet with the given JAD; startApp has run when this returns.
	 */
	static MainCanvas start(String jad) {
		System.setProperty("java.awt.headless", "true");
		org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad, "unnamed.MainMidlet"});
		midlet = org.microemu.MIDletBridge.getCurrentMIDlet();
		return MainCanvas.instance;
	}

	/**
	 * Starts the MIDlet and skips the splash with a key, which also cancels the splash timer. The
	 * menu is painted, so it is laid out.
	 */
	static MainCanvas startAtMenu(String jad) {
		MainCanvas canvas = start(jad);
		canvas.keyPressed(Canvas.KEY_POUND);
		paint(canvas.current);
		return canvas;
	}

	/**
	 * Whether the MIDlet started last has ended: the emulator has dropped its context.
	 */
	static boolean ended() {
		return org.microemu.MIDletBridge.getMIDletContext(midlet) == null;
	}

	static void press(MainCanvas canvas, int keyCode) {
		canvas.keyPressed(keyCode);
		canvas.keyReleased(keyCode);
	}

	static void pressGameKey(MainCanvas canvas, int gameAction) {
		press(canvas, canvas.getKeyCode(gameAction));
	}

	/**
	 * Paints the screen on an image of the whole display.
	 */
	static Image paint(BaseScreen screen) {
		Image image = Image.createImage(MainCanvas.screenWidth(), MainCanvas.screenHeight());
		screen.paint(image.getGraphics());
		return image;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/**
	 * The commands the canvas shows.
	 */
	static Vector commands(MainCanvas canvas) throws Exception {
		Method getCommands = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		return (Vector) getCommands.invoke(canvas);
	}

	static Command command(MainCanvas canvas, String label) throws Exception {
		Vector commands = commands(canvas);
		for (int i = 0; i < commands.size(); ++i) {
			Command command = (Command) commands.elementAt(i);
			if (command.getLabel().equals(label)) {
				return command;
			}
		}

		return null;
	}

	/**
	 * A screen with nothing to paint.
	 */
	static final class PlainScreen extends BaseScreen {

		protected void paint(Graphics g) {
		}
	}
}
