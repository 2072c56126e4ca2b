/*
 * Maps raw beneficiary-kind strings to constants and back; each constant's raw value equals its
 * own name.
 */
package daltalor.graphql.api.type;

public enum BeneficiaryType {
    BENEFICIARY_DEATH("BENEFICIARY_DEATH"),

    BENEFICIARY_LIFE("BENEFICIARY_LIFE"),

    BENEFICIARY_INJURY("BENEFICIARY_INJURY"),

    THIRD_PARTY("THIRD_PARTY"),

    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    BeneficiaryType(String rawValue) {
        this.rawValue = rawValue;
    }

    public static BeneficiaryType safeValueOf(String rawValue) {
        for (BeneficiaryType enumValue : values()) {
            // The match is case-sensitive against a raw value that is never null, so null or
            // "third_party" falls through to $UNKNOWN.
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
