/*
 * Converts repair class text to STANDARD, PREMIUM, PLUS or $UNKNOWN, and back via rawValue().
 */
package daltalor.graphql.api.type;

/**
 * RepairClass
 */
public enum RepairClass {
  STANDARD("STANDARD"),

  PREMIUM("PREMIUM"),

  PLUS("PLUS"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RepairClass(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Case-sensitive, so "premium" or null yields $UNKNOWN rather than an exception.
   */
  public static RepairClass safeValueOf(String s) {
    for (RepairClass value : values()) {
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
