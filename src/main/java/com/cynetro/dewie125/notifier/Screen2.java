/*
 * Implements one App Inventor screen as a Form that builds itself from queued descriptions.
 * run(CallContext) declares the screen properties, the event handlers, their event registrations
 * and four components: an arrangement holding a list view, a sidebar and a web client. In REPL
 * mode it applies each one at once; otherwise it queues it in the form's LList fields. $define
 * then runs run(), binds the form, registers the queued events, forces the deferred thunks,
 * creates components, creates globals, runs the property initializers and calls each component's
 * Initialize, in that order. Events reach the handler methods through dispatchEvent, and
 * Screen2$frame maps each ModuleMethod selector back to a method here.
 */
package com.cynetro.dewie125.notifier;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ListView;
import com.google.appinventor.components.runtime.Sidebar;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.common.collect.t2;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The Form class that implements an App Inventor Screen.
 */
public class Screen2 extends Form implements Runnable {
  /**
   * These are zero-argument property initializers built in the constructor. Each REPL variant goes
   * to addComponentWithinRepl in REPL mode, and each plain variant is queued through
   * addToComponents. Both variants set the same values.
   */
  public static ModuleMethod web1ReplInit = null;

  public static ModuleMethod web1Init = null;

  public static ModuleMethod horizontalArrangement1ReplInit = null;

  /**
   * run() clears this field, and $define sets it to the running form once run() has finished.
   */
  public static Screen2 Screen2;

  public static ModuleMethod horizontalArrangement1Init = null;

  /**
   * This is the initializer for the null-value global. Its selector 18 returns null, and $define
   * queues it with addToGlobalVars.
   */
  public static ModuleMethod nullThunk = null;

  public static ModuleMethod listView1ReplInit = null;

  public static ModuleMethod listView1Init = null;

  public static ModuleMethod sidebar1ReplInit = null;

  public static ModuleMethod sidebar1Init = null;

  /**
   * This procedure sets the screen's designer properties. In compiled mode run() wraps it in a
   * Promise queued for after creation.
   */
  public static ModuleMethod screenInit = null;

  /**
   * These are the names given to the helper ModuleMethods that the constructor builds.
   */
  public static final SimpleSymbol lookupHandlerSymbol;

  public static final SimpleSymbol dispatchGenericEventSymbol;

  public static final SimpleSymbol dispatchEventSymbol;

  public static final SimpleSymbol sendErrorSymbol;

  public static final SimpleSymbol addToFormDoAfterCreationSymbol;

  public static final SimpleSymbol addToGlobalVarsSymbol;

  public static final SimpleSymbol addToComponentsSymbol;

  public static final SimpleSymbol addToEventsSymbol;

  public static final SimpleSymbol addToGlobalVarEnvironmentSymbol;

  public static final SimpleSymbol isBoundInFormEnvironmentSymbol;

  public static final SimpleSymbol lookupInFormEnvironmentSymbol;

  public static final SimpleSymbol addToFormEnvironmentSymbol;

  public static final SimpleSymbol androidLogFormSymbol;

  public static final SimpleSymbol getSimpleNameSymbol;

  /**
   * These are the event names passed to addToEvents. The joined Component$Event symbols, such as
   * web1GotTextSymbol, are the keys that run() stores the handler methods under in the form
   * environment.
   */
  public static final SimpleSymbol gotTextSymbol;

  public static final SimpleSymbol web1GotTextSymbol;

  public static final SimpleSymbol listSymbol;

  /**
   * These are argument type lists, such as (key any any), whose cells carry source position data.
   * Each one travels with a callYailPrimitive or callComponentMethod call in the handlers.
   */
  public static final PairWithPosition dictionaryLookupPosition;

  public static final SimpleSymbol textSymbol;

  public static final PairWithPosition jsonTextDecodePosition;

  public static final SimpleSymbol responseContentSymbol;

  public static final SimpleSymbol jsonTextDecodeSymbol;

  public static final SimpleSymbol elementsSymbol;

  /**
   * These class names are queued through addToComponents, and $define instantiates each one with
   * Invoke.make. The REPL variants hold the same text for addComponentWithinRepl.
   */
  public static final FString webClassName;

  public static final SimpleSymbol urlSymbol;

  public static final IntNum webTimeout;

  public static final SimpleSymbol timeoutSymbol;

  public static final FString webReplClassName;

  public static final SimpleSymbol menuItemSelectedSymbol;

  public static final SimpleSymbol sidebar1MenuItemSelectedSymbol;

  public static final PairWithPosition openBallparkViewerPosition;

  public static final PairWithPosition ballparkViewerEqualPosition;

  public static final PairWithPosition openHomePosition;

  public static final PairWithPosition homeEqualPosition;

  /**
   * The unbound-variable error message in Sidebar1$MenuItemSelected names this symbol.
   */
  public static final SimpleSymbol titleVariableSymbol;

  public static final FString sidebarClassName;

  public static final IntNum sidebarSelectedItemColor;

  public static final SimpleSymbol selectedItemColorSymbol;

  public static final IntNum sidebarItemColor;

  public static final SimpleSymbol itemColorSymbol;

  public static final IntNum sidebarBackgroundColor;

  public static final FString sidebarReplClassName;

  public static final FString listViewClassName;

  public static final IntNum listViewTextSize;

  public static final SimpleSymbol textSizeSymbol;

  public static final IntNum listViewSelectionColor;

