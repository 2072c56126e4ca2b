/*
 * Holds direct references to the child views of the renewal result screen, so callers can read
 * fields instead of searching the view tree. A caller either calls inflate, which builds the
 * layout and passes the new root to bind, or calls bind on a tree that already exists. bind looks
 * up each of the twenty required children by id and calls the private constructor only when all of
 * them are found. Otherwise it throws with the resource name of the first missing id. The object
 * keeps no other state: every field is final and is set once at construction.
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

public final class FragmentRenewsResultBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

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
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentRenewsResultBinding(@NonNull ScrollView rootView, @NonNull AXAButton agentBtn,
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
    public static FragmentRenewsResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRenewsResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from that container.
        // Passing false makes inflate return the layout root itself rather than parent, and bind
        // needs that root.
        View root = inflater.inflate(R.layout.fragment_renews_result, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException; the view is added only after inflation so that bind still receives
        // the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Can throw if the inflated layout lacks any required id, in which case the root may
        // already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentRenewsResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out
        // so that its resource name can be reported.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id that
            // failed.
            id = R.id.agentBtn;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id. Lookups run in field order, so only the first missing view is reported
            // and later ones are never checked.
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

            // Reached only when no lookup broke out, so none of the constructor arguments is null.
            return new FragmentRenewsResultBinding((ScrollView) rootView, agentBtn, container,
                    detailContainer, errorApiPathField, errorCodeField, errorContainer,
                    errorDescriptionMessageField, image, imageSuccess, imageView2,
                    policyRenewContainer, renewedErrorPolicy, resultAmount, resultAmountContainer,
                    resultClose, resultLayout, resultSubTitle, resultTerm, resultTitle,
                    showQuietanza);
        }
        // For example, if agentBtn and container are found but detail_container is not, id still
        // holds R.id.detail_container, and getResourceName gives a string of the form
        // package:id/detail_container.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, so the report identifies
        // the view rather than a bare integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
