// Replacement for the animation package eduni.simanim: a named value shown beside its entity.
package eduni.simanim;

import java.awt.Graphics;

public class Anim_param {

  private final String name;
  private String value;
  private final int x, y;    // Offset from where the entity draws it

  public Anim_param(String name, int type, String value) { this(name, type, value, 0, 0); }

  public Anim_param(String name, int type, String value, int x, int y) {
    this.name = name;
    this.value = value;
    this.x = x;
    this.y = y;
  }

  public void set_value(String value) { this.value = value; }

  public void draw(Graphics g, int x, int y) { g.drawString(name + ": " + value, x + this.x, y + this.y); }
}
