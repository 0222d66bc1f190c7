/*
 * Applies Screen1's procedure fields directly through apply0 to apply4, as Kawa code would, on a
 * screen launched fresh before each test. The tests check the bindings the procedures make, the
 * lists they record into, the dialogs they raise and the errors they give for wrong arguments. The
 * dialog checks reuse Screen1Test's shownDialog and assertDialog.
 */
package valvadex.ai_bjornvegardigre.IMDOn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.devtools.simple.runtime.errors.YailRuntimeError;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Screen1's Scheme procedures, applied as a Scheme caller applies them. */
@RunWith(RobolectricTestRunner.class)
public class Screen1ProceduresTest {
  /**
   * SimpleSymbol.valueOf interns, so every test gets the same symbol object for the name answer.
   */
  private static final SimpleSymbol ANSWER = SimpleSymbol.valueOf("answer");
  private Screen1 screen;

  @Before
  public void launch() throws Exception {
    screen = Launcher.launch();
  }

  @Test
  public void environmentProceduresBindAndLookUp() throws Throwable {
    SimpleSymbol missing = SimpleSymbol.valueOf("missing");
    screen.add$Mnto$Mnform$Mnenvironment.apply2(ANSWER, 42);
    assertEquals(42, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(ANSWER));
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(ANSWER));
    // A lookup of an unbound name with no default gives Boolean.FALSE rather than null; with a
    // second argument, that argument comes back instead.
    assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(missing));
    assertEquals("default", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(missing, "default"));
    assertEquals(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(missing));
    // The handler is found from the component and event names given as strings, and it must be the
    // very object in the Check$Click field.
    assertSame(screen.Check$Click, screen.lookup$Mnhandler.apply2("Check", "Click"));

    // The global variable environment is kept apart from the form environment, so it is read
    // straight from its field.
    screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(ANSWER, 7);
    assertEquals(7, screen.global$Mnvar$Mnenvironment.get(ANSWER));
  }

  @Test
  public void recordingProceduresPutTheNewestFirst() throws Throwable {
    // Each add-to procedure conses its new entry onto the front of its list, so the entry just
    // added is read from the car; an event is a pair with the component name in the car and the
    // event name in the cdr.
    screen.add$Mnto$Mnevents.apply2("Yes", "Click");
    Pair event = (Pair) ((Pair) screen.events$Mnto$Mnregister).getCar();
    assertEquals("Yes", event.getCar());
    assertEquals("Click", event.getCdr());

    // A component record is the list (container type name flag), so the type is the car of the
    // record's cdr.
    screen.add$Mnto$Mncomponents.apply4("container", "type", ANSWER, Boolean.FALSE);
    Pair component = (Pair) ((Pair) screen.components$Mnto$Mncreate).getCar();
    assertEquals("type", ((Pair) component.getCdr()).getCar());

    // A global variable record is a pair whose car is the name symbol.
    screen.add$Mnto$Mnglobal$Mnvars.apply2(ANSWER, "thunk");
    assertSame(ANSWER, ((Pair) ((Pair) screen.global$Mnvars$Mnto$Mncreate).getCar()).getCar());

    screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1("step");
    assertEquals("step", ((Pair) screen.form$Mndo$Mnafter$Mncreation).getCar());
  }

  @Test
  public void dispatchEventAndProcessExceptionShowTheirDialogs() throws Throwable {
    // The component passed is the one bound to the name Check, so the Click handler runs, shows
    // its message dialog, and dispatch returns TRUE.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Check, "Check", "Click", new Object[0]));
    Screen1Test.assertDialog("Success!", "Your Droid is indeed on!", "Allright!", Screen1Test.shownDialog());

    // The error's message becomes the dialog's message and its error type becomes the title, with
    // End Application on the button.
    screen.process$Mnexception.apply1(new YailRuntimeError("bad value", "Bad Value"));
    Screen1Test.assertDialog("Bad Value", "bad value", "End Application", Screen1Test.shownDialog());
  }

  @Test
  public void defineBuildsTheScreenAgain() throws Throwable {
    // Running $define again makes new component objects and rebinds the name Check in the form
    // environment to the new one.
    Object check = screen.Check;
    screen.$define.apply0();
    assertNotSame(check, screen.Check);
    assertSame(screen.Check, screen.lookupInFormEnvironment(SimpleSymbol.valueOf("Check")));
  }

  @Test
  public void androidLogFormLogsOnlyWhileDebugging() throws Throwable {
    // With debugging off, nothing is logged and Kawa's empty Values is returned.
    assertSame(gnu.mapping.Values.empty, screen.android$Mnlog$Mnform.apply1("hidden"));
    screen.$Stdebug$Mnform$St.set(Boolean.TRUE);
    // With the debug flag now TRUE, the same call writes its argument under the YAIL tag.
    screen.android$Mnlog$Mnform.apply1("shown");
    assertEquals(1, ShadowLog.getLogsForTag("YAIL").size());
    assertEquals("shown", ShadowLog.getLogsForTag("YAIL").get(0).msg);
  }

  @Test
  public void wrongArgumentsAreRefusedNamingTheProcedure() {
    // A string where a symbol is expected gives WrongType, whose message names the argument
    // position, the value and the Scheme name of the procedure.
    WrongType lookup = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("answer"));
    assertTrue(lookup.getMessage(), lookup.getMessage().contains("argument 1 (answer) to lookup-in-form-environment"));
    // An LList where an Object[] is expected is refused as argument 4.
    WrongType dispatch = assertThrows(WrongType.class,
                                      () -> screen.dispatchEvent.apply4(screen.Check, "Check", "Click", LList.Empty));
    assertTrue(dispatch.getMessage(), dispatch.getMessage().contains("argument 4"));
    // Too few arguments give IllegalArgumentException, and its message also uses the Scheme name.
    IllegalArgumentException arity = assertThrows(IllegalArgumentException.class,
                                                  () -> screen.add$Mnto$Mnform$Mnenvironment.apply1(ANSWER));
    assertTrue(arity.getMessage(), arity.getMessage().contains("add-to-form-environment"));
  }

  @Test
  public void symbolAppendJoinsSymbols() throws Throwable {
    // The names are joined in order, so Check and $Click give Check$Click; the result is interned,
    // which is why assertSame holds.
    assertSame(SimpleSymbol.valueOf("Check$Click"),
               Screen1.symbolAppend$V(new Object[] { SimpleSymbol.valueOf("Check"), SimpleSymbol.valueOf("$Click") }));
    // A string is not a symbol, so the failure comes from the symbol->string conversion.
    WrongType wrong = assertThrows(WrongType.class, () -> Screen1.symbolAppend$V(new Object[] { "Check" }));
    assertTrue(wrong.getMessage(), wrong.getMessage().contains("symbol->string"));
  }
}
