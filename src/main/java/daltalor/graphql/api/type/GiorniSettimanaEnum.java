/*
 * Weekday values of a GraphQL enum, each holding its schema string. safeValueOf compares a string
 * against those raw values, and any unmatched input returns $UNKNOWN instead of throwing, null
 * included.
 */
package daltalor.graphql.api.type;

public enum GiorniSettimanaEnum {
  MONDAY("MONDAY"),

  TUESDAY("TUESDAY"),

  WEDNESDAY("WEDNESDAY"),

  THURSDAY("THURSDAY"),

  FRIDAY("FRIDAY"),

  SATURDAY("SATURDAY"),

  SUNDAY("SUNDAY"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  GiorniSettimanaEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static GiorniSettimanaEnum safeValueOf(String value) {
    for (GiorniSettimanaEnum e: values()) {
      if (e.rawValue.equals(value)) {
        return e;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