  public static final SimpleSymbol selectionColorSymbol;

  public static final SimpleSymbol listView1Symbol;

  public static final FString listViewReplClassName;

  public static final FString horizontalArrangementClassName;

  public static final SimpleSymbol widthSymbol;

  public static final SimpleSymbol heihPaddingSymbol;

  public static final SimpleSymbol heihMarginSymbol;

  public static final IntNum fillParentLength;

  public static final SimpleSymbol heightSymbol;

  public static final SimpleSymbol alignVerticalSymbol;

  public static final IntNum alignHorizontalValue;

  public static final SimpleSymbol alignHorizontalSymbol;

  public static final SimpleSymbol horizontalArrangement1Symbol;

  public static final FString horizontalArrangementReplClassName;

  public static final SimpleSymbol backPressedSymbol;

  public static final SimpleSymbol screen2BackPressedSymbol;

  public static final PairWithPosition backPressedPosition;

  public static final SimpleSymbol initializeSymbol;

  public static final SimpleSymbol screen2InitializeSymbol;

  public static final PairWithPosition postTextPosition;

  public static final SimpleSymbol postTextSymbol;

  public static final SimpleSymbol web1Symbol;

  public static final PairWithPosition closeScreenPosition;

  public static final PairWithPosition startValueEqualPosition;

  public static final SimpleSymbol numberSymbol;

  public static final PairWithPosition addBallparkViewerItemPosition;

  public static final IntNum numberTwo;

  public static final PairWithPosition addHomeItemPosition;

  public static final IntNum numberOne;

  public static final SimpleSymbol addItemWithIconSymbol;

  public static final SimpleSymbol sidebar1Symbol;

  public static final SimpleSymbol titleSymbol;

  public static final IntNum statusBarColorValue;

  public static final SimpleSymbol statusBarColorSymbol;

  public static final SimpleSymbol sizingSymbol;

  public static final SimpleSymbol showListsAsJsonSymbol;

  public static final SimpleSymbol screenOrientationSymbol;

  public static final IntNum primaryColorDarkValue;

  public static final SimpleSymbol primaryColorDarkSymbol;

  public static final IntNum primaryColorValue;

  public static final SimpleSymbol primaryColorSymbol;

  public static final IntNum navigationBarColorValue;

  public static final SimpleSymbol navigationBarColorSymbol;

  public static final IntNum backgroundColorValue;

  public static final SimpleSymbol backgroundColorSymbol;

  public static final SimpleSymbol appNameSymbol;

  public static final SimpleSymbol booleanSymbol;

  public static final SimpleSymbol actionBarSymbol;

  public static final IntNum accentColorValue;

  public static final SimpleSymbol accentColorSymbol;

  /**
   * $define binds this global name to the result of nullThunk.
   */
  public static final SimpleSymbol theNullValueSymbol;

  /**
   * processException reads this member from an exception to get the text shown in its alert.
   */
  public static final SimpleSymbol getMessageSymbol;

  /**
   * This is the form's own name. run() uses it to name both environments and as the container of
   * the top-level components.
   */
  public static final SimpleSymbol screen2Symbol;

  /**
   * run() sets this flag to Boolean.FALSE.
   */
  public Boolean $Stdebug$Mnform$St;

  /**
   * $define fills the component fields by name through SlotSet, using each component's symbol as
   * the field name. Each field name must therefore equal the text of its symbol, for example
   * Horizontal_Arrangement1.
   */
  public HorizontalArrangement Horizontal_Arrangement1;

  public ListView List_View1;

  public Sidebar Sidebar1;

  public Web Web1;

  /**
   * This queue holds (container type name initializer) lists, newest first. $define reverses it so
   * components are created in declaration order, which creates each container before its children.
   */
  public LList components$Mnto$Mncreate;

  /**
   * This list holds (component . event) pairs, which $define registers with EventDispatcher.
   */
  public LList events$Mnto$Mnregister;

  /**
   * This queue holds thunks or promises, newest first. $define forces them oldest first, before
   * any component exists.
   */
  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * This environment binds symbols to the form, its components and its handler procedures.
   * dispatchEvent, lookupHandler and component creation all read from it.
   */
  public Environment form$Mnenvironment;

  public Symbol form$Mnname$Mnsymbol;

  /**
   * This environment holds the global variable values that $define creates.
   */
  public Environment global$Mnvar$Mnenvironment;

  /**
   * This queue holds (name initializer) lists, newest first, and $define replays it in reverse.
   */
  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * These are procedure objects that expose the form's methods to Scheme code. Each carries the
   * selector that Screen2$frame switches on.
   */
  public final ModuleMethod get$Mnsimple$Mnname;

  public final ModuleMethod onCreate;

  public final ModuleMethod android$Mnlog$Mnform;

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnevents;

  public final ModuleMethod add$Mnto$Mncomponents;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  public final ModuleMethod send$Mnerror;

  public final ModuleMethod process$Mnexception;

  public final ModuleMethod dispatchEvent;

  public final ModuleMethod dispatchGenericEvent;

  public final ModuleMethod lookup$Mnhandler;

  public final ModuleMethod $define;

  /**
   * These are the handler procedures. run() stores them in the form environment under their
   * Component$Event symbols.
   */
  public final ModuleMethod Screen2$Initialize;

  public final ModuleMethod Screen2$BackPressed;

  public final ModuleMethod Sidebar1$MenuItemSelected;

  public final ModuleMethod Web1$GotText;

