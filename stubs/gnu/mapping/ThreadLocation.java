// Stand-in for the Scheme runtime's thread-local location: one per symbol, bound for each thread.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocation extends Location {
  private static final ConcurrentHashMap<Symbol, ThreadLocation> instances = new ConcurrentHashMap<>();
  private final ThreadLocal<Object> value = ThreadLocal.withInitial(() -> UNBOUND);

  private ThreadLocation(Symbol name) {
    super(name);
  }

  public static ThreadLocation getInstance(Symbol name, Object property) {
    return instances.computeIfAbsent(name, ThreadLocation::new);
  }

  @Override
  Object raw() {
    return value.get();
  }

  @Override
  public void set(Object newValue) {
    value.set(newValue);
  }
}
