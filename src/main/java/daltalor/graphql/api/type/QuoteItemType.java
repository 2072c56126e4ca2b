/*
 * Turns quote item type text into NEW, EXPIRINGPOLICY, REPLACEMENT or $UNKNOWN, and rawValue()
 * gives back the same text.
 */
package daltalor.graphql.api.type;

/**
 * QuoteItemType
 */
public enum QuoteItemType {
  NEW("NEW"),

  EXPIRINGPOLICY("EXPIRINGPOLICY"),

  REPLACEMENT("REPLACEMENT"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  QuoteItemType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Null or unmatched input yields $UNKNOWN rather than an exception.
   */
  public static QuoteItemType safeValueOf(String s) {
    for (QuoteItemType value : values()) {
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
