package daltalor.graphql.api.type;

/**
 * The possible values of the track process status (ACTIVE/COMPLETED/FORTH_COMING)
 */
public enum TrackProcessStatusType {
  ACTIVE("ACTIVE"),

  COMPLETED("COMPLETED"),

  FORTH_COMING("FORTH_COMING"),
  /**
   * Fallback for unknown enum constants.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TrackProcessStatusType(String rawValue) {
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
  public static TrackProcessStatusType safeValueOf(String value) {
    for (TrackProcessStatusType e: values()) {
      // Comparison is exact and case-sensitive, so "completed" or null returns $UNKNOWN. Because
      // $UNKNOWN is also a constant, the literal "$UNKNOWN" returns it through a normal match.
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
