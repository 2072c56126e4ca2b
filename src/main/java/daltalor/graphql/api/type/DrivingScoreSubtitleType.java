/*
 * Maps the raw strings TEN, TWENTY and THIRTY to constants, with $UNKNOWN as the fallback.
 */
package daltalor.graphql.api.type;

public enum DrivingScoreSubtitleType {
  TEN("TEN"),
  TWENTY("TWENTY"),
  THIRTY("THIRTY"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DrivingScoreSubtitleType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans the constants in order; an unmatched string or null yields $UNKNOWN, where Enum.valueOf
   * would throw instead.
   */
  public static DrivingScoreSubtitleType safeValueOf(String rawValue) {
    for (DrivingScoreSubtitleType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
