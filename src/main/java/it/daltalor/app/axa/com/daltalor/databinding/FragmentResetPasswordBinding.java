/*
 * Binds the password reset form, with a ScrollView root, to typed fields, following the same
 * inflate-then-bind path. bind finds nine children by id, such as the app bar, the two text inputs
 * and their layouts, the button and the toolbar. Missing any of them stops the search and throws
 * with that id's resource name. clickableBG is not looked up: bind takes the root itself for it,
 * so that field and getRoot refer to one view.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentResetPasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppBarLayout appbarRegistrationResetPassword;

    /**
     * Set from the root view inside bind rather than found among its children.
     */
    @NonNull
    public final ScrollView clickableBG;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarRegistrationResetPassword;

    @NonNull
    public final TextView recoverPassword;

    @NonNull
    public final EditText resetCustomerCode;

    @NonNull
    public final ExtendedTextInputLayout resetCustomerCodeLayout;

    @NonNull
    public final ExtendedTextInputLayout resetMailLayout;

    @NonNull
    public final AXAButton resetPasswordBtn;

    /**
     * Holds the mail input; its layout wrapper is resetMailLayout, found by a separate id.
     */
    @NonNull
    public final EditText resetmMail;

    @NonNull
    public final Toolbar toolbarRegistrationResetPassword;

    /**
     * Private, so only bind creates instances, and it passes rootView twice: as the root and as
     * clickableBG.
     */
    private FragmentResetPasswordBinding(@NonNull ScrollView rootView,
            @NonNull AppBarLayout appbarRegistrationResetPassword, @NonNull ScrollView clickableBG,
            @NonNull CollapsingToolbarLayout collapsingToolbarRegistrationResetPassword,
            @NonNull TextView recoverPassword, @NonNull EditText resetCustomerCode,
            @NonNull ExtendedTextInputLayout resetCustomerCodeLayout,
            @NonNull ExtendedTextInputLayout resetMailLayout, @NonNull AXAButton resetPasswordBtn,
            @NonNull EditText resetmMail, @NonNull Toolbar toolbarRegistrationResetPassword) {
        this.rootView = rootView;
        this.appbarRegistrationResetPassword = appbarRegistrationResetPassword;
        this.clickableBG = clickableBG;
        this.collapsingToolbarRegistrationResetPassword = collapsingToolbarRegistrationResetPassword;
        this.recoverPassword = recoverPassword;
        this.resetCustomerCode = resetCustomerCode;
        this.resetCustomerCodeLayout = resetCustomerCodeLayout;
        this.resetMailLayout = resetMailLayout;
        this.resetPasswordBtn = resetPasswordBtn;
        this.resetmMail = resetmMail;
        this.toolbarRegistrationResetPassword = toolbarRegistrationResetPassword;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is attached nowhere and gets no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root instead of parent; parent is still used to
        // build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out
        // so that its resource name can be reported.
        int id;
        missingId: {
            id = R.id.appbar_registration_reset_password;
            // findChildViewById returns null when no descendant of rootView has this id, which
            // sends control past the block to the exception.
            AppBarLayout appbarRegistrationResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (appbarRegistrationResetPassword == null) {
                break missingId;
            }

            // This cast runs after the app bar check but before the other lookups. A root of the
            // wrong type with the app bar missing gives the NullPointerException report, while a
            // wrong root with the app bar present throws ClassCastException here.
            ScrollView clickableBG = (ScrollView) rootView;

            id = R.id.collapsing_toolbar_registration_reset_password;
            CollapsingToolbarLayout collapsingToolbarRegistrationResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarRegistrationResetPassword == null) {
                break missingId;
            }

            id = R.id.recoverPassword;
            TextView recoverPassword = ViewBindings.findChildViewById(rootView, id);
            if (recoverPassword == null) {
                break missingId;
            }

            id = R.id.resetCustomerCode;
            EditText resetCustomerCode = ViewBindings.findChildViewById(rootView, id);
            if (resetCustomerCode == null) {
                break missingId;
            }

            id = R.id.resetCustomerCodeLayout;
            ExtendedTextInputLayout resetCustomerCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (resetCustomerCodeLayout == null) {
                break missingId;
            }

            id = R.id.resetMailLayout;
            ExtendedTextInputLayout resetMailLayout = ViewBindings.findChildViewById(rootView, id);
            if (resetMailLayout == null) {
                break missingId;
            }

            id = R.id.resetPasswordBtn;
            AXAButton resetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordBtn == null) {
                break missingId;
            }

            id = R.id.resetmMail;
            // The assignment casts the found view to EditText, so a view of another class under
            // this id throws ClassCastException instead of breaking out.
            EditText resetmMail = ViewBindings.findChildViewById(rootView, id);
            if (resetmMail == null) {
                break missingId;
            }

            id = R.id.toolbar_registration_reset_password;
            Toolbar toolbarRegistrationResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRegistrationResetPassword == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the second cast of rootView cannot
            // fail, because the earlier cast already passed.
            return new FragmentResetPasswordBinding((ScrollView) rootView,
                    appbarRegistrationResetPassword, clickableBG,
                    collapsingToolbarRegistrationResetPassword, recoverPassword, resetCustomerCode,
                    resetCustomerCodeLayout, resetMailLayout, resetPasswordBtn, resetmMail,
                    toolbarRegistrationResetPassword);
        }
        // For example, if resetPasswordBtn is missing, id holds R.id.resetPasswordBtn and the
        // message ends with its name in package:id/resetPasswordBtn form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
