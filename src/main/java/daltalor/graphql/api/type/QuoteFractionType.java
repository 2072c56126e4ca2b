/*
 * Maps quote fraction strings to six named constants plus $UNKNOWN. Each constant's raw string is
 * its own name, so rawValue() round-trips through safeValueOf.
 */
package daltalor.graphql.api.type;

/**
 * QuoteFractionType
 */
public enum QuoteFractionType {
  TRIMESTRALE("TRIMESTRALE"),

  QUADRIMESTRALE("QUADRIMESTRALE"),

  SEMESTRALE("SEMESTRALE"),

  ANNUALE("ANNUALE"),

  MENSILE("MENSILE"),

  BIMESTRALE("BIMESTRALE"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  QuoteFractionType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Case-sensitive scan; for example, lowercase "mensile" does not match MENSILE and returns
   * $UNKNOWN.
   */
  public static QuoteFractionType safeValueOf(String s) {
    for (QuoteFractionType value : values()) {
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