  static {
    // anySymbol, keySymbol and emptyList are locals used only to build the type lists below.
    SimpleSymbol anySymbol = (SimpleSymbol) t2.e("any");
    lookupHandlerSymbol = (SimpleSymbol) t2.e("lookup-handler");
    dispatchGenericEventSymbol = (SimpleSymbol) t2.e("dispatchGenericEvent");
    dispatchEventSymbol = (SimpleSymbol) t2.e("dispatchEvent");
    sendErrorSymbol = (SimpleSymbol) t2.e("send-error");
    addToFormDoAfterCreationSymbol = (SimpleSymbol) t2
        .e("add-to-form-do-after-creation");
    addToGlobalVarsSymbol = (SimpleSymbol) t2.e("add-to-global-vars");
    addToComponentsSymbol = (SimpleSymbol) t2.e("add-to-components");
    addToEventsSymbol = (SimpleSymbol) t2.e("add-to-events");
    addToGlobalVarEnvironmentSymbol = (SimpleSymbol) t2
        .e("add-to-global-var-environment");
    isBoundInFormEnvironmentSymbol = (SimpleSymbol) t2
        .e("is-bound-in-form-environment");
    lookupInFormEnvironmentSymbol = (SimpleSymbol) t2
        .e("lookup-in-form-environment");
    addToFormEnvironmentSymbol = (SimpleSymbol) t2
        .e("add-to-form-environment");
    androidLogFormSymbol = (SimpleSymbol) t2.e("android-log-form");
    getSimpleNameSymbol = (SimpleSymbol) t2.e("get-simple-name");
    gotTextSymbol = (SimpleSymbol) t2.e("GotText");
    web1GotTextSymbol = (SimpleSymbol) t2.e("Web1$GotText");
    listSymbol = (SimpleSymbol) t2.e("list");
    SimpleSymbol keySymbol = (SimpleSymbol) t2.e("key");
    LList emptyList = LList.Empty;
    // The nested makes build the three-cell list (key any any) from the innermost cell outward,
    // and each cell gets its own position number.
    dictionaryLookupPosition = PairWithPosition
        .make(
            keySymbol,
            PairWithPosition
                .make(
                    anySymbol,
                    PairWithPosition
                        .make(
                            anySymbol,
                            emptyList,
                            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                            348406),
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    348402),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            348397);
    textSymbol = (SimpleSymbol) t2.e("text");
    jsonTextDecodePosition = PairWithPosition
        .make(
            textSymbol,
            emptyList,
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            348384);
    responseContentSymbol = (SimpleSymbol) t2.e("$responseContent");
    jsonTextDecodeSymbol = (SimpleSymbol) t2.e("JsonTextDecode");
    elementsSymbol = (SimpleSymbol) t2.e("Elements");
    // The compiled and REPL class-name fields are separate FString objects that hold the same
    // text.
    webClassName = new FString("com.google.appinventor.components.runtime.Web");
    urlSymbol = (SimpleSymbol) t2.e("Url");
    webTimeout = IntNum.make(5000);
    timeoutSymbol = (SimpleSymbol) t2.e("Timeout");
    webReplClassName = new FString("com.google.appinventor.components.runtime.Web");
    menuItemSelectedSymbol = (SimpleSymbol) t2.e("MenuItemSelected");
    sidebar1MenuItemSelectedSymbol = (SimpleSymbol) t2.e("Sidebar1$MenuItemSelected");
    openBallparkViewerPosition = PairWithPosition
        .make(
            textSymbol,
            PairWithPosition
                .make(
                    anySymbol,
                    emptyList,
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    303609),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            303603);
    ballparkViewerEqualPosition = PairWithPosition
        .make(
            anySymbol,
            PairWithPosition
                .make(
                    anySymbol,
                    emptyList,
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    303476),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            303471);
    openHomePosition = PairWithPosition
        .make(
            textSymbol,
            PairWithPosition
                .make(
                    anySymbol,
                    emptyList,
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    303325),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            303319);
    homeEqualPosition = PairWithPosition
        .make(
            anySymbol,
            PairWithPosition
                .make(
                    anySymbol,
                    emptyList,
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    303203),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            303198);
    titleVariableSymbol = (SimpleSymbol) t2.e("$title");
    sidebarClassName = new FString("com.google.appinventor.components.runtime.Sidebar");
    // Colors are stored as two-word IntNums so they stay unsigned 32-bit ARGB values
    sidebarSelectedItemColor = IntNum.make(new int[] { -16777216, 0 });
    selectedItemColorSymbol = (SimpleSymbol) t2.e("SelectedItemColor");
    sidebarItemColor = IntNum.make(new int[] { -1, 0 });
    itemColorSymbol = (SimpleSymbol) t2.e("ItemColor");
    sidebarBackgroundColor = IntNum.make(new int[] { -6381922, 0 });
    sidebarReplClassName = new FString("com.google.appinventor.components.runtime.Sidebar");
    listViewClassName = new FString("com.google.appinventor.components.runtime.ListView");
    listViewTextSize = IntNum.make(14);
    textSizeSymbol = (SimpleSymbol) t2.e("TextSize");
    listViewSelectionColor = IntNum.make(new int[] { -7293847, 0 });
    selectionColorSymbol = (SimpleSymbol) t2.e("SelectionColor");
    listView1Symbol = (SimpleSymbol) t2.e("List_View1");
    listViewReplClassName = new FString("com.google.appinventor.components.runtime.ListView");
    horizontalArrangementClassName = new FString(
        "com.google.appinventor.components.runtime.HorizontalArrangement");
    widthSymbol = (SimpleSymbol) t2.e("Width");
    heihPaddingSymbol = (SimpleSymbol) t2.e("HeihPadding");
    heihMarginSymbol = (SimpleSymbol) t2.e("HeihMargin");
    fillParentLength = IntNum.make(-2);
    heightSymbol = (SimpleSymbol) t2.e("Height");
    alignVerticalSymbol = (SimpleSymbol) t2.e("AlignVertical");
    alignHorizontalValue = IntNum.make(3);
    alignHorizontalSymbol = (SimpleSymbol) t2.e("AlignHorizontal");
    horizontalArrangement1Symbol = (SimpleSymbol) t2.e("Horizontal_Arrangement1");
    horizontalArrangementReplClassName = new FString(
        "com.google.appinventor.components.runtime.HorizontalArrangement");
    backPressedSymbol = (SimpleSymbol) t2.e("BackPressed");
    screen2BackPressedSymbol = (SimpleSymbol) t2.e("Screen2$BackPressed");
    backPressedPosition = PairWithPosition
        .make(
            textSymbol,
            PairWithPosition
                .make(
                    anySymbol,
                    emptyList,
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    110711),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            110705);
    initializeSymbol = (SimpleSymbol) t2.e("Initialize");
    screen2InitializeSymbol = (SimpleSymbol) t2.e("Screen2$Initialize");
    postTextPosition = PairWithPosition
        .make(
            textSymbol,
            emptyList,
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            103055);
    postTextSymbol = (SimpleSymbol) t2.e("PostText");
    web1Symbol = (SimpleSymbol) t2.e("Web1");
    closeScreenPosition = PairWithPosition
        .make(
            anySymbol,
            emptyList,
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            102947);
    startValueEqualPosition = PairWithPosition
        .make(
            anySymbol,
            PairWithPosition
                .make(
                    anySymbol,
                    emptyList,
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    102779),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            102774);
    numberSymbol = (SimpleSymbol) t2.e("number");
    addBallparkViewerItemPosition = PairWithPosition
        .make(
            textSymbol,
            PairWithPosition
                .make(
                    textSymbol,
                    PairWithPosition
                        .make(
                            numberSymbol,
                            emptyList,
                            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                            102618),
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    102613),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            102607);
    // numberTwo serves as the AlignVertical value and also as the number argument of the second
    // AddItemWithIcon call. numberOne serves the first call.
    numberTwo = IntNum.make(2);
    addHomeItemPosition = PairWithPosition
        .make(
            textSymbol,
            PairWithPosition
                .make(
                    textSymbol,
                    PairWithPosition
                        .make(
                            numberSymbol,
                            emptyList,
                            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                            102502),
                    "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
                    102497),
            "/tmp/1749821961662_0.6140266610350101-0/youngandroidproject/../src/com/cynetro/sampleuser/notifier/Screen2.yail",
            102491);
    numberOne = IntNum.make(1);
    addItemWithIconSymbol = (SimpleSymbol) t2.e("AddItemWithIcon");
    sidebar1Symbol = (SimpleSymbol) t2.e("Sidebar1");
    titleSymbol = (SimpleSymbol) t2.e("Title");
    statusBarColorValue = IntNum.make(new int[] { -16777216, 0 });
    statusBarColorSymbol = (SimpleSymbol) t2.e("StatusBarColor");
    sizingSymbol = (SimpleSymbol) t2.e("Sizing");
    showListsAsJsonSymbol = (SimpleSymbol) t2.e("ShowListsAsJson");
    screenOrientationSymbol = (SimpleSymbol) t2.e("ScreenOrientation");
    primaryColorDarkValue = IntNum.make(new int[] { -16777216, 0 });
    primaryColorDarkSymbol = (SimpleSymbol) t2.e("PrimaryColorDark");
    primaryColorValue = IntNum.make(new int[] { -16777216, 0 });
    primaryColorSymbol = (SimpleSymbol) t2.e("PrimaryColor");
    navigationBarColorValue = IntNum.make(new int[] { -16777216, 0 });
    navigationBarColorSymbol = (SimpleSymbol) t2.e("NavigationBarColor");
    backgroundColorValue = IntNum.make(new int[] { -16777216, 0 });
    backgroundColorSymbol = (SimpleSymbol) t2.e("BackgroundColor");
    appNameSymbol = (SimpleSymbol) t2.e("AppName");
    booleanSymbol = (SimpleSymbol) t2.e("boolean");
    actionBarSymbol = (SimpleSymbol) t2.e("ActionBar");
    accentColorValue = IntNum.make(new int[] { -14625789, 0 });
    accentColorSymbol = (SimpleSymbol) t2.e("AccentColor");
    theNullValueSymbol = (SimpleSymbol) t2.e("*the-null-value*");
    getMessageSymbol = (SimpleSymbol) t2.e("getMessage");
    screen2Symbol = (SimpleSymbol) t2.e("Screen2");
  }

