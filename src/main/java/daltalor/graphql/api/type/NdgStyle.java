/*
 * Maps the server's raw strings for this enum to constants, with $UNKNOWN as the fallback.
 */
package daltalor.graphql.api.type;

public enum NdgStyle {
  MULTI("MULTI"),
  MONO("MONO"),
  NO("NO"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  NdgStyle(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans every constant for an equal raw string; null or any unmatched string returns $UNKNOWN
   * rather than throwing.
   */
  public static NdgStyle safeValueOf(String rawValue) {
    for (NdgStyle enumValue : values()) {
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
    }
    return $UNKNOWN;
  }
}
