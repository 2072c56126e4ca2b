/*
 * Converts promotion status text to AVAILABLE, REQUESTED or the $UNKNOWN fallback, and back; each
 * raw string equals its constant's name.
 */
package daltalor.graphql.api.type;

/**
 * PromotionStatus
 */
public enum PromotionStatus {
  AVAILABLE("AVAILABLE"),

  REQUESTED("REQUESTED"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PromotionStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Exact, case-sensitive match; null or any other text gives $UNKNOWN.
   */
  public static PromotionStatus safeValueOf(String s) {
    for (PromotionStatus value : values()) {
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
