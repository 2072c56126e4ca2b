/*
 * Callback that takes the QuoteDocumentItem whose download was requested; the item argument is
 * declared non-null.
 */
package it.daltalor.app.axa.com.daltalor.documents.precontract.adapter;

import org.jetbrains.annotations.NotNull;

public interface QuoteDocumentListener {
    void onClickDownload(@NotNull QuoteDocumentItem quoteDocumentItem);
}
