package Sonnet;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.swing.JFrame;

class Sonnet_2 {

   static int initialScreenSizeX = 1440 ;
   static int initialScreenSizeY = 900 ;
   static Dimension Dim = new Dimension(initialScreenSizeX, initialScreenSizeY);
   static Dimension DimCheck = new Dimension(initialScreenSizeX, initialScreenSizeY);
   /**
    * Half of the drawing area, with 37 rows taken off the height first; for 1440x900, integer
    * division gives (1441/2)-1 = 719 and ((900-37)/2)-1 = 430.
    */
   static Dimension HalfedDim = new Dimension((int) Math.round(( (Dim.width + 1)/2 - 1)), (int) Math.round( ( (Dim.height - 37)/2 - 1)));
   static BufferedImage I = new BufferedImage(Dim.width, Dim.height, BufferedImage.TYPE_INT_RGB);
   static int borderSizeX = Dim.width/12;
   static int borderSizeY = Dim.height/6;
   static int choice = 0;
   static final int numberOfColorsInTheRainbow=7;
   static final Color red = new Color(new double[]{193,0,0});
   static final Color orange = new Color(new double[]{255,134,0});
   static final Color yellow = new Color(new double[]{246,252,15});
   static final Color green = new Color(new double[]{0,133,50});
   static final Color teal = new Color(new double[]{3,224,149});
   static final Color blue = new Color(new double[]{0,0,192});
   static final Color purple = new Color(new double[]{122,0,178});
   static final Color black = new Color(new double[]{0,0,0});
   static final Color white = new Color(new double[]{255,255,255});
   static final Color brown = new Color(new double[]{131,103,71});
   static final Color bronze = new Color(new double[]{152,123,46});
   static final Color silver = new Color(new double[]{193,192,192});
   static final Color gold = new Color(new double[]{205,191,44});
   static final Color lime = new Color(new double[]{126,193,33});
   static final Color pink = new Color(new double[]{255,64,143});

   public static void main(String[] args) throws InterruptedException {
      new Sonnet_2();
   }

   Sonnet_2() {
      // Rendering runs on its own thread, so the constructor and main return at once while the
      // loop keeps going.
      new Thread(() -> {
         rainbowSystem();
      }).start();
   }

