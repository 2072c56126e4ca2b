/*
 * Maps each deep-link handler constant to a fixed string tag that getLinkType returns. The
 * constructor sets the tag once and it never changes, so code that compares or logs tags sees
 * exactly the literal written beside each constant, spelling included.
 */
package it.daltalor.app.axa.com.daltalor.deeplink;

import org.jetbrains.annotations.NotNull;

public enum DeepLinkEnum {
    SMARTLINKDEEPLINKHELPER_TAG("SmartLinkDeepLinkHelper"),
    MYDOCTORHELPER("MyDoctorHelper"),
    TOWTRACKINGHELPER("TowTracking"),
    MYDOCUMENTS("MyDocuments"),
    MYPROFILEHELPER("MyProfileHelper"),
    MYCLAIMSHELPER("MyClaimsHelper"),
    MYCLAIMDETAILHELPER("MyClaimDetailHelper"),

    MONTHLYPAYMENTDEEPLINKHELPER("MonthlyPaymentDeepLinkHelper"),
    REMOTEPAYMENTDEEPLINKHELPER("RemotePaymentDLH"),


    DOCUMENTHELPER("DocumentHelper"),
    QUOTESHELPER("QuotesHelper"),
    POLICYDETAILHELPER("PolicyDetailHelper"),
    RENEWSUCCESSHELPER("RenewSuccessHelper"),
    RENEWFAILEDHELPER("RenewFailedHelper"),
    NEWSUCCESSHELPER("NewSuccessHelper"),
    NEWFAILEDHELPER("NewFailedHelper"),
    BROWSERHELPER("BROWSERHELPER"),
    HEALTHHELPER("HealthHepler");

    /**
     * The constructor sets this once, and every constant passes a literal, so it is never null.
     */
    @NotNull
    private final String linkType;

    DeepLinkEnum(String linkType) {
        this.linkType = linkType;
    }

    @NotNull
    public final String getLinkType() {
        return this.linkType;
    }
}
