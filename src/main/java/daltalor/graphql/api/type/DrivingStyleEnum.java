/*
 * Maps the raw strings VIRTUOUS, BALANCED and EXTREME to constants, with $UNKNOWN as the fallback.
 */
package daltalor.graphql.api.type;

public enum DrivingStyleEnum {
  VIRTUOUS("VIRTUOUS"),
  BALANCED("BALANCED"),
  EXTREME("EXTREME"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DrivingStyleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Any unmatched string, or null, returns $UNKNOWN; "$UNKNOWN" itself also maps to $UNKNOWN.
   */
  public static DrivingStyleEnum safeValueOf(String rawValue) {
    for (DrivingStyleEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
