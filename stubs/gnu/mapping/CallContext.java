// Stand-in for Kawa 1.x's gnu.mapping.CallContext: the per-thread state of a call (matched
// arguments, procedure, argument count and the consumer that results are written to).
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
  private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);

  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public Object[] values;
  public Procedure proc;
  public int pc;
  public Consumer consumer;

  public static CallContext getInstance() {
    return CURRENT.get();
  }
}
