/*
 * Holds typed references to the children of the card_my_health_status layout, whose root is a
 * LinearLayout. inflate creates that tree and forwards its root to bind. bind resolves ten child
 * views by ID, in alphabetical order of the field names, and passes them with the root to the
 * private constructor. If any lookup fails, no instance is made and a NullPointerException names
 * the first absent ID. The fields are final and set once, so a binding stays tied to the one tree
 * it was built from.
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

        public final class CardMyHealthStatusBinding implements ViewBinding{
                    @NonNull
                    public final TextView amount;
                    @NonNull
                    public final ConstraintLayout amountContaienr;
                    @NonNull
                    public final TextView amountFiled;
                    @NonNull
                    public final ImageView background;
                    @NonNull
                    public final ImageView btnDetail;
                    @NonNull
                    public final TextView date;
                    @NonNull
                    public final TextView description;
                    @NonNull
                    public final ImageView iconState;
                    @NonNull
                    public final ImageView iconType;
                    @NonNull
                    public final TextView title;
                    /**
                     * The root is reachable only through getRoot; no public field refers to it.
                     */
                    @NonNull
                    private final LinearLayout rootView;
                    /**
                     * The constructor is private, so only bind creates instances, and only after
                     * every argument has been checked for null.
                     */
                    private CardMyHealthStatusBinding(@NonNull LinearLayout rootView ,@NonNull TextView amount,@NonNull ConstraintLayout amountContaienr,@NonNull TextView amountFiled,@NonNull ImageView background,@NonNull ImageView btnDetail,@NonNull TextView date,@NonNull TextView description,@NonNull ImageView iconState,@NonNull ImageView iconType,@NonNull TextView title){
                        this.rootView = rootView;
                        this.amount = amount;
                        this.amountContaienr = amountContaienr;
                        this.amountFiled = amountFiled;
                        this.background = background;
                        this.btnDetail = btnDetail;
                        this.date = date;
                        this.description = description;
                        this.iconState = iconState;
                        this.iconType = iconType;
                        this.title = title;
                    }
                    @NonNull
                    @Override
                    public LinearLayout getRoot(){
                        return rootView;
                    }
                    @NonNull
                    public static CardMyHealthStatusBinding inflate(@NonNull LayoutInflater inflater){
                        // Shortcut for a detached card: there is no parent, nothing is attached,
                        // and no parent layout params are applied.
                        return inflate(inflater,null,false);
                    }
                    @NonNull
                    public static CardMyHealthStatusBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent){
                        
                        // Passing parent with false lets the inflater build layout params from the
                        // parent while still returning the card's own LinearLayout root, which
                        // bind needs. Passing true would return the parent instead.
                        View root=inflater.inflate(R.layout.card_my_health_status,parent,false);
                        if(attachToParent){
                            // If attachToParent is true and parent is null, this call throws a
                            // NullPointerException.
                            parent.addView(root);
                        }
                        return bind(root);
                    }
                    @NonNull
                    public static CardMyHealthStatusBinding bind(@NonNull View rootView){
                        
                        // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
      missingId: {
        id = R.id.amount;
        // If a view has this ID but belongs to another class, this assignment throws a
        // ClassCastException instead of producing the missing-ID message.
        TextView amount = ViewBindings.findChildViewById(rootView, id);
        if (amount == null) {
          break missingId;
        }

        id = R.id.amount_contaienr;
        ConstraintLayout amountContaienr = ViewBindings.findChildViewById(rootView, id);
        if (amountContaienr == null) {
          break missingId;
        }

        id = R.id.amount_filed;
        TextView amountFiled = ViewBindings.findChildViewById(rootView, id);
        if (amountFiled == null) {
          break missingId;
        }

        id = R.id.background;
        ImageView background = ViewBindings.findChildViewById(rootView, id);
        if (background == null) {
          break missingId;
        }

        id = R.id.btn_detail;
        ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
        if (btnDetail == null) {
          break missingId;
        }

        id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
          break missingId;
        }

        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
          break missingId;
        }

        id = R.id.iconState;
        ImageView iconState = ViewBindings.findChildViewById(rootView, id);
        if (iconState == null) {
          break missingId;
        }

        id = R.id.iconType;
        ImageView iconType = ViewBindings.findChildViewById(rootView, id);
        if (iconType == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        // The cast requires the root to be a LinearLayout. A root of another class throws a
        // ClassCastException here even when all ten children exist.
        return new CardMyHealthStatusBinding((LinearLayout) rootView, amount, amountContaienr,
            amountFiled, background, btnDetail, date, description, iconState, iconType, title);
      }
      // id holds the ID of the failed lookup. For example, if date is missing while amount through
      // btnDetail were found, the message names date, and description through title are never
      // checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
                }
