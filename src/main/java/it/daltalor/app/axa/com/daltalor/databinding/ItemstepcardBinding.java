/*
 * Binds the itemstepcard layout, a LinearLayout root holding an AXAButton, two TextViews and a
 * FrameLayout, to public final fields. Inflation goes through bind, which checks the four ids in
 * order. It builds the binding only when all are present and otherwise throws for the first one
 * missing.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ItemstepcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnDocumentUpload;

  @NonNull
  public final TextView itemdate;

  @NonNull
  public final TextView itemdescription;

  @NonNull
  public final FrameLayout separator;

  private ItemstepcardBinding(@NonNull LinearLayout rootView, @NonNull AXAButton btnDocumentUpload,
      @NonNull TextView itemdate, @NonNull TextView itemdescription,
      @NonNull FrameLayout separator) {
    this.rootView = rootView;
    this.btnDocumentUpload = btnDocumentUpload;
    this.itemdate = itemdate;
    this.itemdescription = itemdescription;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemstepcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. The
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemstepcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemstepcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemstepcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. If btn_document_upload was found but itemdate is absent,
    // the break leaves id equal to R.id.itemdate and the message names it.
    missingId: {
      id = R.id.btn_document_upload;
      AXAButton btnDocumentUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnDocumentUpload == null) {
        break missingId;
      }

      id = R.id.itemdate;
      TextView itemdate = ViewBindings.findChildViewById(rootView, id);
      if (itemdate == null) {
        break missingId;
      }

      id = R.id.itemdescription;
      TextView itemdescription = ViewBindings.findChildViewById(rootView, id);
      if (itemdescription == null) {
        break missingId;
      }

      id = R.id.separator;
      // The FrameLayout type is enforced at this assignment: a view with id separator but of
      // another class raises ClassCastException here.
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemstepcardBinding((LinearLayout) rootView, btnDocumentUpload, itemdate,
          itemdescription, separator);
    }
    // Only a break reaches this line. The resource name, not the numeric id, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
