// Stand-in for the app's runtime module: the repl flag, the current form, the lookup of components
// by name, property setting and method calls with their values coerced by type symbol, components
// added at once in the repl, and the markers of the repl's bracketed records.
package com.google.youngandroid;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.ThreadLocation;

import java.util.ArrayList;

import kawa.standard.Scheme;

public class runtime implements Runnable {
  public static final Location $Stthis$Mnis$Mnthe$Mnrepl$St = Location.make(SimpleSymbol.valueOf("*this-is-the-repl*"));
  public static final Location $Stthis$Mnform$St = Location.make(SimpleSymbol.valueOf("*this-form*"));
  private static final String[][] MARKERS = {
    { "*open-bracket*", "[" }, { "*block-id-indicator*", " block " }, { "*return-tag-ender*", ": " },
    { "*failure*", "failure" }, { "*result-indicator*", " - " }, { "*close-bracket*", "]" } };

  /** The module's body: binds what is still unbound, and leaves what a caller has set. */
  @Override
  public void run() {
    if (!$Stthis$Mnis$Mnthe$Mnrepl$St.isBound()) {
      $Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }
    for (String[] marker : MARKERS) {
      SimpleSymbol name = SimpleSymbol.valueOf(marker[0]);
      Location binding = ThreadLocation.getInstance(name, null);
      if (!binding.isBound()) {
        Location text = Location.make(name);
        text.set(marker[1]);
        binding.set(text);
      }
    }
  }

  /** Readies the runtime for the form being built: the one given, or else the active form. */
  public static void initRuntime(Object form) {
    $Stthis$Mnform$St.set((form != Boolean.FALSE) ? form : Form.getActiveForm());
  }

  public static void setThisForm() {
    $Stthis$Mnform$St.set(Form.getActiveForm());
  }

  public static void addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    Invoke.invoke.apply4($Stthis$Mnform$St.get(), "addToFormEnvironment", name, value);
  }

  public static Object lookupAndVerifyComponent(Object name) throws Throwable {
    Object component = Invoke.invoke.apply4($Stthis$Mnform$St.get(), "lookupInFormEnvironment", name, Boolean.FALSE);
    if (!(component instanceof Component)) {
      throw new YailRuntimeError("No component is named " + name, "Invalid Component");
    }
    return component;
  }

  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookupAndVerifyComponent(containerName));
    addToCurrentFormEnvironment(name, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    ((Form) $Stthis$Mnform$St.get()).callInitialize(component);
    return component;
  }

  public static Object $PcSetAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return Invoke.invoke.apply3(component, property, coerce(value, type));
  }

  /** Calls the named component's method, each argument coerced by the type beside it. */
  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
    ArrayList<Object> call = new ArrayList<>();
    call.add(lookupAndVerifyComponent(componentName));
    call.add(methodName);
    for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
      call.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar()));
    }
    return Invoke.invoke.applyN(call.toArray());
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        if (value != null) return value.toString();
        break;
      case "number":
        if (value instanceof Number) return value;
        break;
      case "boolean":
        if (value instanceof Boolean) return value;
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " is not a " + type, "Bad Value");
  }
}
