// Stand-in for the blocks language runtime (a Kawa module): the calls the compiled screen makes to
// set component properties, call component methods and primitives, and build into a running
// screen under the companion (REPL). Component names resolve in the environment of *this-form*;
// values are coerced to the type named (any, key, text, number, boolean, list), and one that
// can't be is a YailRuntimeError.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.List;
import java.util.Map;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();

  /** True only while the companion builds into a running screen; the companion sets it. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** The screen whose environment component names resolve in. */
  public static Object $Stthis$Mnform$St;

  public static ModuleMethod yail$Mnequal$Qu;
  public static ModuleMethod get$Mnstart$Mnvalue;
  public static ModuleMethod close$Mnscreen$Mnwith$Mnvalue;
  public static ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue;
  public static ModuleMethod yail$Mndictionary$Mnlookup;

  /** The module body: defines the runtime's procedures, once. */
  @Override
  public synchronized void run() {
    if (yail$Mnequal$Qu == null) {
      yail$Mnequal$Qu = new ModuleMethod(this, 1, "yail-equal?", 8194);
      get$Mnstart$Mnvalue = new ModuleMethod(this, 2, "get-start-value", 0);
      close$Mnscreen$Mnwith$Mnvalue = new ModuleMethod(this, 3, "close-screen-with-value", 4097);
      open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue = new ModuleMethod(this, 4,
          "open-another-screen-with-start-value", 8194);
      yail$Mndictionary$Mnlookup = new ModuleMethod(this, 5, "yail-dictionary-lookup", 12291);
    }
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (method.selector) {
      case 1:
        // Numbers compare by value here and anything else by equal?, so "1" and 1 differ; the
        // blocks runtime's yail-equal? also compares text that reads as a number numerically.
        return args[0] instanceof Number && args[1] instanceof Number
            ? ((Number) args[0]).doubleValue() == ((Number) args[1]).doubleValue()
            : IsEqual.apply(args[0], args[1]);
      case 2:
        return form().getStartValue();
      case 3:
        form().closeScreenWithValue(args[0]);
        return Values.empty;
      case 4:
        form().openAnotherScreen(args[0].toString(), args[1]);
        return Values.empty;
      case 5:
        if (!(args[1] instanceof Map)) {
          throw new YailRuntimeError("Not a dictionary: " + getDisplayRepresentation(args[1]),
              "Invalid Dictionary");
        }
        Map<?, ?> dictionary = (Map<?, ?>) args[1];
        return dictionary.containsKey(args[0]) ? dictionary.get(args[0]) : args[2];
      default:
        return super.applyN(method, args);
    }
  }

  /** In compiled mode the runtime works in the screen being built; the companion sets its own. */
  public static void initRuntime() {
    if ($Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      setThisForm();
    }
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value,
      Object type) throws Throwable {
    Object coerced = coerce(component + "." + property, value, type);
    return GetNamedPart.invoke(lookupComponent(component), property.toString(),
        new Object[] { coerced });
  }

  public static Object callComponentMethod(Object component, Object method, Object args,
      Object types) throws Throwable {
    // The result goes back as the component gave it; the blocks runtime passes a method's result
    // through sanitize-component-data first, so a Java list from a component stays a Java list
    // here.
    return GetNamedPart.invoke(lookupComponent(component), method.toString(),
        coerceArgs(component + "." + method, args, types));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name)
      throws Throwable {
    return ((Procedure) procedure).applyN(coerceArgs(name, args, types));
  }

  /** Java lists that components hand to the blocks become Scheme lists. */
  public static Object sanitizeComponentData(Object data) {
    return data instanceof List ? LList.makeList(((List<?>) data).toArray(), 0) : data;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static Object getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    form().addToFormEnvironment(name, value);
  }

  /** Makes a component inside its container in *this-form*, binds it there, then initializes it. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name,
      Object initializer) throws Throwable {
    Object component = Invoke.make.apply2(type, lookupComponent(containerName));
    form().addToFormEnvironment((Symbol) name, component);
    if (initializer != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initializer);
    }
    form().callInitialize(component);
    return component;
  }

  private static Form form() {
    return (Form) $Stthis$Mnform$St;
  }

  private static Object lookupComponent(Object name) {
    if (!(name instanceof Symbol)) {
      return name;
    }
    Object component = form().lookupInFormEnvironment((Symbol) name);
    if (component == Boolean.FALSE) {
      throw new YailRuntimeError("No component named " + name, "Unknown Component");
    }
    return component;
  }

  private static Object[] coerceArgs(Object where, Object args, Object types) {
    List<Object> values = ((LList) args).toList();
    List<Object> kinds = ((LList) types).toList();
    Object[] coerced = new Object[values.size()];
    for (int i = 0; i < coerced.length; i++) {
      coerced[i] = coerce(where, values.get(i), kinds.get(i));
    }
    return coerced;
  }

  private static Object coerce(Object where, Object value, Object type) {
    String kind = type.toString();
    if (kind.equals("text") && value != null) {
      return getDisplayRepresentation(value);
    } else if (kind.equals("number") && value instanceof Number || kind.equals("boolean")
        && value instanceof Boolean || kind.equals("list") && value instanceof LList
        || kind.equals("any") || kind.equals("key")) {
      return value;
    } else if (kind.equals("number") && value instanceof CharSequence) {
      try {
        return Double.valueOf(value.toString().trim());
      } catch (NumberFormatException e) {
        // Not a number: reported below.
      }
    } else if (kind.equals("list") && value instanceof List) {
      return sanitizeComponentData(value);
    }
    throw new YailRuntimeError(where + ": " + getDisplayRepresentation(value) + " is not a "
        + kind, "Bad Value");
  }
}
