/*
 * Maps raw strings such as "IS_AMF" to constants whose names equal their raw values, with $UNKNOWN
 * as the fallback.
 */
package daltalor.graphql.api.type;

/**
 * Le tipologie di compagnie
 */
public enum CompanyType {
  IS_AAI("IS_AAI"),
  IS_AMPS("IS_AMPS"),
  IS_AMF("IS_AMF"),
  IS_ING("IS_ING"),
  IS_QUADRA("IS_QUADRA"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CompanyType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns the first exact match; null, differently cased or unlisted strings give $UNKNOWN
   * rather than an exception.
   */
  public static CompanyType safeValueOf(String rawValue) {
    for (CompanyType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
