// Stand-in for the Scheme runtime's language: the one that is in use by default.
package gnu.expr;

public class Language {
  private static Language defaultLanguage;

  public static void setDefaultLanguage(Language language) {
    defaultLanguage = language;
  }
}
