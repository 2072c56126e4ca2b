/*
 * Maps the raw strings TPA and SINISTRI to constants, with $UNKNOWN as the fallback.
 */
package daltalor.graphql.api.type;

public enum IPAOriginType {
  TPA("TPA"),
  SINISTRI("SINISTRI"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IPAOriginType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans all constants; a string matching none of them, or null, gives $UNKNOWN rather than an
   * exception.
   */
  public static IPAOriginType safeValueOf(String rawValue) {
    for (IPAOriginType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
