/*
 * Lists the values of a GraphQL enum, each paired with its raw wire string. safeValueOf turns a
 * received string back into a constant.
 */
package daltalor.graphql.api.type;

public enum AreaVerb {
  /**
   * Action SHOW
   */
  SHOW("SHOW"),
  /**
   * Action HIDE
   */
  HIDE("HIDE"),
  /**
   * Action MAINTAINANCE
   */
  MAINTAINANCE("MAINTAINANCE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AreaVerb(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so "show" and null both fall through to $UNKNOWN.
   */
  public static AreaVerb safeValueOf(String rawValue) {
    for (AreaVerb enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
