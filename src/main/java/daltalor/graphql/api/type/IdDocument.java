/*
 * Maps the raw strings VALID, NOT_PRESENT and NOT_VALID to constants, with $UNKNOWN as the
 * fallback.
 */
package daltalor.graphql.api.type;

public enum IdDocument {
  VALID("VALID"),
  NOT_PRESENT("NOT_PRESENT"),
  NOT_VALID("NOT_VALID"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IdDocument(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact match on rawValue; unknown strings and null both map to $UNKNOWN, so callers never get
   * an exception here.
   */
  public static IdDocument safeValueOf(String rawValue) {
    for (IdDocument enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
