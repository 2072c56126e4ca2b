/*
 * Maps raw string values to constants, each raw value equal to its constant's name, with $UNKNOWN
 * catching any other string.
 */
package daltalor.graphql.api.type;

public enum ComingSoonPromoType {
  INITIAL("INITIAL"),
  TOTAL("TOTAL"),
  PARTIAL("PARTIAL"),
  HIDDEN("HIDDEN"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ComingSoonPromoType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear, case-sensitive scan; a null or unmatched input, such as "initial", returns $UNKNOWN
   * instead of throwing.
   */
  public static ComingSoonPromoType safeValueOf(String rawValue) {
    for (ComingSoonPromoType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
