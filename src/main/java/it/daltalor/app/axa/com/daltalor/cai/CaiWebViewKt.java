/*
 * Static constants: four string keys and two distinct int codes, 5353 and 5354, which can be told
 * apart wherever both are used. POLICY_ID here is "policy_ID", which differs in case from the
 * "policy_id" key in CaiResultFragmentKt, so the two keys do not match.
 */
package it.daltalor.app.axa.com.daltalor.cai;

import org.jetbrains.annotations.NotNull;

public final class CaiWebViewKt {

    @NotNull
    public static final String POLICY_ID = "policy_ID";

    @NotNull
    public static final String CAI_URL = "url";
    @NotNull
    public static final String CAI_TOKEN = "token";

    public static final int CAMERA_PERMISSION = 5353;
    public static final int POSITION_PERMISSION = 5354;

    @NotNull
    public static final String BACK_ACTION = "back";

}
