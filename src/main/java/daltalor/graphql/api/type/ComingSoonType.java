package daltalor.graphql.api.type;

/**
 * La lista delle tipolgie di visualizzazione del Coming Soon
 */
public enum ComingSoonType {
  SHOWTOTAL("SHOWTOTAL"),
  SHOWPARTIAL("SHOWPARTIAL"),
  NOSHOW("NOSHOW"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ComingSoonType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear scan over all constants. A value the server adds later, or null, falls back to $UNKNOWN
   * instead of failing.
   */
  public static ComingSoonType safeValueOf(String rawValue) {
    for (ComingSoonType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
