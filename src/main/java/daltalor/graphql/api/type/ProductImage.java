/*
 * Lists image keys for products, grouped by name prefix: six AUTO_PRODUCT, six HOME_PRODUCT and
 * four HEALTH_PRODUCT entries, then one each for the remaining kinds. Each stores its name as its
 * raw string. safeValueOf turns incoming text into a constant, and rawValue gives the text back.
 */
package daltalor.graphql.api.type;

/**
 * ProductImage
 */
public enum ProductImage {
  AUTO_PRODUCT_CITY("AUTO_PRODUCT_CITY"),

  AUTO_PRODUCT_MOTORBIKE("AUTO_PRODUCT_MOTORBIKE"),

  AUTO_PRODUCT_SCOOTER("AUTO_PRODUCT_SCOOTER"),

  AUTO_PRODUCT_SPORTS("AUTO_PRODUCT_SPORTS"),

  AUTO_PRODUCT_SUV("AUTO_PRODUCT_SUV"),

  AUTO_PRODUCT_VINTAGE("AUTO_PRODUCT_VINTAGE"),

  HOME_PRODUCT_FAMILY("HOME_PRODUCT_FAMILY"),

  HOME_PRODUCT_FLAT("HOME_PRODUCT_FLAT"),

  HOME_PRODUCT_HOLIDAY("HOME_PRODUCT_HOLIDAY"),

  HOME_PRODUCT_MANSION("HOME_PRODUCT_MANSION"),

  HOME_PRODUCT_PERSON("HOME_PRODUCT_PERSON"),

  HOME_PRODUCT_PETS("HOME_PRODUCT_PETS"),

  HEALTH_PRODUCT_FAMILY("HEALTH_PRODUCT_FAMILY"),

  HEALTH_PRODUCT_APPLE("HEALTH_PRODUCT_APPLE"),

  HEALTH_PRODUCT_TEDDYBEAR("HEALTH_PRODUCT_TEDDYBEAR"),

  HEALTH_PRODUCT_STETH("HEALTH_PRODUCT_STETH"),

  OTHER_PRODUCT("OTHER_PRODUCT"),

  PROTECTION_PRODUCT("PROTECTION_PRODUCT"),

  SAVINGS_PRODUCT("SAVINGS_PRODUCT"),

  UNIT_LINK_PRODUCT("UNIT_LINK_PRODUCT"),

  WORKERS_COMPENSATION_PRODUCT("WORKERS_COMPENSATION_PRODUCT"),

  /**
   * The fallback's raw value also matches itself, so safeValueOf("$UNKNOWN") returns it directly.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ProductImage(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Walks values() in declaration order, comparing exact raw strings. Unmatched, differently cased
   * or null input returns $UNKNOWN, never an exception.
   */
  public static ProductImage safeValueOf(String s) {
    for (ProductImage value : values()) {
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
