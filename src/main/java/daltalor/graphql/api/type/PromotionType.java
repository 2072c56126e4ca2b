/*
 * Holds the promotion kinds as constants whose raw strings equal their names, with $UNKNOWN for
 * text no constant matches.
 */
package daltalor.graphql.api.type;

/**
 * PromotionType
 */
public enum PromotionType {
  VOUCHER("VOUCHER"),

  VOUCHER_AMPS("VOUCHER_AMPS"),

  CONVENTIONS("CONVENTIONS"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PromotionType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Unlike valueOf, this never throws: null or unknown input returns $UNKNOWN.
   */
  public static PromotionType safeValueOf(String s) {
    for (PromotionType value : values()) {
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
