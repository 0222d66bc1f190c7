/*
 * Builds and runs one app screen on a Kawa Scheme runtime. run(CallContext) resets the form's
 * state and, for each component, either creates it at once through the runtime when the runtime's
 * repl flag is set, or queues a descriptor, an event or a deferred thunk. $define drains those
 * queues in a fixed order: events, global variables, after-creation thunks, then three passes that
 * construct, configure and initialize the components. Scheme-side procedures are ModuleMethods
 * that Screen1Frame routes back here by selector number. dispatchEvent runs handlers it looks up
 * by name in the form environment.
 */
package valvadex.ai_bjornvegardigre.IMDOn;

import android.util.Log;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.HorizontalArrangement;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.Notifier;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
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
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Extends Form, so the instance is the Android screen itself. It implements Runnable so $define
 * can start the body through run().
 */
public class Screen1 extends Form implements Runnable {
  public Screen1() {
    ModuleInfo.register(this);

    // The debug flag starts as a fresh location with no value. run sets it to false before the
    // first log call reads it.
    $Stdebug$Mnform$St = Location.make(debugFormSymbol);
    // One frame serves every procedure of this instance. It must point back at the screen because
    // its apply methods call instance methods through that field.
    Screen1Frame frame = new Screen1Frame();
    frame.screen = this;
    // Each ModuleMethod pairs the frame with a selector that Screen1Frame switches on, so these
    // numbers must match the cases there. The last argument packs the arity as the minimum plus
    // the maximum shifted left twelve bits: 4097 is exactly one argument, 8194 exactly two, 8193
    // one or two (a lookup with an optional default) and 16388 exactly four.
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 11, processExceptionSymbol, 4097);
    dispatchEvent = new ModuleMethod(frame, 12, dispatchEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 13, lookupHandlerSymbol, 8194);
    // Unnamed zero-argument thunks. Init thunks set the properties of one component, and getter
    // thunks return a container and are wrapped in promises. Most components get one init thunk
    // for the repl path and a second for the deferred path.
    nullValueThunk = new ModuleMethod(frame, 14, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime5672942125594202591.scm:524");
    $define = new ModuleMethod(frame, 15, "$define", 0);
    screenInitThunk = new ModuleMethod(frame, 16, null, 0);
    ha3InitThunk = new ModuleMethod(frame, 17, null, 0);
    screenGetterThunk = new ModuleMethod(frame, 18, null, 0);
    ha3InitThunk2 = new ModuleMethod(frame, 19, null, 0);
    ha1InitThunk = new ModuleMethod(frame, 20, null, 0);
    screenGetterThunk2 = new ModuleMethod(frame, 21, null, 0);
    ha1InitThunk2 = new ModuleMethod(frame, 22, null, 0);
    ismydroidonInitThunk = new ModuleMethod(frame, 23, null, 0);
    ha1GetterThunk = new ModuleMethod(frame, 24, null, 0);
    ismydroidonInitThunk2 = new ModuleMethod(frame, 25, null, 0);
    ha4InitThunk = new ModuleMethod(frame, 26, null, 0);
    screenGetterThunk3 = new ModuleMethod(frame, 27, null, 0);
    ha4InitThunk2 = new ModuleMethod(frame, 28, null, 0);
    ha2InitThunk = new ModuleMethod(frame, 29, null, 0);
    screenGetterThunk4 = new ModuleMethod(frame, 30, null, 0);
    ha2InitThunk2 = new ModuleMethod(frame, 31, null, 0);
    checkInitThunk = new ModuleMethod(frame, 32, null, 0);
    ha2GetterThunk = new ModuleMethod(frame, 33, null, 0);
    checkInitThunk2 = new ModuleMethod(frame, 34, null, 0);
    // Check$Click carries the name under which run stores it in the form environment. Selector 35
    // calls the instance method of the same name.
    Check$Click = new ModuleMethod(frame, 35, checkClickSymbol, 0);
    yesInitThunk = new ModuleMethod(frame, 36, null, 0);
    screenGetterThunk5 = new ModuleMethod(frame, 37, null, 0);
    yesInitThunk2 = new ModuleMethod(frame, 38, null, 0);
    screenGetterThunk6 = new ModuleMethod(frame, 39, null, 0);
    screenGetterThunk7 = new ModuleMethod(frame, 40, null, 0);
  }

