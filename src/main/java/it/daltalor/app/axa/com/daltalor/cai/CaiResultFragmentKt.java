/*
 * Final class holding four static String constants: policy_id, status, error and result_back. It
 * has no instance members.
 */
package it.daltalor.app.axa.com.daltalor.cai;

import org.jetbrains.annotations.NotNull;

public final class CaiResultFragmentKt {
    @NotNull
    public static final String POLICYID = "policy_id";
    @NotNull
    public static final String STATUS = "status";
    @NotNull
    public static final String ERROR_MESSAGE = "error";
    @NotNull
    public static final String RESULT_BACK_ACTION = "result_back";
}
