/*
 * Routes calls on Screen1's ModuleMethods to Java code by selector number. For each arity, a
 * matchN method checks argument types and stores the arguments, the procedure and the argument
 * count in the CallContext. The matching applyN then performs the call, on the Screen1 held in
 * screen for instance methods, or statically otherwise. Selectors not handled in a switch fall
 * through to ModuleBody's own handling. The selector numbers must stay in step with those given in
 * Screen1's constructor.
 */
package valvadex.ai_bjornvegardigre.IMDOn;

import com.google.devtools.simple.runtime.components.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1Frame extends ModuleBody {
  /**
   * Set by Screen1's constructor right after the frame is made. Every instance-method case
   * dereferences it.
   */
  Screen1 screen;
  /**
   * Selectors 1 and 10 accept any argument; 3 and 5 need a Symbol and 11 a Throwable. A failed
   * check returns a non-zero no-match code instead of 0.
   */
  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    switch (proc.selector)
      {   case 1:
          ctx.value1 = arg1;
          // pc records how many argument values were stored.
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 3:
          // -786431 marks a bad type in argument 1. match4 shows the code rising by one for each
          // later argument position.
          if (!(arg1 instanceof Symbol)) return -786431;
          ctx.value1 = arg1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 5:
          if (!(arg1 instanceof Symbol)) return -786431;
          ctx.value1 = arg1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 10:
          ctx.value1 = arg1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 11:
          if (!(arg1 instanceof Throwable)) return -786431;
          ctx.value1 = arg1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      }

    return super.match1(proc, arg1, ctx);
  }
  /**
   * Selector 3 appears here as well as in match1 because lookup-in-form-environment takes an
   * optional default. Selectors 2, 3 and 6 require the first argument to be a Symbol; 7, 9 and 13
   * take anything.
   */
  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2,
                    CallContext ctx)
  {
    switch (proc.selector)
      {   case 2:
          if (!(arg1 instanceof Symbol)) return -786431;
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 3:
          if (!(arg1 instanceof Symbol)) return -786431;
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 6:
          if (!(arg1 instanceof Symbol)) return -786431;
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 7:
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 9:
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 13:
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      }

    return super.match2(proc, arg1, arg2, ctx);
  }
  /**
   * Selector 12 checks each argument in turn and stops at the first bad one with the code for that
   * position. Values for earlier arguments may already be stored when it fails.
   */
  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3,
                    Object arg4, CallContext ctx)
  {
    switch (proc.selector)
      {   case 8:
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.value3 = arg3;
          ctx.value4 = arg4;
          ctx.proc = proc;
          ctx.pc = 4;
          return 0;
      case 12:
          // Argument 1 must be a Component because dispatchEvent compares it by identity with the
          // form environment's binding.
          if (!(arg1 instanceof Component)) return -786431;
          ctx.value1 = arg1;
          if (!(arg2 instanceof String)) return -786430;
          ctx.value2 = arg2;
          if (!(arg3 instanceof String)) return -786429;
          ctx.value3 = arg3;
          if (!(arg4 instanceof Object[])) return -786428;
          ctx.value4 = arg4;
          ctx.proc = proc;
          ctx.pc = 4;
          return 0;
      }

    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }
  /**
   * Each selector from 14 to 40 takes no arguments and is accepted without any check.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
      {   case 14:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 15:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 16:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 17:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 18:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 19:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 20:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 21:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 22:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 23:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 24:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 25:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 26:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 27:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 28:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 29:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 30:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 31:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 32:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 33:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 34:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 35:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 36:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 37:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 38:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 39:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      case 40:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      }

    return super.match0(proc, ctx);
  }
  /**
   * Selector 3 here is the one-argument lookup, which defaults to false. Selector 5 turns the Java
   * boolean into Boolean.TRUE or Boolean.FALSE, and the void methods return the empty value.
   */
  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable
  {
    switch (proc.selector)
      {   case 1:
          return screen.androidLogForm(arg1);
      case 3:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              // The cast repeats match1's check, so a direct apply1 call with a non-symbol also
              // fails with a WrongType naming the Scheme procedure.
              throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }
            return screen.lookupInFormEnvironment(symbol);
          }
      case 5:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
            }
            return screen.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
          }
      case 10:
          screen.addToFormDoAfterCreation(arg1);
          return Values.empty;
      case 11:
          return screen.processException(arg1);
      }

    return super.apply1(proc, arg1);
  }
  /**
   * Selector 3 with two arguments passes the caller's default through. The void cases 2, 6, 7 and
   * 9 return the empty value.
   */
  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
        throws Throwable
  {
    switch (proc.selector)
      {   case 2:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }
            screen.addToFormEnvironment(symbol, arg2);
            return Values.empty;
          }
      case 3:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }
            return screen.lookupInFormEnvironment(symbol, arg2);
          }
      case 6:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }
            screen.addToGlobalVarEnvironment(symbol, arg2);
            return Values.empty;
          }
      case 7:
          screen.addToEvents(arg1, arg2);
          return Values.empty;
      case 9:
          screen.addToGlobalVars(arg1, arg2);
          return Values.empty;
      case 13:
          return screen.lookupHandler(arg1, arg2);
      }

    return super.apply2(proc, arg1, arg2);
  }
  /**
   * For selector 12, the casts repeat match4's checks in argument order and report the failing
   * position. The boolean result becomes Boolean.TRUE or Boolean.FALSE.
   */
  @Override
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3,
                       Object arg4)
        throws Throwable
  {
    switch (proc.selector)
      {   case 8:
          screen.addToComponents(arg1, arg2, arg3, arg4);
          return Values.empty;
      case 12:
          {
            Component component;
            try {
              component = (Component) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 1, arg1);
            }
            String componentName;
            try {
              componentName = (String) arg2;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 2, arg2);
            }
            String eventName;
            try {
              eventName = (String) arg3;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 3, arg3);
            }
            Object[] args;
            try {
              args = (Object[]) arg4;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 4, arg4);
            }
            return screen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
          }
      }

    return super.apply4(proc, arg1, arg2, arg3, arg4);
  }
  /**
   * Maps selectors 14 to 40 to the thunks. The init selectors reach static property setters, and
   * getters 18, 21, 27, 30, 37, 39 and 40 return the static instance. Getters 24 and 33 read
   * instance fields, 15 runs $define and 35 runs the Check click handler.
   */
  @Override
  public Object apply0(ModuleMethod proc) throws Throwable
  {
    switch (proc.selector)
      {   case 14:
          return Screen1.nullValue();
      case 15:
          // $define is void, so the empty value is returned.
          screen.$define(); return Values.empty;
      case 16:
          return Screen1.initScreen();
      case 17:
          return Screen1.initHorizontalArrangement3();
      case 18:
          return Screen1.getScreen();
      case 19:
          return Screen1.initHorizontalArrangement3Again();
      case 20:
          return Screen1.initHorizontalArrangement1();
      case 21:
          return Screen1.getScreen2();
      case 22:
          return Screen1.initHorizontalArrangement1Again();
      case 23:
          return Screen1.initIsMyDroidOn();
      case 24:
          return screen.getHorizontalArrangement1();
      case 25:
          return Screen1.initIsMyDroidOnAgain();
      case 26:
          return Screen1.initHorizontalArrangement4();
      case 27:
          return Screen1.getScreen3();
      case 28:
          return Screen1.initHorizontalArrangement4Again();
      case 29:
          return Screen1.initHorizontalArrangement2();
      case 30:
          return Screen1.getScreen4();
      case 31:
          return Screen1.initHorizontalArrangement2Again();
      case 32:
          return Screen1.initCheck();
      case 33:
          return screen.getHorizontalArrangement2();
      case 34:
          return Screen1.initCheckAgain();
      case 35:
          return screen.Check$Click();
      case 36:
          return Screen1.initYes();
      case 37:
          return Screen1.getScreen5();
      case 38:
          return Screen1.initYesAgain();
      case 39:
          return Screen1.getScreen6();
      case 40:
          return Screen1.getScreen7();
      }

    return super.apply0(proc);
  }

}
