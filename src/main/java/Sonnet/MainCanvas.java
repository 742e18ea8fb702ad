/*
 * A panel that paints the shared image Sonnet_2.I at its top-left, unscaled.
 */
package Sonnet;

import java.awt.Graphics;

import javax.swing.JPanel;

class MainCanvas extends JPanel {

   // Sonnet_2.I is read on every paint, as it is made anew when the window's size changes.
   public void paintComponent(Graphics g) {
      super.paintComponent(g);
      g.drawImage(Sonnet_2.I, 0, 0, null);
   }
}
