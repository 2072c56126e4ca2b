/*
 * Gives typed access to the views of the refund summary screen, whose root is a RelativeLayout.
 * inflate builds the layout and passes its root to bind, or bind is called on an existing tree.
 * bind finds thirteen children by id in field order, including an inner NestedScrollView, the
 * confirm and cancel buttons, a confirmation checkbox and an info box. It constructs the binding
 * only if every lookup succeeds. The first missing id ends the search and is reported by resource
 * name in a NullPointerException.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.riscatti.PolicyInfoBox;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentRiepilogoRiscattiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AXAButton btnConfirm;

    @NonNull
    public final AXAButton btnSummaryCancel;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final TextView closePolicyCta;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout ctaCompanyValutation;

    @NonNull
    public final LinearLayout elementContainer;

    @NonNull
    public final CheckBox refoundConfirm;

    /**
     * A child found by id; scrolling here happens inside the root rather than at the root as in
     * the other screens.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as plain View, so any view class carrying this id is accepted.
     */
    @NonNull
    public final View separatorFooter;

    /**
     * The lookup result is cast to PolicyInfoBox on assignment, so another view class under this
     * id throws ClassCastException rather than being reported as missing.
     */
    @NonNull
    public final PolicyInfoBox summaryAlertContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances exist only after bind has found every child.
     */
    private FragmentRiepilogoRiscattiBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull AXAButton btnConfirm,
            @NonNull AXAButton btnSummaryCancel, @NonNull LinearLayout buttonsContainer,
            @NonNull TextView closePolicyCta, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull LinearLayout ctaCompanyValutation, @NonNull LinearLayout elementContainer,
            @NonNull CheckBox refoundConfirm, @NonNull NestedScrollView scrollView,
            @NonNull View separatorFooter, @NonNull PolicyInfoBox summaryAlertContainer,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnConfirm = btnConfirm;
        this.btnSummaryCancel = btnSummaryCancel;
        this.buttonsContainer = buttonsContainer;
        this.closePolicyCta = closePolicyCta;
        this.collapsingToolbar = collapsingToolbar;
        this.ctaCompanyValutation = ctaCompanyValutation;
        this.elementContainer = elementContainer;
        this.refoundConfirm = refoundConfirm;
        this.scrollView = scrollView;
        this.separatorFooter = separatorFooter;
        this.summaryAlertContainer = summaryAlertContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRiepilogoRiscattiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRiepilogoRiscattiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout params from parent while still returning the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_riepilogo_riscatti, parent, false);
        // Requires a non-null parent when true. Attaching happens before bind, so a later
        // missing-view exception leaves the root already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRiepilogoRiscattiBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out
        // so that its resource name can be reported.
        int id;
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches below rootView and returns null if no descendant has this
            // id; id was set first so that a break leaves it naming this view.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AXAButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_summary_cancel;
            AXAButton btnSummaryCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnSummaryCancel == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.close_policy_cta;
            TextView closePolicyCta = ViewBindings.findChildViewById(rootView, id);
            if (closePolicyCta == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.cta_company_valutation;
            LinearLayout ctaCompanyValutation = ViewBindings.findChildViewById(rootView, id);
            if (ctaCompanyValutation == null) {
                break missingId;
            }

            id = R.id.elementContainer;
            LinearLayout elementContainer = ViewBindings.findChildViewById(rootView, id);
            if (elementContainer == null) {
                break missingId;
            }

            id = R.id.refound_confirm;
            CheckBox refoundConfirm = ViewBindings.findChildViewById(rootView, id);
            if (refoundConfirm == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.separator_footer;
            View separatorFooter = ViewBindings.findChildViewById(rootView, id);
            if (separatorFooter == null) {
                break missingId;
            }

            id = R.id.summary_alert_container;
            PolicyInfoBox summaryAlertContainer = ViewBindings.findChildViewById(rootView, id);
            if (summaryAlertContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The last lookup; if it returns null, all twelve earlier views were found and only
            // toolbar is reported.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only if no lookup broke out, so every argument passed here is non-null.
            return new FragmentRiepilogoRiscattiBinding((RelativeLayout) rootView, appbar,
                    btnConfirm, btnSummaryCancel, buttonsContainer, closePolicyCta,
                    collapsingToolbar, ctaCompanyValutation, elementContainer, refoundConfirm,
                    scrollView, separatorFooter, summaryAlertContainer, toolbar);
        }
        // For example, if refound_confirm is missing, the eight lookups before it succeed, id
        // holds R.id.refound_confirm, and the message ends with package:id/refound_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
