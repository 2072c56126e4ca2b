package daltalor.graphql.api.type;

/**
 * Gruppi di fonti dati
 */
public enum DataSourceType {
  AAI("AAI"),
  AMPS("AMPS"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DataSourceType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * "$UNKNOWN" itself matches its own constant. Any other unmatched value, or null, also returns
   * $UNKNOWN.
   */
  public static DataSourceType safeValueOf(String rawValue) {
    for (DataSourceType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
