/*
 * Maps the two-letter redeem codes to constants and back; each constant stores its name as its raw
 * string.
 */
package daltalor.graphql.api.type;

/**
 * Redeem type
 */
public enum ReedemType {
  RT("RT"),

  PT("PT"),

  NR("NR"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReedemType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Unmatched or null codes return $UNKNOWN.
   */
  public static ReedemType safeValueOf(String s) {
    for (ReedemType value : values()) {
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
