/*
 * Binds the bodyshop_list_row layout to fields for its name, address, distance and title
 * TextViews, its requestButton and its root LinearLayout. inflate creates the row and passes it to
 * bind, which resolves each child by id and throws naming the first missing id. The container
 * field is not looked up but is the root itself, so container and getRoot() are the same view.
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

public final class BodyshopListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The spelling matches the id bind looks up, R.id.bodyShopAddres.
   */
  @NonNull
  public final TextView bodyShopAddres;

  @NonNull
  public final TextView bodyshopName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView distance;

  @NonNull
  public final AXAButton requestButton;

  @NonNull
  public final TextView title;

  private BodyshopListRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyShopAddres, @NonNull TextView bodyshopName,
      @NonNull LinearLayout container, @NonNull TextView distance,
      @NonNull AXAButton requestButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.bodyShopAddres = bodyShopAddres;
    this.bodyshopName = bodyshopName;
    this.container = container;
    this.distance = distance;
    this.requestButton = requestButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyshopListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the row take layout params from that parent
   * without being added to it; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static BodyshopListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bodyshop_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyshopListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bodyShopAddres;
      TextView bodyShopAddres = ViewBindings.findChildViewById(rootView, id);
      if (bodyShopAddres == null) {
        break missingId;
      }

      id = R.id.bodyshopName;
      TextView bodyshopName = ViewBindings.findChildViewById(rootView, id);
      if (bodyshopName == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so id stays at R.id.bodyshopName; the next
      // assignment moves it on before any further break can fire.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.requestButton;
      AXAButton requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once distance, requestButton and title have also been found; the root goes in
      // twice, as rootView and as container.
      return new BodyshopListRowBinding((LinearLayout) rootView, bodyShopAddres, bodyshopName,
          container, distance, requestButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
