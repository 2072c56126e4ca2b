/*
 * Lists the values of a GraphQL enum, each holding the raw string used on the wire. safeValueOf
 * maps an incoming string back to a constant and returns $UNKNOWN when nothing matches.
 */
package daltalor.graphql.api.type;

public enum AreaPayload {
  RULE_ECOLL("RULE_ECOLL"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AreaPayload(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static AreaPayload safeValueOf(String rawValue) {
    for (AreaPayload enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
