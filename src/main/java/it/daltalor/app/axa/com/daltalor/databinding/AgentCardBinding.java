/*
 * Binds the views of the agent_card layout to typed final fields, so callers reach them without
 * their own lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each required child by id in a fixed order and, at the first one it cannot find, throws
 * with that id's resource name instead of returning a half-filled object. The constructor is
 * private, so bind is the only path to an instance, and every field is non-null once it returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class AgentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyDescriptionText;

  @NonNull
  public final ConstraintLayout agencyLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout agentCard;

  @NonNull
  public final TextView agentDescription;

  @NonNull
  public final ImageView agentImage;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AXAButton callButton;

  @NonNull
  public final AXAButton emailButton;

  @NonNull
  public final ConstraintLayout locationAgent;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout lowBannerLayout;

  @NonNull
  public final TextView lowCardDescriptionText;

  @NonNull
  public final ImageView positionImage;

  @NonNull
  public final View separator;

  /**
   * Stores the views as given and checks nothing, so only bind calls it, after verifying each
   * lookup.
   */
  private AgentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agencyDescriptionText, @NonNull ConstraintLayout agencyLayout,
      @NonNull ConstraintLayout agentCard, @NonNull TextView agentDescription,
      @NonNull ImageView agentImage, @NonNull LinearLayout buttonsContainer,
      @NonNull AXAButton callButton, @NonNull AXAButton emailButton,
      @NonNull ConstraintLayout locationAgent, @NonNull TextView locationText,
      @NonNull ConstraintLayout lowBannerLayout, @NonNull TextView lowCardDescriptionText,
      @NonNull ImageView positionImage, @NonNull View separator) {
    this.rootView = rootView;
    this.agencyDescriptionText = agencyDescriptionText;
    this.agencyLayout = agencyLayout;
    this.agentCard = agentCard;
    this.agentDescription = agentDescription;
    this.agentImage = agentImage;
    this.buttonsContainer = buttonsContainer;
    this.callButton = callButton;
    this.emailButton = emailButton;
    this.locationAgent = locationAgent;
    this.locationText = locationText;
    this.lowBannerLayout = lowBannerLayout;
    this.lowCardDescriptionText = lowCardDescriptionText;
    this.positionImage = positionImage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it to one.
   */
  @NonNull
  public static AgentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it even when
   * attachToParent is false; parent must be non-null when attachToParent is true, because it is
   * then used to add the view.
   */
  @NonNull
  public static AgentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.agent_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next; a break skips the constructor and lands on
    // the throw, with id still holding the failing lookup's id. Example: if agentImage is absent,
    // id is R.id.agentImage when the block exits, so the message names that view even though the
    // earlier lookups passed.
    missingId: {
      id = R.id.agencyDescriptionText;
      TextView agencyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (agencyDescriptionText == null) {
        break missingId;
      }

      id = R.id.agency_layout;
      ConstraintLayout agencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (agencyLayout == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is not updated here; a root that is
      // not a ConstraintLayout fails at this cast with ClassCastException rather than with a
      // missing-view error.
      ConstraintLayout agentCard = (ConstraintLayout) rootView;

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

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.callButton;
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
      ConstraintLayout locationAgent = ViewBindings.findChildViewById(rootView, id);
      if (locationAgent == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.lowBannerLayout;
      ConstraintLayout lowBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowBannerLayout == null) {
        break missingId;
      }

      id = R.id.low_card_description_text;
      TextView lowCardDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (lowCardDescriptionText == null) {
        break missingId;
      }

      id = R.id.positionImage;
      ImageView positionImage = ViewBindings.findChildViewById(rootView, id);
      if (positionImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new AgentCardBinding((ConstraintLayout) rootView, agencyDescriptionText,
          agencyLayout, agentCard, agentDescription, agentImage, buttonsContainer, callButton,
          emailButton, locationAgent, locationText, lowBannerLayout, lowCardDescriptionText,
          positionImage, separator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with a null field; the
    // exception also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
