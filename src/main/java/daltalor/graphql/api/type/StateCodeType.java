package daltalor.graphql.api.type;

public enum StateCodeType {
  ACTIVE("ACTIVE"),

  SUSPENDED("SUSPENDED"),

  OFF("OFF"),

  WIP_OFF("WIP_OFF"),

  WIP_ACTIVE("WIP_ACTIVE"),
  /**
   * Fallback for unknown enum constants.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StateCodeType(String rawValue) {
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
  public static StateCodeType safeValueOf(String value) {
    for (StateCodeType e: values()) {
      // Matching is exact and case-sensitive. equals is called on the constant's own raw value, so
      // a null argument matches nothing and yields $UNKNOWN instead of throwing.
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
