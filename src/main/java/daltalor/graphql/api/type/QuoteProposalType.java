/*
 * Converts quote proposal type strings into four constants and back. Raw strings equal the
 * constant names, and $UNKNOWN covers unmatched text.
 */
package daltalor.graphql.api.type;

/**
 * QuoteProposalType
 */
public enum QuoteProposalType {
  PROPOSAL("PROPOSAL"),

  POLICYPROPOSAL("POLICYPROPOSAL"),

  POLICY("POLICY"),

  RENEW("RENEW"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  QuoteProposalType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * POLICY and POLICYPROPOSAL stay distinct, because matching uses whole-string equals and never
   * matches on a prefix.
   */
  public static QuoteProposalType safeValueOf(String s) {
    for (QuoteProposalType value : values()) {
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
