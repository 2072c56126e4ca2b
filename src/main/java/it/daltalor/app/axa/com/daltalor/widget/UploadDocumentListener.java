/*
 * Single argument-less callback; having one method, it can be implemented with a lambda.
 */
package it.daltalor.app.axa.com.daltalor.widget;

public interface UploadDocumentListener {
   void uploadDocument();
}
