/*
 * Holds typed references to the views of the policy card layout, which has a FrameLayout root, so
 * callers can reach its labels, buttons, progress bars and containers without their own id
 * lookups. Both inflate methods inflate R.layout.policy_card_layout and pass the card's root view
 * to bind. bind looks up each required child by id and throws if any is absent, then hands every
 * reference to the private constructor. After that, the binding is read-only: every view field is
 * final and set once, and getRoot returns the same FrameLayout that bind received.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Immutable holder for one inflated card. A new instance is needed for each inflated view tree,
 * because the fields point into the tree that bind walked and are never reassigned.
 */
public final class PolicyCardLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received; getRoot returns it. The public root field below refers to
   * the same object, because bind passes one cast of rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView backgroundRinnovata;

  @NonNull
  public final LinearLayout comingSoonArea;

  @NonNull
  public final TextView comingSoonSubtext;

  @NonNull
  public final TextView comingSoonText;

  @NonNull
  public final LinearLayout containerCenter;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerLeftOnOff;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final LinearLayout fifteenMinutesArea;

  @NonNull
  public final TextView fifteenMinutesText;

  @NonNull
  public final ImageView hideBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView labelCenter;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView labelOnOffLeft;

  @NonNull
  public final TextView labelRenew;

  @NonNull
  public final TextView labelRight;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView policyAmount;

  @NonNull
  public final LinearLayout policyInPerfectioningArea;

  @NonNull
  public final TextView policyInPerfectioningSubText;

  @NonNull
  public final TextView policyInPerfectioningTitle;

  @NonNull
  public final TextView policyName;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final ProgressBar progressCenter;

  @NonNull
  public final ProgressBar progressLeft;

  @NonNull
  public final ProgressBar progressOnOffLeft;

  @NonNull
  public final ProgressBar progressRight;

  /**
   * Found by the same lookup as the plain widgets. If the view with this id is not an AXAButton,
   * the assignment in bind fails with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final AXAButton renewButton;

  @NonNull
  public final TextView renewFooterTextLabel;

  @NonNull
  public final LinearLayout renewQuoteContainer;

  @NonNull
  public final TextView renewQuoteMiddleLbl;

  @NonNull
  public final AXAButton renewQuotePrimaryButton;

  @NonNull
  public final RelativeLayout renewQuoteSecondaryContainer;

  @NonNull
  public final ImageView renewQuoteSecondaryImg;

  @NonNull
  public final TextView renewQuoteSecondaryLbl;

  @NonNull
  public final ConstraintLayout renewSubContainer;

  /**
   * Not looked up by id: bind casts the view it was given, so this is always identical to rootView
   * and to getRoot() for bindings made through bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AXAButton signButton;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final LinearLayout suspendedPolicyArea;

  @NonNull
  public final TextView suspendedPolicySubtext;

  @NonNull
  public final TextView suspendedPolicyText;

  @NonNull
  public final TextView titleNotAvailableText;

  /**
   * The layout id is toggle_lordo_netto, while the field is camel case. Renaming either side needs
   * the matching change in bind, which reads R.id.toggle_lordo_netto.
   */
  @NonNull
  public final SwitchCompat toggleLordoNetto;

  @NonNull
  public final TextView valueCenter;

  @NonNull
  public final TextView valueLeft;

  @NonNull
  public final TextView valueOnOffLeft;

  @NonNull
  public final TextView valueRight;

  @NonNull
  public final LinearLayout valuesContainer;

  /**
   * Private, so instances come only from bind, which is the only place that checks the views are
   * present. The constructor itself only stores its arguments and does no null or type checks, and
   * the parameter order must match the argument list in bind exactly.
   */
  private PolicyCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull ImageView backgroundRinnovata, @NonNull LinearLayout comingSoonArea,
      @NonNull TextView comingSoonSubtext, @NonNull TextView comingSoonText,
      @NonNull LinearLayout containerCenter, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout containerLeftOnOff, @NonNull LinearLayout containerRight,
      @NonNull LinearLayout fifteenMinutesArea, @NonNull TextView fifteenMinutesText,
      @NonNull ImageView hideBtn, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull ImageView infoIcon, @NonNull TextView labelCenter, @NonNull TextView labelLeft,
      @NonNull TextView labelOnOffLeft, @NonNull TextView labelRenew, @NonNull TextView labelRight,
      @NonNull TextView newPrice, @NonNull TextView oldPrice, @NonNull TextView policyAmount,
      @NonNull LinearLayout policyInPerfectioningArea,
      @NonNull TextView policyInPerfectioningSubText,
      @NonNull TextView policyInPerfectioningTitle, @NonNull TextView policyName,
      @NonNull TextView policyNumber, @NonNull ProgressBar progressCenter,
      @NonNull ProgressBar progressLeft, @NonNull ProgressBar progressOnOffLeft,
      @NonNull ProgressBar progressRight, @NonNull AXAButton renewButton,
      @NonNull TextView renewFooterTextLabel, @NonNull LinearLayout renewQuoteContainer,
      @NonNull TextView renewQuoteMiddleLbl, @NonNull AXAButton renewQuotePrimaryButton,
      @NonNull RelativeLayout renewQuoteSecondaryContainer, @NonNull ImageView renewQuoteSecondaryImg,
      @NonNull TextView renewQuoteSecondaryLbl, @NonNull ConstraintLayout renewSubContainer,
      @NonNull FrameLayout root, @NonNull ConstraintLayout rootContainer,
      @NonNull AXAButton signButton, @NonNull LinearLayout subContainer,
      @NonNull LinearLayout suspendedPolicyArea, @NonNull TextView suspendedPolicySubtext,
      @NonNull TextView suspendedPolicyText, @NonNull TextView titleNotAvailableText,
      @NonNull SwitchCompat toggleLordoNetto, @NonNull TextView valueCenter,
      @NonNull TextView valueLeft, @NonNull TextView valueOnOffLeft, @NonNull TextView valueRight,
      @NonNull LinearLayout valuesContainer) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundRinnovata = backgroundRinnovata;
    this.comingSoonArea = comingSoonArea;
    this.comingSoonSubtext = comingSoonSubtext;
    this.comingSoonText = comingSoonText;
    this.containerCenter = containerCenter;
    this.containerLeft = containerLeft;
    this.containerLeftOnOff = containerLeftOnOff;
    this.containerRight = containerRight;
    this.fifteenMinutesArea = fifteenMinutesArea;
    this.fifteenMinutesText = fifteenMinutesText;
    this.hideBtn = hideBtn;
    this.icon = icon;
    this.image = image;
    this.infoIcon = infoIcon;
    this.labelCenter = labelCenter;
    this.labelLeft = labelLeft;
    this.labelOnOffLeft = labelOnOffLeft;
    this.labelRenew = labelRenew;
    this.labelRight = labelRight;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.policyAmount = policyAmount;
    this.policyInPerfectioningArea = policyInPerfectioningArea;
    this.policyInPerfectioningSubText = policyInPerfectioningSubText;
    this.policyInPerfectioningTitle = policyInPerfectioningTitle;
    this.policyName = policyName;
    this.policyNumber = policyNumber;
    this.progressCenter = progressCenter;
    this.progressLeft = progressLeft;
    this.progressOnOffLeft = progressOnOffLeft;
    this.progressRight = progressRight;
    this.renewButton = renewButton;
    this.renewFooterTextLabel = renewFooterTextLabel;
    this.renewQuoteContainer = renewQuoteContainer;
    this.renewQuoteMiddleLbl = renewQuoteMiddleLbl;
    this.renewQuotePrimaryButton = renewQuotePrimaryButton;
    this.renewQuoteSecondaryContainer = renewQuoteSecondaryContainer;
    this.renewQuoteSecondaryImg = renewQuoteSecondaryImg;
    this.renewQuoteSecondaryLbl = renewQuoteSecondaryLbl;
    this.renewSubContainer = renewSubContainer;
    this.root = root;
    this.rootContainer = rootContainer;
    this.signButton = signButton;
    this.subContainer = subContainer;
    this.suspendedPolicyArea = suspendedPolicyArea;
    this.suspendedPolicySubtext = suspendedPolicySubtext;
    this.suspendedPolicyText = suspendedPolicyText;
    this.titleNotAvailableText = titleNotAvailableText;
    this.toggleLordoNetto = toggleLordoNetto;
    this.valueCenter = valueCenter;
    this.valueLeft = valueLeft;
    this.valueOnOffLeft = valueOnOffLeft;
    this.valueRight = valueRight;
    this.valuesContainer = valuesContainer;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers can add the card
   * to a container or use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a card with no parent at inflation time.
   */
  @NonNull
  public static PolicyCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root element's layout_* attributes
    // against any container, so whoever later adds the card supplies its layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the card, optionally attaches it, and binds it. When attachToParent is true, parent
   * must be non-null, because it is dereferenced unconditionally for addView. With parent set and
   * attachToParent false, parent still supplies the layout params that LayoutInflater builds for
   * the card's root.
   */
  @NonNull
  public static PolicyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card's own root rather than
    // parent. bind needs that card root to find the children and to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.policy_card_layout, parent, false);
    // Attaching is done separately, after inflation, so the same code path yields the card root
    // whether or not it is attached. The card is added at the end of parent's children, using the
    // layout params from inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is absent, the exception propagates to the
    // caller, and no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every required id, such as a card inflated elsewhere or
   * one included in a larger layout. rootView itself must be a FrameLayout, or the cast further
   * down throws. Lookups run in a fixed order, and the first missing view decides which id the
   * error names.
   */
  @NonNull
  public static PolicyCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // A labelled block stands in for a chain of nested ifs: break missingId jumps to the code
    // after the block with id still set to the failed lookup. The only other way out is the return
    // at the end.
    missingId: {
      // id is assigned before each lookup, and this ordering is what makes the error name the
      // right view. Without the assignment, a failure would report the previous id.
      id = R.id.background;
      // ViewBindings.findChildViewById searches among rootView's children and their descendants,
      // so a match on rootView's own id does not count. The result is cast to ImageView by the
      // generic assignment; a view of another type throws ClassCastException here.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. The check is repeated identically for
      // every view below, and each one jumps out of the block.
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundRinnovata;
      ImageView backgroundRinnovata = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRinnovata == null) {
        break missingId;
      }

      id = R.id.comingSoonArea;
      LinearLayout comingSoonArea = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonArea == null) {
        break missingId;
      }

      id = R.id.comingSoonSubtext;
      TextView comingSoonSubtext = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonSubtext == null) {
        break missingId;
      }

      id = R.id.comingSoonText;
      TextView comingSoonText = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonText == null) {
        break missingId;
      }

      id = R.id.containerCenter;
      LinearLayout containerCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerCenter == null) {
        break missingId;
      }

      id = R.id.containerLeft;
      LinearLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.containerLeftOnOff;
      LinearLayout containerLeftOnOff = ViewBindings.findChildViewById(rootView, id);
      if (containerLeftOnOff == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.fifteenMinutesArea;
      LinearLayout fifteenMinutesArea = ViewBindings.findChildViewById(rootView, id);
      if (fifteenMinutesArea == null) {
        break missingId;
      }

      id = R.id.fifteenMinutesText;
      TextView fifteenMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (fifteenMinutesText == null) {
        break missingId;
      }

      id = R.id.hideBtn;
      ImageView hideBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.labelCenter;
      TextView labelCenter = ViewBindings.findChildViewById(rootView, id);
      if (labelCenter == null) {
        break missingId;
      }

      id = R.id.labelLeft;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.labelOnOffLeft;
      TextView labelOnOffLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelOnOffLeft == null) {
        break missingId;
      }

      id = R.id.labelRenew;
      TextView labelRenew = ViewBindings.findChildViewById(rootView, id);
      if (labelRenew == null) {
        break missingId;
      }

      id = R.id.labelRight;
      TextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.policyAmount;
      TextView policyAmount = ViewBindings.findChildViewById(rootView, id);
      if (policyAmount == null) {
        break missingId;
      }

      // Each lookup is independent, so finding a container such as this area does not confirm its
      // child texts. Those are still checked one by one below, in the same order as the
      // constructor's parameters.
      id = R.id.policyInPerfectioningArea;
      LinearLayout policyInPerfectioningArea = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningArea == null) {
        break missingId;
      }

      id = R.id.policyInPerfectioningSubText;
      TextView policyInPerfectioningSubText = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningSubText == null) {
        break missingId;
      }

      id = R.id.policyInPerfectioningTitle;
      TextView policyInPerfectioningTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningTitle == null) {
        break missingId;
      }

      id = R.id.policyName;
      TextView policyName = ViewBindings.findChildViewById(rootView, id);
      if (policyName == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.progressCenter;
      ProgressBar progressCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressCenter == null) {
        break missingId;
      }

      id = R.id.progressLeft;
      ProgressBar progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progressOnOffLeft;
      ProgressBar progressOnOffLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressOnOffLeft == null) {
        break missingId;
      }

      id = R.id.progressRight;
      ProgressBar progressRight = ViewBindings.findChildViewById(rootView, id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.renewButton;
      // The type of the found view is fixed by the declared local type. Changing the widget class
      // in the layout requires changing this local, the field and the constructor parameter
      // together.
      AXAButton renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.renewFooterTextLabel;
      TextView renewFooterTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (renewFooterTextLabel == null) {
        break missingId;
      }

      id = R.id.renewQuoteContainer;
      LinearLayout renewQuoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewQuoteContainer == null) {
        break missingId;
      }

      id = R.id.renewQuoteMiddleLbl;
      TextView renewQuoteMiddleLbl = ViewBindings.findChildViewById(rootView, id);
      if (renewQuoteMiddleLbl == null) {
        break missingId;
      }

      id = R.id.renewQuotePrimaryButton;
      AXAButton renewQuotePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (renewQuotePrimaryButton == null) {
        break missingId;
      }

      id = R.id.renewQuoteSecondaryContainer;
      RelativeLayout renewQuoteSecondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewQuoteSecondaryContainer == null) {
        break missingId;
      }

      id = R.id.renewQuoteSecondaryImg;
      ImageView renewQuoteSecondaryImg = ViewBindings.findChildViewById(rootView, id);
      if (renewQuoteSecondaryImg == null) {
        break missingId;
      }

      id = R.id.renewQuoteSecondaryLbl;
      TextView renewQuoteSecondaryLbl = ViewBindings.findChildViewById(rootView, id);
      if (renewQuoteSecondaryLbl == null) {
        break missingId;
      }

      id = R.id.renewSubContainer;
      ConstraintLayout renewSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewSubContainer == null) {
        break missingId;
      }

      // root is cast from rootView, not found by id, so it takes no id and cannot trigger the
      // missing-view path. A root that is not a FrameLayout fails here with a ClassCastException,
      // after the lookups above have already succeeded.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.signButton;
      AXAButton signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.subContainer;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.suspendedPolicyArea;
      LinearLayout suspendedPolicyArea = ViewBindings.findChildViewById(rootView, id);
      if (suspendedPolicyArea == null) {
        break missingId;
      }

      id = R.id.suspendedPolicySubtext;
      TextView suspendedPolicySubtext = ViewBindings.findChildViewById(rootView, id);
      if (suspendedPolicySubtext == null) {
        break missingId;
      }

      id = R.id.suspendedPolicyText;
      TextView suspendedPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (suspendedPolicyText == null) {
        break missingId;
      }

      id = R.id.titleNotAvailableText;
      TextView titleNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (titleNotAvailableText == null) {
        break missingId;
      }

      // The resource id is snake case, unlike most ids here. If it is missing, the error names
      // toggle_lordo_netto, and the field name does not appear.
      id = R.id.toggle_lordo_netto;
      SwitchCompat toggleLordoNetto = ViewBindings.findChildViewById(rootView, id);
      if (toggleLordoNetto == null) {
        break missingId;
      }

      id = R.id.valueCenter;
      TextView valueCenter = ViewBindings.findChildViewById(rootView, id);
      if (valueCenter == null) {
        break missingId;
      }

      id = R.id.valueLeft;
      TextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      id = R.id.valueOnOffLeft;
      TextView valueOnOffLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueOnOffLeft == null) {
        break missingId;
      }

      id = R.id.valueRight;
      TextView valueRight = ViewBindings.findChildViewById(rootView, id);
      if (valueRight == null) {
        break missingId;
      }

      // Last lookup. Falling out of the block past this point is impossible, because the return
      // follows directly.
      id = R.id.valuesContainer;
      LinearLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above found a non-null view. rootView is cast to
      // FrameLayout again for the private rootView field, so it and the root argument are the same
      // object.
      return new PolicyCardLayoutBinding((FrameLayout) rootView, background, backgroundRinnovata,
          comingSoonArea, comingSoonSubtext, comingSoonText, containerCenter, containerLeft,
          containerLeftOnOff, containerRight, fifteenMinutesArea, fifteenMinutesText, hideBtn, icon,
          image, infoIcon, labelCenter, labelLeft, labelOnOffLeft, labelRenew, labelRight, newPrice,
          oldPrice, policyAmount, policyInPerfectioningArea, policyInPerfectioningSubText,
          policyInPerfectioningTitle, policyName, policyNumber, progressCenter, progressLeft,
          progressOnOffLeft, progressRight, renewButton, renewFooterTextLabel, renewQuoteContainer,
          renewQuoteMiddleLbl, renewQuotePrimaryButton, renewQuoteSecondaryContainer,
          renewQuoteSecondaryImg, renewQuoteSecondaryLbl, renewSubContainer, root, rootContainer,
          signButton, subContainer, suspendedPolicyArea, suspendedPolicySubtext, suspendedPolicyText,
          titleNotAvailableText, toggleLordoNetto, valueCenter, valueLeft, valueOnOffLeft,
          valueRight, valuesContainer);
    }
    // Only reached through a break, so id holds the resource that was not found. getResourceName
    // returns the full name in package:type/entry form; for example, a missing hideBtn gives a
    // name ending in id/hideBtn. If id is not a known resource in these Resources, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with a readable message, not a half-built binding. Code
    // that catches this to fall back to another layout must catch NullPointerException
    // specifically. The message is formed by concat on the resource name, so it always starts with
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
