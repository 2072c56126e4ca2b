/*
 * Defers a click to the static ModalAttachDocumentInput.showConfirmDialog, passing the input,
 * callbacks, message and two strings stored at construction, plus the clicked view. Every field is
 * final, so one instance always opens its dialog with the same title, body and handlers.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

import android.view.View;

import it.daltalor.app.axa.com.daltalor.clippy.model.Message;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalAttachDocumentClickListener implements View.OnClickListener {
   public final ModalAttachDocumentInput modalAttachDocumentInput;
   /**
    * Function0, Function2 and Function3 are Kotlin function types taking zero, two and three
    * arguments, so these fields can hold Kotlin lambdas that are called back from Java.
    */
   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final Message message;
   public final String title;
   public final String body;
   public final Function3 onResult;
   public final Function2 onAction;

   public ModalAttachDocumentClickListener(ModalAttachDocumentInput modalAttachDocumentInput, Function0 onConfirm, Function0 onCancel, Message message, String title, String body, Function3 onResult, Function2 onAction) {
      this.modalAttachDocumentInput = modalAttachDocumentInput;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.message = message;
      this.title = title;
      this.body = body;
      this.onResult = onResult;
      this.onAction = onAction;
   }

   @Override
   public final void onClick(View it) {
      ModalAttachDocumentInput.showConfirmDialog(this.modalAttachDocumentInput, this.onConfirm, this.onCancel, this.message, this.title, this.body, this.onResult, this.onAction, it);
   }
}
