/*
 * Starts the program and waits for its first drawing. It then checks the image and the screen for
 * colours lying on the six blends between seven rainbow colours. It also checks that the drawing
 * follows window resizes, including a window too low for it.
 */
package Sonnet;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Runs the program as main starts it, in a real window; its drawing thread ends with the test JVM.
class Sonnet_2Test {

   static final Color[] rainbow = {Sonnet_2.red, Sonnet_2.orange, Sonnet_2.yellow, Sonnet_2.green, Sonnet_2.teal, Sonnet_2.blue, Sonnet_2.purple};

   @BeforeAll
   static void start() throws Exception {
      Sonnet_2.main(new String[0]);
      // Waits until the top-left pixel is no longer opaque black, taken as the sign that a first
      // frame is drawn.
      waitFor(() -> Sonnet_2.I.getRGB(0, 0) != 0xFF000000);
   }

   static void waitFor(BooleanSupplier done) throws InterruptedException {
      // Polls every 50 ms for up to 60 seconds, checking before each sleep, so a condition already
      // true returns at once.
      for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean(); Thread.sleep(50)) {
         assertTrue(System.currentTimeMillis() < end, "timed out");
      }
   }

   static boolean onRainbow(int rgb) {
      // Splits packed ARGB into red, green and blue, dropping alpha.
      int[] p = {rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255};
      for (int c=0; c<6; c++) {
         // Samples each blend at 1001 points; a pixel matches when every channel is within 1.5 of
         // one sample, allowing for rounding.
         for (int k=0; k<=1000; k++) {
            boolean near = true;
            for (int i=0; i<3; i++) {near &= Math.abs(p[i] - (rainbow[c].RGB[i] + (rainbow[c+1].RGB[i] - rainbow[c].RGB[i])*k/1000)) <= 1.5;}
            if (near) return true;
         }
      }
      return false;
   }

   // The middle row is black and every other drawn pixel lies on the rainbow's blends.
   static void checkImage() {
      BufferedImage I = Sonnet_2.I;
      int w = Sonnet_2.HalfedDim.width, h = Sonnet_2.HalfedDim.height;
      // Row h of an image 2h high is its middle; the mask ignores alpha.
      for (int x=0; x<2*w; x++) assertEquals(0, I.getRGB(x, h) & 0xFFFFFF, "middle row at x=" + x);
      // Steps of 7 and 11 check only a sparse grid, as each pixel search is slow.
      for (int y=0; y<2*h; y+=7) {
         for (int x=0; x<2*w; x+=11) {
            if (y != h) assertTrue(onRainbow(I.getRGB(x, y)), "colour off the rainbow at " + x + "," + y);
         }
      }
   }

   static int[] pixels(BufferedImage I) {
      return I.getRGB(0, 0, I.getWidth(), I.getHeight(), null, 0, I.getWidth());
   }

   static Frame frame() {
      // The get throws if no frame has this title.
      return Arrays.stream(Frame.getFrames()).filter(f -> "Sonnet".equals(f.getTitle())).findFirst().get();
   }

   @Test
   void drawsAMovingRainbow() throws Exception {
      checkImage();
      // and the window shows it: a corner of the canvas on screen is rainbow and moves
      Robot robot = new Robot();
      // Component 0 of the content pane is taken as the canvas, and the capture starts at its
      // top-left corner.
      Rectangle corner = new Rectangle(((JFrame) frame()).getContentPane().getComponent(0).getLocationOnScreen(), new Dimension(200, 100));
      int[] shown = pixels(robot.createScreenCapture(corner));
      for (int rgb : shown) assertTrue(onRainbow(rgb), "colour off the rainbow on screen");
      // Passes once the captured region changes, showing the drawing moves.
      waitFor(() -> !Arrays.equals(shown, pixels(robot.createScreenCapture(corner))));
   }

   @Test
   void followsALargerWindow() throws Exception {
      // a window too low for the drawing first, which must not stop it
      frame().setSize(400, 20);
      // Waits until the image is remade at the new height.
      waitFor(() -> Sonnet_2.I.getHeight() == 20);
      frame().setSize(1700, 1000);
      // Waits for a remade image at least the window's size that is already painted.
      waitFor(() -> Sonnet_2.I.getWidth() >= 1700 && Sonnet_2.I.getHeight() >= 1000 && Sonnet_2.I.getRGB(0, 0) != 0xFF000000);
      checkImage();
   }
}
