/*
 * Binds the twolinescard layout: a ConstraintLayout root with two required TextViews named name
 * and title. The inflate methods pass the new root to bind. bind looks up both views by id and
 * builds the binding, or it throws, naming the first id not found.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class TwolinescardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the name id, and only below this binding's root.
     */
    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    /**
     * Called only from bind once both text views are found.
     */
    private TwolinescardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.name = name;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwolinescardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static TwolinescardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is kept false so that the layout's own root is returned and passed to
        // bind.
        View root = inflater.inflate(R.layout.twolinescard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. That cast runs last, after both lookups.
     */
    @NonNull
    public static TwolinescardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // name is looked up first, so if both views are missing the message reports name.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both views were found.
            return new TwolinescardBinding((ConstraintLayout) rootView, name, title);
        }
        // Resolves the failing id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
