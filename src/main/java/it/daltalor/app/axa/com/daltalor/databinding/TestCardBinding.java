/*
 * Binds the test_card layout, whose CardView root is itself exposed as agentCardTest. Beside the
 * root it holds three required TextViews. The inflate methods pass the new root to bind. bind
 * casts the root first, looks up the three text views by id, and either builds the binding or
 * throws with the name of the missing id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class TestCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final CardView agentCardTest;

    @NonNull
    public final TextView agentTestDescription;

    @NonNull
    public final TextView agentTestDescription2;

    @NonNull
    public final TextView agentTestName;

    /**
     * Only bind calls this constructor, with every view already checked.
     */
    private TestCardBinding(@NonNull CardView rootView, @NonNull CardView agentCardTest,
            @NonNull TextView agentTestDescription, @NonNull TextView agentTestDescription2,
            @NonNull TextView agentTestName) {
        this.rootView = rootView;
        this.agentCardTest = agentCardTest;
        this.agentTestDescription = agentTestDescription;
        this.agentTestDescription2 = agentTestDescription2;
        this.agentTestName = agentTestName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TestCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static TestCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the CardView root itself, and adding it to
        // parent is done separately.
        View root = inflater.inflate(R.layout.test_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView. Unlike the other bindings here, that cast runs before any
     * lookup, so a wrong root type fails before any missing id is checked.
     */
    @NonNull
    public static TestCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The cast itself is the lookup for this field, so there is no id to check and no
            // break.
            CardView agentCardTest = (CardView) rootView;

            // id is set before each search, so after a break it holds the id of the missing text
            // view.
            id = R.id.agentTestDescription;
            TextView agentTestDescription = ViewBindings.findChildViewById(rootView, id);
            if (agentTestDescription == null) {
                break missingId;
            }

            id = R.id.agentTestDescription2;
            TextView agentTestDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (agentTestDescription2 == null) {
                break missingId;
            }

            id = R.id.agentTestName;
            TextView agentTestName = ViewBindings.findChildViewById(rootView, id);
            if (agentTestName == null) {
                break missingId;
            }

            // Reached only when the three text lookups succeeded. agentCardTest and rootView refer
            // to one object.
            return new TestCardBinding((CardView) rootView, agentCardTest, agentTestDescription,
                    agentTestDescription2, agentTestName);
        }
        // Builds the message from the failing id's package:type/entry name. A missing
        // agentTestName, for example, gives a message ending in id/agentTestName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
