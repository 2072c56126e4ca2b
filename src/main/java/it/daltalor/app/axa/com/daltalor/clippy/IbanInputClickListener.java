/*
 * Turns a confirm click into one call to the static IBANInputRenderer.onConfirmClick. The
 * renderer, message, request, input and JSON array are captured at construction and passed on
 * unchanged.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

import android.view.View;

import it.daltalor.app.axa.com.daltalor.clippy.model.Message;
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest;

import org.json.JSONArray;

public final class IbanInputClickListener implements View.OnClickListener {
   public final IBANInputRenderer ibanRenderer;
   public final Message message;
   public final SimpleRequest request;
   public final IBANInput ibanInput;
   public final JSONArray jsonArray;

   public IbanInputClickListener(IBANInputRenderer ibanRenderer, Message message, SimpleRequest request, IBANInput ibanInput, JSONArray jsonArray) {
      this.ibanRenderer = ibanRenderer;
      this.message = message;
      this.request = request;
      this.ibanInput = ibanInput;
      this.jsonArray = jsonArray;
   }

   @Override
   public final void onClick(View it) {
      // The five stored values are passed in constructor order, with the clicked view last.
      // Nothing is read or changed here, so each click on one instance passes the same objects.
      IBANInputRenderer.onConfirmClick(this.ibanRenderer, this.message, this.request, this.ibanInput, this.jsonArray, it);
   }
}
