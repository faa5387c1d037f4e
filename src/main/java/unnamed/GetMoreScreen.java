/*
 * Two-option screen drawn from one image cut into four equal-width frames, shown as two stacked
 * sprites. The sprites are built on the first paint, keys flip the selection between 0 and 1, and
 * updateFrames maps the selection to frames. Fire with selection 0 opens the URL read from the
 * application property through platformRequest and then ends the MIDlet; selection 1 ends it
 * directly. start runs a LoaderTask for this screen on its own thread.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public final class GetMoreScreen extends ThreadedCanvas {

   private Sprite topSprite;
   private Sprite bottomSprite;
   /**
    * Always 0 or 1, and only handleKey changes it.
    */
   private int selection;
   
   public final MIDlet midlet;
   private String propertyKey;
   public boolean spritesReady = false;
   public String moreGamesUrl;
   public String imagePath;

   public GetMoreScreen(MIDlet midlet) {
      this.midlet = midlet;
      propertyKey = "Basic-Get-More-URL";
      selection = 0;
      imagePath = "/gmg.png";
      moreGamesUrl = readGetMoreUrl();
   }

   /*
    * Reads the get-more URL from the application properties; a blank value or
    * the "GMGL" placeholder counts as missing.
    */
   private String readGetMoreUrl() {
      try {
         String url = midlet.getAppProperty(propertyKey);
         if (url == null || (url.trim().length() != 0 && !url.trim().equals("GMGL"))) {
            return url;
         }
      } catch (Exception e) {
      }

      return null;
   }

   protected final void updateFrames() {
      if (topSprite != null & bottomSprite != null) {
         // Selection 0 shows frames 1 and 2; selection 1 shows frames 0 and 3.
         if (selection == 0) {
            topSprite.setFrame(1);
            bottomSprite.setFrame(2);
         } else {
            topSprite.setFrame(0);
            bottomSprite.setFrame(3);
         }
      }

   }

   protected final void handleKey(int key) {
      // With two options any direction toggles.
      switch (MainCanvas.instance.getGameAction(key)) {
         case Canvas.UP:
         case Canvas.LEFT:
         case Canvas.RIGHT:
         case Canvas.DOWN:
            if (selection == 0) {
               selection = 1;
            } else {
               selection = 0;
            }
            break;
         case Canvas.FIRE:
            // Cleared before the MIDlet is asked to end.
            super.running = false;
            if (selection == 0) {
               // If the request fails, the error is printed and the MIDlet still ends.
               try {
                  this.midlet.platformRequest(this.moreGamesUrl);
               } catch (ConnectionNotFoundException e) {
                  e.printStackTrace();
               }

               this.midlet.notifyDestroyed();
            } else {
               this.midlet.notifyDestroyed();
            }
         }

   }

   protected final void paint(Graphics g) {
      g.setColor(0);
      g.fillRect(0, 0, MainCanvas.screenWidth(), this.getContentHeight());
      // The labelled block lets a loading failure skip the setup but still reach the drawing
      // below; spritesReady stays false, so the next paint tries again.
      loadSprites:
      if (!this.spritesReady) {
         int screenWidth = g.getClipWidth();
         int screenHeight = g.getClipHeight();

         Image gmgImage;
         try {
            gmgImage = Image.createImage(this.imagePath);
         } catch (IOException e) {
            e.printStackTrace();
            this.midlet.notifyDestroyed();
            break loadSprites;
         }

         Sprite top;
         Sprite bottom;
         try {
            // Each sprite frame is a quarter of the image width and the full image height.
            top = new Sprite(gmgImage,
                  gmgImage.getWidth() / 4, gmgImage.getHeight());
            bottom = new Sprite(gmgImage,
                  gmgImage.getWidth() / 4, gmgImage.getHeight());
         } catch (Exception e) {
            e.printStackTrace();
            this.midlet.notifyDestroyed();
            break loadSprites;
         }
         this.topSprite = top;
         this.bottomSprite = bottom;

         // For a 240x320 clip and a 400x60 image the frames are 100x60, so both sprites sit at x
         // 70, the top one at y 100 and the bottom one at y 160, meeting at mid-height.
         int posX = (screenWidth - this.topSprite.getWidth()) / 2;
         int posYTop = screenHeight / 2 - this.topSprite.getHeight();
         int posYBottom = screenHeight / 2;
         this.topSprite.setPosition(posX, posYTop);
         this.bottomSprite.setPosition(posX, posYBottom);
         this.spritesReady = true;
      }

      if (this.topSprite != null & this.bottomSprite != null) {
         this.topSprite.paint(g);
         this.bottomSprite.paint(g);
      }

   }

   protected final void start() {
      super.start();
      super.running = true;
      super.loader = new LoaderTask(this);
      super.thread = new Thread(this.loader);
      super.thread.start();
   }

   protected final void stop() {
      super.stop();
      super.running = false;
   }
}