   void rainbowSystem() {
      JFrame frame = new JFrame("Sonnet");
      frame.add("Center", new MainCanvas());
      frame.setSize((Dim));
      frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
      frame.setResizable(true);
      frame.setVisible(true);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      WritableRaster raster = I.getRaster();
      
      int x=0;
      int y=0;
      Color Color = new Color(new double[]{0, 0, 0});
      int [] background = {255, 255, 255};
      double CircumferenceInterval = 0;
      double tColor = 0, twist = 0;
      double tSlider = 0;
      double scaleOfRSlider=10;
      double rSliderReverse = 1;
      boolean TrispectralRainbow=false;
      while (choice != 4) { //while the choice is not ''Exit''
         if (choice == 0) {
            Dim = frame.getSize(); HalfedDim.width = (int) Math.round(((Dim.width + 1)/2 - 1)); HalfedDim.height = (int) Math.round(((Dim.height - 37)/2 - 1));
            CircumferenceInterval = Dim.width/6;
            if (TrispectralRainbow) {CircumferenceInterval = CircumferenceInterval/3;};
            double presentColor = 0;
            // distance from the centre to a corner of the drawing area
            double diagonal = Math.pow(Math.pow((HalfedDim.width + 1),2) + Math.pow((HalfedDim.height + 1),2),0.5);
            double rSlider = diagonal;
            // rMax is the circumference for that radius, about 5272 at the initial size, and
            // bounds both the frame counter and the colour positions.
            double rMax = 2.0*Math.PI*diagonal;
            double angle = 0;
            double colorPosition = rSlider * 14.4 + presentColor + angle;
            // each step shifts the pattern a little further around the centre
            for (tSlider=1+(int) Math.round(presentColor); tSlider<=rMax; tSlider += 0.001) {      
               // The height is clamped at 0 so a window shorter than 37 pixels cannot give
               // negative buffer sizes.
               Dim = frame.getSize(); HalfedDim.width = (int) Math.round(((Dim.width + 1)/2 - 1)); HalfedDim.height = Math.max(0, (int) Math.round(((Dim.height - 37)/2 - 1)));
               // A new image and raster are made only when the size differs from the last one
               // recorded in DimCheck.
               if (!Dim.equals(DimCheck)) {I = new BufferedImage(Dim.width, Dim.height, BufferedImage.TYPE_INT_RGB); raster = I.getRaster(); DimCheck = Dim;};
               // Rows hold 2w+1 pixels of three ints each; x stops at 2w-1, so the last column
               // keeps the zero of the fresh array and shows black.
               background = new int[((HalfedDim.width*2)+1)*((HalfedDim.height*2))*3]; 
               diagonal = Math.pow(Math.pow((HalfedDim.width + 1),2) + Math.pow((HalfedDim.height + 1),2),0.5);
               // The scale swings between -6.48 and 6.48 as tSlider grows, making the twist
               // breathe over time.
               scaleOfRSlider = 6.48 * Math.sin((0.8864*tSlider)/(HalfedDim.height)); scaleOfRSlider = scaleOfRSlider * Math.pow(rSliderReverse, 1.2);
               rMax = 2.0*Math.PI*diagonal;
               CircumferenceInterval=rMax/6; presentColor=0;
               for (x=0; x<HalfedDim.width*2 ; x += 1) {
                  for (y=0; y<HalfedDim.height*2; y += 1) {
                     // On the centre row y-h is zero, which the twist formula divides by, so that
                     // row is painted black instead.
                     if (y-HalfedDim.height != 0) {
                        rSlider =(Math.pow(Math.pow(x-HalfedDim.width+1, 2) + Math.pow((y-HalfedDim.height+1), 2) , 0.5));
                        // The angle around the centre times the diagonal gives an arc length;
                        // subtracting tSlider rotates the pattern each frame.
                        tColor = (Math.PI - Math.atan2(x-HalfedDim.width + 1, y - HalfedDim.height + 1))*diagonal - tSlider;
                        twist = -(y + rSliderReverse/HalfedDim.height - HalfedDim.height -((x+24.0*rSliderReverse/HalfedDim.height-4*HalfedDim.width)*2.0*HalfedDim.width)/(y-HalfedDim.height)/(2*HalfedDim.width))*scaleOfRSlider;
                        // scale the twist down into the range [-0.4, 0.4]
                        while (twist > 0.4 || twist < -0.4) {
                           // Dividing keeps the sign; a twist of exactly 0 is then set to 1
                           // because the colour position divides by it.
                           twist = twist/10;
                        }; if (twist == 0) {twist=1;};
                        if (tColor < 0) {
                           tColor += rMax;
                        } else if (tColor > rMax) {
                           tColor -= rMax;
                        }; 
                        // CircumferenceInterval is rMax/6, so these loops wrap tColor into [0,
                        // rMax] whatever its size.
                        for (;tColor < 0;) {tColor += 6*CircumferenceInterval;};
                        for (;tColor > 6*CircumferenceInterval;) {tColor -= 6*CircumferenceInterval;};
                        // Example: r=100, tColor=500, twist=0.25 gives 1440 + 500/0.25/0.4 = 6440;
                        // the next wrap takes off rMax ≈ 5272, leaving about 1168.
                        colorPosition = rSlider * 14.4 + presentColor + tColor/twist*1/0.4;
                        for (;colorPosition < presentColor;) {colorPosition = colorPosition + rMax - presentColor;};
                        for (;colorPosition > rMax;) {colorPosition = colorPosition - rMax - presentColor;};
                        // pick the pair of rainbow colours the position falls between
                        if (colorPosition >= presentColor && colorPosition < (6*CircumferenceInterval+presentColor)) {
                            // Each of the six bands is rMax/6 wide (about 879); 1168 lies in the
                            // second, so ColorSlider gets offset 289 with orange and yellow.
                            if(colorPosition < CircumferenceInterval+presentColor) Color.ColorSlider(CircumferenceInterval, colorPosition-presentColor, red, orange);
                            else if (colorPosition < 2*CircumferenceInterval+presentColor) Color.ColorSlider(CircumferenceInterval, colorPosition-CircumferenceInterval-presentColor, orange, yellow);
                            else if (colorPosition < 3*CircumferenceInterval+presentColor) Color.ColorSlider(CircumferenceInterval, colorPosition-2*CircumferenceInterval-presentColor, yellow, green);
                            else if (colorPosition < 4*CircumferenceInterval+presentColor) Color.ColorSlider(CircumferenceInterval, colorPosition-3*CircumferenceInterval-presentColor, green, teal);
                            else if (colorPosition < 5*CircumferenceInterval+presentColor) Color.ColorSlider(CircumferenceInterval, colorPosition-4*CircumferenceInterval-presentColor, teal, blue);
                            else Color.ColorSlider(CircumferenceInterval, colorPosition-5*CircumferenceInterval-presentColor, blue, purple);
                        }
                     } else {Color.RGB=black.RGB;};                    
                     // The buffer is interleaved RGB with a row stride of 3*(2w+1) ints, matching
                     // the width handed to setPixels.
                     background[(3*x) + ((HalfedDim.width*6+3)*y)+0] = (int) Color.RGB[0];
                     background[(3*x) + ((HalfedDim.width*6+3)*y)+1] = (int) Color.RGB[1];
                     background[(3*x) + ((HalfedDim.width*6+3)*y)+2] = (int) Color.RGB[2];
                  }
               }
               // Only the top-left (2w+1) by 2h block is written; any larger part of the image
               // keeps its earlier contents.
               raster.setPixels(0, 0, (HalfedDim.width*2+1), HalfedDim.height*2, background);
               try {
                  // A 1 ms pause between frames.
                  Thread.sleep(1);
               } catch (Exception e) {
                  e.printStackTrace();
               }
               // Invalidating, revalidating and repainting the frame each frame asks Swing to lay
               // out and draw the window again.
               frame.invalidate();
               frame.revalidate();
               frame.repaint();
            }
         } else if (choice == 1) {
            // States 1 and 2 each re-read the frame size and advance, so setting choice to 1
            // passes through 2 to 4 and ends the loop.
            Dim = frame.getSize();
            choice = 2;
         } else if (choice == 2) {
            Dim = frame.getSize();
            choice = 4;
         }
      }
   }
}
