/*
 * Gives typed access to the voucher_card layout: a RelativeLayout root holding eight required
 * views. These include an AXAButton, two LinearLayout containers and several TextViews. The
 * inflate methods pass the new root to bind. bind finds each child by id in a fixed order and
 * either calls the private constructor with all of them or throws with the name of the first
 * missing id. Fields are final and set once, so a binding always refers to the views of one
 * inflated card.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class VoucherCardBinding implements ViewBinding {
    /**
     * The RelativeLayout root, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView agencyContact;

    /**
     * Found under the button id. The view with that id must be an AXAButton, or the lookup's
     * assignment throws ClassCastException.
     */
    @NonNull
    public final AXAButton button;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final TextView labelIdentifier;

    @NonNull
    public final TextView moreInfo;

    @NonNull
    public final LinearLayout moreInfoContainer;

    /**
     * Its id is written as requestVoucher, unlike the underscore ids around it, and this field is
     * found by that exact id.
     */
    @NonNull
    public final TextView requestVoucher;

    @NonNull
    public final TextView title;

    /**
     * Called only from bind after all eight lookups succeeded, so every field is non-null.
     */
    private VoucherCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView agencyContact,
            @NonNull AXAButton button, @NonNull LinearLayout card,
            @NonNull TextView labelIdentifier, @NonNull TextView moreInfo,
            @NonNull LinearLayout moreInfoContainer, @NonNull TextView requestVoucher,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.agencyContact = agencyContact;
        this.button = button;
        this.card = card;
        this.labelIdentifier = labelIdentifier;
        this.moreInfo = moreInfo;
        this.moreInfoContainer = moreInfoContainer;
        this.requestVoucher = requestVoucher;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static VoucherCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach makes the inflater return the RelativeLayout root itself.
        // Attaching is done below only when the caller asks for it.
        View root = inflater.inflate(R.layout.voucher_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that contains all eight ids. The root cast happens only
     * after every lookup.
     */
    @NonNull
    public static VoucherCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is updated before every search, so after a break it names the view that was not
        // found. The lookup order decides which id is reported when several are missing.
        missingId: {
            id = R.id.agency_contact;
            // The result is null when no child of rootView has this id. The search covers only
            // this root, so a title id shared with other layouts does not clash.
            TextView agencyContact = ViewBindings.findChildViewById(rootView, id);
            if (agencyContact == null) {
                break missingId;
            }

            id = R.id.button;
            AXAButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.card;
            LinearLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.label_identifier;
            TextView labelIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (labelIdentifier == null) {
                break missingId;
            }

            id = R.id.more_info;
            TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
            if (moreInfo == null) {
                break missingId;
            }

            id = R.id.more_info_container;
            LinearLayout moreInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoContainer == null) {
                break missingId;
            }

            id = R.id.requestVoucher;
            TextView requestVoucher = ViewBindings.findChildViewById(rootView, id);
            if (requestVoucher == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight views were found.
            return new VoucherCardBinding((RelativeLayout) rootView, agencyContact, button, card,
                    labelIdentifier, moreInfo, moreInfoContainer, requestVoucher, title);
        }
        // Converts the failing id to its package:type/entry name. For example, a missing card view
        // gives a message ending in id/card.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers never receive a partly bound
        // card.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
