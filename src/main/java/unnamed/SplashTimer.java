package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Ends the splash: when it fires, the MIDlet shows the next screen.
 */
final class SplashTimer extends TimerTask {

	Timer timer;
	final MainMidlet owner;
	final BaseScreen nextScreen;

	SplashTimer(MainMidlet owner, BaseScreen nextScreen) {
		this.owner = owner;
		this.nextScreen = nextScreen;
	}

	public void run() {
		this.owner.finish(this.nextScreen);
	}
}
