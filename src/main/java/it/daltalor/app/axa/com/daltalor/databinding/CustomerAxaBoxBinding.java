/*
 * Provides typed access to the views of the layout that inflate loads. Its LinearLayout root is
 * also exposed as alreadyCustomerAxaContainer, next to a text view and an image. bind checks the
 * two children in order and throws a NullPointerException naming the first one missing. inflate
 * creates the tree and routes it through bind.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class CustomerAxaBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alreadyCustomerAxaContainer;

  @NonNull
  public final TextView alreadyCustomerAxaText;

  @NonNull
  public final ImageView axaLogo;

  private CustomerAxaBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alreadyCustomerAxaContainer, @NonNull TextView alreadyCustomerAxaText,
      @NonNull ImageView axaLogo) {
    this.rootView = rootView;
    this.alreadyCustomerAxaContainer = alreadyCustomerAxaContainer;
    this.alreadyCustomerAxaText = alreadyCustomerAxaText;
    this.axaLogo = axaLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerAxaBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerAxaBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the layout root. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.customer_axa_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerAxaBoxBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The container is the root itself; the cast needs a LinearLayout root or throws
      // ClassCastException.
      LinearLayout alreadyCustomerAxaContainer = (LinearLayout) rootView;

      id = R.id.already_customer_axa_text;
      TextView alreadyCustomerAxaText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyCustomerAxaText == null) {
        break missingId;
      }

      id = R.id.axa_logo;
      ImageView axaLogo = ViewBindings.findChildViewById(rootView, id);
      if (axaLogo == null) {
        break missingId;
      }

      return new CustomerAxaBoxBinding((LinearLayout) rootView, alreadyCustomerAxaContainer,
          alreadyCustomerAxaText, axaLogo);
    }
    // id names the lookup that failed first; for example, it holds the image's id when the text
    // view was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
