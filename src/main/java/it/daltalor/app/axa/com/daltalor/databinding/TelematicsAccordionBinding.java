/*
 * Holds typed references to every view of the telematics_accordion layout, so callers can reach
 * them without running their own lookups. Both inflate methods build the layout and pass its root
 * to bind. bind finds the fourteen required child views by id in a fixed order and calls the
 * private constructor only once all of them are found. A missing view stops the binding with an
 * exception that names its id. The resulting object does not change: every field is final and set
 * once, and getRoot returns the same ConstraintLayout that bind received.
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

public final class TelematicsAccordionBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and reached only through getRoot as the ViewBinding
     * contract requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout accordionHeader;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final LinearLayout footerManMade;

    @NonNull
    public final LinearLayout footerNaturalMade;

    @NonNull
    public final ImageView iconLocation;

    @NonNull
    public final TextView labelManMade;

    @NonNull
    public final TextView labelNaturalMade;

    @NonNull
    public final ConstraintLayout manContainer;

    @NonNull
    public final ImageView manMadeImg;

    @NonNull
    public final ConstraintLayout naturalContainer;

    @NonNull
    public final ImageView naturalImg;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView valueManMade;

    @NonNull
    public final TextView valueNaturalMade;

    /**
     * Only bind calls this constructor, and only after every lookup returned a view, so no field
     * of this class is ever null.
     */
    private TelematicsAccordionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout accordionHeader, @NonNull LinearLayout body,
            @NonNull LinearLayout footerManMade, @NonNull LinearLayout footerNaturalMade,
            @NonNull ImageView iconLocation, @NonNull TextView labelManMade,
            @NonNull TextView labelNaturalMade, @NonNull ConstraintLayout manContainer,
            @NonNull ImageView manMadeImg, @NonNull ConstraintLayout naturalContainer,
            @NonNull ImageView naturalImg, @NonNull TextView title,
            @NonNull TextView valueManMade, @NonNull TextView valueNaturalMade) {
        this.rootView = rootView;
        this.accordionHeader = accordionHeader;
        this.body = body;
        this.footerManMade = footerManMade;
        this.footerNaturalMade = footerNaturalMade;
        this.iconLocation = iconLocation;
        this.labelManMade = labelManMade;
        this.labelNaturalMade = labelNaturalMade;
        this.manContainer = manContainer;
        this.manMadeImg = manMadeImg;
        this.naturalContainer = naturalContainer;
        this.naturalImg = naturalImg;
        this.title = title;
        this.valueManMade = valueManMade;
        this.valueNaturalMade = valueNaturalMade;
    }

    /**
     * Returns the same view that bind received, which is the view the caller places into a window
     * or parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static TelematicsAccordionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static TelematicsAccordionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed here is always false, so the call returns the layout's own root
        // rather than parent. Passing parent still lets the inflater build matching layout params
        // for the root. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.telematics_accordion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind needs the layout's own root view, which is why attaching is kept separate from
        // inflating.
        return bind(root);
    }

    /**
     * Also works on a view that already holds this layout. rootView must be a ConstraintLayout, or
     * the cast at the end throws ClassCastException.
     */
    @NonNull
    public static TelematicsAccordionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed. The
        // order of the lookups decides which id is reported when several views are missing.
        missingId: {
            id = R.id.accordion_header;
            // The result is null when no child of rootView has this id. A view that has the id but
            // is of another class throws ClassCastException at this assignment instead.
            ConstraintLayout accordionHeader = ViewBindings.findChildViewById(rootView, id);
            if (accordionHeader == null) {
                break missingId;
            }

            id = R.id.body;
            LinearLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.footer_man_made;
            LinearLayout footerManMade = ViewBindings.findChildViewById(rootView, id);
            if (footerManMade == null) {
                break missingId;
            }

            id = R.id.footer_natural_made;
            LinearLayout footerNaturalMade = ViewBindings.findChildViewById(rootView, id);
            if (footerNaturalMade == null) {
                break missingId;
            }

            id = R.id.icon_location;
            ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
            if (iconLocation == null) {
                break missingId;
            }

            id = R.id.label_man_made;
            TextView labelManMade = ViewBindings.findChildViewById(rootView, id);
            if (labelManMade == null) {
                break missingId;
            }

            id = R.id.label_natural_made;
            TextView labelNaturalMade = ViewBindings.findChildViewById(rootView, id);
            if (labelNaturalMade == null) {
                break missingId;
            }

            id = R.id.man_container;
            ConstraintLayout manContainer = ViewBindings.findChildViewById(rootView, id);
            if (manContainer == null) {
                break missingId;
            }

            id = R.id.man_made_img;
            ImageView manMadeImg = ViewBindings.findChildViewById(rootView, id);
            if (manMadeImg == null) {
                break missingId;
            }

            id = R.id.natural_container;
            ConstraintLayout naturalContainer = ViewBindings.findChildViewById(rootView, id);
            if (naturalContainer == null) {
                break missingId;
            }

            id = R.id.natural_img;
            ImageView naturalImg = ViewBindings.findChildViewById(rootView, id);
            if (naturalImg == null) {
                break missingId;
            }

            // Other layouts in this package also use the title id. The lookup searches only below
            // this rootView, so they do not clash.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value_man_made;
            TextView valueManMade = ViewBindings.findChildViewById(rootView, id);
            if (valueManMade == null) {
                break missingId;
            }

            id = R.id.value_natural_made;
            TextView valueNaturalMade = ViewBindings.findChildViewById(rootView, id);
            if (valueNaturalMade == null) {
                break missingId;
            }

            // Reached only when all fourteen views were found. The root cast comes last, so a
            // missing child is reported before a wrong root type would be.
            return new TelematicsAccordionBinding((ConstraintLayout) rootView, accordionHeader,
                    body, footerManMade, footerNaturalMade, iconLocation, labelManMade,
                    labelNaturalMade, manContainer, manMadeImg, naturalContainer, naturalImg, title,
                    valueManMade, valueNaturalMade);
        }
        // Turns the numeric id into its resource name of the form package:type/entry. For example,
        // a missing body view gives a message ending in id/body.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so a caller never receives a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
