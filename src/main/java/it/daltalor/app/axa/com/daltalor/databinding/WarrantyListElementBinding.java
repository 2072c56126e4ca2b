package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Views of warranty_list_element.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class WarrantyListElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton ibtWarranty;

  @NonNull
  public final TextView tvWarrantyElement;

  private WarrantyListElementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageButton ibtWarranty, @NonNull TextView tvWarrantyElement) {
    this.rootView = rootView;
    this.container = container;
    this.ibtWarranty = ibtWarranty;
    this.tvWarrantyElement = tvWarrantyElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantyListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.warranty_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantyListElementBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ibt_warranty;
      ImageButton ibtWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ibtWarranty == null) {
        break missingId;
      }

      id = R.id.tv_warranty_element;
      TextView tvWarrantyElement = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyElement == null) {
        break missingId;
      }

      return new WarrantyListElementBinding((LinearLayout) rootView, container, ibtWarranty, tvWarrantyElement);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
