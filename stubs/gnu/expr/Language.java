// Stand-in for Kawa 1.x's gnu.expr.Language: the language that code runs under.
package gnu.expr;

public abstract class Language {
  static Language defaultLanguage;

  /** Makes the given language the default for the code that runs next. */
  public static void setDefaults(Language language) {
    defaultLanguage = language;
  }
}
