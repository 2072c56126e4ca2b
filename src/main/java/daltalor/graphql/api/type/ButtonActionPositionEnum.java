/*
 * Converts between the raw strings TOP and BOTTOM and their constants, with $UNKNOWN as the result
 * for any unrecognised text.
 */
package daltalor.graphql.api.type;

public enum ButtonActionPositionEnum {
    TOP("TOP"),

    BOTTOM("BOTTOM"),

    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ButtonActionPositionEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public static ButtonActionPositionEnum safeValueOf(String rawValue) {
        for (ButtonActionPositionEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        // Reached for null, lowercase or unrecognised values, so callers never get an exception
        // from this lookup.
        return $UNKNOWN;
    }

    public String rawValue() {
        return rawValue;
    }
}
