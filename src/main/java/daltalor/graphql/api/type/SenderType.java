/*
 * Maps sender strings to three constants plus $UNKNOWN; each constant's raw string is its name.
 */
package daltalor.graphql.api.type;

/**
 * SenderType
 */
public enum SenderType {
  AXA("AXA"),

  AXA_MPS("AXA_MPS"),

  AGENCY("AGENCY"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SenderType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Exact match only; null or unmatched text returns $UNKNOWN.
   */
  public static SenderType safeValueOf(String s) {
    for (SenderType value : values()) {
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
