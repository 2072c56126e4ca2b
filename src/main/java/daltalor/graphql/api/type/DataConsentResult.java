package daltalor.graphql.api.type;

/**
 * Il risultato della richiesta della pratica
 */
public enum DataConsentResult {
  SUBMITTED("SUBMITTED"),
  ONGOING("ONGOING"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DataConsentResult(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match. An unmatched or null result string maps to $UNKNOWN instead of
   * throwing.
   */
  public static DataConsentResult safeValueOf(String rawValue) {
    for (DataConsentResult enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
