/*
 * Maps the raw strings SAFE, NOTSAFE and VERYSAFE to constants, with $UNKNOWN as the fallback.
 */
package daltalor.graphql.api.type;

public enum DrivingScoreTitleType {
  SAFE("SAFE"),
  NOTSAFE("NOTSAFE"),
  VERYSAFE("VERYSAFE"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DrivingScoreTitleType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear match on rawValue; a string such as "safe" in a different case, or null, does not match
   * and returns $UNKNOWN.
   */
  public static DrivingScoreTitleType safeValueOf(String rawValue) {
    for (DrivingScoreTitleType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
