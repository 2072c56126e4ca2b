/*
 * Wraps one inflated instance of the fragment_debug layout and exposes each of its identified
 * child views as a typed, non-null field. Callers get an instance from inflate, which inflates the
 * layout and then hands the root to bind, or from bind directly with a root they already have.
 * bind looks up every required id in a fixed order, stops at the first one it cannot find, and
 * reports that id by its resource name. The constructor is private, so an instance only exists
 * once all lookups have succeeded, and its fields never change afterwards.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentDebugBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; bind casts the view it is given to
     * RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field from here down is filled in bind by the lookup for the matching R.id entry
     * and is final, so it keeps pointing to that same view object for the life of this binding.
     */
    @NonNull
    public final AppBarLayout appbarProfile;

    @NonNull
    public final TextView appversion;

    @NonNull
    public final TextView appversionLabel;

    @NonNull
    public final TextView batteryLevel;

    @NonNull
    public final TextView batteryLevelLabel;

    @NonNull
    public final TextView buildVersion;

    @NonNull
    public final TextView buildVersionLabel;

    @NonNull
    public final RelativeLayout buttonContainer;

    /**
     * Declared as the layout's own AXAButton type, so bind's lookup for this id must find a view
     * of that class or the assignment there fails.
     */
    @NonNull
    public final AXAButton buttonSendData;

    /**
     * One of three CheckBox fields, with locationperm and mcLocation/mcPush further down; the
     * names are the layout's ids as they stand.
     */
    @NonNull
    public final CheckBox camerperm;

    @NonNull
    public final TextView contactKey;

    @NonNull
    public final TextView contactKeyLabel;

    @NonNull
    public final TextView device;

    @NonNull
    public final TextView deviceID;

    @NonNull
    public final TextView deviceIDLabel;

    @NonNull
    public final TextView deviceLabel;

    @NonNull
    public final TextView deviceToken;

    @NonNull
    public final TextView deviceTokenLabel;

    @NonNull
    public final TextView environment;

    @NonNull
    public final TextView environmentLabel;

    @NonNull
    public final TextView firmware;

    @NonNull
    public final TextView firmwareLabel;

    @NonNull
    public final TextView freespace;

    @NonNull
    public final TextView freespaceLabel;

    @NonNull
    public final TextView hostEnviroment;

    @NonNull
    public final TextView hostEnviromentLabel;

    @NonNull
    public final TextView latlng;

    @NonNull
    public final CheckBox locationperm;

    @NonNull
    public final CheckBox mcLocation;

    @NonNull
    public final CheckBox mcPush;

    /**
     * Scrolling container found by id like the rest; the views beneath it are reached through
     * their own fields, not through this one.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView netType;

    @NonNull
    public final TextView netTypeLabel;

    @NonNull
    public final TextView os;

    @NonNull
    public final TextView osLabel;

    @NonNull
    public final TextView phoneCarrier;

    @NonNull
    public final TextView phoneCarrierLabel;

    @NonNull
    public final TextView token;

    @NonNull
    public final TextView tokenLabel;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that bind is the only route in, and bind calls it only after every lookup has
     * returned a non-null view. Most parameters share the type TextView, so the call in bind must
     * pass them in exactly this order: swapping two would still compile but would attach each
     * field to the other's view.
     */
    private FragmentDebugBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarProfile,
            @NonNull TextView appversion, @NonNull TextView appversionLabel,
            @NonNull TextView batteryLevel, @NonNull TextView batteryLevelLabel,
            @NonNull TextView buildVersion, @NonNull TextView buildVersionLabel,
            @NonNull RelativeLayout buttonContainer, @NonNull AXAButton buttonSendData,
            @NonNull CheckBox camerperm, @NonNull TextView contactKey,
            @NonNull TextView contactKeyLabel, @NonNull TextView device,
            @NonNull TextView deviceID, @NonNull TextView deviceIDLabel,
            @NonNull TextView deviceLabel, @NonNull TextView deviceToken,
            @NonNull TextView deviceTokenLabel, @NonNull TextView environment,
            @NonNull TextView environmentLabel, @NonNull TextView firmware,
            @NonNull TextView firmwareLabel, @NonNull TextView freespace,
            @NonNull TextView freespaceLabel, @NonNull TextView hostEnviroment,
            @NonNull TextView hostEnviromentLabel, @NonNull TextView latlng,
            @NonNull CheckBox locationperm, @NonNull CheckBox mcLocation, @NonNull CheckBox mcPush,
            @NonNull NestedScrollView nestedScrollView, @NonNull TextView netType,
            @NonNull TextView netTypeLabel, @NonNull TextView os, @NonNull TextView osLabel,
            @NonNull TextView phoneCarrier, @NonNull TextView phoneCarrierLabel,
            @NonNull TextView token, @NonNull TextView tokenLabel, @NonNull Toolbar toolbar) {
        // Plain field assignments in parameter order; nothing is copied or checked here because
        // bind has already rejected any missing view.
        this.rootView = rootView;
        this.appbarProfile = appbarProfile;
        this.appversion = appversion;
        this.appversionLabel = appversionLabel;
        this.batteryLevel = batteryLevel;
        this.batteryLevelLabel = batteryLevelLabel;
        this.buildVersion = buildVersion;
        this.buildVersionLabel = buildVersionLabel;
        this.buttonContainer = buttonContainer;
        this.buttonSendData = buttonSendData;
        this.camerperm = camerperm;
        this.contactKey = contactKey;
        this.contactKeyLabel = contactKeyLabel;
        this.device = device;
        this.deviceID = deviceID;
        this.deviceIDLabel = deviceIDLabel;
        this.deviceLabel = deviceLabel;
        this.deviceToken = deviceToken;
        this.deviceTokenLabel = deviceTokenLabel;
        this.environment = environment;
        this.environmentLabel = environmentLabel;
        this.firmware = firmware;
        this.firmwareLabel = firmwareLabel;
        this.freespace = freespace;
        this.freespaceLabel = freespaceLabel;
        this.hostEnviroment = hostEnviroment;
        this.hostEnviromentLabel = hostEnviromentLabel;
        this.latlng = latlng;
        this.locationperm = locationperm;
        this.mcLocation = mcLocation;
        this.mcPush = mcPush;
        this.nestedScrollView = nestedScrollView;
        this.netType = netType;
        this.netTypeLabel = netTypeLabel;
        this.os = os;
        this.osLabel = osLabel;
        this.phoneCarrier = phoneCarrier;
        this.phoneCarrierLabel = phoneCarrierLabel;
        this.token = token;
        this.tokenLabel = tokenLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Gives back the same view that was passed to bind, typed as RelativeLayout instead of
        // plain View.
        return rootView;
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. With no parent, LayoutInflater has
        // nothing to build the root's layout params from, so layout_ attributes on the root
        // element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot even when the caller asks to attach. With true,
        // LayoutInflater would return the parent instead of the inflated root. Passing the parent
        // still lets the root get layout params suited to that parent.
        View root = inflater.inflate(R.layout.fragment_debug, parent, false);
        // Attaching is done by hand so that root stays the inflated layout. A caller passing true
        // must also pass a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup are kept apart, so a layout missing a required id fails here
        // through bind's exception.
        return bind(root);
    }

    @NonNull
    public static FragmentDebugBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed and can be used to build the message below.
        int id;
        // Each lookup assigns id first, then searches, and breaks out on null. Success falls
        // through to the return at the end of the block, so reaching the code after the block
        // means exactly one lookup failed. Later ids are then never checked.
        missingId: {
            // ViewBindings.findChildViewById searches the root's child views for this id and
            // returns null when none matches. Its generic return type means the assignment casts
            // to the declared type, so a view of another class under this id throws
            // ClassCastException rather than the missing-id error.
            id = R.id.appbar_profile;
            AppBarLayout appbarProfile = ViewBindings.findChildViewById(rootView, id);
            if (appbarProfile == null) {
                break missingId;
            }

            id = R.id.appversion;
            TextView appversion = ViewBindings.findChildViewById(rootView, id);
            if (appversion == null) {
                break missingId;
            }

            id = R.id.appversionLabel;
            TextView appversionLabel = ViewBindings.findChildViewById(rootView, id);
            if (appversionLabel == null) {
                break missingId;
            }

            id = R.id.batteryLevel;
            TextView batteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevel == null) {
                break missingId;
            }

            id = R.id.batteryLevelLabel;
            TextView batteryLevelLabel = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevelLabel == null) {
                break missingId;
            }

            id = R.id.buildVersion;
            TextView buildVersion = ViewBindings.findChildViewById(rootView, id);
            if (buildVersion == null) {
                break missingId;
            }

            id = R.id.buildVersionLabel;
            TextView buildVersionLabel = ViewBindings.findChildViewById(rootView, id);
            if (buildVersionLabel == null) {
                break missingId;
            }

            // Looked up directly from the root like the others, even though buttonSendData is also
            // found separately, so the code does not rely on one being inside the other.
            id = R.id.buttonContainer;
            RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // Same pattern as the TextView lookups. The view under this id must be an AXAButton,
            // or the assignment throws ClassCastException before the null check runs.
            id = R.id.buttonSendData;
            AXAButton buttonSendData = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendData == null) {
                break missingId;
            }

            id = R.id.camerperm;
            CheckBox camerperm = ViewBindings.findChildViewById(rootView, id);
            if (camerperm == null) {
                break missingId;
            }

            id = R.id.contactKey;
            TextView contactKey = ViewBindings.findChildViewById(rootView, id);
            if (contactKey == null) {
                break missingId;
            }

            id = R.id.contactKeyLabel;
            TextView contactKeyLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactKeyLabel == null) {
                break missingId;
            }

            id = R.id.device;
            TextView device = ViewBindings.findChildViewById(rootView, id);
            if (device == null) {
                break missingId;
            }

            id = R.id.deviceID;
            TextView deviceID = ViewBindings.findChildViewById(rootView, id);
            if (deviceID == null) {
                break missingId;
            }

            id = R.id.deviceIDLabel;
            TextView deviceIDLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceIDLabel == null) {
                break missingId;
            }

            id = R.id.deviceLabel;
            TextView deviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceLabel == null) {
                break missingId;
            }

            id = R.id.deviceToken;
            TextView deviceToken = ViewBindings.findChildViewById(rootView, id);
            if (deviceToken == null) {
                break missingId;
            }

            id = R.id.deviceTokenLabel;
            TextView deviceTokenLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceTokenLabel == null) {
                break missingId;
            }

            id = R.id.environment;
            TextView environment = ViewBindings.findChildViewById(rootView, id);
            if (environment == null) {
                break missingId;
            }

            id = R.id.environmentLabel;
            TextView environmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (environmentLabel == null) {
                break missingId;
            }

            id = R.id.firmware;
            TextView firmware = ViewBindings.findChildViewById(rootView, id);
            if (firmware == null) {
                break missingId;
            }

            id = R.id.firmwareLabel;
            TextView firmwareLabel = ViewBindings.findChildViewById(rootView, id);
            if (firmwareLabel == null) {
                break missingId;
            }

            id = R.id.freespace;
            TextView freespace = ViewBindings.findChildViewById(rootView, id);
            if (freespace == null) {
                break missingId;
            }

            id = R.id.freespaceLabel;
            TextView freespaceLabel = ViewBindings.findChildViewById(rootView, id);
            if (freespaceLabel == null) {
                break missingId;
            }

            id = R.id.hostEnviroment;
            TextView hostEnviroment = ViewBindings.findChildViewById(rootView, id);
            if (hostEnviroment == null) {
                break missingId;
            }

            id = R.id.hostEnviromentLabel;
            TextView hostEnviromentLabel = ViewBindings.findChildViewById(rootView, id);
            if (hostEnviromentLabel == null) {
                break missingId;
            }

            // Lookups continue in the same order as the constructor's parameters, which makes it
            // easy to check the argument list at the end against this sequence.
            id = R.id.latlng;
            TextView latlng = ViewBindings.findChildViewById(rootView, id);
            if (latlng == null) {
                break missingId;
            }

            id = R.id.locationperm;
            CheckBox locationperm = ViewBindings.findChildViewById(rootView, id);
            if (locationperm == null) {
                break missingId;
            }

            id = R.id.mcLocation;
            CheckBox mcLocation = ViewBindings.findChildViewById(rootView, id);
            if (mcLocation == null) {
                break missingId;
            }

            id = R.id.mcPush;
            CheckBox mcPush = ViewBindings.findChildViewById(rootView, id);
            if (mcPush == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.netType;
            TextView netType = ViewBindings.findChildViewById(rootView, id);
            if (netType == null) {
                break missingId;
            }

            id = R.id.netTypeLabel;
            TextView netTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (netTypeLabel == null) {
                break missingId;
            }

            id = R.id.os;
            TextView os = ViewBindings.findChildViewById(rootView, id);
            if (os == null) {
                break missingId;
            }

            id = R.id.osLabel;
            TextView osLabel = ViewBindings.findChildViewById(rootView, id);
            if (osLabel == null) {
                break missingId;
            }

            id = R.id.phoneCarrier;
            TextView phoneCarrier = ViewBindings.findChildViewById(rootView, id);
            if (phoneCarrier == null) {
                break missingId;
            }

            id = R.id.phoneCarrierLabel;
            TextView phoneCarrierLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneCarrierLabel == null) {
                break missingId;
            }

            id = R.id.token;
            TextView token = ViewBindings.findChildViewById(rootView, id);
            if (token == null) {
                break missingId;
            }

            id = R.id.tokenLabel;
            TextView tokenLabel = ViewBindings.findChildViewById(rootView, id);
            if (tokenLabel == null) {
                break missingId;
            }

            // Last lookup. For example, if every earlier id is found and this one is not, id is
            // left as R.id.toolbar, the break skips the return, and the exception names toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The cast throws ClassCastException
            // if the view given to bind is not a RelativeLayout, so bind must receive the root of
            // this layout, not one of its descendants.
            return new FragmentDebugBinding((RelativeLayout) rootView, appbarProfile, appversion,
                    appversionLabel, batteryLevel, batteryLevelLabel, buildVersion, buildVersionLabel,
                    buttonContainer, buttonSendData, camerperm, contactKey, contactKeyLabel, device,
                    deviceID, deviceIDLabel, deviceLabel, deviceToken, deviceTokenLabel, environment,
                    environmentLabel, firmware, firmwareLabel, freespace, freespaceLabel, hostEnviroment,
                    hostEnviromentLabel, latlng, locationperm, mcLocation, mcPush, nestedScrollView,
                    netType, netTypeLabel, os, osLabel, phoneCarrier, phoneCarrierLabel, token,
                    tokenLabel, toolbar);
        }
        // getResourceName turns the numeric id back into its full resource name of the form
        // package:id/entry, so the message shows the layout id, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing view by name. Nothing is returned, so callers never see a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
