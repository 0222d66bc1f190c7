// Stand-in for the Scheme runtime's Java calls by reflection: a constructor (make), a static
// method (invokeStatic) or an instance method (invoke), chosen by name and by the arguments it can
// take, numbers being converted to the parameter's type.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
  private static final Object NO = new Object();

  /** (make type arg ...): type is a class or a class name. */
  public static final Procedure make = new Procedure("make") {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return call(type(args[0]), null, null, Arrays.copyOfRange(args, 1, args.length));
    }
  };

  /** (invoke-static type name arg ...) */
  public static final Procedure invokeStatic = new Procedure("invoke-static") {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return call(type(args[0]), null, args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    }
  };

  /** (invoke object name arg ...) */
  public static final Procedure invoke = new Procedure("invoke") {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return call(args[0].getClass(), args[0], args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    }
  };

  private static Class<?> type(Object type) throws ClassNotFoundException {
    return (type instanceof Class) ? (Class<?>) type : Class.forName(type.toString());
  }

  /** Calls the constructor (name null) or the method that takes these arguments. */
  static Object call(Class<?> type, Object target, String name, Object[] args) throws Throwable {
    Executable[] candidates = (name == null) ? type.getConstructors() : type.getMethods();
    // This takes the first applicable candidate in reflection order, which Java leaves
    // unspecified. Kawa's invoke picks the most specific applicable method instead, so with
    // overloads such as f(Object) and f(String) this stub may call either one for a string
    // argument.
    for (Executable candidate : candidates) {
      if ((name != null && !name.equals(candidate.getName())) || candidate.getParameterCount() != args.length) {
        continue;
      }
      Class<?>[] parameters = candidate.getParameterTypes();
      Object[] converted = new Object[args.length];
      int i = 0;
      while (i < args.length && (converted[i] = convert(args[i], parameters[i])) != NO) {
        i++;
      }
      if (i < args.length) {
        continue;
      }
      try {
        return (name == null) ? ((Constructor<?>) candidate).newInstance(converted)
                              : ((Method) candidate).invoke(target, converted);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new IllegalArgumentException("no " + ((name == null) ? "constructor" : "method " + name) + " of "
                                       + type.getName() + " takes " + Arrays.toString(args));
  }

  private static Object convert(Object arg, Class<?> parameter) {
    if (parameter.isPrimitive()) {
      if (arg instanceof Number) {
        Number number = (Number) arg;
        if (parameter == int.class) return number.intValue();
        if (parameter == long.class) return number.longValue();
        if (parameter == float.class) return number.floatValue();
        if (parameter == double.class) return number.doubleValue();
        if (parameter == short.class) return number.shortValue();
        if (parameter == byte.class) return number.byteValue();
      }
      return (parameter == boolean.class && arg instanceof Boolean) ? arg : NO;
    }
    if (parameter == String.class && arg instanceof CharSequence) {
      return arg.toString();
    }
    return (arg == null || parameter.isInstance(arg)) ? arg : NO;
  }
}
