/*
 * Binds the telematics_service_box layout, whose LinearLayout root holds three required children:
 * a FrameLayoutInsets container, a TabBar and a TextView. The inflate methods build the layout and
 * pass its root to bind. bind finds each child by id in order and throws with the resource name of
 * the first one it could not find.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.common.FrameLayoutInsets;
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.TabBar;

public final class TelematicsServiceBoxBinding implements ViewBinding {
    /**
     * The LinearLayout root, exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayoutInsets fragmentContainerTelematics;

    @NonNull
    public final TabBar tabs;

    @NonNull
    public final TextView text;

    /**
     * Called only from bind after all three views were found.
     */
    private TelematicsServiceBoxBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayoutInsets fragmentContainerTelematics, @NonNull TabBar tabs,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.fragmentContainerTelematics = fragmentContainerTelematics;
        this.tabs = tabs;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelematicsServiceBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static TelematicsServiceBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here so that the layout's own root comes back. Adding it
        // to parent is done separately.
        View root = inflater.inflate(R.layout.telematics_service_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; otherwise the cast at the end throws ClassCastException.
     */
    @NonNull
    public static TelematicsServiceBoxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id always holds the id of the lookup in progress, so after a break it names the missing
        // view.
        missingId: {
            id = R.id.fragment_container_telematics;
            // The view found under this id must be a FrameLayoutInsets, or this assignment throws
            // ClassCastException.
            FrameLayoutInsets fragmentContainerTelematics = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerTelematics == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabBar tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded.
            return new TelematicsServiceBoxBinding((LinearLayout) rootView,
                    fragmentContainerTelematics, tabs, text);
        }
        // Resolves the failing id to its package:type/entry name. For example, a missing tabs view
        // gives a message ending in id/tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