  /**
   * Resets the form's state and declares the screen's components in the order they appear. Each
   * declaration reads the runtime's repl flag to decide whether to act now or to queue work for
   * $define. Values produced on the repl path go to the context's consumer, which the no-argument
   * run replaces with one that discards them.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // require.find locates the runtime module, which must be Runnable. Otherwise a WrongType
    // naming the failed call is thrown before any state is reset.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runnable;
    try {
      runnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runnable.run();
    // Turns off androidLogForm output. It also gives the location a value, which the
    // addToFormEnvironment call below needs in order to read it.
    $Stdebug$Mnform$St.set(Boolean.FALSE);
    // Both environments are named after the screen symbol: for Screen1 they are "Screen1" and
    // "Screen1-global-vars".
    form$Mnenvironment = Environment.make(misc.symbol$To$String(screenSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenSymbol), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    // Clearing the static instance means the getter thunks return null until $define assigns it
    // again after this method.
    Screen1 = null;
    form$Mnname$Mnsymbol = screenSymbol;
    // The four queues are emptied so a rerun does not replay earlier entries. The addTo* methods
    // push onto their fronts.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    // processException reads this binding: false sends errors to the alert dialog instead of to
    // the output port.
    addToFormEnvironment(replSymbol, Boolean.FALSE);
    {
      Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
      Runnable runnable2;
      try {
        runnable2 = (Runnable) runtimeModule2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
      }
      runnable2.run();
    }
    {
      Object repl;
      try {
        // Reads the runtime's repl flag. An unbound flag is tagged with a source position and
        // rethrown, which aborts the rest of run; every declaration below repeats this check.
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 8, 1);
        throw e;
      }
      // On the repl path the screen's three properties are set at once. Otherwise the same
      // settings are wrapped in initScreen's promise, which $define forces after it creates the
      // global variables.
      if (repl != Boolean.FALSE) {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(screenSymbol), backgroundColorSymbol, colorBlack, numberSymbol);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(screenSymbol), iconSymbol, "icon.png", textSymbol);
        Values.writeValues(runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(screenSymbol), titleSymbol, "Is my Droid on?", textSymbol), $result);
      } else {
        addToFormDoAfterCreation(new Promise(screenInitThunk));
      }
    }
    // Each component field is nulled before its declaration. $define later fills it by reflection,
    // using the component-name symbol as the field name.
    HorizontalArrangement3 = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 13, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        // The repl path adds the component to the Screen1 container now, with its init thunk.
        Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, horizontalArrangement3Type, horizontalArrangement3Symbol, ha3InitThunk), $result);
      } else {
        // The deferred path queues a descriptor: a promise for the container, the type name, the
        // name symbol and the init thunk to run after construction.
        addToComponents(new Promise(screenGetterThunk), horizontalArrangement3Type2, horizontalArrangement3Symbol, ha3InitThunk2);
      }
    }
    HorizontalArrangement1 = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 16, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, horizontalArrangement1Type, horizontalArrangement1Symbol, ha1InitThunk), $result);
      } else {
        addToComponents(new Promise(screenGetterThunk2), horizontalArrangement1Type2, horizontalArrangement1Symbol, ha1InitThunk2);
      }
    }
    ismydroidon = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 19, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        // ismydroidon sits inside HorizontalArrangement1, so its container promise reads that
        // field. This works because $define constructs components in declaration order and
        // HorizontalArrangement1 is declared earlier.
        Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, labelType, ismydroidonSymbol, ismydroidonInitThunk), $result);
      } else {
        addToComponents(new Promise(ha1GetterThunk), labelType2, ismydroidonSymbol, ismydroidonInitThunk2);
      }
    }
    HorizontalArrangement4 = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 26, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, horizontalArrangement4Type, horizontalArrangement4Symbol, ha4InitThunk), $result);
      } else {
        addToComponents(new Promise(screenGetterThunk3), horizontalArrangement4Type2, horizontalArrangement4Symbol, ha4InitThunk2);
      }
    }
    HorizontalArrangement2 = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 29, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, horizontalArrangement2Type, horizontalArrangement2Symbol, ha2InitThunk), $result);
      } else {
        addToComponents(new Promise(screenGetterThunk4), horizontalArrangement2Type2, horizontalArrangement2Symbol, ha2InitThunk2);
      }
    }
    Check = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 32, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        // Check is placed inside HorizontalArrangement2, which is also declared before it, so its
        // field is set by the time this container promise is forced.
        Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Symbol, buttonType, checkSymbol, checkInitThunk), $result);
      } else {
        addToComponents(new Promise(ha2GetterThunk), buttonType2, checkSymbol, checkInitThunk2);
      }
    }
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 38, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        // The click handler is bound under the symbol Check$Click. lookupHandler must build the
        // same symbol from "Check" and "Click" for dispatchEvent to find it.
        runtime.addToCurrentFormEnvironment(checkClickSymbol, Check$Click);
      } else {
        addToFormEnvironment(checkClickSymbol, Check$Click);
      }
    }
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 38, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        // On the repl path the runtime's current form registers the delegation now. Otherwise the
        // component and event pair is queued, and $define registers it against this form.
        Object thisForm;
        try {
          thisForm = runtime.$Stthis$Mnform$St.get();
        } catch (UnboundLocationException e) {
          e.setLine("/tmp/runtime5672942125594202591.scm", 607, 91);
          throw e;
        }
        EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Check", "Click");
      } else {
        addToEvents(checkSymbol, clickSymbol);
      }
    }
    Yes = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 46, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, labelType3, yesSymbol, yesInitThunk), $result);
      } else {
        addToComponents(new Promise(screenGetterThunk5), labelType4, yesSymbol, yesInitThunk2);
      }
    }
    HorizontalArrangement5 = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 53, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        // HorizontalArrangement5 and Notifier1 pass false in place of an init thunk. $define's
        // init pass skips false entries.
        Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, horizontalArrangement5Type2, horizontalArrangement5Symbol, Boolean.FALSE), $result);
      } else {
        addToComponents(new Promise(screenGetterThunk6), horizontalArrangement5Type, horizontalArrangement5Symbol, Boolean.FALSE);
      }
    }
    Notifier1 = null;
    {
      Object repl;
      try {
        repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 55, 1);
        throw e;
      }
      if (repl != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, notifierType2, notifier1Symbol, Boolean.FALSE), $result);
      } else {
        addToComponents(new Promise(screenGetterThunk7), notifierType, notifier1Symbol, Boolean.FALSE);
      }
    }
    // Runs after every declaration has been either created or queued.
    runtime.initRuntime(Boolean.FALSE);
  }

  /**
   * Writes the message to the Android log under the tag YAIL only while the debug flag is not
   * false, and returns Log.i's result wrapped as an IntNum. Otherwise it returns the empty value.
   * If the flag has not been set yet, reading it throws UnboundLocationException tagged with a
   * source position.
   */
  public Object androidLogForm(Object message) {
    Object debugForm;
    try {
      debugForm = $Stdebug$Mnform$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/runtime5672942125594202591.scm", 278, 10);
      throw e;
    }
    if (debugForm != Boolean.FALSE) {
      return IntNum.make(Log.i("YAIL", (message == null) ? null : message.toString()));
    } else {
      return Values.empty;
    }
  }

