/*
 * Routes Kawa procedure calls for the Screen2 form to Java code, using the selector number that
 * the Screen2 constructor gave each ModuleMethod. For each arity there is a matchN method, which
 * checks argument types for some selectors and stores the arguments, procedure and argument count
 * in the CallContext, and an applyN method, which runs the selector's body. Zero-argument
 * selectors set the designer properties of the screen and its components, or forward to $define
 * and the two screen event handlers. One-, two- and four-argument selectors forward to Screen2
 * methods through the shared $main field. Selectors that are not listed fall through to
 * ModuleBody.
 */
package com.cynetro.dewie125.notifier;

import com.google.appinventor.components.runtime.Component;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * A single frame serves the whole form, and the Screen2 constructor creates it before building any
 * ModuleMethod that points at it.
 */
public class Screen2$frame extends ModuleBody {
  /**
   * Every case forwards to this form. The Screen2 constructor sets the field right after it
   * creates the frame, so forwarding works only after that assignment.
   */
  public Screen2 $main;

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      // This is the thunk that $define queues for the null-value global, so that global's initial
      // value is the null returned here.
      case 18:
        return null;
      case 19:
        // $define produces no value, so the empty multiple-values object is returned in its place.
        this.$main.$define();
        return Values.empty;
      case 20:
        // These are the screen properties. In compiled mode run() wraps this selector in a Promise
        // that $define forces before any component exists. The REPL branch of run() sets the same
        // twelve values directly, so a change here must be repeated there. Each call passes the
        // target symbol, the property symbol, the value, and the type symbol the value is coerced
        // to.
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.accentColorSymbol,
            Screen2.accentColorValue, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.actionBarSymbol,
            Boolean.TRUE, Screen2.booleanSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.appNameSymbol,
            "notifier", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.backgroundColorSymbol,
            Screen2.backgroundColorValue, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.navigationBarColorSymbol,
            Screen2.navigationBarColorValue, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.primaryColorSymbol,
            Screen2.primaryColorValue, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.primaryColorDarkSymbol,
            Screen2.primaryColorDarkValue, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.screenOrientationSymbol,
            "unspecified", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.showListsAsJsonSymbol,
            Boolean.TRUE, Screen2.booleanSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.sizingSymbol,
            "Responsive", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.statusBarColorSymbol,
            Screen2.statusBarColorValue, Screen2.numberSymbol);
        // The result of the last setter becomes the result of the whole procedure.
        return runtime
            .setAndCoerceProperty$Ex(Screen2.screen2Symbol, Screen2.titleSymbol,
                "Ballpark viewer", Screen2.textSymbol);
      case 21:
        return this.$main.Screen2$Initialize();
      case 22:
        return this.$main.Screen2$BackPressed();
      case 23:
        // These are the Horizontal_Arrangement1 properties for the REPL path, where run() passes
        // this selector to addComponentWithinRepl. Selector 24 repeats them for the compiled path.
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.alignHorizontalSymbol,
            Screen2.alignHorizontalValue, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.alignVerticalSymbol,
            Screen2.numberTwo, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.heightSymbol,
            Screen2.fillParentLength, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.heihMarginSymbol,
            "0,0,0,0", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.heihPaddingSymbol,
            "0,0,0,0", Screen2.textSymbol);
        return runtime
            .setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.widthSymbol,
                Screen2.fillParentLength, Screen2.numberSymbol);
      case 24:
        // This is the compiled-path copy, queued through addToComponents and run by the
        // initializer loop in $define once every component and global exists.
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.alignHorizontalSymbol,
            Screen2.alignHorizontalValue, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.alignVerticalSymbol,
            Screen2.numberTwo, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.heightSymbol,
            Screen2.fillParentLength, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.heihMarginSymbol,
            "0,0,0,0", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.heihPaddingSymbol,
            "0,0,0,0", Screen2.textSymbol);
        return runtime
            .setAndCoerceProperty$Ex(Screen2.horizontalArrangement1Symbol, Screen2.widthSymbol,
                Screen2.fillParentLength, Screen2.numberSymbol);
      case 25:
        // These are the List_View1 properties for the REPL path. Selector 26 holds the same values
        // for compiled mode.
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.heightSymbol,
            Screen2.fillParentLength, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.heihMarginSymbol,
            "0,0,0,0", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.heihPaddingSymbol,
            "0,0,0,0", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.selectionColorSymbol,
            Screen2.listViewSelectionColor, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.textSizeSymbol,
            Screen2.listViewTextSize, Screen2.numberSymbol);
        return runtime
            .setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.widthSymbol,
                Screen2.fillParentLength, Screen2.numberSymbol);
      case 26:
        // This is the compiled-path copy of the List_View1 properties, run after all components
        // are created.
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.heightSymbol,
            Screen2.fillParentLength, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.heihMarginSymbol,
            "0,0,0,0", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.heihPaddingSymbol,
            "0,0,0,0", Screen2.textSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.selectionColorSymbol,
            Screen2.listViewSelectionColor, Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.textSizeSymbol,
            Screen2.listViewTextSize, Screen2.numberSymbol);
        return runtime
            .setAndCoerceProperty$Ex(Screen2.listView1Symbol, Screen2.widthSymbol,
                Screen2.fillParentLength, Screen2.numberSymbol);
      case 27:
        // These are the Sidebar1 colors for the REPL path, passed as two-word IntNum values
        // coerced as numbers. Selector 28 holds the same colors for compiled mode.
        runtime.setAndCoerceProperty$Ex(Screen2.sidebar1Symbol,
            Screen2.backgroundColorSymbol, Screen2.sidebarBackgroundColor,
            Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.sidebar1Symbol,
            Screen2.itemColorSymbol, Screen2.sidebarItemColor,
            Screen2.numberSymbol);
        return runtime
            .setAndCoerceProperty$Ex(Screen2.sidebar1Symbol,
                Screen2.selectedItemColorSymbol, Screen2.sidebarSelectedItemColor,
                Screen2.numberSymbol);
      case 28:
        // This is the compiled-path copy of the Sidebar1 colors.
        runtime.setAndCoerceProperty$Ex(Screen2.sidebar1Symbol,
            Screen2.backgroundColorSymbol, Screen2.sidebarBackgroundColor,
            Screen2.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Screen2.sidebar1Symbol,
            Screen2.itemColorSymbol, Screen2.sidebarItemColor,
            Screen2.numberSymbol);
        return runtime
            .setAndCoerceProperty$Ex(Screen2.sidebar1Symbol,
                Screen2.selectedItemColorSymbol, Screen2.sidebarSelectedItemColor,
                Screen2.numberSymbol);
      case 30:
        // Web1 gets the webTimeout value and a fixed request URL. PostText in Screen2$Initialize
        // sends its data to that URL. Selector 31 repeats both settings for compiled mode.
        runtime.setAndCoerceProperty$Ex(Screen2.web1Symbol, Screen2.timeoutSymbol,
            Screen2.webTimeout, Screen2.numberSymbol);
        return runtime
            .setAndCoerceProperty$Ex(Screen2.web1Symbol, Screen2.urlSymbol,
                "https://listings.example/ball-park-figure/listing-Client/fetch_entries.php",
                Screen2.textSymbol);
      case 31:
        // This is the compiled-path copy of the Web1 settings.
        runtime.setAndCoerceProperty$Ex(Screen2.web1Symbol, Screen2.timeoutSymbol,
            Screen2.webTimeout, Screen2.numberSymbol);
        return runtime
            .setAndCoerceProperty$Ex(Screen2.web1Symbol, Screen2.urlSymbol,
                "https://listings.example/ball-park-figure/listing-Client/fetch_entries.php",
                Screen2.textSymbol);
      default:
        // Any other selector, including one meant for another arity, goes to ModuleBody.
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
    switch (moduleMethod.selector) {
      case 1:
        return this.$main.getSimpleName(arg1);
      case 2:
        this.$main.onCreate((android.os.Bundle) arg1);
        return Values.empty;
      case 3:
        this.$main.androidLogForm(arg1);
        return Values.empty;
      case 5:
        // Selector 5 with one argument takes the lookup overload whose default is Boolean.FALSE.
        return this.$main
            .lookupInFormEnvironment((Symbol) arg1);
      case 7:
        return this.$main
            .isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE
                : Boolean.FALSE;
      case 12:
        this.$main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 13:
        this.$main.sendError(arg1);
        return Values.empty;
      case 14:
        this.$main.processException(arg1);
        return Values.empty;
      case 29:
        // Selector 29 is the sidebar's MenuItemSelected handler. It receives the chosen item text.
        return this.$main.Sidebar1$MenuItemSelected(arg1);
      default:
        return super.apply1(moduleMethod, arg1);
    }
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object arg1,
      CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 2:
        if (!(arg1 instanceof Screen2)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 3:
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 5:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 7:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 12:
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 13:
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 14:
        if (!(arg1 instanceof Screen2)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 29:
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
    // A selector that is not listed here leaves the decision to ModuleBody.
    return super.match1(moduleMethod, arg1, callContext);
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
    switch (moduleMethod.selector) {
      case 4:
        this.$main.addToFormEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      case 5:
        return this.$main
            .lookupInFormEnvironment((Symbol) arg1,
                arg2);
      case 8:
        this.$main.addToGlobalVarEnvironment((Symbol) arg1,
            arg2);
        return Values.empty;
      case 9:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 11:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 17:
        return this.$main.lookupHandler(arg1, arg2);
      default:
        return super.apply2(moduleMethod, arg1, arg2);
    }
  }

  @Override
  public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2,
      CallContext callContext) {
    switch (moduleMethod.selector) {
      case 4:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 5:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 8:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 9:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 11:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 17:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
    }
    return super.match2(moduleMethod, arg1, arg2, callContext);
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2,
      Object arg3, Object arg4) throws Throwable {
    switch (moduleMethod.selector) {
      case 10:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 15:
        return this.$main
            .dispatchEvent((Component) arg1,
                (String) arg2,
                (String) arg3,
                (Object[]) arg4) ? Boolean.TRUE
                    : Boolean.FALSE;
      case 16:
        this.$main.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE,
            (Object[]) arg4);
        return Values.empty;
      case 32:
        return this.$main.Web1$GotText(arg1, arg2, arg3, arg4);
      default:
        return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
    }
  }

  @Override
  public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2,
      Object arg3, Object arg4, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 10:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.value3 = arg3;
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      case 15:
        if (!(arg1 instanceof Screen2)) {
          return -786431;
        }
        callContext.value1 = arg1;
        if (!(arg2 instanceof Component)) {
          return -786430;
        }
        callContext.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = arg3;
        if (!(arg4 instanceof String)) {
          return -786428;
        }
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      case 16:
        if (!(arg1 instanceof Screen2)) {
          return -786431;
        }
        callContext.value1 = arg1;
        if (!(arg2 instanceof Component)) {
          return -786430;
        }
        callContext.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = arg3;
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      case 32:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.value3 = arg3;
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
    }
    return super.match4(moduleMethod, arg1, arg2, arg3, arg4,
        callContext);
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 18:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 19:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 20:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 21:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 22:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 23:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 24:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 25:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 26:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 27:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 28:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 30:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 31:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }
    return super.match0(moduleMethod, callContext);
  }
}
