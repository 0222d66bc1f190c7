// Stand-in for the Scheme runtime's error for an argument of the wrong type.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
  public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
    super(procname == null
          ? "value " + argValue + " has the wrong type"
          : "argument " + number + " (" + argValue + ") to " + procname + " has the wrong type", cause);
  }
}
