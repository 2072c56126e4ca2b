package daltalor.graphql.api.type;

/**
 * The Trip overall Score as enum(LOW, HIGH, MEDIUM)
 */
public enum TripScoreEnum {
  LOW("LOW"),

  MEDIUM("MEDIUM"),

  HIGH("HIGH"),
  /**
   * Fallback for unknown enum constants.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TripScoreEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * <p>
   * Use this method to obtain enum constant by its string rawValue.
   * </p>
   * <p>
   * Unlike {@link #valueOf(String)} method we do not throw Exception if unknown rawValue passed in, but instead
   * return {@link #$UNKNOWN} constant.
   * </p>
   *
   * @param value string rawValue
   * @return enum constant
   */
  public static TripScoreEnum safeValueOf(String value) {
    for (TripScoreEnum e: values()) {
      // The receiver is the constant's raw value, never the argument, so null input cannot throw
      // here. Unmatched input, null included, yields $UNKNOWN.
      if (e.rawValue.equals(value)) {
        return e;
      }
    }
    return $UNKNOWN;
  }

  /**
   * @return rawValue string representation of current enum constant.
   */
  public String rawValue() {
    return rawValue;
  }
}
