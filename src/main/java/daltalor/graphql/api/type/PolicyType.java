/*
 * Maps policy-type strings to constants and back. Each constant stores a raw string identical to
 * its own name, and a failed lookup falls back to $UNKNOWN instead of throwing.
 */
package daltalor.graphql.api.type;

/**
 * PolicyType
 */
public enum PolicyType {
  SAVINGS_PRODUCT_SRT("SAVINGS_PRODUCT_SRT"),

  AUTO_PRODUCT("AUTO_PRODUCT"),

  HOME_PRODUCT("HOME_PRODUCT"),

  SAVINGS_PRODUCT("SAVINGS_PRODUCT"),

  HEALTH_PRODUCT("HEALTH_PRODUCT"),

  UNIT_LINK_PRODUCT("UNIT_LINK_PRODUCT"),

  PROTECTION_PRODUCT("PROTECTION_PRODUCT"),

  WORKERS_COMPENSATION_PRODUCT("WORKERS_COMPENSATION_PRODUCT"),

  OTHER_PRODUCT("OTHER_PRODUCT"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PolicyType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Scans values() with case-sensitive equals. Null, or unmatched text such as "auto_product",
   * yields $UNKNOWN.
   */
  public static PolicyType safeValueOf(String s) {
    for (PolicyType value : values()) {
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