  /**
   * Declares the whole screen without creating any component in compiled mode. Each property,
   * handler, event and component is applied at once through runtime calls when the REPL flag is
   * not Boolean.FALSE, or queued on the form's lists for $define to replay. In REPL mode each
   * immediate result is written to the caller's consumer.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer resultConsumer = context.consumer;
    runtime.$instance.run();

    $Stdebug$Mnform$St = Boolean.FALSE;

    SimpleSymbol formSymbol = screen2Symbol;
    // The two environments are named after the form, for example Screen2 and Screen2-global-vars.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(formSymbol));

    FString globalVarName = strings.stringAppend(
        misc.symbol$To$String(formSymbol), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarName == null ? null : globalVarName.toString());

    // This field stays null until $define has built the form.
    Screen2 = null;
    form$Mnname$Mnsymbol = formSymbol;
    // All four queues start empty, and the add methods prepend to them from here on.
    components$Mnto$Mncreate = events$Mnto$Mnregister = global$Mnvars$Mnto$Mncreate = form$Mndo$Mnafter$Mncreation = LList.Empty;

    runtime.$instance.run();
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode: set the screen properties right away
      runtime.setAndCoerceProperty$Ex(formSymbol, accentColorSymbol, accentColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, appNameSymbol, "notifier", textSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, navigationBarColorSymbol, navigationBarColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, primaryColorSymbol, primaryColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, screenOrientationSymbol, "unspecified", textSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, showListsAsJsonSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, sizingSymbol, "Responsive", textSymbol);
      runtime.setAndCoerceProperty$Ex(formSymbol, statusBarColorSymbol, statusBarColorValue, numberSymbol);
      Object setResult = runtime.setAndCoerceProperty$Ex(formSymbol, titleSymbol, "Ballpark viewer", textSymbol);

      // Only the last setter's result is written to the consumer.
      Values.writeValues(setResult, resultConsumer);
    } else {
      // In compiled mode: defer the screen properties until the form is created
      addToFormDoAfterCreation(new Promise(screenInit));
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is stored under Screen2$Initialize. In REPL mode it goes into the current
      // runtime form's environment rather than this form's own environment.
      runtime.addToCurrentFormEnvironment(screen2InitializeSymbol, Screen2$Initialize);
    } else {
      addToFormEnvironment(screen2InitializeSymbol, Screen2$Initialize);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // REPL mode registers the event with the current form at once. Compiled mode queues the pair
      // for $define to register.
      EventDispatcher.registerEventForDelegation(
          (HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen2", "Initialize");
    } else {
      addToEvents(formSymbol, initializeSymbol);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(screen2BackPressedSymbol, Screen2$BackPressed);
    } else {
      addToFormEnvironment(screen2BackPressedSymbol, Screen2$BackPressed);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation(
          (HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen2", "BackPressed");
    } else {
      addToEvents(formSymbol, backPressedSymbol);
    }

    // Each component field is cleared before its component is declared, and $define assigns it in
    // compiled mode.
    Horizontal_Arrangement1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The call receives the parent symbol, the class name, the component symbol and the REPL
      // initializer, in that order.
      Object arrangementComponent = runtime.addComponentWithinRepl(
          formSymbol, horizontalArrangementReplClassName, horizontalArrangement1Symbol,
          horizontalArrangement1ReplInit);

      Values.writeValues(arrangementComponent, resultConsumer);
    } else {
      addToComponents(formSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol,
          horizontalArrangement1Init);
    }

    List_View1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The parent is Horizontal_Arrangement1, so this declaration must follow the arrangement's.
      // In compiled mode $define looks the container up before it creates the list view.
      Object listViewComponent = runtime.addComponentWithinRepl(
          horizontalArrangement1Symbol, listViewReplClassName, listView1Symbol, listView1ReplInit);

      Values.writeValues(listViewComponent, resultConsumer);
    } else {
      addToComponents(horizontalArrangement1Symbol, listViewClassName, listView1Symbol, listView1Init);
    }

    Sidebar1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object sidebarComponent = runtime.addComponentWithinRepl(
          formSymbol, sidebarReplClassName, sidebar1Symbol, sidebar1ReplInit);

      Values.writeValues(sidebarComponent, resultConsumer);
    } else {
      addToComponents(formSymbol, sidebarClassName, sidebar1Symbol, sidebar1Init);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(sidebar1MenuItemSelectedSymbol, Sidebar1$MenuItemSelected);
    } else {
      addToFormEnvironment(sidebar1MenuItemSelectedSymbol, Sidebar1$MenuItemSelected);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation(
          (HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Sidebar1", "MenuItemSelected");
    } else {
      addToEvents(sidebar1Symbol, menuItemSelectedSymbol);
    }

    Web1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object webComponent = runtime.addComponentWithinRepl(
          formSymbol, webReplClassName, web1Symbol, web1ReplInit);

      Values.writeValues(webComponent, resultConsumer);
    } else {
      addToComponents(formSymbol, webClassName, web1Symbol, web1Init);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(web1GotTextSymbol, Web1$GotText);
    } else {
      addToFormEnvironment(web1GotTextSymbol, Web1$GotText);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation(
          (HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web1", "GotText");
    } else {
      addToEvents(web1Symbol, gotTextSymbol);
    }

    // The runtime is initialized after everything has been declared.
    runtime.initRuntime();
  }

  /**
   * Handler for the screen's Initialize event. It adds two sidebar items, closes the screen when
   * the start value equals Home, and then posts a request through Web1, whose answer arrives in
   * Web1$GotText.
   */
  public Object Screen2$Initialize() throws Throwable {
    // Each handler points the runtime at this form before making any component call.
    runtime.setThisForm();

    // The arguments are text, an empty text and a number, which matches the (text text number)
    // type list in addHomeItemPosition.
    Pair homeArgs = LList.list3("Home", "", numberOne);
    runtime.callComponentMethod(sidebar1Symbol, addItemWithIconSymbol, homeArgs, addHomeItemPosition);

    Pair ballparkViewerArgs = LList.list3("Ballpark Viewer", "", numberTwo);
    runtime.callComponentMethod(sidebar1Symbol, addItemWithIconSymbol, ballparkViewerArgs,
        addBallparkViewerItemPosition);

    ModuleMethod startValue = runtime.get$Mnstart$Mnvalue;
    // yail-equal compares the start value with Home, and any result other than Boolean.FALSE
    // counts as a match. The start value is fetched again for the close call.
    Object testResult = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(startValue, LList.Empty, LList.Empty, "get start value"),
            "Home"),
        startValueEqualPosition, "=");
    if (testResult != Boolean.FALSE) {
      Pair closeArgs = LList.list1(runtime.callYailPrimitive(startValue, LList.Empty,
          LList.Empty, "get start value"));

      // The screen closes and hands its own start value back as the result value.
      runtime.callYailPrimitive(runtime.close$Mnscreen$Mnwith$Mnvalue, closeArgs,
          closeScreenPosition, "close screen with value");
    }

    // The fixed body data=check is posted, and the call's result becomes the handler's result.
    Pair postArgs = LList.list1("data=check");
    return runtime.callComponentMethod(web1Symbol, postTextSymbol, postArgs, postTextPosition);
  }

  /**
   * On back press this handler opens Screen1 with Ballpark Viewer as its start value.
   */
  public Object Screen2$BackPressed() throws Throwable {
    runtime.setThisForm();

    Pair args = LList.list2("Screen1", "Ballpark Viewer");

    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, args,
        backPressedPosition, "open another screen with start value");
  }

  /**
   * Compares the selected item with the two labels that Screen2$Initialize added. Home opens
   * Screen1 with start value Home. Ballpark Viewer opens Screen2 with that same text. Both tests
   * run in turn, and any other item returns Values.empty.
   */
  public Object Sidebar1$MenuItemSelected(Object menuItem) throws Throwable {
    Object selection = runtime.sanitizeComponentData(menuItem);
    runtime.setThisForm();

    ModuleMethod yailEqual = runtime.yail$Mnequal$Qu;
    // A selection of class Package takes the signalRuntimeError branch, which reports $title as
    // unbound, instead of being compared.
    boolean unbound = selection instanceof Package;
    Object testResult = runtime.callYailPrimitive(yailEqual,
        LList.list2(unbound
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(titleVariableSymbol), " is not bound in the current context"),
                "Unbound Variable")
            : selection,
            "Home"),
        homeEqualPosition, "=");
    if (testResult != Boolean.FALSE) {
      // The Home branch does not return, so control continues to the second test.
      Pair args = LList.list2("Screen1", "Home");

      runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, args,
          openHomePosition, "open another screen with start value");
    }

    Object testResult2 = runtime.callYailPrimitive(yailEqual,
        LList.list2(unbound
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(titleVariableSymbol), " is not bound in the current context"),
                "Unbound Variable")
            : selection,
            "Ballpark Viewer"),
        ballparkViewerEqualPosition, "=");
    if (testResult2 != Boolean.FALSE) {
      Pair args = LList.list2("Screen2", "Ballpark Viewer");

      // Only this branch returns the result of the open call.
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, args,
          openBallparkViewerPosition, "open another screen with start value");
    }
    return Values.empty;
  }

  /**
   * Handles the web response. Web1's JsonTextDecode parses the content, the data key is looked up
   * with an empty text as the not-found value, and the result is set as List_View1.Elements,
   * coerced as a list. Only the sanitized content is kept from the four sanitize calls.
   */
  public Object Web1$GotText(Object url, Object responseCode,
      Object responseType, Object responseContent) throws Throwable {
    runtime.sanitizeComponentData(url);
    runtime.sanitizeComponentData(responseCode);
    runtime.sanitizeComponentData(responseType);
    Object content = runtime.sanitizeComponentData(responseContent);
    runtime.setThisForm();

    Pair args = LList.list1(content instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(responseContentSymbol), " is not bound in the current context"),
            "Unbound Variable")
        : content);

    // Show the "data" entry of the decoded JSON response in the list view
    Object entries = runtime.callYailPrimitive(
        runtime.yail$Mndictionary$Mnlookup,
        LList.list3("data",
            runtime.callComponentMethod(web1Symbol, jsonTextDecodeSymbol, args,
                jsonTextDecodePosition), ""),
        dictionaryLookupPosition, "dictionary lookup");
    // For example, content {"data":["a","b"]} gives the list view the two elements a and b.
    return runtime.setAndCoerceProperty$Ex(listView1Symbol, elementsSymbol, entries, listSymbol);
  }

  /**
   * Returns the class's short name, for example Web for a Web component. dispatchGenericEvent
   * builds its handler keys from this name.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Classic mode is set before super.onCreate runs, so the Form setup already sees it.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * The binding is logged through androidLogForm first, then stored in form$Mnenvironment.
   */
  public void addToFormEnvironment(Symbol symbol, Object component) {
    this.androidLogForm(Format.formatToString(0,
        "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, component));
    this.form$Mnenvironment.put(symbol, component);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Returns the default when the environment is still null or the symbol is unbound. For example,
   * any lookup made before run() has created the environment yields the default.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object default$) {
    Environment environment = this.form$Mnenvironment;
    if (environment != null && environment.isBound(symbol)) {
      return this.form$Mnenvironment.get(symbol);
    }
    return default$;
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    // The Boolean.FALSE default lets callers such as dispatchGenericEvent detect a miss by
    // comparing with that object.
    return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Unlike the lookup methods this one has no null check, so form$Mnenvironment must already have
   * been created by run().
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    this.androidLogForm(Format.formatToString(0,
        "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  public void addToEvents(Object component, Object eventName) {
    // The pair is prepended, so the list is newest first. $define walks it in that order without
    // reversing.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component,
        eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object container, Object componentType,
      Object componentName, Object initializer) {
    // $define reads the four cells as container (car), type (cadr), name (caddr) and initializer
    // (cadddr).
    this.components$Mnto$Mncreate = lists.cons(LList
        .list4(container, componentType, componentName, initializer),
        this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object name, Object function) {
    // $define reverses this queue, so globals are created in the order they were added.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name,
        function), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // The thunk is prepended, and $define reverses the queue before forcing, so thunks run oldest
    // first.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(
        thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error stays null, and any other value is sent as its toString text.
    RetValManager.sendError(
        error == null ? null : error.toString());
  }

  /**
   * Gets the message by Scheme named-part access to getMessage. It then alerts with the YAIL error
   * type, or Runtime Error for other exceptions, and passes End Application as the last argument.
   * Anything thrown meanwhile is rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(
          ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this,
          (message == null) ? null : message.toString(),
          (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex)
              .getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName,
      String eventName, Object[] args) {
    SimpleSymbol sym = misc
        .string$To$Symbol(componentName);
    if (!this.isBoundInFormEnvironment(sym)) {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
    if (this.lookupInFormEnvironment(sym) != component)
      return false;
    Object handler = this.lookupHandler(componentName, eventName);
    try {
      Scheme.apply.apply2(handler,
          LList.makeList(args, 0));
      return true;
    } catch (StopBlocksExecution stop) {
      return false;
    } catch (PermissionException e) {
      e.printStackTrace();
      // A PermissionNeeded event fired by the form itself is reported through processException.
      // Any other permission failure goes to PermissionDenied with the missing permission.
      if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
        this.processException(e);
        return false;
      }
      PermissionDenied(component, eventName, e.getPermissionNeeded());
      return false;
    } catch (Throwable e) {
      this.androidLogForm(e.getMessage());
      e.printStackTrace();
      this.processException(e);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName,
      boolean notAlreadyHandled, Object[] args) {
    String componentString = getSimpleName(component);
    Object handler = this.lookupInFormEnvironment(misc
        .string$To$Symbol(strings.stringAppend("any$",
            componentString, "$", eventName)));
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists
            .cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE
                : Boolean.FALSE, LList.makeList(
                args, 0))));
      } catch (StopBlocksExecution stop) {
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          this.processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable e) {
        this.androidLogForm(e.getMessage());
        e.printStackTrace();
        this.processException(e);
      }
    }
  }

  /**
   * Null names are passed on as null. A miss returns Boolean.FALSE, the default of the
   * one-argument lookup.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return this.lookupInFormEnvironment(misc
        .string$To$Symbol(EventDispatcher
            .makeFullEventName(componentName == null ? null : componentName
                .toString(), eventName == null ? null : eventName
                .toString())));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        this.run();
      } catch (Exception e) {
        this.androidLogForm(e.getMessage());
        this.processException(e);
      }

      // The form is bound under its own symbol before any component is created, so top-level
      // components, whose container is screen2Symbol, can look it up.
      Screen2 = this;
      this.addToFormEnvironment(screen2Symbol, this);

      // Events are registered newest first, because the events queue is not reversed.
      for (Object event = this.events$Mnto$Mnregister; event != LList.Empty; event = ((Pair) event)
          .getCdr()) {
        Object eventEntry = ((Pair) event).getCar();
        Object componentName = lists.car.apply1(eventEntry);
        String componentString = (componentName == null) ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventEntry);
        EventDispatcher
            .registerEventForDelegation(
                this,
                componentString,
                (eventName == null) ? null : eventName.toString());
      }

      try {
        Object components = lists
            .reverse(this.components$Mnto$Mncreate);
        // This entry is prepended, so after the reverse below it is created after every global
        // queued during run().
        this.addToGlobalVars(theNullValueSymbol,
            nullThunk);

        // In compiled mode this queue holds the screenInit promise, so the screen properties are
        // set before any component exists.
        for (Object thunks = lists
            .reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks)
            .getCdr()) {
          misc.force(
              ((Pair) thunks)
                  .getCar());
        }

        // Create every component and bind it to its field and the form environment
        for (Object remaining = components; remaining != LList.Empty; remaining = ((Pair) remaining)
            .getCdr()) {
          Object componentEntry = ((Pair) remaining).getCar();
          Object componentName = lists.caddr.apply1(componentEntry);
          Object componentType = lists.cadr.apply1(componentEntry);
          Object containerName = lists.car.apply1(componentEntry);
          // The component is instantiated from its class name, with the container object as the
          // constructor argument. Declaration order has already bound that container, the form or
          // the arrangement.
          Object componentObject = Invoke.make.apply2(
              componentType, this
                  .lookupInFormEnvironment(
                      (Symbol) containerName));
          // The component is stored in the field of the same name and bound in the form
          // environment.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          this.addToFormEnvironment((Symbol) componentName, componentObject);
        }

        // Each global initializer is applied with no arguments, and its result is stored in the
        // global environment.
        for (Object globals = lists
            .reverse(this.global$Mnvars$Mnto$Mncreate); globals != LList.Empty; globals = ((Pair) globals)
            .getCdr()) {
          Object globalEntry = ((Pair) globals).getCar();
          Object globalName = lists.car.apply1(globalEntry);
          Object globalInit = lists.cadr.apply1(globalEntry);
          this.addToGlobalVarEnvironment(
              (Symbol) globalName,
              Scheme.applyToArgs.apply1(globalInit));
        }

        // Run each component's property initializer
        for (Object remaining = components; remaining != LList.Empty; remaining = ((Pair) remaining)
            .getCdr()) {
          // Initializers run only after every component and global exists. A Boolean.FALSE entry
          // is skipped.
          Object componentEntry = ((Pair) remaining).getCar();
          Object initializer = lists.cadddr.apply1(componentEntry);
          if (initializer != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initializer);
          }
        }

        // This last pass consumes the components list itself and calls Initialize on each
        // component through its field.
        for (; components != LList.Empty; components = ((Pair) components)
            .getCdr()) {
          Object componentEntry = ((Pair) components)
              .getCar();
          Object componentName = lists.caddr.apply1(componentEntry);
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }

      } catch (YailRuntimeError e) {
        this.processException(e);
      }
    } catch (java.lang.Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  /**
   * Concatenates the names of the given symbols into one symbol; for example, Web1 and $GotText
   * give Web1$GotText. The names are collected in reverse and then reversed in place before
   * string-append. Every element must be a Symbol, or the cast fails.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws java.lang.Throwable {
    Object remaining = LList.makeList(symbols, 0);

    LList names = LList.Empty;
    for (; remaining != LList.Empty; remaining = ((Pair) remaining)
        .getCdr()) {
      names = Pair.make(
          misc.symbol$To$String(
              ((Symbol) ((Pair) remaining)
                  .getCar())),
          names);
    }

    return misc.string$To$Symbol(
        (CharSequence) Scheme.apply.apply2(
            strings.string$Mnappend,
            LList.reverseInPlace(names)));
  }

  /**
   * Registers the module, creates the frame and links it back to this form, then builds one
   * ModuleMethod per selector. The selector numbers must match the switch cases in Screen2$frame.
   * The static initializer fields, such as nullThunk and screenInit, are reassigned by every
   * construction.
   */
  public Screen2() {
    ModuleInfo.register(this);

    Screen2$frame $instance = new Screen2$frame();
    $instance.$main = this;

    this.get$Mnsimple$Mnname = new ModuleMethod(
        $instance, 1, getSimpleNameSymbol, 4097);
    this.onCreate = new ModuleMethod($instance, 2,
        "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(
        $instance, 3, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(
        $instance, 4, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(
        $instance, 5, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(
        $instance, 7, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(
        $instance, 8, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod($instance,
        9, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(
        $instance, 10, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(
        $instance, 11, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(
        $instance, 12, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod($instance,
        13, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(
        $instance, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod($instance, 15,
        dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(
        $instance, 16, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod($instance,
        17, lookupHandlerSymbol, 8194);

    nullThunk = new ModuleMethod(
        $instance, 18, null, 0);
    // The thunk carries its source location as a property.
    nullThunk.setProperty(
        "source-location",
        "/tmp/runtime12033669842574789028.scm:634");

    this.$define = new ModuleMethod($instance, 19,
        "$define", 0);
    screenInit = new ModuleMethod($instance, 20,
        null, 0);
    this.Screen2$Initialize = new ModuleMethod(
        $instance, 21, screen2InitializeSymbol, 0);
    this.Screen2$BackPressed = new ModuleMethod(
        $instance, 22, screen2BackPressedSymbol, 0);
    horizontalArrangement1ReplInit = new ModuleMethod(
        $instance, 23, null, 0);
    horizontalArrangement1Init = new ModuleMethod(
        $instance, 24, null, 0);
    listView1ReplInit = new ModuleMethod(
        $instance, 25, null, 0);
    listView1Init = new ModuleMethod($instance,
        26, null, 0);
    sidebar1ReplInit = new ModuleMethod(
        $instance, 27, null, 0);
    sidebar1Init = new ModuleMethod($instance,
        28, null, 0);
    this.Sidebar1$MenuItemSelected = new ModuleMethod(
        $instance, 29, sidebar1MenuItemSelectedSymbol, 4097);
    web1ReplInit = new ModuleMethod($instance, 30,
        null, 0);
    web1Init = new ModuleMethod($instance, 31,
        null, 0);
    this.Web1$GotText = new ModuleMethod($instance,
        32, web1GotTextSymbol, 16388);
  }

  @Override
  public void run() {
    CallContext ctx = CallContext
        .getInstance();
    Consumer save = ctx.consumer;
    ctx.consumer = VoidConsumer.instance;

    Throwable err = null;
    try {
      run(ctx);
    } catch (Throwable e) {
      err = e;
    }

    ModuleBody.runCleanup(ctx, err, save);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception leave without a throws clause. Callers write
    // throw rethrowUnchecked(e) so the compiler sees the path end, although the method never
    // returns normally.
    throw (T) thrown;
  }
}
