/*
 * Turns a click on an attach-document control into one call to the static
 * AttachmentInputRenderer.handleAutoperiziaClick. The five values are captured once in the
 * constructor and sent again on every click.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

import android.view.View;

import it.daltalor.app.axa.com.daltalor.clippy.model.Message;

public final class AttachDocumentClickListener implements View.OnClickListener {
   public final AttachDocumentInput attachDocumentInput;
   public final Message message;
   public final AttachmentInputRenderer attachmentRenderer;
   public final boolean enabled;
   public final String label;

   public AttachDocumentClickListener(AttachDocumentInput attachDocumentInput, Message message, AttachmentInputRenderer attachmentRenderer, boolean enabled, String label) {
      this.attachDocumentInput = attachDocumentInput;
      this.message = message;
      this.attachmentRenderer = attachmentRenderer;
      this.enabled = enabled;
      this.label = label;
   }

   @Override
   public final void onClick(View it) {
      // The arguments go in constructor order, followed by the clicked view. The listener keeps no
      // other state, so repeated clicks send identical arguments.
      AttachmentInputRenderer.handleAutoperiziaClick(this.attachDocumentInput, this.message, this.attachmentRenderer, this.enabled, this.label, it);
   }
}
