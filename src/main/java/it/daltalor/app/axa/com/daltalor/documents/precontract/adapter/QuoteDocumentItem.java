/*
 * Holds one quote document's id, name and type, the item handed to
 * QuoteDocumentListener.onClickDownload. The constructor fixes all three values and nothing can
 * change them later.
 */
package it.daltalor.app.axa.com.daltalor.documents.precontract.adapter;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class QuoteDocumentItem {
    public static final int $stable = 0;
    /**
     * Any of the three fields may be null, because the constructor stores what it is given without
     * checks, so readers must test each value before use.
     */
    @Nullable
    private final String documentId;
    @Nullable
    private final String documentName;
    @Nullable
    private final String documentType;

    public QuoteDocumentItem(@Nullable String documentId, @Nullable String documentName, @Nullable String documentType) {
        this.documentId = documentId;
        this.documentName = documentName;
        this.documentType = documentType;
    }

    @Nullable
    public final String getDocumentId() {
        return this.documentId;
    }

    @Nullable
    public final String getDocumentName() {
        return this.documentName;
    }

    @Nullable
    public final String getDocumentType() {
        return this.documentType;
    }
}
