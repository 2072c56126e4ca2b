/*
 * Holds typed references to the rci_policy_card_layout views for a card whose root must be a
 * FrameLayout. inflate builds the layout and passes its root to bind. bind looks up twenty-nine
 * required views by id in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming its resource; otherwise it builds the binding from them. The root is
 * stored twice, as the private rootView that getRoot returns and as the public field root.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class RciPolicyCardLayoutBinding implements ViewBinding {

    /**
     * Same object as the public root field; this copy is the one getRoot returns.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView background;

    /**
     * Barrier, Group and Guideline are ConstraintLayout helper views; bind looks them up like any
     * other child, so each must be present in the inflated layout or bind fails.
     */
    @NonNull
    public final Barrier barrierLabel;

    @NonNull
    public final Barrier barrierProgress;

    @NonNull
    public final Barrier barrierValue;

    /**
     * The Group, label, value and progress fields come in sets named Center, Left, Right and an
     * on/off left set; that set's Group is named containerLeftOnOff, while its label, value and
     * progress bar use OnOffLeft.
     */
    @NonNull
    public final Group containerCenter;

    @NonNull
    public final Group containerLeft;

    @NonNull
    public final Group containerLeftOnOff;

    @NonNull
    public final Group containerRight;

    @NonNull
    public final Guideline endChain;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView labelCenter;

    @NonNull
    public final TextView labelLeft;

    @NonNull
    public final TextView labelOnOffLeft;

    @NonNull
    public final TextView labelRight;

    /**
     * policyName and policyNumber are plain TextViews; bind only finds them and leaves their text
     * to callers.
     */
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
     * Not found by id: bind casts rootView to FrameLayout and stores it here, so root and
     * getRoot() are the same object for every binding built by bind.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final Guideline startChain;

    /**
     * Typed as plain View, so any view class carrying the targa_space id satisfies the lookup.
     */
    @NonNull
    public final View targaSpace;

    @NonNull
    public final TextView targaValue;

    @NonNull
    public final TextView valueCenter;

    @NonNull
    public final TextView valueLeft;

    @NonNull
    public final TextView valueOnOffLeft;

    @NonNull
    public final TextView valueRight;

    @NonNull
    public final TextView youcare;

    /**
     * Private: instances come only from bind, which passes the views in this parameter order, with
     * root placed between progressRight and rootContainer, just as the lookups are ordered.
     */
    private RciPolicyCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
            @NonNull Barrier barrierLabel, @NonNull Barrier barrierProgress,
            @NonNull Barrier barrierValue, @NonNull Group containerCenter,
            @NonNull Group containerLeft, @NonNull Group containerLeftOnOff,
            @NonNull Group containerRight, @NonNull Guideline endChain, @NonNull ImageView image,
            @NonNull TextView labelCenter, @NonNull TextView labelLeft,
            @NonNull TextView labelOnOffLeft, @NonNull TextView labelRight,
            @NonNull TextView policyName, @NonNull TextView policyNumber,
            @NonNull ProgressBar progressCenter, @NonNull ProgressBar progressLeft,
            @NonNull ProgressBar progressOnOffLeft, @NonNull ProgressBar progressRight,
            @NonNull FrameLayout root, @NonNull ConstraintLayout rootContainer,
            @NonNull Guideline startChain, @NonNull View targaSpace, @NonNull TextView targaValue,
            @NonNull TextView valueCenter, @NonNull TextView valueLeft,
            @NonNull TextView valueOnOffLeft, @NonNull TextView valueRight,
            @NonNull TextView youcare) {
        this.rootView = rootView;
        this.background = background;
        this.barrierLabel = barrierLabel;
        this.barrierProgress = barrierProgress;
        this.barrierValue = barrierValue;
        this.containerCenter = containerCenter;
        this.containerLeft = containerLeft;
        this.containerLeftOnOff = containerLeftOnOff;
        this.containerRight = containerRight;
        this.endChain = endChain;
        this.image = image;
        this.labelCenter = labelCenter;
        this.labelLeft = labelLeft;
        this.labelOnOffLeft = labelOnOffLeft;
        this.labelRight = labelRight;
        this.policyName = policyName;
        this.policyNumber = policyNumber;
        this.progressCenter = progressCenter;
        this.progressLeft = progressLeft;
        this.progressOnOffLeft = progressOnOffLeft;
        this.progressRight = progressRight;
        this.root = root;
        this.rootContainer = rootContainer;
        this.startChain = startChain;
        this.targaSpace = targaSpace;
        this.targaValue = targaValue;
        this.valueCenter = valueCenter;
        this.valueLeft = valueLeft;
        this.valueOnOffLeft = valueOnOffLeft;
        this.valueRight = valueRight;
        this.youcare = youcare;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use it as one without a
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RciPolicyCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the returned root carries
        // no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RciPolicyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded: with it, LayoutInflater would return the parent, and
        // bind would receive the parent instead of the card's root.
        View root = inflater.inflate(R.layout.rci_policy_card_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RciPolicyCardLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, and after a break it names the missing view. If
        // both labelLeft and valueRight are absent, labelLeft is checked first and is the one
        // reported.
        int id;
        // The labeled block lets every failed lookup jump to the single error path below instead
        // of repeating the throw.
        missingId: {
            id = R.id.background;
            // findChildViewById walks the root's children, so on a root that is not a ViewGroup
            // every lookup returns null and bind reports the first id, background.
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.barrierLabel;
            Barrier barrierLabel = ViewBindings.findChildViewById(rootView, id);
            if (barrierLabel == null) {
                break missingId;
            }

            id = R.id.barrierProgress;
            Barrier barrierProgress = ViewBindings.findChildViewById(rootView, id);
            if (barrierProgress == null) {
                break missingId;
            }

            id = R.id.barrierValue;
            Barrier barrierValue = ViewBindings.findChildViewById(rootView, id);
            if (barrierValue == null) {
                break missingId;
            }

            id = R.id.containerCenter;
            Group containerCenter = ViewBindings.findChildViewById(rootView, id);
            if (containerCenter == null) {
                break missingId;
            }

            id = R.id.containerLeft;
            Group containerLeft = ViewBindings.findChildViewById(rootView, id);
            if (containerLeft == null) {
                break missingId;
            }

            id = R.id.containerLeftOnOff;
            Group containerLeftOnOff = ViewBindings.findChildViewById(rootView, id);
            if (containerLeftOnOff == null) {
                break missingId;
            }

            id = R.id.containerRight;
            Group containerRight = ViewBindings.findChildViewById(rootView, id);
            if (containerRight == null) {
                break missingId;
            }

            id = R.id.endChain;
            Guideline endChain = ViewBindings.findChildViewById(rootView, id);
            if (endChain == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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

            id = R.id.labelRight;
            TextView labelRight = ViewBindings.findChildViewById(rootView, id);
            if (labelRight == null) {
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

            // The cast sits between lookups, so a root that is not a FrameLayout passes the first
            // twenty checks and then throws ClassCastException here rather than the
            // NullPointerException below.
            FrameLayout root = (FrameLayout) rootView;

            // rootContainer is looked up among the root's descendants like the rest; the helper
            // views above are also resolved against rootView, not against this container, which
            // works because the search covers all descendants.
            id = R.id.rootContainer;
            ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.startChain;
            Guideline startChain = ViewBindings.findChildViewById(rootView, id);
            if (startChain == null) {
                break missingId;
            }

            // The id targa_space feeds the field targaSpace, so a renamed layout id must also be
            // changed on this line.
            id = R.id.targa_space;
            View targaSpace = ViewBindings.findChildViewById(rootView, id);
            if (targaSpace == null) {
                break missingId;
            }

            id = R.id.targa_value;
            TextView targaValue = ViewBindings.findChildViewById(rootView, id);
            if (targaValue == null) {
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

            // Last lookup; reaching the constructor below means all twenty-nine views were found.
            id = R.id.youcare;
            TextView youcare = ViewBindings.findChildViewById(rootView, id);
            if (youcare == null) {
                break missingId;
            }

            // The root is cast again for rootView, which is the same object already cast into
            // root.
            return new RciPolicyCardLayoutBinding((FrameLayout) rootView, background, barrierLabel,
                    barrierProgress, barrierValue, containerCenter, containerLeft,
                    containerLeftOnOff, containerRight, endChain, image, labelCenter, labelLeft,
                    labelOnOffLeft, labelRight, policyName, policyNumber, progressCenter,
                    progressLeft, progressOnOffLeft, progressRight, root, rootContainer, startChain,
                    targaSpace, targaValue, valueCenter, valueLeft, valueOnOffLeft, valueRight,
                    youcare);
        }
        // Only reached by a break; getResourceName turns the saved id into a name such as
        // package:id/youcare for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
