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

/**
 * Views of warranty_detail_row.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class WarrantyDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView limitDescription;

  @NonNull
  public final TextView title;

  private WarrantyDetailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView limitDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.limitDescription = limitDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantyDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.warranty_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantyDetailRowBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    missingId: {
      id = R.id.limit_description;
      TextView limitDescription = ViewBindings.findChildViewById(rootView, id);
      if (limitDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WarrantyDetailRowBinding((LinearLayout) rootView, limitDescription, title);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
