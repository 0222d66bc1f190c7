// Stand-in for the Scheme runtime's format, to a string (destination #f). Each ~A shows the next
// argument as display does; ~~ is a tilde.
package gnu.kawa.functions;

import gnu.lists.FString;

public class Format {
  public static FString format(Object destination, String format, Object... args) {
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < format.length(); i++) {
      char c = format.charAt(i);
      if (c == '~' && i + 1 < format.length()) {
        char directive = format.charAt(++i);
        if (directive == 'A' || directive == 'a') {
          out.append(args[next++]);
          continue;
        }
        // Any other directive prints its letter, so ~% gives a percent sign where Kawa's format
        // gives a newline.
        c = directive;
      }
      out.append(c);
    }
    return new FString(out.toString());
  }
}
