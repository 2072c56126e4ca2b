/*
 * Holds typed references to the views of the rci_documentcard layout, whose root must be a
 * CardView. inflate builds the layout and passes its root to bind. bind looks up each required
 * child by id in a fixed order; the first one missing stops the lookup and raises a
 * NullPointerException naming that id. getRoot returns the same CardView that bind received.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class RciDocumentcardBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout basebkg;

    @NonNull
    public final RecyclerView downloadablelist;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView numero;

    @NonNull
    public final LinearLayout policyIconContainer;

    @NonNull
    public final TopCropImageView policyicon;

    @NonNull
    public final ImageView typebkg;

    private RciDocumentcardBinding(@NonNull CardView rootView, @NonNull FrameLayout basebkg,
            @NonNull RecyclerView downloadablelist, @NonNull TextView name,
            @NonNull TextView numero, @NonNull LinearLayout policyIconContainer,
            @NonNull TopCropImageView policyicon, @NonNull ImageView typebkg) {
        this.rootView = rootView;
        this.basebkg = basebkg;
        this.downloadablelist = downloadablelist;
        this.name = name;
        this.numero = numero;
        this.policyIconContainer = policyIconContainer;
        this.policyicon = policyicon;
        this.typebkg = typebkg;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RciDocumentcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RciDocumentcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout parameters from it, but attaching is done
        // by hand below, so that the inflated card root, not the parent that LayoutInflater would
        // otherwise return, reaches bind.
        View root = inflater.inflate(R.layout.rci_documentcard, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, since addView is called on parent
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RciDocumentcardBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.basebkg;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, so a match on rootView's own id does not count, and a rootView that is
            // not a ViewGroup finds nothing.
            FrameLayout basebkg = ViewBindings.findChildViewById(rootView, id);
            if (basebkg == null) {
                break missingId;
            }

            id = R.id.downloadablelist;
            RecyclerView downloadablelist = ViewBindings.findChildViewById(rootView, id);
            if (downloadablelist == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.numero;
            TextView numero = ViewBindings.findChildViewById(rootView, id);
            if (numero == null) {
                break missingId;
            }

            id = R.id.policyIconContainer;
            LinearLayout policyIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (policyIconContainer == null) {
                break missingId;
            }

            id = R.id.policyicon;
            TopCropImageView policyicon = ViewBindings.findChildViewById(rootView, id);
            if (policyicon == null) {
                break missingId;
            }

            id = R.id.typebkg;
            ImageView typebkg = ViewBindings.findChildViewById(rootView, id);
            if (typebkg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView, even when every
            // child was found.
            return new RciDocumentcardBinding((CardView) rootView, basebkg, downloadablelist, name,
                    numero, policyIconContainer, policyicon, typebkg);
        }
        // Reached only through a break; the resource name, such as package:id/numero, makes the
        // message point at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
