package it.daltalor.app.axa.com.daltalor.documents;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DocumentsFragmentKt {
    @NotNull
    public static final String NUMPOLIZZA = "NUMPOLIZZA";
    /**
     * Static fields are shared by every instance in the process; a value set by one screen stays
     * visible to the others until someone resets it.
     */
    static boolean isDownloading = false;
    @Nullable
    static OnFragmentInteractionListener listener;

}
