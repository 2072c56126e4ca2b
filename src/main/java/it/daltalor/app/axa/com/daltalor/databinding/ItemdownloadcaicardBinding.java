/*
 * Binds the itemdownloadcaicard layout, two AXAButton views and two TextViews under a LinearLayout
 * root, to public final fields. Either inflate method ends in bind, which looks up the four ids in
 * order. It passes them to the private constructor or throws naming the first missing id, so a
 * binding is never built with a null child.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ItemdownloadcaicardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton buttonAttachCai;

  @NonNull
  public final AXAButton buttonDownloadCai;

  @NonNull
  public final TextView viewAttachCaiitemdate;

  @NonNull
  public final TextView viewDownloadCaiitemdate;

  private ItemdownloadcaicardBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton buttonAttachCai, @NonNull AXAButton buttonDownloadCai,
      @NonNull TextView viewAttachCaiitemdate, @NonNull TextView viewDownloadCaiitemdate) {
    this.rootView = rootView;
    this.buttonAttachCai = buttonAttachCai;
    this.buttonDownloadCai = buttonDownloadCai;
    this.viewAttachCaiitemdate = viewAttachCaiitemdate;
    this.viewDownloadCaiitemdate = viewDownloadCaiitemdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemdownloadcaicardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemdownloadcaicardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params. Attaching happens
    // separately and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.itemdownloadcaicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemdownloadcaicardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check jumps to the shared throw below with id still set to the view it just looked up.
    // So when several views are absent, button_attach_cai is reported first.
    missingId: {
      id = R.id.button_attach_cai;
      // The generic lookup casts to AXAButton at this assignment. A view with this id but another
      // class throws ClassCastException instead of yielding null.
      AXAButton buttonAttachCai = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachCai == null) {
        break missingId;
      }

      id = R.id.button_download_cai;
      AXAButton buttonDownloadCai = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadCai == null) {
        break missingId;
      }

      id = R.id.view_attach_caiitemdate;
      TextView viewAttachCaiitemdate = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachCaiitemdate == null) {
        break missingId;
      }

      id = R.id.view_download_caiitemdate;
      TextView viewDownloadCaiitemdate = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadCaiitemdate == null) {
        break missingId;
      }

      return new ItemdownloadcaicardBinding((LinearLayout) rootView, buttonAttachCai,
          buttonDownloadCai, viewAttachCaiitemdate, viewDownloadCaiitemdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
