package com.cynetro.dewie125.notifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screen2Test {
  private static Screen2 launch(Intent intent) {
    return Robolectric.buildActivity(Screen2.class, intent).setup().get();
  }

  /** Job 1: $define builds the screen, its four components and their properties. */
  @Test
  public void startBuildsTheScreen() {
    Screen2 screen = launch(null);
    assertEquals("com.cynetro.dewie125.notifier", screen.getPackageName());
    assertEquals("Ballpark viewer", screen.getTitle().toString());
    LinearLayout form = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content))
        .getChildAt(0);
    assertEquals(0xFF000000, ((ColorDrawable) form.getBackground()).getColor());
    assertEquals(2, form.getChildCount());
    LinearLayout row = (LinearLayout) form.getChildAt(0);
    assertSame(screen.Horizontal_Arrangement1.getView(), row);
    assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, row.getGravity());
    assertSame(screen.List_View1.getView(), row.getChildAt(0));
    assertSame(screen.Sidebar1.getView(), form.getChildAt(1));
    assertEquals(0xFF9E9E9E, ((ColorDrawable) form.getChildAt(1).getBackground()).getColor());
    assertSame(screen.Web1, screen.lookupInFormEnvironment(Screen2.web1Symbol));
    assertEquals(5000, screen.Web1.Timeout());
    assertEquals("https://listings.example/ball-park-figure/listing-Client/fetch_entries.php",
        screen.Web1.Url());
    assertEquals(14, screen.List_View1.TextSize());
  }
}
