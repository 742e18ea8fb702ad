/*
 * Holds a colour as three doubles and can set it to a linear blend between two other colours.
 */
package Sonnet;

class Color {

   double[] RGB;

   Color(double[] RGB) {
      this.RGB = RGB;
   }

   // Gives RGB a new array, as a colour may share the array of a constant such as black.
   void ColorSlider(double interval, double position, Color from, Color to) {
      double[] slid = new double[3];
      // Each channel moves the fraction position/interval of the way from from to to, so position
      // 0 gives from.
      for (int i=0; i<3; i++) {slid[i] = from.RGB[i] + (to.RGB[i] - from.RGB[i])*position/interval;};
      RGB = slid;
   }
}
