/*
 * Lists the values of a GraphQL enum, each with its raw wire string. safeValueOf maps a received
 * string back and returns $UNKNOWN when nothing matches.
 */
package daltalor.graphql.api.type;

public enum AuthLevel {
  HIDDEN("HIDDEN"),
  VIEW("VIEW"),
  EDIT("EDIT"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AuthLevel(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static AuthLevel safeValueOf(String rawValue) {
    for (AuthLevel enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
