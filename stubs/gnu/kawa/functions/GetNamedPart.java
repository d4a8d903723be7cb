// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart: (getNamedPart obj 'name) is a procedure
// that calls obj's public method of that name with the arguments it is given.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
  /**
   * Only methods are found here, unlike Kawa's getNamedPart, which also reaches fields.
   */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Object target = args[0];
      String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] callArgs) throws Throwable {
          return invoke(target, name, callArgs);
        }
      };
    }
  };

  public static Object invoke(Object target, String name, Object[] args) throws Throwable {
    // The first fitting method in getMethods order wins, an order Java leaves unspecified, unlike
    // Kawa, which picks the most specific overload.
    for (Method method : target.getClass().getMethods()) {
      Object[] converted = method.getName().equals(name)
          ? convert(method.getParameterTypes(), args) : null;
      if (converted != null) {
        try {
          return method.invoke(target, converted);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + name + " with "
        + args.length + " arguments");
  }

  /** Fits the arguments to the parameter types, or answers null when they don't fit. */
  public static Object[] convert(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return null;
    }
    Object[] out = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> type = types[i];
      Object arg = args[i];
      if (arg instanceof Number && (type == int.class || type == Integer.class)) {
        out[i] = ((Number) arg).intValue();
      } else if (arg instanceof Number && (type == float.class || type == Float.class)) {
        out[i] = ((Number) arg).floatValue();
      } else if (arg instanceof Number && (type == double.class || type == Double.class)) {
        out[i] = ((Number) arg).doubleValue();
      } else if (arg instanceof Number && (type == long.class || type == Long.class)) {
        out[i] = ((Number) arg).longValue();
      } else if (arg instanceof CharSequence && type == String.class) {
        out[i] = arg.toString();
      } else if (arg instanceof Boolean && type == boolean.class
          || arg == null && !type.isPrimitive() || type.isInstance(arg)) {
        out[i] = arg;
      } else {
        return null;
      }
    }
    return out;
  }
}
