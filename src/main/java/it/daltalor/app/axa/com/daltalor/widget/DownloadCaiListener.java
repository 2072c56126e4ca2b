/*
 * Callback with two argument-less actions; implementers must provide both, so a lambda cannot be
 * used.
 */
package it.daltalor.app.axa.com.daltalor.widget;

public interface DownloadCaiListener {
   void openClippy();

   void downloadCai();
}
