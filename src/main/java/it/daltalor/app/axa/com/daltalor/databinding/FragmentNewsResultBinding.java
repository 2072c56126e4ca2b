/*
 * Holds direct references to the views of the news result layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout's view tree and hands it to
 * bind. bind finds each required child by id in a fixed order and passes them to the private
 * constructor only when all twenty are present. A missing child stops the lookups and throws an
 * exception naming that id, so every instance has all its fields filled. The root is kept
 * privately and returned by getRoot as a ScrollView.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class FragmentNewsResultBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same object bind received,
   * cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields are final and set once by the constructor, and bind has checked each for null
   * before construction, so readers need no null checks.
   */
  @NonNull
  public final AXAButton agentBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final TextView errorApiPathField;

  @NonNull
  public final TextView errorCodeField;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorDescriptionMessageField;

  @NonNull
  public final TopCropImageView image;

  @NonNull
  public final TopCropImageView imageSuccess;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout policyRenewContainer;

  @NonNull
  public final TextView renewedErrorPolicy;

  @NonNull
  public final TextView resultAmount;

  @NonNull
  public final ConstraintLayout resultAmountContainer;

  @NonNull
  public final ImageButton resultClose;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultSubTitle;

  @NonNull
  public final TextView resultTerm;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final AXAButton showQuietanza;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments as given and
   * relies on bind having rejected nulls. The argument order must match the call in bind, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private FragmentNewsResultBinding(@NonNull ScrollView rootView, @NonNull AXAButton agentBtn,
      @NonNull LinearLayout container, @NonNull LinearLayout detailContainer,
      @NonNull TextView errorApiPathField, @NonNull TextView errorCodeField,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorDescriptionMessageField,
      @NonNull TopCropImageView image, @NonNull TopCropImageView imageSuccess,
      @NonNull ImageView imageView2, @NonNull LinearLayout policyRenewContainer,
      @NonNull TextView renewedErrorPolicy, @NonNull TextView resultAmount,
      @NonNull ConstraintLayout resultAmountContainer, @NonNull ImageButton resultClose,
      @NonNull LinearLayout resultLayout, @NonNull TextView resultSubTitle,
      @NonNull TextView resultTerm, @NonNull TextView resultTitle,
      @NonNull AXAButton showQuietanza) {
    this.rootView = rootView;
    this.agentBtn = agentBtn;
    this.container = container;
    this.detailContainer = detailContainer;
    this.errorApiPathField = errorApiPathField;
    this.errorCodeField = errorCodeField;
    this.errorContainer = errorContainer;
    this.errorDescriptionMessageField = errorDescriptionMessageField;
    this.image = image;
    this.imageSuccess = imageSuccess;
    this.imageView2 = imageView2;
    this.policyRenewContainer = policyRenewContainer;
    this.renewedErrorPolicy = renewedErrorPolicy;
    this.resultAmount = resultAmount;
    this.resultAmountContainer = resultAmountContainer;
    this.resultClose = resultClose;
    this.resultLayout = resultLayout;
    this.resultSubTitle = resultSubTitle;
    this.resultTerm = resultTerm;
    this.resultTitle = resultTitle;
    this.showQuietanza = showQuietanza;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; a non-null parent
    // only lets it build layout params suited to that container, and attachment happens below with
    // addView. Precondition: parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so the returned
    // binding's root is the same object now inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewsResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this
    // sequence is reported; for example, if both detail_container and resultTitle are missing, the
    // message names detail_container.
    missingId: {
      id = R.id.agentBtn;
      // findChildViewById searches beneath rootView and returns null when no view has this id; the
      // result is assigned to the declared type unchecked, so a view of another class under this
      // id surfaces as a ClassCastException rather than the missing-id error.
      AXAButton agentBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.errorApiPathField;
      TextView errorApiPathField = ViewBindings.findChildViewById(rootView, id);
      if (errorApiPathField == null) {
        break missingId;
      }

      id = R.id.errorCodeField;
      TextView errorCodeField = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeField == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorDescriptionMessageField;
      TextView errorDescriptionMessageField = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionMessageField == null) {
        break missingId;
      }

      id = R.id.image;
      TopCropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageSuccess;
      TopCropImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.policy_renew_container;
      LinearLayout policyRenewContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyRenewContainer == null) {
        break missingId;
      }

      id = R.id.renewedErrorPolicy;
      TextView renewedErrorPolicy = ViewBindings.findChildViewById(rootView, id);
      if (renewedErrorPolicy == null) {
        break missingId;
      }

      id = R.id.resultAmount;
      TextView resultAmount = ViewBindings.findChildViewById(rootView, id);
      if (resultAmount == null) {
        break missingId;
      }

      id = R.id.resultAmountContainer;
      ConstraintLayout resultAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultAmountContainer == null) {
        break missingId;
      }

      id = R.id.resultClose;
      ImageButton resultClose = ViewBindings.findChildViewById(rootView, id);
      if (resultClose == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultSubTitle;
      TextView resultSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultSubTitle == null) {
        break missingId;
      }

      id = R.id.resultTerm;
      TextView resultTerm = ViewBindings.findChildViewById(rootView, id);
      if (resultTerm == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.showQuietanza;
      AXAButton showQuietanza = ViewBindings.findChildViewById(rootView, id);
      if (showQuietanza == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast needs the layout's root to be a
      // ScrollView, and any other root type throws ClassCastException here, after the lookups.
      return new FragmentNewsResultBinding((ScrollView) rootView, agentBtn, container,
          detailContainer, errorApiPathField, errorCodeField, errorContainer,
          errorDescriptionMessageField, image, imageSuccess, imageView2, policyRenewContainer,
          renewedErrorPolicy, resultAmount, resultAmountContainer, resultClose, resultLayout,
          resultSubTitle, resultTerm, resultTitle, showQuietanza);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns that
    // number into its package:type/name form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never receives a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
