// Stand-in for the component runtime's ListView: shows each element of its list as a row of text.
// The selection colour is kept; this stand-in has no selection.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;
import gnu.lists.LList;

public class ListView extends AndroidViewComponent {
  private LList elements = LList.Empty;
  private int textSize = 22;
  private int selectionColor;

  public ListView(ComponentContainer container) {
    super(container, LinearLayout.VERTICAL);
  }

  public void Elements(LList elements) {
    this.elements = elements;
    showElements();
  }

  public void SelectionColor(int color) {
    selectionColor = color;
  }

  public int TextSize() {
    return textSize;
  }

  public void TextSize(int size) {
    textSize = size;
    showElements();
  }

  private void showElements() {
    layout.removeAllViews();
    for (Object element : elements.toList()) {
      TextView row = new TextView(layout.getContext());
      row.setText(String.valueOf(element));
      row.setTextSize(textSize);
      row.setTextColor(Color.WHITE);
      layout.addView(row);
    }
  }
}
