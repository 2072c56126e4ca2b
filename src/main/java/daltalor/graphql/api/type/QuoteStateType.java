/*
 * Maps quote state text to EMPTY, PROPOSALLIST or $UNKNOWN; each constant stores its name as its
 * raw string.
 */
package daltalor.graphql.api.type;

/**
 * QuoteStateType
 */
public enum QuoteStateType {
  EMPTY("EMPTY"),

  PROPOSALLIST("PROPOSALLIST"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  QuoteStateType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Exact equals comparison; null or any other text returns $UNKNOWN.
   */
  public static QuoteStateType safeValueOf(String s) {
    for (QuoteStateType value : values()) {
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
