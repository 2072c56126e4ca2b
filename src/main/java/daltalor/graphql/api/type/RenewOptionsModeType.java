/*
 * Maps renewal mode text to PARTIAL, TOTAL, NONE or $UNKNOWN, storing each name as its raw string.
 */
package daltalor.graphql.api.type;

/**
 * RenewOptionsModeType
 */
public enum RenewOptionsModeType {
  PARTIAL("PARTIAL"),

  TOTAL("TOTAL"),

  NONE("NONE"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RenewOptionsModeType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * NONE is a real value, distinct from the $UNKNOWN fallback returned for null or unmatched text.
   */
  public static RenewOptionsModeType safeValueOf(String s) {
    for (RenewOptionsModeType value : values()) {
      if (value.rawValue.equals(s)) {
        return value;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
