// Stand-in for the component runtime's Form: a screen. On create it lays out a vertical content
// view, lets the compiled screen build itself ($define), then fires Initialize. It holds the
// screen's properties, its start value, and opens other screens of the package or closes with a
// result.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;

public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  /** The intent extras that carry a screen's start value and its result. */
  public static final String START_VALUE = "StartValue";
  public static final String RESULT_VALUE = "ResultValue";

  private static Form activeForm;
  private LinearLayout content;
  private int accentColor;
  private String appName;
  private boolean showListsAsJson;
  private String sizing;

  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  public abstract void addToFormEnvironment(Symbol symbol, Object value);

  public abstract Object lookupInFormEnvironment(Symbol symbol);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    setContentView(content);
    $define();
    Initialize();
  }

  public void Initialize() {
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Answers whether the blocks took the back key; if not, the screen closes. */
  public boolean BackPressed() {
    return EventDispatcher.dispatchEvent(this, "BackPressed");
  }

  @Override
  public void onBackPressed() {
    if (!BackPressed()) {
      super.onBackPressed();
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /** Calls the component's Initialize method, when it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException e) {
      // Nothing to initialize.
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public Object getStartValue() {
    // The stub returns the raw extra, or an empty string when it is absent, whereas App Inventor's
    // Form decodes the start value from JSON.
    String value = getIntent().getStringExtra(START_VALUE);
    return value == null ? "" : value;
  }

  public void openAnotherScreen(String screenName, Object startValue) {
    Intent intent = new Intent().setClassName(this, getPackageName() + "." + screenName);
    startActivity(intent.putExtra(START_VALUE, String.valueOf(startValue)));
  }

  public void closeScreenWithValue(Object result) {
    // The stub stores String.valueOf of the result and openAnotherScreen does the same for the
    // start value; App Inventor's Form encodes both as JSON.
    setResult(RESULT_OK, new Intent().putExtra(RESULT_VALUE, String.valueOf(result)));
    finish();
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(View view) {
    content.addView(view);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  public void AccentColor(int color) {
    accentColor = color;
  }

  public void ActionBar(boolean show) {
    ActionBar bar = getActionBar();
    if (bar != null && show) {
      bar.show();
    } else if (bar != null) {
      bar.hide();
    }
  }

  public void AppName(String name) {
    appName = name;
  }

  public void BackgroundColor(int color) {
    content.setBackgroundColor(color);
  }

  public void NavigationBarColor(int color) {
    getWindow().setNavigationBarColor(color);
  }

  public void PrimaryColor(int color) {
    ActionBar bar = getActionBar();
    if (bar != null) {
      bar.setBackgroundDrawable(new ColorDrawable(color));
    }
  }

  public void PrimaryColorDark(int color) {
    getWindow().setStatusBarColor(color);
  }

  public void ScreenOrientation(String orientation) {
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void ShowListsAsJson(boolean json) {
    showListsAsJson = json;
  }

  public void Sizing(String mode) {
    sizing = mode;
  }

  public void StatusBarColor(int color) {
    getWindow().setStatusBarColor(color);
  }

  public void Title(String title) {
    setTitle(title);
  }
}
