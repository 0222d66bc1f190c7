/*
 * Drives a launched Screen1 through Robolectric. The tests check the view tree and bindings made
 * at launch, the dialogs raised by clicks and errors, how events are routed by component name, and
 * how the screen builds itself at once in the repl. Failing is a handler that always throws and
 * counts its calls. The two Screen1 subclasses add failures to run so that the creation path can
 * be tested. shownDialog and assertDialog are shared with the procedures test.
 */
package valvadex.ai_bjornvegardigre.IMDOn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.devtools.simple.runtime.components.android.AndroidViewComponent;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import kawa.lang.Promise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private static final int FILL = ViewGroup.LayoutParams.MATCH_PARENT;
  private Screen1 screen;

  @Before
  public void launch() throws Exception {
    screen = Launcher.launch();
  }

  /** A handler that fails with the given message, and counts its calls. */
  static class Failing extends Procedure {
    /**
     * Stays zero unless the handler is reached, which lets a test prove an event never got
     * through.
     */
    int calls;

    Failing() {
      super("failing");
    }

    /**
     * Kawa's Procedure sends its fixed-arity applies to applyN by default, so every call lands
     * here; "no luck" is the message that error reports must show.
     */
    @Override
    public Object applyN(Object[] args) {
      calls++;
      throw new IllegalStateException("no luck");
    }
  }

  /**
   * Drains the main looper first, since the dialog may come from a posted task, then requires the
   * latest dialog to exist and be showing.
   */
  static AlertDialog shownDialog() {
    Launcher.idle();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    return dialog;
  }

  /**
   * Compares the title and message through the shadow, and the text of the neutral button, the
   * button both dialog builders here use.
   */
  static void assertDialog(String title, String message, String button, AlertDialog dialog) {
    assertEquals(title, shadowOf(dialog).getTitle().toString());
    assertEquals(message, shadowOf(dialog).getMessage().toString());
    assertEquals(button, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
  }

  /**
   * getTextSize returns pixels as a float, so the size is compared with a tolerance of 0.01.
   */
  private static void assertText(String text, float size, int colour, TextView view) {
    assertEquals(text, view.getText().toString());
    assertEquals(size, view.getTextSize(), 0.01);
    assertEquals(colour, view.getCurrentTextColor());
  }

  private static View view(Object component) {
    return ((AndroidViewComponent) component).getView();
  }

  @Test
  public void launchBuildsTheScreenInDeclarationOrder() throws Throwable {
    assertEquals("Is my Droid on?", screen.getTitle().toString());
    ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // 0xFF000000 is opaque black in ARGB.
    assertEquals(0xFF000000, ((ColorDrawable) content.getBackground()).getColor());
    // The views and names are parallel arrays in declaration order; each child must be both in
    // that place and the same view that is bound under its name.
    View[] order = { view(screen.HorizontalArrangement3), view(screen.HorizontalArrangement1),
                     view(screen.HorizontalArrangement4), view(screen.HorizontalArrangement2), view(screen.Yes),
                     view(screen.HorizontalArrangement5) };
    String[] names = { "HorizontalArrangement3", "HorizontalArrangement1", "HorizontalArrangement4",
                       "HorizontalArrangement2", "Yes", "HorizontalArrangement5" };
    assertEquals(order.length, content.getChildCount());
    for (int i = 0; i < order.length; i++) {
      assertSame(order[i], content.getChildAt(i));
      assertSame(order[i], view(screen.lookupInFormEnvironment(SimpleSymbol.valueOf(names[i]))));
    }
    // Sizes come back as Android values: 30 and 5 are pixels, and FILL is MATCH_PARENT.
    assertEquals(30, order[0].getLayoutParams().height);
    assertEquals(FILL, order[1].getLayoutParams().width);
    assertEquals(5, order[2].getLayoutParams().height);
    assertEquals(FILL, order[3].getLayoutParams().width);

    TextView title = (TextView) view(screen.ismydroidon);
    assertSame(order[1], title.getParent());
    assertText("Is my Droid on?", 26, 0xFFFFFFFF, title);
    assertEquals(Gravity.CENTER_HORIZONTAL, title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

    TextView check = (TextView) view(screen.Check);
    assertSame(order[3], check.getParent());
    assertEquals("Check here!", check.getText().toString());
    assertEquals(22, check.getTextSize(), 0.01);
    // The style is masked because the typeface may carry other style bits besides bold.
    assertEquals(Typeface.BOLD, check.getTypeface().getStyle() & Typeface.BOLD);
    assertEquals(76, check.getLayoutParams().height);
    assertEquals(FILL, check.getLayoutParams().width);

    TextView yes = (TextView) order[4];
    // 0x00FFFFFF has zero alpha, so the Yes label starts out white but fully transparent.
    assertText("Yes! Your Droid is indeed on!", 24, 0x00FFFFFF, yes);
    assertEquals(Gravity.CENTER_HORIZONTAL, yes.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals(FILL, yes.getLayoutParams().width);

    assertNotNull(screen.Notifier1);
    assertSame(screen.Notifier1, screen.lookupInFormEnvironment(SimpleSymbol.valueOf("Notifier1")));
    // *the-null-value* is bound to null, so get alone cannot tell it from an unbound name, and
    // isBound is checked first.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(SimpleSymbol.valueOf("*the-null-value*")));
    assertNull(screen.global$Mnvar$Mnenvironment.get(SimpleSymbol.valueOf("*the-null-value*")));
    // Launch must raise no dialog, not even an error alert.
    assertNull(ShadowAlertDialog.getLatestDialog());
  }

  @Test
  public void tappingCheckShowsTheMessageDialog() {
    // The click goes through Button's listener into EventDispatcher and from there back to the
    // screen's dispatchEvent.
    view(screen.Check).performClick();
    AlertDialog dialog = shownDialog();
    assertDialog("Success!", "Your Droid is indeed on!", "Allright!", dialog);
    // The neutral button was built with a null listener, so clicking it only closes the dialog.
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    Launcher.idle();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void aFailingHandlerIsReportedInTheAlertThatEndsTheScreen() {
    // Rebinding Check$Click replaces the handler that dispatch finds, so the click now throws, and
    // the exception's message shows in the runtime alert.
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Check$Click"), new Failing());
    view(screen.Check).performClick();
    AlertDialog alert = shownDialog();
    assertDialog("Runtime Error", "no luck", "End Application", alert);
    // The alert's button finishes the activity, which isFinishing then shows.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    Launcher.idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void anEventWithNoHandlerIsReported() {
    // Yes has no Click handler, so dispatch returns false and still reports the event in an error
    // dialog.
    assertFalse(screen.dispatchEvent(screen.Yes, "Yes", "Click", new Object[0]));
    assertEquals("Runtime Error", shadowOf(shownDialog()).getTitle().toString());
  }

  /** run() fails after recording the screen; $define reports it and builds the screen all the same. */
  public static class RunFails extends Screen1 {
    @Override
    public void run() {
      super.run();
      throw new IllegalStateException("run failed");
    }
  }

  /** A step of the screen's creation names a component that no declaration made. */
  public static class UnknownComponent extends Screen1 {
    @Override
    public void run() {
      super.run();
      // Queued after the screen's own creation steps; when forced, it looks up Nobody with FALSE
      // as the default, and FALSE is not a Component, so lookupAndVerifyComponent raises an
      // Invalid Component error.
      addToFormDoAfterCreation(new Promise(new Procedure("set-unknown") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
          return runtime.lookupAndVerifyComponent(SimpleSymbol.valueOf("Nobody"));
        }
      }));
    }
  }

  @Test
  public void errorsWhileTheScreenIsBuiltAreReported() {
    // Each build is a new activity, so onCreate makes it the active form before its $define runs;
    // setup returns and Check is set, which shows the error was reported, not thrown.
    Screen1 failed = Robolectric.buildActivity(RunFails.class).setup().get();
    assertDialog("Runtime Error", "run failed", "End Application", shownDialog());
    assertNotNull(failed.Check);

    Robolectric.buildActivity(UnknownComponent.class).setup();
    AlertDialog alert = shownDialog();
    assertEquals("Invalid Component", shadowOf(alert).getTitle().toString());
    // The message is "No component is named " followed by the symbol, so it contains Nobody.
    assertTrue(shadowOf(alert).getMessage().toString().contains("Nobody"));
  }

  @Test
  public void eventsReachOnlyTheComponentBoundUnderTheirName() {
    Failing handler = new Failing();
    // A second Button on the same screen, bound to no name; building it adds its view to the
    // screen's layout.
    Button foreign = new Button(screen);
    // A matching name is not enough: Check is bound to another component, so the foreign button's
    // event is refused.
    assertFalse(screen.dispatchEvent(foreign, "Check", "Click", new Object[0]));

    // Ghost is bound to nothing, so its delegation is dropped; binding it later changes nothing.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    assertFalse(screen.dispatchEvent(foreign, "Ghost", "Click", new Object[0]));
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost"), foreign);
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost$Click"), handler);
    // The click goes to every form registered for Click, and none accepts it, so the handler count
    // stays zero and no error dialog appears.
    view(foreign).performClick();
    assertEquals(0, handler.calls);
    assertNull(ShadowAlertDialog.getLatestDialog());
  }

  @Test
  public void theReplBuildsTheScreenAtOnceAndReportsWithAToast() throws Throwable {
    SimpleSymbol checkSymbol = SimpleSymbol.valueOf("Check");
    // Changing the title first lets the test see that run sets it again.
    screen.setTitle("changed");
    // Points *this-form* at the active form, this screen, so the components that the new Screen1
    // builds are bound in this screen's environment.
    runtime.setThisForm();
    // With the repl flag set, run builds at once; the flag is a static Location, so the finally
    // block resets it.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.TRUE);
    // System.out is kept so that finally can restore it after the failures below print there.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      // This Screen1 is never launched; only its run body is used, against the screen set as this
      // form.
      new Screen1().run();
      assertEquals("Is my Droid on?", screen.getTitle().toString());
      Object check = screen.lookupInFormEnvironment(checkSymbol);
      // The repl made a new Check and rebound the name, while the launched screen's field still
      // holds the Check made at launch.
      assertNotSame(screen.Check, check);
      assertSame(view(screen.lookupInFormEnvironment(SimpleSymbol.valueOf("HorizontalArrangement2"))),
                 view(check).getParent());
      assertEquals("Check here!", ((TextView) view(check)).getText().toString());
      view(check).performClick();
      assertDialog("Success!", "Your Droid is indeed on!", "Allright!", shownDialog());

      // With repl bound to TRUE, a failing handler is reported by toast and a printed record
      // rather than by the alert.
      screen.addToFormEnvironment(SimpleSymbol.valueOf("repl"), Boolean.TRUE);
      screen.addToFormEnvironment(SimpleSymbol.valueOf("Check$Click"), new Failing());
      System.setOut(new PrintStream(printed, true));
      view(check).performClick();
      // A second failure at once: its toast is refused, its record is still printed.
      view(check).performClick();
    } finally {
      System.setOut(out);
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }
    // Form.toastAllowed refuses a second toast within 2000 ms of uptime, and the clock has not
    // moved between the clicks, so only one toast shows.
    assertEquals("no luck", ShadowToast.getTextOfLatestToast());
    assertEquals(1, ShadowToast.shownToastCount());
    // Each record is built from the runtime markers: "[" + "Problem" + " block " + "0" + ": " +
    // "failure" + " - " + "no luck" + "]", printed once per click.
    assertEquals("[Problem block 0: failure - no luck]".repeat(2), printed.toString());
  }
}
