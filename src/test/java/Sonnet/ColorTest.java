/*
 * Checks ColorSlider's halfway and starting blends, and that it leaves a shared constant's array
 * untouched.
 */
package Sonnet;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ColorTest {

   @Test
   void slidesLinearlyIntoANewArray() {
      Color c = new Color(new double[]{0, 0, 0});
      c.ColorSlider(10, 5, Sonnet_2.red, Sonnet_2.orange);
      assertArrayEquals(new double[]{224, 67, 0}, c.RGB);
      // Makes c share black's array, so the last assertion can show the slide replaced the array
      // instead of writing into it.
      c.RGB = Sonnet_2.black.RGB;
      c.ColorSlider(10, 0, Sonnet_2.red, Sonnet_2.orange);
      assertArrayEquals(new double[]{193, 0, 0}, c.RGB);
      assertArrayEquals(new double[]{0, 0, 0}, Sonnet_2.black.RGB);
   }
}
