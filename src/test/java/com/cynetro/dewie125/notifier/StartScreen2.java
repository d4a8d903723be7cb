/*
 * Maps every view that a public Screen2 field owns to that field's name, lets Web1's background
 * post report back, then prints the view tree and any alert or toast and renders the decor view to
 * a PNG. componentNames must be filled before print runs, because print looks each view up in it
 * while walking the tree depth first.
 */
package com.cynetro.dewie125.notifier;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: launches Screen2 under Robolectric as the launcher would, runs the main
 * looper, prints what the screen shows and saves a screenshot to target/screen2.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen2 {
  /**
   * View does not override equals, so keys match by identity; the form's content layout has no
   * field of its own, so start enters it as Screen2 by hand.
   */
  private final Map<View, String> componentNames = new HashMap<>();

  @Test
  public void start() throws Exception {
    Screen2 screen = Robolectric.buildActivity(Screen2.class).setup().get();
    View form = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    componentNames.put(form, "Screen2");
    // getFields lists only public fields, inherited ones included; only fields that hold an
    // AndroidViewComponent get a name, and all others are skipped.
    for (Field field : Screen2.class.getFields()) {
      if (field.get(screen) instanceof AndroidViewComponent) {
        componentNames.put(((AndroidViewComponent) field.get(screen)).getView(), field.getName());
      }
    }
    // Web1's post runs in the background; give its answer (or failure) time to reach the screen.
    for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end
        && ShadowToast.getLatestToast() == null; Thread.sleep(100)) {
      // The loop stops at the first toast; a reply that fills the list shows no toast, so in that
      // case it idles for the full 8000 ms.
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println("Window title: " + screen.getTitle());
    print(form, "  ");
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    if (alert != null && alert.isShowing()) {
      ShadowAlertDialog shadow = shadowOf(alert);
      System.out.println("Alert: " + shadow.getTitle() + ": " + shadow.getMessage());
    }
    if (ShadowToast.getLatestToast() != null) {
      System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
    View window = screen.getWindow().getDecorView();
    // Native graphics mode is what makes draw produce real pixels; if the window has not been laid
    // out, a width or height of 0 makes createBitmap throw.
    Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(shot));
    // The target folder must already exist, or FileOutputStream throws.
    try (FileOutputStream out = new FileOutputStream("target/screen2.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: target/screen2.png");
  }

  /**
   * Prints one line for each view, indented two more spaces per level: the class name, the
   * component name in parentheses when there is one, and the text for a TextView, for example
   * "TextView: Home" for a sidebar item.
   */
  private void print(View view, String indent) {
    System.out.println(indent + view.getClass().getSimpleName()
        + (componentNames.containsKey(view) ? " (" + componentNames.get(view) + ")" : "")
        + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