  /**
   * Logs the binding through androidLogForm, which is silent once the flag is false, then binds
   * name to value. The environment is dereferenced without a null check, so run must have created
   * it first.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.format(Boolean.FALSE,
                                 "Adding ~A to env ~A with value ~A",
                                 name, form$Mnenvironment, value));
    form$Mnenvironment.put(name, value);
  }

  /**
   * Dispatch and handler lookup both rely on this to turn an unknown name into the supplied
   * default instead of an exception.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Without an environment, or when the name is unbound, the default is returned.
    if (form$Mnenvironment == null || !form$Mnenvironment.isBound(name)) {
      return defaultValue;
    }
    return form$Mnenvironment.get(name);
  }

  /**
   * Uses false as the default, so processException and lookupHandler get false for an unbound
   * name.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Has no null guard: it dereferences the environment directly, so it needs run to have created
   * it. dispatchEvent calls it before any lookup.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Works like addToFormEnvironment, but for the global-variable environment that $define fills
   * from the queued value thunks.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.format(Boolean.FALSE,
                                 "Adding ~A to env ~A with value ~A",
                                 name, global$Mnvar$Mnenvironment, value));
    global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Pushes a component and event pair onto the front of the queue. $define walks this queue
   * without reversing it, so events register newest first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  /**
   * Queues a four-element descriptor at the front. $define reverses the list to restore
   * declaration order, which matters because a component's container promise may read a field set
   * for an earlier descriptor.
   */
  public void addToComponents(Object containerPromise, Object componentType, Object componentName, Object initThunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(containerPromise, componentType, componentName, initThunk), components$Mnto$Mncreate);
  }

  /**
   * Queues a two-element list of a variable symbol and its value thunk. After reversal, $define
   * applies the thunks in the order the entries were added.
   */
  public void addToGlobalVars(Object var, Object valueThunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Queues a promise or thunk that $define forces after the global variables are bound, oldest
   * first.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Reports an error in one of two ways, chosen by the form environment's repl binding. When that
   * binding is not false, it may show a toast with the message, then prints a marked-up string to
   * the output port and flushes it. Otherwise it opens a runtime error alert whose type is the
   * YailRuntimeError's own, or "Runtime Error" for any other throwable. Anything thrown while
   * reporting is rethrown unchanged.
   */
  public Object processException(Object e) {
    try {
      if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
        if (toastAllowed()) {
          // Calls Toast.makeText(this, e.getMessage(), 5) reflectively and shows the result, only
          // when toastAllowed agrees.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { toastClass, makeTextSymbol, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(e, getMessageSymbol)), five }), showSymbol));
        }
        Object openBracket;
        try {
          // The six bracket markers are thread-local Scheme bindings read at call time. Any one
          // left unbound throws here, after any toast has been shown.
          openBracket = openBracketLocation.get();
        } catch (UnboundLocationException unbound) {
          unbound.setLine("/tmp/runtime5672942125594202591.scm", 369, 33);
          throw unbound;
        }
        Object openBracketText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, getSymbol));
        Object blockIdIndicator;
        try {
          blockIdIndicator = blockIdIndicatorLocation.get();
        } catch (UnboundLocationException unbound) {
          unbound.setLine("/tmp/runtime5672942125594202591.scm", 371, 33);
          throw unbound;
        }
        Object blockIdIndicatorText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, getSymbol));
        Object returnTagEnder;
        try {
          returnTagEnder = returnTagEnderLocation.get();
        } catch (UnboundLocationException unbound) {
          unbound.setLine("/tmp/runtime5672942125594202591.scm", 373, 33);
          throw unbound;
        }
        Object returnTagEnderText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, getSymbol));
        Object failure;
        try {
          failure = failureLocation.get();
        } catch (UnboundLocationException unbound) {
          unbound.setLine("/tmp/runtime5672942125594202591.scm", 374, 33);
          throw unbound;
        }
        Object failureText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, getSymbol));
        Object resultIndicator;
        try {
          resultIndicator = resultIndicatorLocation.get();
        } catch (UnboundLocationException unbound) {
          unbound.setLine("/tmp/runtime5672942125594202591.scm", 375, 33);
          throw unbound;
        }
        Object resultIndicatorText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, getSymbol));
        Object errorMessage = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(e, getMessageSymbol));
        Object closeBracket;
        try {
          closeBracket = closeBracketLocation.get();
        } catch (UnboundLocationException unbound) {
          unbound.setLine("/tmp/runtime5672942125594202591.scm", 377, 33);
          throw unbound;
        }
        Object closeBracketText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, getSymbol));
        // The pieces are joined in a fixed order: open bracket, "Problem", block-id marker, "0",
        // return-tag ender, failure marker, result marker, the message, close bracket. Each marker
        // is the result of calling get on its thread-local binding.
        ports.display(strings.stringAppend(openBracketText, "Problem", blockIdIndicatorText, "0", returnTagEnderText, failureText, resultIndicatorText, errorMessage, closeBracketText));
        ports.forceOutput();
      } else {
        // A null message is passed on to the alert as null.
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(e, getMessageSymbol));
        RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(),
                                (e instanceof YailRuntimeError) ? ((YailRuntimeError) e).getErrorType() : "Runtime Error",
                                "End Application");
      }
      return Values.empty;
    } catch (Throwable thrown) {
      // Lets checked exceptions from the reflective calls leave a method that declares none.
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the handler for a component event and reports whether it ran. The name must be bound in
   * the form environment to this very component object (identity, not equality). An unbound name
   * also unregisters the event so it is no longer delegated, while a name bound to another object
   * just returns false. On the deferred path, "Check" maps to the Button that $define stored, and
   * the handler is the Check$Click procedure. A failing handler is logged, reported through
   * processException and turned into false.
   */
  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, Object[] args) {
    boolean result;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event's argument array becomes a Scheme list from index 0 and is spread into the
          // handler's parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          result = true;
        } catch (Throwable e) {
          androidLogForm(e.getMessage());
          processException(e);
          result = false;
        }
      } else {
        result = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      result = false;
    }
    return result;
  }

  /**
   * Converts both names to strings (null stays null), joins them with
   * EventDispatcher.makeFullEventName and looks up the resulting symbol. The result is false when
   * no handler is bound.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    SimpleSymbol handlerKey = misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null));
    return lookupInFormEnvironment(handlerKey);
  }

  /**
   * Starts the screen: it runs the body, then makes the form findable and drains the queues in a
   * fixed order. Errors from the body are reported and startup continues. During the later steps
   * only YailRuntimeError is caught, so other failures propagate to the caller.
   */
  public void $define() throws Throwable {
    Language.setDefaultLanguage(Scheme.getInstance());
    try {
      // Uses the no-argument run, which discards the values the body produces.
      run();
    } catch (Exception exception) {
      androidLogForm(exception.getMessage());
      processException(exception);
    }
    // Must precede the component passes: the static getter thunks return this field and would
    // yield null before it is set.
    Screen1 = this;
    // Binds the form under its own component name before any component is created.
    addToFormEnvironment(screenSymbol, this);
    {
      Object events = events$Mnto$Mnregister;
      // Registers each queued event for delegation to this form, newest first because this queue
      // is not reversed.
      while (events != LList.Empty) {
        Pair eventPair;
        try {
          eventPair = (Pair) events;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, (String) null, -4, events);
        }
        Object eventToRegister = eventPair.getCar();
        Object registeredComponent = lists.car.apply1(eventToRegister);
        String registeredComponentName = (registeredComponent == null) ? null : registeredComponent.toString();
        Object registeredEvent = lists.cdr.apply1(eventToRegister);
        EventDispatcher.registerEventForDelegation(this,
                                                   registeredComponentName,
                                                   (registeredEvent == null) ? null : registeredEvent.toString());
        events = eventPair.getCdr();
      }
    }
    try {
      // The null-value binding is queued last, so it is evaluated after any global variables
      // queued earlier.
      addToGlobalVars(nullValueSymbol, nullValueThunk);
      {
        Object globalVars = lists.reverse(global$Mnvars$Mnto$Mncreate);
        while (globalVars != LList.Empty) {
          Pair varPair;
          try {
            varPair = (Pair) globalVars;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, (String) null, -4, globalVars);
          }
          Object varval = varPair.getCar();
          Object var = lists.car.apply1(varval);
          Object valueThunk = lists.cadr.apply1(varval);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          }
          // Each value thunk is applied with no arguments and its result is bound. A name that is
          // not a symbol fails with WrongType.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
          globalVars = varPair.getCdr();
        }
      }
      {
        // Forces the after-creation promises in queue order. On the deferred path this is where
        // initScreen sets the screen's background color, icon and title, before any component
        // exists.
        Object afterCreation = lists.reverse(form$Mndo$Mnafter$Mncreation);
        while (afterCreation != LList.Empty) {
          Pair thunkPair;
          try {
            thunkPair = (Pair) afterCreation;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, (String) null, -4, afterCreation);
          }
          misc.force(thunkPair.getCar());
          afterCreation = thunkPair.getCdr();
        }
      }
      // Reversed once and reused by the three passes below, all in declaration order:
      // HorizontalArrangement3, HorizontalArrangement1, ismydroidon, HorizontalArrangement4,
      // HorizontalArrangement2, Check, Yes, HorizontalArrangement5, Notifier1.
      LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
      {
        Object descriptors = componentDescriptors;
        while (descriptors != LList.Empty) {
          Pair descriptorPair;
          try {
            descriptorPair = (Pair) descriptors;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, (String) null, -4, descriptors);
          }
          Object componentdef = descriptorPair.getCar();
          Object componentName = lists.caddr.apply1(componentdef);
          lists.cadddr.apply1(componentdef);
          // Forces the container promise, then constructs the named component type with that
          // container as the argument. For ismydroidon this builds a Label inside the
          // HorizontalArrangement1 created one step earlier.
          Object componentValue = Invoke.make.apply2(lists.cadr.apply1(componentdef),
                                                     misc.force(lists.car.apply1(componentdef)));
          // Stores the component in the public field named by its symbol, then binds it in the
          // form environment, where dispatchEvent compares against it.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentValue);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentValue);
          descriptors = descriptorPair.getCdr();
        }
      }
      {
        Object descriptors = componentDescriptors;
        while (descriptors != LList.Empty) {
          Pair descriptorPair;
          try {
            descriptorPair = (Pair) descriptors;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, (String) null, -4, descriptors);
          }
          Object componentdef = descriptorPair.getCar();
          lists.caddr.apply1(componentdef);
          Object componentInit = lists.cadddr.apply1(componentdef);
          // Runs each init thunk only after every component exists. False means the component has
          // no property settings.
          if (componentInit != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(componentInit);
          }
          descriptors = descriptorPair.getCdr();
        }
      }
      {
        Object descriptors = componentDescriptors;
        while (descriptors != LList.Empty) {
          Pair descriptorPair;
          try {
            descriptorPair = (Pair) descriptors;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, (String) null, -4, descriptors);
          }
          Object componentdef = descriptorPair.getCar();
          Object componentName = lists.caddr.apply1(componentdef);
          lists.cadddr.apply1(componentdef);
          // Last pass: reads each component back from its field and hands it to callInitialize,
          // once all property settings have been applied.
          callInitialize(SlotGet.field.apply2(this, componentName));
          descriptors = descriptorPair.getCdr();
        }
      }
    } catch (YailRuntimeError exception) {
      processException(exception);
    }
  }

  /**
   * Joins the names of any number of symbols into one symbol; for example, Check and Click give
   * CheckClick. Names are pushed onto a list in reverse, then reversed in place so string-append
   * sees them in argument order. An argument that is not a symbol raises WrongType naming
   * symbol->string.
   */
  public static SimpleSymbol symbolAppend$V(Object[] argsArray) throws Throwable {
    LList names = LList.Empty;
    Object remaining = LList.makeList(argsArray, 0);
    while (remaining != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) remaining;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, (String) null, -4, remaining);
      }
      remaining = pair.getCdr();
      Object sym = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) sym;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, sym);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) joined;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Value thunk behind the *the-null-value* global variable that $define binds.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Applies the same three screen properties as run's repl branch, each coerced to the named type
   * (number or text).
   */
  static Object initScreen() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(screenSymbol), backgroundColorSymbol, colorBlack, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(screenSymbol), iconSymbol, "icon.png", textSymbol);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(screenSymbol), titleSymbol, "Is my Droid on?", textSymbol);
  }

  /**
   * Container getter for a component placed directly on the screen. Like the other static getters,
   * it reads the static instance, which is null until $define assigns it.
   */
  static Screen1 getScreen() {
    return Screen1;
  }

  static Screen1 getScreen2() {
    return Screen1;
  }

  /**
   * Used on the repl path. initIsMyDroidOnAgain is the deferred twin and must stay identical.
   */
  static Object initIsMyDroidOn() throws Throwable {
    // Each property is set on the component looked up by symbol and coerced to the listed type.
    // FontSize here is the floating-point fontSize26, while Check and Yes use integer sizes.
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), fontSizeSymbol, fontSize26, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), textPropertySymbol, "Is my Droid on?", textSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), textAlignmentSymbol, one, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), textColorSymbol, colorWhite, numberSymbol);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), widthSymbol, minusTwo, numberSymbol);
  }

  /**
   * Called through ismydroidonInitThunk2, which run's deferred branch queues in the descriptor.
   */
  static Object initIsMyDroidOnAgain() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), fontSizeSymbol, fontSize26, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), textPropertySymbol, "Is my Droid on?", textSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), textAlignmentSymbol, one, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), textColorSymbol, colorWhite, numberSymbol);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ismydroidonSymbol), widthSymbol, minusTwo, numberSymbol);
  }

  /**
   * Container getter for ismydroidon. It is an instance method because it reads the field $define
   * fills when it constructs HorizontalArrangement1.
   */
  HorizontalArrangement getHorizontalArrangement1() {
    return HorizontalArrangement1;
  }

  static Screen1 getScreen3() {
    return Screen1;
  }

  static Screen1 getScreen4() {
    return Screen1;
  }

  /**
   * Settings for the Check button on the repl path, reached through checkInitThunk. FontBold is
   * coerced as boolean and the rest as number or text.
   */
  static Object initCheck() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), fontSizeSymbol, fontSize22, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), heightSymbol, height76, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), textPropertySymbol, "Check here!", textSymbol);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), widthSymbol, minusTwo, numberSymbol);
  }

  /**
   * Deferred-path variant reached through checkInitThunk2. Its settings are the same as
   * initCheck's, so a change to one applies to both.
   */
  static Object initCheckAgain() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), fontSizeSymbol, fontSize22, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), heightSymbol, height76, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), textPropertySymbol, "Check here!", textSymbol);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(checkSymbol), widthSymbol, minusTwo, numberSymbol);
  }

  /**
   * Container getter for Check. It is forced after HorizontalArrangement2 has been constructed and
   * stored.
   */
  HorizontalArrangement getHorizontalArrangement2() {
    return HorizontalArrangement2;
  }

  /**
   * Click handler that dispatchEvent finds for Check. It first makes this the runtime's current
   * form, then calls Notifier1's ShowMessageDialog with three strings, each coerced as text per
   * showMessageDialogArgs.
   */
  public Object Check$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(notifier1Symbol, showMessageDialogSymbol,
                                       LList.list3("Your Droid is indeed on!", "Success!", "Allright!"),
                                       showMessageDialogArgs);
  }

  /**
   * Property settings for the Yes label on the repl path. initYesAgain, reached through
   * yesInitThunk2, repeats them for the deferred path.
   */
  static Object initYes() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), fontSizeSymbol, fontSize24, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), textPropertySymbol, "Yes! Your Droid is indeed on!", textSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), textAlignmentSymbol, one, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), textColorSymbol, colorTransparentWhite, numberSymbol);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), widthSymbol, minusTwo, numberSymbol);
  }

  static Screen1 getScreen5() {
    return Screen1;
  }

  static Object initYesAgain() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), fontSizeSymbol, fontSize24, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), textPropertySymbol, "Yes! Your Droid is indeed on!", textSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), textAlignmentSymbol, one, numberSymbol);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), textColorSymbol, colorTransparentWhite, numberSymbol);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(yesSymbol), widthSymbol, minusTwo, numberSymbol);
  }

  static Screen1 getScreen6() {
    return Screen1;
  }

  static Screen1 getScreen7() {
    return Screen1;
  }

  /**
   * The arrangement variants each set one size property: HorizontalArrangement4 and 3 set Height,
   * and 2 and 1 set Width, with a repl and a deferred copy of each.
   */
  static Object initHorizontalArrangement4() throws Throwable {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(horizontalArrangement4Symbol), heightSymbol, five, numberSymbol);
  }

  static Object initHorizontalArrangement4Again() throws Throwable {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(horizontalArrangement4Symbol), heightSymbol, five, numberSymbol);
  }

  static Object initHorizontalArrangement2() throws Throwable {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(horizontalArrangement2Symbol), widthSymbol, minusTwo, numberSymbol);
  }

  static Object initHorizontalArrangement2Again() throws Throwable {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(horizontalArrangement2Symbol), widthSymbol, minusTwo, numberSymbol);
  }

  static Object initHorizontalArrangement3() throws Throwable {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(horizontalArrangement3Symbol), heightSymbol, thirty, numberSymbol);
  }

  static Object initHorizontalArrangement3Again() throws Throwable {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(horizontalArrangement3Symbol), heightSymbol, thirty, numberSymbol);
  }

  static Object initHorizontalArrangement1() throws Throwable {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(horizontalArrangement1Symbol), widthSymbol, minusTwo, numberSymbol);
  }

  static Object initHorizontalArrangement1Again() throws Throwable {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(horizontalArrangement1Symbol), widthSymbol, minusTwo, numberSymbol);
  }

  /**
   * Runnable entry used by $define. It swaps the context's consumer for VoidConsumer so values
   * written by run(ctx) are dropped, then hands the saved consumer and any thrown error to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext ctx = CallContext.getInstance();
    Consumer consumer = ctx.consumer;
    ctx.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(ctx);
      error = null;
    } catch (Throwable e) {
      error = e;
    }
    ModuleBody.runCleanup(ctx, error, consumer);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The live form instance: null during run, assigned in $define, and returned by every static
   * getter thunk.
   */
  public static Screen1 Screen1;
  /**
   * Static, yet reassigned by each constructor call, so they route through the newest instance's
   * frame.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod screenInitThunk = null;
  static ModuleMethod ha3InitThunk = null;
  static ModuleMethod screenGetterThunk = null;
  static ModuleMethod ha3InitThunk2 = null;
  static ModuleMethod ha1InitThunk = null;
  static ModuleMethod screenGetterThunk2 = null;
  static ModuleMethod ha1InitThunk2 = null;
  static ModuleMethod ismydroidonInitThunk = null;
  static ModuleMethod ismydroidonInitThunk2 = null;
  static ModuleMethod ha4InitThunk = null;
  static ModuleMethod screenGetterThunk3 = null;
  static ModuleMethod ha4InitThunk2 = null;
  static ModuleMethod ha2InitThunk = null;
  static ModuleMethod screenGetterThunk4 = null;
  static ModuleMethod ha2InitThunk2 = null;
  static ModuleMethod checkInitThunk = null;
  static ModuleMethod checkInitThunk2 = null;
  static ModuleMethod yesInitThunk = null;
  static ModuleMethod screenGetterThunk5 = null;
  static ModuleMethod yesInitThunk2 = null;
  static ModuleMethod screenGetterThunk6 = null;
  static ModuleMethod screenGetterThunk7 = null;
  /**
   * Symbols naming the form-level ModuleMethods created in the constructor.
   */
  static final SimpleSymbol lookupHandlerSymbol = SimpleSymbol.valueOf("lookup-handler");
  static final SimpleSymbol dispatchEventSymbol = SimpleSymbol.valueOf("dispatchEvent");
  static final SimpleSymbol processExceptionSymbol = SimpleSymbol.valueOf("process-exception");
  static final SimpleSymbol addToFormDoAfterCreationSymbol = SimpleSymbol.valueOf("add-to-form-do-after-creation");
  static final SimpleSymbol addToGlobalVarsSymbol = SimpleSymbol.valueOf("add-to-global-vars");
  static final SimpleSymbol addToComponentsSymbol = SimpleSymbol.valueOf("add-to-components");
  static final SimpleSymbol addToEventsSymbol = SimpleSymbol.valueOf("add-to-events");
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol = SimpleSymbol.valueOf("add-to-global-var-environment");
  static final SimpleSymbol isBoundInFormEnvironmentSymbol = SimpleSymbol.valueOf("is-bound-in-form-environment");
  static final SimpleSymbol lookupInFormEnvironmentSymbol = SimpleSymbol.valueOf("lookup-in-form-environment");
  static final SimpleSymbol addToFormEnvironmentSymbol = SimpleSymbol.valueOf("add-to-form-environment");
  static final SimpleSymbol androidLogFormSymbol = SimpleSymbol.valueOf("android-log-form");
  /**
   * *debug-form* names the location that gates androidLogForm. The six bracket-marker names below
   * back the thread-local locations that processException reads.
   */
  static final SimpleSymbol debugFormSymbol = SimpleSymbol.valueOf("*debug-form*");
  static final SimpleSymbol closeBracketSymbol = SimpleSymbol.valueOf("*close-bracket*");
  static final SimpleSymbol resultIndicatorSymbol = SimpleSymbol.valueOf("*result-indicator*");
  static final SimpleSymbol failureSymbol = SimpleSymbol.valueOf("*failure*");
  static final SimpleSymbol returnTagEnderSymbol = SimpleSymbol.valueOf("*return-tag-ender*");
  static final SimpleSymbol blockIdIndicatorSymbol = SimpleSymbol.valueOf("*block-id-indicator*");
  static final SimpleSymbol openBracketSymbol = SimpleSymbol.valueOf("*open-bracket*");
  /**
   * Class names handed to the runtime or to Invoke.make to construct each component. Components
   * with an init thunk have one copy for each path.
   */
  static final FString notifierType = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
  static final FString notifierType2 = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
  static final FString horizontalArrangement5Type = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final SimpleSymbol horizontalArrangement5Symbol = SimpleSymbol.valueOf("HorizontalArrangement5");
  static final FString horizontalArrangement5Type2 = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final FString labelType4 = new FString("com.google.devtools.simple.runtime.components.android.Label");
  static final IntNum colorTransparentWhite = IntNum.make(16777215);
  static final IntNum fontSize24 = IntNum.make(24);
  static final SimpleSymbol yesSymbol = SimpleSymbol.valueOf("Yes");
  static final FString labelType3 = new FString("com.google.devtools.simple.runtime.components.android.Label");
  static final SimpleSymbol clickSymbol = SimpleSymbol.valueOf("Click");
  static final SimpleSymbol checkClickSymbol = SimpleSymbol.valueOf("Check$Click");
  static final SimpleSymbol textSymbol = SimpleSymbol.valueOf("text");
  /**
   * Types that ShowMessageDialog's three arguments are coerced to, all text. The positions only
   * attach source locations to the list cells.
   */
  static final PairWithPosition showMessageDialogArgs = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 167951), "/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 167946), "/tmp/1309258618112_311237111555_544418-0/youngandroidproject/../src/valvadex/ai_sampleuser/IMDOn/Screen1.yail", 167939);
  static final SimpleSymbol showMessageDialogSymbol = SimpleSymbol.valueOf("ShowMessageDialog");
  static final SimpleSymbol notifier1Symbol = SimpleSymbol.valueOf("Notifier1");
  static final FString buttonType2 = new FString("com.google.devtools.simple.runtime.components.android.Button");
  static final IntNum height76 = IntNum.make(76);
  static final IntNum fontSize22 = IntNum.make(22);
  static final SimpleSymbol booleanSymbol = SimpleSymbol.valueOf("boolean");
  static final SimpleSymbol fontBoldSymbol = SimpleSymbol.valueOf("FontBold");
  static final SimpleSymbol checkSymbol = SimpleSymbol.valueOf("Check");
  static final FString buttonType = new FString("com.google.devtools.simple.runtime.components.android.Button");
  static final FString horizontalArrangement2Type2 = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final SimpleSymbol horizontalArrangement2Symbol = SimpleSymbol.valueOf("HorizontalArrangement2");
  static final FString horizontalArrangement2Type = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final FString horizontalArrangement4Type2 = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final SimpleSymbol horizontalArrangement4Symbol = SimpleSymbol.valueOf("HorizontalArrangement4");
  static final FString horizontalArrangement4Type = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final FString labelType2 = new FString("com.google.devtools.simple.runtime.components.android.Label");
  /**
   * Numeric property values passed with the number type. fontSize26 is a DFloNum, unlike the
   * integer sizes used for Check and Yes.
   */
  static final IntNum colorWhite = IntNum.make(new int[] { -1, 0 });
  static final SimpleSymbol textColorSymbol = SimpleSymbol.valueOf("TextColor");
  static final IntNum one = IntNum.make(1);
  static final SimpleSymbol textAlignmentSymbol = SimpleSymbol.valueOf("TextAlignment");
  static final SimpleSymbol textPropertySymbol = SimpleSymbol.valueOf("Text");
  static final DFloNum fontSize26 = DFloNum.make(26);
  static final SimpleSymbol fontSizeSymbol = SimpleSymbol.valueOf("FontSize");
  static final SimpleSymbol ismydroidonSymbol = SimpleSymbol.valueOf("ismydroidon");
  static final FString labelType = new FString("com.google.devtools.simple.runtime.components.android.Label");
  static final FString horizontalArrangement1Type2 = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final IntNum minusTwo = IntNum.make(-2);
  static final SimpleSymbol widthSymbol = SimpleSymbol.valueOf("Width");
  static final SimpleSymbol horizontalArrangement1Symbol = SimpleSymbol.valueOf("HorizontalArrangement1");
  static final FString horizontalArrangement1Type = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final FString horizontalArrangement3Type2 = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final IntNum thirty = IntNum.make(30);
  static final SimpleSymbol heightSymbol = SimpleSymbol.valueOf("Height");
  static final SimpleSymbol horizontalArrangement3Symbol = SimpleSymbol.valueOf("HorizontalArrangement3");
  static final FString horizontalArrangement3Type = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final SimpleSymbol titleSymbol = SimpleSymbol.valueOf("Title");
  static final SimpleSymbol iconSymbol = SimpleSymbol.valueOf("Icon");
  static final SimpleSymbol numberSymbol = SimpleSymbol.valueOf("number");
  static final IntNum colorBlack = IntNum.make(new int[] { -16777216, 0 });
  static final SimpleSymbol backgroundColorSymbol = SimpleSymbol.valueOf("BackgroundColor");
  /**
   * Name of the global variable that $define binds to nullValue's result.
   */
  static final SimpleSymbol nullValueSymbol = SimpleSymbol.valueOf("*the-null-value*");
  static final SimpleSymbol getSymbol = SimpleSymbol.valueOf("get");
  static final SimpleSymbol showSymbol = SimpleSymbol.valueOf("show");
  static final IntNum five = IntNum.make(5);
  static final SimpleSymbol getMessageSymbol = SimpleSymbol.valueOf("getMessage");
  static final SimpleSymbol makeTextSymbol = SimpleSymbol.valueOf("makeText");
  /**
   * Class on which processException invokes makeText reflectively.
   */
  static final Class toastClass = Toast.class;
  /**
   * replSymbol keys the form-environment flag that processException reads. screenSymbol is both
   * the screen's component name and the prefix of both environment names.
   */
  static final SimpleSymbol replSymbol = SimpleSymbol.valueOf("repl");
  static final SimpleSymbol screenSymbol = SimpleSymbol.valueOf("Screen1");
  static final Location openBracketLocation = ThreadLocation.getInstance(openBracketSymbol, null);
  static final Location blockIdIndicatorLocation = ThreadLocation.getInstance(blockIdIndicatorSymbol, null);
  static final Location returnTagEnderLocation = ThreadLocation.getInstance(returnTagEnderSymbol, null);
  static final Location failureLocation = ThreadLocation.getInstance(failureSymbol, null);
  static final Location resultIndicatorLocation = ThreadLocation.getInstance(resultIndicatorSymbol, null);
  static final Location closeBracketLocation = ThreadLocation.getInstance(closeBracketSymbol, null);
  /**
   * Component fields are written by name through SlotSet in $define and read back by SlotGet, so
   * each field name must equal its component symbol.
   */
  public Button Check;
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public HorizontalArrangement HorizontalArrangement3;
  public HorizontalArrangement HorizontalArrangement4;
  public HorizontalArrangement HorizontalArrangement5;
  public Notifier Notifier1;
  public Label Yes;
  /**
   * Queues filled by the addTo* methods during run and consumed by $define. Each receives new
   * entries at the front.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Created in run and null before that. The lookup methods read it, and dispatchEvent reaches it
   * through them.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  public Label ismydroidon;
  /**
   * Gates androidLogForm; run sets it to false.
   */
  public final Location $Stdebug$Mnform$St;
  /**
   * Scheme-callable handles for the instance methods above. Each calls through Screen1Frame with
   * the selector given in the constructor.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  /**
   * These container getters read instance fields, so unlike the static thunks they are final
   * per-instance members.
   */
  final ModuleMethod ha1GetterThunk;
  final ModuleMethod ha2GetterThunk;
  public final ModuleMethod Check$Click;

}
