package daltalor.graphql.api.type;

/**
 * La lista degli stati dei sinistri
 */
public enum ClaimStatusType {
  OP("OP"),
  IR("IR"),
  PP("PP"),
  PT("PT"),
  KO("KO"),
  OK("OK"),
  AU("AU"),
  IP("IP"),
  NA("NA"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ClaimStatusType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matches the wire string exactly and case-sensitively. Anything else, null included, yields
   * $UNKNOWN instead of throwing as valueOf would.
   */
  public static ClaimStatusType safeValueOf(String rawValue) {
    for (ClaimStatusType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
