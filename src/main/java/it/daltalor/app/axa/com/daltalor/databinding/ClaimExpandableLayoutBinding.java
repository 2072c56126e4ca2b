/*
 * Maps the claim_expandable_layout view tree, rooted at a ConstraintLayout, to typed fields.
 * inflate produces the tree and hands its root to bind. bind resolves eight children by ID and
 * reuses the root itself for the root field before calling the private constructor. A missing
 * child aborts bind with a NullPointerException that names the first absent ID, so a constructed
 * binding always has every field set. The object keeps only the references it was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

        public final class ClaimExpandableLayoutBinding implements ViewBinding{
                    @NonNull
                    public final ImageView btnOpen;
                    @NonNull
                    public final ImageView closedimage;
                    @NonNull
                    public final TextView header;
                    @NonNull
                    public final ImageView openimage;
                    /**
                     * Not a child view: bind assigns the layout's root here, so this field and
                     * getRoot() return the same ConstraintLayout.
                     */
                    @NonNull
                    public final ConstraintLayout root;
                    @NonNull
                    public final FrameLayout sepitem;
                    @NonNull
                    public final LinearLayout stepList;
                    @NonNull
                    public final TextView titleElement;
                    @NonNull
                    public final FrameLayout topsepitem;
                    /**
                     * Backs getRoot and is the same object as the public root field.
                     */
                    @NonNull
                    private final ConstraintLayout rootView;
                    /**
                     * The constructor is private, so bind is the only way to create an instance,
                     * and only after every child lookup succeeded.
                     */
                    private ClaimExpandableLayoutBinding(@NonNull ConstraintLayout rootView ,@NonNull ImageView btnOpen,@NonNull ImageView closedimage,@NonNull TextView header,@NonNull ImageView openimage,@NonNull ConstraintLayout root,@NonNull FrameLayout sepitem,@NonNull LinearLayout stepList,@NonNull TextView titleElement,@NonNull FrameLayout topsepitem){
                        this.rootView = rootView;
                        this.btnOpen = btnOpen;
                        this.closedimage = closedimage;
                        this.header = header;
                        this.openimage = openimage;
                        this.root = root;
                        this.sepitem = sepitem;
                        this.stepList = stepList;
                        this.titleElement = titleElement;
                        this.topsepitem = topsepitem;
                    }
                    @NonNull
                    @Override
                    public ConstraintLayout getRoot(){
                        return rootView;
                    }
                    @NonNull
                    public static ClaimExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater){
                        // Builds a detached tree: there is no parent, so nothing is attached and
                        // no parent layout params are applied.
                        return inflate(inflater,null,false);
                    }
                    @NonNull
                    public static ClaimExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent){
                        
                        // The inflater is told not to attach, so it returns the layout's own
                        // ConstraintLayout root, which bind casts; passing true would return the
                        // parent instead.
                        View root=inflater.inflate(R.layout.claim_expandable_layout,parent,false);
                        if(attachToParent){
                            // attachToParent true requires a non-null parent here.
                            parent.addView(root);
                        }
                        return bind(root);
                    }
                    @NonNull
                    public static ClaimExpandableLayoutBinding bind(@NonNull View rootView){
                        
                        // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
      missingId: {
        id = R.id.btn_open;
        // If a view with this ID is not an ImageView, this assignment throws a ClassCastException
        // instead of reaching the missing-ID message.
        ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
        if (btnOpen == null) {
          break missingId;
        }

        id = R.id.closedimage;
        ImageView closedimage = ViewBindings.findChildViewById(rootView, id);
        if (closedimage == null) {
          break missingId;
        }

        id = R.id.header;
        TextView header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
          break missingId;
        }

        id = R.id.openimage;
        ImageView openimage = ViewBindings.findChildViewById(rootView, id);
        if (openimage == null) {
          break missingId;
        }

        // There is no lookup for this field, only a cast of the root. A root that is not a
        // ConstraintLayout throws a ClassCastException here, after btnOpen through openimage were
        // already found.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.sepitem;
        FrameLayout sepitem = ViewBindings.findChildViewById(rootView, id);
        if (sepitem == null) {
          break missingId;
        }

        id = R.id.stepList;
        LinearLayout stepList = ViewBindings.findChildViewById(rootView, id);
        if (stepList == null) {
          break missingId;
        }

        id = R.id.titleElement;
        TextView titleElement = ViewBindings.findChildViewById(rootView, id);
        if (titleElement == null) {
          break missingId;
        }

        id = R.id.topsepitem;
        FrameLayout topsepitem = ViewBindings.findChildViewById(rootView, id);
        if (topsepitem == null) {
          break missingId;
        }

        // Reached only when all eight lookups were non-null. rootView appears twice in the result,
        // once as the private root and once as the public root field.
        return new ClaimExpandableLayoutBinding((ConstraintLayout) rootView, btnOpen, closedimage,
            header, openimage, root, sepitem, stepList, titleElement, topsepitem);
      }
      // id names the lookup that failed. For example, if only topsepitem is absent, every earlier
      // lookup succeeds and the message names topsepitem.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
                }
