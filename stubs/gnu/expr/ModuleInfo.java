// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: the registry of module instances by class.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

  /** Records the module as the current instance of its class. */
  public static void register(Object module) {
    INSTANCES.put(module.getClass(), module);
  }
}
