/*
 * Maps the raw strings IS_KYCABLE and IS_STRONGABLE to constants, with $UNKNOWN as the fallback.
 */
package daltalor.graphql.api.type;

public enum Feature {
  IS_KYCABLE("IS_KYCABLE"),
  IS_STRONGABLE("IS_STRONGABLE"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Feature(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match on rawValue; any other input, null included, returns $UNKNOWN.
   */
  public static Feature safeValueOf(String rawValue) {
    for (Feature enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
