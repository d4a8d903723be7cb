// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure that is one selector of a
// ModuleBody. Its arity packs the maximum count in the high bits (max << 12 | min; a negative
// maximum means no limit).
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import java.util.HashMap;
import java.util.Map;

public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  private final Object name;
  private final int numArgs;
  private final Map<Object, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  boolean acceptsArgumentCount(int count) {
    int max = numArgs >> 12;
    return count >= (numArgs & 0xfff) && (max < 0 || count <= max);
  }

  /** Asks the module to match the arguments, refuses a negative answer, then applies. */
  @Override
  public Object applyN(Object[] args) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    Object[] a = args;
    int answer;
    switch (a.length) {
      case 0: answer = module.match0(this, ctx); break;
      case 1: answer = module.match1(this, a[0], ctx); break;
      case 2: answer = module.match2(this, a[0], a[1], ctx); break;
      case 3: answer = module.match3(this, a[0], a[1], a[2], ctx); break;
      case 4: answer = module.match4(this, a[0], a[1], a[2], a[3], ctx); break;
      default: answer = module.matchN(this, a, ctx);
    }
    if (answer < 0) {
      throw new IllegalArgumentException("call to " + this + " refused (" + answer + ")");
    }
    switch (a.length) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, a[0]);
      case 2: return module.apply2(this, a[0], a[1]);
      case 3: return module.apply3(this, a[0], a[1], a[2]);
      case 4: return module.apply4(this, a[0], a[1], a[2], a[3]);
      default: return module.applyN(this, a);
    }
  }

  @Override
  public String toString() {
    Object source = properties.get("source-location");
    return "#<procedure " + (name != null ? name : selector) + (source != null ? " " + source : "")
        + ">";
  }
}
