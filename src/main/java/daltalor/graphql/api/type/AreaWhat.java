/*
 * Lists the values of a GraphQL enum, each paired with its raw wire string. safeValueOf returns
 * $UNKNOWN for any string without an exact match.
 */
package daltalor.graphql.api.type;

public enum AreaWhat {
  POSTLOGIN("POSTLOGIN"),
  PROFILE_ECOLL("PROFILE_ECOLL"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AreaWhat(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static AreaWhat safeValueOf(String rawValue) {
    for (AreaWhat enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
