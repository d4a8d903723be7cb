/*
 * Drives the compiled Screen2 activity under Robolectric and checks one job per test: how it
 * builds its components, what Initialize, the back key, sidebar taps and Web1 replies do, and how
 * its dispatchEvent and dispatchGenericEvent report handlers and their errors. Each test starts
 * from a fresh screen made by launch, so $define and Initialize have already run before the first
 * assertion. Background work such as Web1's post is awaited with waitFor, which keeps draining the
 * main looper where the reply's events are delivered. The helpers read what the screen shows
 * rather than its internals. bind plants recording or throwing procedures in the form environment,
 * which the screen's dispatch then calls in place of the compiled handlers.
 */
package com.cynetro.dewie125.notifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.common.collect.t2;
import com.google.youngandroid.runtime;
import com.sun.net.httpserver.HttpServer;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen2Test {
  /**
   * setup() runs create, start and resume, so the stub Form's onCreate has already called $define
   * and Initialize when this returns; a null intent means there is no start value extra.
   */
  private static Screen2 launch(Intent intent) {
    return Robolectric.buildActivity(Screen2.class, intent).setup().get();
  }

  /** Runs the main looper until the condition holds, for up to ten seconds. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // The condition is checked first, then the deadline, then the main looper is idled so that
    // posted callbacks such as Web1's reply events run on this thread; the assert fails the test
    // after 10000 ms instead of letting it hang.
    for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Each child is cast to TextView, so this suits only ListView and Sidebar, whose stub layouts
   * hold nothing but TextView rows; with no rows it gives an empty list.
   */
  private static List<String> texts(AndroidViewComponent component) {
    List<String> texts = new ArrayList<>();
    ViewGroup view = (ViewGroup) component.getView();
    for (int i = 0; i < view.getChildCount(); i++) {
      texts.add(((TextView) view.getChildAt(i)).getText().toString());
    }
    return texts;
  }

  /**
   * The latest dialog can still be one that was already dismissed, so the isShowing check tells a
   * live alert from an old one.
   */
  private static AlertDialog shownAlert() {
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    return alert != null && alert.isShowing() ? alert : null;
  }

  /** Binds a procedure in the screen's form environment that records its arguments, or throws. */
  private static void bind(Screen2 screen, String name, List<List<Object>> calls,
      RuntimeException thrown) {
    // Arguments are copied into a new list so that a recorded call compares by value with List.of
    // in the assertions; when thrown is set, the procedure records nothing and throws on every
    // call.
    screen.addToFormEnvironment(SimpleSymbol.valueOf(name), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        if (thrown != null) {
          throw thrown;
        }
        calls.add(new ArrayList<>(Arrays.asList(args)));
        return null;
      }
    });
  }

  /** Checks that the screen started `screen` of this package with the start value. */
  private static void assertStarted(Activity from, String screen, String startValue) {
    // getNextStartedActivity consumes the intent, so successive calls check the screens opened in
    // order; when none was started it gives null and getComponent then fails the test.
    Intent intent = shadowOf(from).getNextStartedActivity();
    // The stub Form's openAnotherScreen joins the package name and the screen name, so "Screen1"
    // becomes com.cynetro.dewie125.notifier.Screen1.
    assertEquals("com.cynetro.dewie125.notifier." + screen, intent.getComponent().getClassName());
    assertEquals(startValue, intent.getStringExtra(Form.START_VALUE));
  }

  /** Checks the runtime-error alert's title, message and button. */
  private static void assertAlert(String title, String message) {
    ShadowAlertDialog alert = shadowOf(shownAlert());
    assertEquals(title, alert.getTitle().toString());
    assertEquals(message, alert.getMessage().toString());
    // The neutral button is the alert's End Application choice; dispatchRules clicks it to check
    // that the screen then finishes.
    assertEquals("End Application",
        shownAlert().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
  }

  /** Job 1: $define builds the screen, its four components and their properties. */
  @Test
  public void startBuildsTheScreen() {
    Screen2 screen = launch(null);
    assertEquals("com.cynetro.dewie125.notifier", screen.getPackageName());
    assertEquals("Ballpark viewer", screen.getTitle().toString());
    // The first child of android.R.id.content is the vertical LinearLayout that the stub Form
    // creates in onCreate and sets as the content view.
    LinearLayout form = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content))
        .getChildAt(0);
    assertEquals(0xFF000000, ((ColorDrawable) form.getBackground()).getColor());
    // Only two children: List_View1 sits inside the row, not directly in the form.
    assertEquals(2, form.getChildCount());
    LinearLayout row = (LinearLayout) form.getChildAt(0);
    assertSame(screen.Horizontal_Arrangement1.getView(), row);
    // The stub HorizontalArrangement ORs one entry from each of its tables, and only
    // AlignHorizontal 3 with AlignVertical 2 gives CENTER_HORIZONTAL | CENTER_VERTICAL.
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

  /** Job 2: Initialize fills the sidebar, closes on the start value "Home", and posts. */
  @Test
  public void initializeFillsSidebarClosesOnHomeAndPosts() throws Exception {
    Screen2 screen = launch(null);
    // The stub Sidebar appends one TextView for each AddItemWithIcon call, so this order is the
    // order in which Initialize added the items.
    assertEquals(List.of("Home", "Ballpark Viewer"), texts(screen.Sidebar1));
    // Without a start value Initialize must leave the screen open; only the start value "Home",
    // checked below, closes it.
    assertFalse(screen.isFinishing());
    // The post to the Url that the code names can't get through here; the user is told.
    waitFor(() -> ShadowToast.getLatestToast() != null);
    // Any toast that names the host is accepted; the post runs in the background, so waitFor idles
    // the looper until the toast arrives.
    assertTrue(ShadowToast.getTextOfLatestToast().contains("listings.example"));

    Intent home = new Intent().putExtra(Form.START_VALUE, "Home");
    // Initialize runs inside setup, so the screen has already called closeScreenWithValue before
    // launch returns.
    Screen2 closed = launch(home);
    assertTrue(closed.isFinishing());
    // The stub Form's closeScreenWithValue sets RESULT_OK and puts String.valueOf of the result in
    // the RESULT_VALUE extra.
    assertEquals(Activity.RESULT_OK, shadowOf(closed).getResultCode());
    assertEquals("Home", shadowOf(closed).getResultIntent().getStringExtra(Form.RESULT_VALUE));
  }

  /** Job 3: Web1 posts data=check; each JSON reply's "data" fills the list; non-JSON alerts. */
  @Test
  public void gotTextShowsTheRepliedData() throws Throwable {
    // A capacity of 5 covers the three posts. The handler thread takes the next reply for each
    // request, so every reply must be queued before its post is sent, or remove throws inside the
    // handler.
    BlockingQueue<String> requests = new ArrayBlockingQueue<>(5);
    BlockingQueue<String> replies = new ArrayBlockingQueue<>(5);
    // Port 0 lets the system pick a free port, which is read back through getAddress when the Url
    // is set.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // The handler runs on the server's own thread, so the test talks to it only through the two
    // queues.
    server.createContext("/", exchange -> {
      requests.add(exchange.getRequestMethod() + " "
          + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      byte[] reply = replies.remove().getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, reply.length);
      exchange.getResponseBody().write(reply);
      exchange.close();
    });
    server.start();
    try {
      Screen2 screen = launch(null);
      // launch already ran Initialize once against the Url from $define; after Url points at this
      // local server, calling Initialize again makes the post come here.
      runtime.setAndCoerceProperty$Ex(Screen2.web1Symbol, Screen2.urlSymbol,
          "http://127.0.0.1:" + server.getAddress().getPort() + "/entries", Screen2.textSymbol);
      replies.add("{\"data\":[\"A\",\"B\",\"C\"]}");
      screen.Initialize();
      // poll waits up to ten seconds and gives null on timeout, which then fails the comparison
      // with the expected method and body.
      assertEquals("POST data=check", requests.poll(10, TimeUnit.SECONDS));
      waitFor(() -> texts(screen.List_View1).equals(List.of("A", "B", "C")));

      replies.add("{\"data\":[\"D\",\"E\"]}");
      // The second reply replaces the rows instead of adding to them, because the stub
      // ListView.Elements clears its layout before adding rows.
      screen.Web1.PostText("data=check");
      waitFor(() -> texts(screen.List_View1).equals(List.of("D", "E")));

      replies.add("<html>Server error</html>");
      screen.Web1.PostText("data=check");
      waitFor(() -> shownAlert() != null);
      assertAlert("JSON Error", "Cannot decode JSON (not JSON): <html>Server error</html>");
      // A reply that fails to decode leaves the earlier elements in place.
      assertEquals(List.of("D", "E"), texts(screen.List_View1));
      // "data" that is not a list can't become the Elements.
      screen.Web1.GotText("u", 200, "application/json", "{\"data\":5}");
      assertAlert("Bad Value", "List_View1.Elements: 5 is not a list");
      assertEquals(List.of("D", "E"), texts(screen.List_View1));
    } finally {
      // A delay of 0 stops the server at once, and the finally block frees the port even when an
      // assertion above has failed.
      server.stop(0);
    }
  }

  /** Job 4: the back key opens Screen1 with "Ballpark Viewer" and the screen stays. */
  @Test
  public void backOpensScreen1() {
    Screen2 screen = launch(null);
    // Both halves of the key press are needed: Activity starts tracking the back key on the down
    // event and calls onBackPressed only on the tracked up event, which then reaches the stub
    // Form's BackPressed.
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertStarted(screen, "Screen1", "Ballpark Viewer");
    // BackPressed answered true, so the stub Form skipped super.onBackPressed and the activity was
    // not finished.
    assertFalse(screen.isFinishing());
  }

  /** Job 5: each sidebar item opens its screen with its start value; other titles open none. */
  @Test
  public void menuItemsOpenTheirScreens() {
    Screen2 screen = launch(null);
    ViewGroup menu = (ViewGroup) screen.Sidebar1.getView();
    // performClick runs the stub Sidebar's listener, which marks the item and fires
    // MenuItemSelected with the item's title.
    menu.getChildAt(0).performClick();
    assertStarted(screen, "Screen1", "Home");
    screen.Sidebar1.MenuItemSelected("Settings");
    // A title that matches none of the handled items must start no activity.
    assertEquals(null, shadowOf(screen).getNextStartedActivity());
    menu.getChildAt(1).performClick();
    // peek leaves the intent in place for assertStarted to consume, and the same intent is used to
    // launch the next screen.
    Intent intent = shadowOf(screen).peekNextStartedActivity();
    assertStarted(screen, "Screen2", "Ballpark Viewer");

    // The start value "Ballpark Viewer" is not "Home", so the screen opened this way stays open.
    Screen2 viewer = launch(intent);
    assertEquals("Ballpark Viewer", viewer.getStartValue());
    assertFalse(viewer.isFinishing());
  }

  /** Jobs 6 and 10: which events dispatchEvent runs, and how a handler's errors are reported. */
  @Test
  public void dispatchRules() {
    Screen2 screen = launch(null);
    View home = ((ViewGroup) screen.Sidebar1.getView()).getChildAt(0);
    List<List<Object>> calls = new ArrayList<>();
    // A name that is not bound is refused and its delegation removed.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "MenuItemSelected");
    // Ghost is registered but nothing is bound under that name yet, so the screen's dispatchEvent
    // answers false.
    assertFalse(screen.dispatchEvent(screen.Sidebar1, "Ghost", "MenuItemSelected", new Object[0]));
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost"), screen.Sidebar1);
    bind(screen, "Ghost$MenuItemSelected", calls, null);
    // Even after Ghost and a handler are bound, the stub EventDispatcher no longer passes the
    // event to Ghost, so its registration was dropped when the event was refused.
    screen.Sidebar1.MenuItemSelected("Settings");
    assertTrue(calls.isEmpty());
    // Another Web under the bound name Web1 runs no handler.
    new Web(screen).GotText("u", 200, "application/json", "{\"data\":[\"X\"]}");
    // The new Web is not the object bound as Web1, so Web1's handler ignores its reply: there are
    // no rows and no alert.
    assertEquals(List.of(), texts(screen.List_View1));
    assertEquals(null, shownAlert());

    // A JSON array where a dictionary is expected makes the handler fail, and the alert shows the
    // list as (1).
    screen.Web1.GotText("u", 200, "application/json", "[1]");
    assertAlert("Invalid Dictionary", "Not a dictionary: (1)");
    // Rebinding the handler name makes the sidebar tap call a procedure that throws; the screen
    // turns any other exception into a Runtime Error alert carrying its message.
    bind(screen, "Sidebar1$MenuItemSelected", calls, new IllegalStateException("boom"));
    home.performClick();
    assertAlert("Runtime Error", "boom");
    AlertDialog boom = shownAlert();
    // StopBlocksExecution ends the handler quietly: the latest dialog is still the boom alert, so
    // no new alert was created.
    bind(screen, "Sidebar1$MenuItemSelected", calls, new StopBlocksExecution());
    home.performClick();
    assertSame(boom, ShadowAlertDialog.getLatestAlertDialog());

    EventDispatcher.registerEventForDelegation(screen, "Screen2", "PermissionDenied");
    bind(screen, "Screen2$PermissionDenied", calls, null);
    bind(screen, "Sidebar1$MenuItemSelected", calls, new PermissionException("CAMERA"));
    home.performClick();
    // With PermissionDenied registered for Screen2, a PermissionException from a component's
    // handler becomes a PermissionDenied event carrying the component, the event name and the
    // permission, and no alert is shown.
    assertEquals(List.of(List.of(screen.Sidebar1, "MenuItemSelected", "CAMERA")), calls);
    assertSame(boom, ShadowAlertDialog.getLatestAlertDialog());
    EventDispatcher.registerEventForDelegation(screen, "Screen2", "PermissionNeeded");
    bind(screen, "Screen2$PermissionNeeded", calls, new PermissionException("CAMERA"));
    // The stub EventDispatcher uses the screen as its own delegate, so this reaches the handler
    // bound under Screen2$PermissionNeeded.
    EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
    // When the screen's own handler throws PermissionException, the screen shows an alert naming
    // the permission instead.
    assertAlert("Runtime Error", "Permission not granted: CAMERA");

    screen.sendError("lost the companion");
    ShadowLog.LogItem report = ShadowLog.getLogsForTag("RetValManager").get(0);
    assertEquals(Log.ERROR, report.type);
    // sendError must log at ERROR under the RetValManager tag with the message unchanged.
    assertEquals("lost the companion", report.msg);

    shownAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // Idling lets any work posted by the click run before the finishing check.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  /** Job 7: any$Web$GotText runs after the specific handler, told whether it took the event. */
  @Test
  public void genericHandlerRunsAfterTheSpecificOne() {
    Screen2 screen = launch(null);
    List<List<Object>> calls = new ArrayList<>();
    // The generic handler is found by its name alone, so once bound it receives GotText from every
    // Web, not only Web1.
    bind(screen, "any$Web$GotText", calls, null);
    screen.Web1.GotText("u", 200, "application/json", "{\"data\":[\"A\"]}");
    // The stub EventDispatcher passes the component, then the negation of handled, then the
    // event's own arguments; the flag is false here because Web1's specific handler took the
    // event.
    assertEquals(List.of(screen.Web1, false, "u", 200, "application/json", "{\"data\":[\"A\"]}"),
        calls.get(0));
    // The generic handler runs in addition to the specific one, not in its place: the list still
    // shows A.
    assertEquals(List.of("A"), texts(screen.List_View1));
    Web other = new Web(screen);
    other.GotText("v", 404, "text/plain", "none");
    // No specific handler ran for this unbound Web, so the flag is true.
    assertEquals(List.of(other, true, "v", 404, "text/plain", "none"), calls.get(1));
  }

  /** Job 8: under the companion, run() builds Screen2 into the running screen. */
  @Test
  public void companionBuildsIntoTheRunningScreen() throws Throwable {
    Screen2 running = launch(null);
    // The title is changed first so that the title assertion below proves run() set it again on
    // the running screen.
    running.setTitle("Before");
    ViewGroup form = (ViewGroup) running.Sidebar1.getView().getParent();
    // These static runtime globals make the new Screen2's run() build into running; the flag is
    // reset in finally so later tests are not affected.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = running;
    try {
      Screen2 build = new Screen2();
      build.run();
      assertEquals("Ballpark viewer", running.getTitle().toString());
      // Four children: the row and sidebar from launch, then the second pair that run() added at
      // indices 2 and 3.
      assertEquals(4, form.getChildCount());
      AndroidViewComponent row = (AndroidViewComponent) running.lookupInFormEnvironment(
          Screen2.horizontalArrangement1Symbol);
      AndroidViewComponent list = (AndroidViewComponent) running.lookupInFormEnvironment(
          Screen2.listView1Symbol);
      AndroidViewComponent sidebar = (AndroidViewComponent) running.lookupInFormEnvironment(
          Screen2.sidebar1Symbol);
      Web web = (Web) running.lookupInFormEnvironment(Screen2.web1Symbol);
      assertSame(form.getChildAt(2), row.getView());
      assertSame(row.getView(), list.getView().getParent());
      assertSame(form.getChildAt(3), sidebar.getView());
      // The running screen's Web1 field keeps the object from launch, while the environment
      // binding now points at the newly built Web.
      assertNotSame(running.Web1, web);
      assertEquals(5000, web.Timeout());
      // The GotText handler bound in the running screen's environment is the build object's own
      // field.
      assertSame(build.Web1$GotText, running.lookupInFormEnvironment(Screen2.web1GotTextSymbol));

      running.Initialize();
      // Initialize fills the sidebar bound in the environment, which is the one run() built.
      assertEquals(List.of("Home", "Ballpark Viewer"), texts(sidebar));
      ((ViewGroup) sidebar.getView()).getChildAt(0).performClick();
      assertStarted(running, "Screen1", "Home");
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  /** Job 9: symbolAppend joins the names of its symbols into the one symbol of that name. */
  @Test
  public void symbolAppendJoinsNames() throws Throwable {
    // assertSame, not assertEquals: Kawa's string$To$Symbol gives the interned symbol, so
    // symbolAppend must return that very instance and not an equal new one.
    assertSame(misc.string$To$Symbol("abc"),
        Screen2.symbolAppend(new Object[] { t2.e("a"), t2.e("b"), t2.e("c") }));
  }
}
