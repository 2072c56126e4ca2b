package daltalor.graphql.api.type;

/**
 * Style of the button.Two options: primary or secondary.
 */
public enum ButtonActionStyleEnum {
    PRIMARY("PRIMARY"),

    SECONDARY("SECONDARY"),

    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ButtonActionStyleEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Exact match on the raw string, so null or a differently cased style such as "primary" falls
     * back to $UNKNOWN.
     */
    public static ButtonActionStyleEnum safeValueOf(String rawValue) {
        for (ButtonActionStyleEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }

    public String rawValue() {
        return rawValue;
    }
}
