/*
 * Binds the children of the rci_agent_card layout, with a RelativeLayout root, to typed public
 * fields. These include two AXAButton views, a location block and a separator. The inflate methods
 * inflate the layout and pass the root to bind. bind looks up nine children by id in a fixed order
 * and builds the holder only when every one is found. It throws on the first gap, naming that id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class RciAgentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agentButtonContainer;

  @NonNull
  public final TextView agentDescription;

  @NonNull
  public final ImageView agentImage;

  @NonNull
  public final TextView agentType;

  /**
   * Typed as AXAButton, so bind requires the view with this id to be that class or a subclass.
   */
  @NonNull
  public final AXAButton callButton;

  @NonNull
  public final AXAButton emailButton;

  @NonNull
  public final LinearLayout locationAgent;

  @NonNull
  public final TextView locationText;

  /**
   * Declared as a plain View, so any view type carrying the sepitem id is accepted.
   */
  @NonNull
  public final View sepitem;

  private RciAgentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agentButtonContainer, @NonNull TextView agentDescription,
      @NonNull ImageView agentImage, @NonNull TextView agentType, @NonNull AXAButton callButton,
      @NonNull AXAButton emailButton, @NonNull LinearLayout locationAgent,
      @NonNull TextView locationText, @NonNull View sepitem) {
    this.rootView = rootView;
    this.agentButtonContainer = agentButtonContainer;
    this.agentDescription = agentDescription;
    this.agentImage = agentImage;
    this.agentType = agentType;
    this.callButton = callButton;
    this.emailButton = emailButton;
    this.locationAgent = locationAgent;
    this.locationText = locationText;
    this.sepitem = sepitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RciAgentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RciAgentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false; the parent only provides layout params, and attaching is
    // done by addView when requested.
    View root = inflater.inflate(R.layout.rci_agent_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, and each child must match the type its field declares.
   */
  @NonNull
  public static RciAgentCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.agentButtonContainer;
      LinearLayout agentButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentButtonContainer == null) {
        break missingId;
      }

      id = R.id.agentDescription;
      TextView agentDescription = ViewBindings.findChildViewById(rootView, id);
      if (agentDescription == null) {
        break missingId;
      }

      id = R.id.agentImage;
      ImageView agentImage = ViewBindings.findChildViewById(rootView, id);
      if (agentImage == null) {
        break missingId;
      }

      id = R.id.agentType;
      TextView agentType = ViewBindings.findChildViewById(rootView, id);
      if (agentType == null) {
        break missingId;
      }

      id = R.id.callButton;
      // The generic result is cast to AXAButton on assignment, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      AXAButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.emailButton;
      AXAButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.locationAgent;
      LinearLayout locationAgent = ViewBindings.findChildViewById(rootView, id);
      if (locationAgent == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.sepitem;
      // No cast can fail here because the target type is View; only a missing view stops the bind.
      View sepitem = ViewBindings.findChildViewById(rootView, id);
      if (sepitem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new RciAgentCardBinding((RelativeLayout) rootView, agentButtonContainer,
          agentDescription, agentImage, agentType, callButton, emailButton, locationAgent,
          locationText, sepitem);
    }
    // getResourceName turns the last id tried into a readable name, so a missing separator is
    // reported with a name ending in id/sepitem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
