// Stand-in for the component runtime's Sidebar: a layout panel of items. Tapping an item marks it
// in the selected item colour and fires MenuItemSelected with its title. Icons are not drawn.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Sidebar extends AndroidViewComponent {
  private int itemColor = Color.BLACK;
  private int selectedItemColor = Color.BLACK;
  private View selected;

  public Sidebar(ComponentContainer container) {
    super(container, LinearLayout.VERTICAL);
  }

  public void BackgroundColor(int color) {
    layout.setBackgroundColor(color);
  }

  public void ItemColor(int color) {
    itemColor = color;
    colorItems();
  }

  public void SelectedItemColor(int color) {
    selectedItemColor = color;
    colorItems();
  }

  public void AddItemWithIcon(String title, String icon, int id) {
    TextView item = new TextView(layout.getContext());
    item.setText(title);
    item.setId(id);
    item.setPadding(24, 16, 24, 16);
    item.setOnClickListener(view -> {
      selected = view;
      colorItems();
      MenuItemSelected(title);
    });
    layout.addView(item);
    colorItems();
  }

  public void MenuItemSelected(String title) {
    EventDispatcher.dispatchEvent(this, "MenuItemSelected", title);
  }

  private void colorItems() {
    for (int i = 0; i < layout.getChildCount(); i++) {
      View item = layout.getChildAt(i);
      ((TextView) item).setTextColor(item == selected ? selectedItemColor : itemColor);
    }
  }
}
