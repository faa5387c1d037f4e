/*
 * Full-screen splash that draws an image centred on a black background. On any key press it stops
 * the task's timer and passes the task's next screen to its owner's finish.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class SplashScreen extends BaseScreen {

    private Image splashImage;
    private final int width;
    private final int height;
    private final SplashTimer task;

    public SplashScreen(SplashTimer task, SplashTimer owner) {
        this.task = task;
        try {
            this.splashImage = Image.createImage("/ssc.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.setFullScreen(true);
        // The size is captured after full-screen mode is turned on, and paint fills this area.
        this.width = MainCanvas.screenWidth();
        this.height = this.getContentHeight();
        int imageWidth = this.splashImage.getWidth();
        int imageHeight = this.splashImage.getHeight();
    }

    public final void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, this.width, this.height);
        g.drawImage(this.splashImage, MainCanvas.screenWidth() / 2, this.getContentHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    protected final void keyPressed(int keyCode) {
        if (this.task.timer != null) {
            this.task.timer.cancel();
        }

        // The timer is cleared after it is cancelled, and the image is released once control moves
        // on.
        this.task.timer = null;
        this.task.owner.finish(this.task.nextScreen);
        this.splashImage = null;
    }
}
