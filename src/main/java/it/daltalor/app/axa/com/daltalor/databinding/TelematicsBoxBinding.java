/*
 * Gives typed access to the twelve required views of the telematics_box layout. These include a
 * custom button, an EditText together with a separately found ExtendedTextInputLayout, and several
 * ConstraintLayout panels. Inflating hands the fresh root to bind. bind looks up each child by id
 * and either builds the binding with every view present or throws, naming the first id it could
 * not find. Each field is final and set once in the private constructor.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class TelematicsBoxBinding implements ViewBinding {
    /**
     * The top-level ConstraintLayout, returned by getRoot and never replaced.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AXAButton backToLastDetection;

    @NonNull
    public final ImageView btnTooltip;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final ConstraintLayout datePicker;

    @NonNull
    public final ConstraintLayout emptyListError;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageEmpty;

    @NonNull
    public final ConstraintLayout koTecnico;

    @NonNull
    public final EditText referenceDate;

    /**
     * This field and referenceDate are found by their own ids, and both must be present for bind
     * to succeed.
     */
    @NonNull
    public final ExtendedTextInputLayout referenceDateLayout;

    @NonNull
    public final LinearLayout rilevazioniList;

    @NonNull
    public final TextView subtitle;

    /**
     * bind is the only caller and has already checked every argument for null, so no field here
     * can be null.
     */
    private TelematicsBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull AXAButton backToLastDetection, @NonNull ImageView btnTooltip,
            @NonNull TextView dateLabel, @NonNull ConstraintLayout datePicker,
            @NonNull ConstraintLayout emptyListError, @NonNull ImageView image,
            @NonNull ImageView imageEmpty, @NonNull ConstraintLayout koTecnico,
            @NonNull EditText referenceDate, @NonNull ExtendedTextInputLayout referenceDateLayout,
            @NonNull LinearLayout rilevazioniList, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.backToLastDetection = backToLastDetection;
        this.btnTooltip = btnTooltip;
        this.dateLabel = dateLabel;
        this.datePicker = datePicker;
        this.emptyListError = emptyListError;
        this.image = image;
        this.imageEmpty = imageEmpty;
        this.koTecnico = koTecnico;
        this.referenceDate = referenceDate;
        this.referenceDateLayout = referenceDateLayout;
        this.rilevazioniList = rilevazioniList;
        this.subtitle = subtitle;
    }

    /**
     * Returns the root that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and has no layout params from a container.
     */
    @NonNull
    public static TelematicsBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static TelematicsBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is fixed at false so that the inflater returns the layout root itself.
        // The root is then added to parent manually when the caller asks for it.
        View root = inflater.inflate(R.layout.telematics_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root, not parent, which matches the cast it performs at the
        // end.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that contains all twelve ids, or this throws.
     */
    @NonNull
    public static TelematicsBoxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each lookup writes its id into id before searching, so after a break id names the view
        // that was missing. The lookups run in the order below.
        missingId: {
            id = R.id.back_to_last_detection;
            // The generic lookup is cast to AXAButton at this assignment, so a view with this id
            // but of another class throws ClassCastException rather than breaking out.
            AXAButton backToLastDetection = ViewBindings.findChildViewById(rootView, id);
            if (backToLastDetection == null) {
                break missingId;
            }

            id = R.id.btn_tooltip;
            ImageView btnTooltip = ViewBindings.findChildViewById(rootView, id);
            if (btnTooltip == null) {
                break missingId;
            }

            id = R.id.date_label;
            TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.date_picker;
            ConstraintLayout datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.empty_list_error;
            ConstraintLayout emptyListError = ViewBindings.findChildViewById(rootView, id);
            if (emptyListError == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_empty;
            ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imageEmpty == null) {
                break missingId;
            }

            id = R.id.ko_tecnico;
            ConstraintLayout koTecnico = ViewBindings.findChildViewById(rootView, id);
            if (koTecnico == null) {
                break missingId;
            }

            id = R.id.reference_date;
            EditText referenceDate = ViewBindings.findChildViewById(rootView, id);
            if (referenceDate == null) {
                break missingId;
            }

            id = R.id.reference_date_layout;
            // The same cast rule applies here: the view with this id must be an
            // ExtendedTextInputLayout.
            ExtendedTextInputLayout referenceDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (referenceDateLayout == null) {
                break missingId;
            }

            id = R.id.rilevazioni_list;
            LinearLayout rilevazioniList = ViewBindings.findChildViewById(rootView, id);
            if (rilevazioniList == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Runs only after all twelve lookups succeeded. The cast of rootView is done last.
            return new TelematicsBoxBinding((ConstraintLayout) rootView, backToLastDetection,
                    btnTooltip, dateLabel, datePicker, emptyListError, image, imageEmpty, koTecnico,
                    referenceDate, referenceDateLayout, rilevazioniList, subtitle);
        }
        // Resolves the failing id to its package:type/entry resource name for the message. A
        // missing subtitle, for example, gives a name ending in id/subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with that name, instead of
        // returning a binding that is only partly filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
