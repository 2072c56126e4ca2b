/*
 * Maps the counterparty-type values received from the GraphQL server to constants, with a fallback
 * for strings it does not know.
 */
package daltalor.graphql.api.type;

/**
 * тип контрагента
 */
public enum LegalType {
  IS_JURIDICAL("IS_JURIDICAL"),
  IS_PHYSICAL("IS_PHYSICAL"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LegalType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans every constant for a matching raw string; null or an unmatched string gives $UNKNOWN
   * instead of throwing.
   */
  public static LegalType safeValueOf(String rawValue) {
    for (LegalType enumValue : values()) {
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
    }
    return $UNKNOWN;
  }
}
