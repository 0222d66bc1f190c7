// Stand-in for the Scheme runtime's location: a named cell that throws while it is unbound.
package gnu.mapping;

public class Location {
  static final Object UNBOUND = new Object();
  final Symbol name;
  private Object value = UNBOUND;

  Location(Symbol name) {
    this.name = name;
  }

  public static Location make(Symbol name) {
    return new Location(name);
  }

  Object raw() {
    return value;
  }

  public void set(Object newValue) {
    value = newValue;
  }

  public boolean isBound() {
    return raw() != UNBOUND;
  }

  public Object get() {
    Object current = raw();
    if (current == UNBOUND) {
      throw new UnboundLocationException(name);
    }
    return current;
  }
}
