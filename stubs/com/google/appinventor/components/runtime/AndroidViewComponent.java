// Stand-in for the component runtime's AndroidViewComponent: a component shown inside its
// container as a linear layout, with the size, margin and padding properties. A length of -2 fills the parent,
// -1 is the view's own size, any other value is pixels; margins and paddings are "l,t,r,b".
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;
  protected final LinearLayout layout;

  protected AndroidViewComponent(ComponentContainer container, int orientation) {
    this.container = container;
    layout = new LinearLayout(container.$form());
    layout.setOrientation(orientation);
    container.$add(layout);
  }

  public View getView() {
    return layout;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container.$form();
  }

  public void Width(int width) {
    setLength(width, LinearLayout.HORIZONTAL);
  }

  public void Height(int height) {
    setLength(height, LinearLayout.VERTICAL);
  }

  public void HeihMargin(String sides) {
    int[] m = parseSides(sides);
    ((ViewGroup.MarginLayoutParams) getView().getLayoutParams()).setMargins(m[0], m[1], m[2], m[3]);
    getView().requestLayout();
  }

  public void HeihPadding(String sides) {
    int[] p = parseSides(sides);
    getView().setPadding(p[0], p[1], p[2], p[3]);
  }

  /** Filling along the parent's own direction takes the room left there (weight 1). */
  private void setLength(int length, int orientation) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getView().getLayoutParams();
    boolean along = ((LinearLayout) getView().getParent()).getOrientation() == orientation;
    // Every length other than -1 and -2 is taken as pixels in this stub; App Inventor's own
    // component treats values at or below -1000 as a percentage of the screen.
    int size = length == -2 ? (along ? 0 : ViewGroup.LayoutParams.MATCH_PARENT)
        : length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : length;
    if (orientation == LinearLayout.HORIZONTAL) {
      params.width = size;
    } else {
      params.height = size;
    }
    if (along) {
      params.weight = length == -2 ? 1 : 0;
    }
    getView().setLayoutParams(params);
  }

  private static int[] parseSides(String sides) {
    String[] parts = sides.split(",");
    int[] values = new int[4];
    for (int i = 0; i < 4; i++) {
      values[i] = Integer.parseInt(parts[i].trim());
    }
    return values;
  }
}
