/*
 * Maps the limit-type values received from the GraphQL server to constants, with a fallback for
 * strings it does not know.
 */
package daltalor.graphql.api.type;

/**
 * тип лимита
 */
public enum LimitTypeENUM {
  TOTAL("TOTAL"),
  INDIVIDUAL("INDIVIDUAL"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LimitTypeENUM(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans every constant for a matching raw string; null or an unmatched string gives $UNKNOWN
   * instead of throwing.
   */
  public static LimitTypeENUM safeValueOf(String rawValue) {
    for (LimitTypeENUM enumValue : values()) {
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
    }
    return $UNKNOWN;
  }
}
