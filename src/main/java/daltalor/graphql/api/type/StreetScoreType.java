package daltalor.graphql.api.type;

/**
 * The possible score values on street type (URBAN, EXTRAURBAN, HIGHWAY)
 */
public enum StreetScoreType {
  URBAN("URBAN"),

  EXTRAURBAN("EXTRAURBAN"),

  HIGHWAY("HIGHWAY"),
  /**
   * Fallback for unknown enum constants.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StreetScoreType(String rawValue) {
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
  public static StreetScoreType safeValueOf(String value) {
    // Linear scan over values(), which copies the constants array on each call. Any string not
    // spelled exactly like a raw value, including null or lowercase, falls through to $UNKNOWN.
    for (StreetScoreType e: values()) {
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
