/*
 * Lists the button kinds that can arrive as raw strings and converts them to constants with a
 * tolerant lookup. Each constant stores a raw value identical to its name, and safeValueOf maps
 * any other text to $UNKNOWN rather than throwing.
 */
package daltalor.graphql.api.type;

/**
 * Button Type
 */
public enum ButtonActionTypeEnum {

    SHOW_PROPOSALS("SHOW_PROPOSALS") ,

    SHOW_RENEW("SHOW_RENEW"),

    SHOW_PROPOSAL_REQUEST("SHOW_PROPOSAL_REQUEST"),

    SHOW_PORTFOLIO_BTN("SHOW_PORTFOLIO_BTN"),

    SHOW_REDEMPTION_BTN("SHOW_REDEMPTION_BTN"),

    SHOW_REDEMPTION_PENSION_BTN("SHOW_REDEMPTION_PENSION_BTN"),

    SHOW_REDEMPTION_COLLLIFE_BTN("SHOW_REDEMPTION_COLLLIFE_BTN"),

    SHOW_SUMMARY_REDEMPTION_BTN("SHOW_SUMMARY_REDEMPTION_BTN"),

    SHOW_SUMMARY_REDEMPTION_PENSION_BTN("SHOW_SUMMARY_REDEMPTION_PENSION_BTN"),

    SHOW_SUMMARY_REDEMPTION_COLLLIFE_BTN("SHOW_SUMMARY_REDEMPTION_COLLLIFE_BTN"),

    SHOW_HEALTH_BTN("SHOW_HEALTH_BTN"),

    SHOW_GO_TO_HEALTH_AREA_BTN("SHOW_GO_TO_HEALTH_AREA_BTN"),

    SHOW_CAI_BTN("SHOW_CAI_BTN"),

    SHOW_REACTIVATE_BTN("SHOW_REACTIVATE_BTN"),

    SHOW_DEACTIVATE_BTN("SHOW_DEACTIVATE_BTN"),

    SHOW_OPEN_CLAIM_BTN("SHOW_OPEN_CLAIM_BTN"),

    SHOW_OPEN_CLAIM_PENSION_BTN("SHOW_OPEN_CLAIM_PENSION_BTN"),

    SHOW_OPEN_CLAIM_COLLLIFE_BTN("SHOW_OPEN_CLAIM_COLLLIFE_BTN"),

    SHOW_OTHER_CLAIMS_BTN("SHOW_OTHER_CLAIMS_BTN"),

    SHOW_ASK_DOCTOR_BTN("SHOW_ASK_DOCTOR_BTN"),

    SHOW_DOCS_BTN("SHOW_DOCS_BTN"),

    SHOW_SIGN("SHOW_SIGN"),

    DEALQUADRA("DEALQUADRA"),

    SHOW_GO_TO_HEALTH_CLAIMS("SHOW_GO_TO_HEALTH_CLAIMS"),

    SHOW_ICC_ONEPAGE("SHOW_ICC_ONEPAGE"),

    SHOW_BUTTON_EXT_COVIP("SHOW_BUTTON_EXT_COVIP"),

    SHOW_RESCUE_SERVICE("SHOW_RESCUE_SERVICE"),

    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    /**
     * Kept apart from name() so the lookup matches the wire text; for every constant here the two
     * are the same.
     */
    private final String rawValue;

    ButtonActionTypeEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Scans all 28 constants in declaration order, $UNKNOWN included, so passing "$UNKNOWN" also
     * returns $UNKNOWN; for example, "SHOW_SIGN" returns SHOW_SIGN, while "SHOW_SIGN_BTN" or null
     * returns $UNKNOWN.
     */
    public static ButtonActionTypeEnum safeValueOf(String rawValue) {
        for (ButtonActionTypeEnum enumValue : values()) {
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
