package it.daltalor.app.axa.com.daltalor.kasko;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class KaskoClaimFragmentKt {
    /**
     * Package-visible static: one nullable listener shared by every instance.
     */
    @Nullable
    static OnFragmentInteractionListener listener;
}
