/*
 * Maps renewal option strings to eight constants plus $UNKNOWN. Each stores its own name as its
 * raw value, so rawValue() and safeValueOf round-trip.
 */
package daltalor.graphql.api.type;

/**
 * RenewOptionType
 */
public enum RenewOptionType {
  TITLE("TITLE"),

  TITLE_AVAILABLE("TITLE_AVAILABLE"),

  TITLE_IMMINENT("TITLE_IMMINENT"),

  TITLE_NOT_AVAILABLE("TITLE_NOT_AVAILABLE"),

  CALL_AGENT("CALL_AGENT"),

  TITLE_AVAILABLE_PNA("TITLE_AVAILABLE_PNA"),

  TITLE_AVAILABLE_REG("TITLE_AVAILABLE_REG"),

  NONE("NONE"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RenewOptionType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Whole-string match: TITLE does not match "TITLE_AVAILABLE", nor the reverse. Null or unknown
   * input returns $UNKNOWN.
   */
  public static RenewOptionType safeValueOf(String s) {
    for (RenewOptionType value : values()) {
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
