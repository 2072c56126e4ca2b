/*
 * Gives typed access to the named children of the card_step_richiesta layout, which is rooted at a
 * LinearLayout. The inflate overloads build that tree and pass its root to bind. bind looks up
 * each child by ID and stops at the first one it cannot find; otherwise it passes all of them to
 * the private constructor. Lookups run in alphabetical order of the field names, which decides
 * which ID an error reports when several views are absent. The binding only stores references and
 * sets no content on the views.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

        public final class CardStepRichiestaBinding implements ViewBinding{
                    @NonNull
                    public final RelativeLayout containerDot;
                    @NonNull
                    public final TextView day;
                    @NonNull
                    public final TextView description;
                    @NonNull
                    public final ImageView dotColorIndicator;
                    @NonNull
                    public final ImageView dotRequestBackground;
                    @NonNull
                    public final ImageView icon;
                    /**
                     * Declared as a plain View, so a view of any class carrying this ID satisfies
                     * the lookup; the same holds for lineUp.
                     */
                    @NonNull
                    public final View line;
                    @NonNull
                    public final View lineUp;
                    @NonNull
                    public final ConstraintLayout link;
                    @NonNull
                    public final TextView month;
                    @NonNull
                    public final Space spaceUp;
                    @NonNull
                    public final TextView title;
                    @NonNull
                    public final LinearLayout top;
                    /**
                     * This is the LinearLayout that bind received, and getRoot returns it. It is
                     * distinct from top, which is a child found by its own ID.
                     */
                    @NonNull
                    private final LinearLayout rootView;
                    /**
                     * The constructor is private, so bind is its only caller, and only after
                     * bind's null checks.
                     */
                    private CardStepRichiestaBinding(@NonNull LinearLayout rootView ,@NonNull RelativeLayout containerDot,@NonNull TextView day,@NonNull TextView description,@NonNull ImageView dotColorIndicator,@NonNull ImageView dotRequestBackground,@NonNull ImageView icon,@NonNull View line,@NonNull View lineUp,@NonNull ConstraintLayout link,@NonNull TextView month,@NonNull Space spaceUp,@NonNull TextView title,@NonNull LinearLayout top){
                        this.rootView = rootView;
                        this.containerDot = containerDot;
                        this.day = day;
                        this.description = description;
                        this.dotColorIndicator = dotColorIndicator;
                        this.dotRequestBackground = dotRequestBackground;
                        this.icon = icon;
                        this.line = line;
                        this.lineUp = lineUp;
                        this.link = link;
                        this.month = month;
                        this.spaceUp = spaceUp;
                        this.title = title;
                        this.top = top;
                    }
                    @NonNull
                    @Override
                    public LinearLayout getRoot(){
                        return rootView;
                    }
                    @NonNull
                    public static CardStepRichiestaBinding inflate(@NonNull LayoutInflater inflater){
                        // Inflates a detached card: there is no parent, so no parent layout params
                        // are applied and nothing is attached.
                        return inflate(inflater,null,false);
                    }
                    @NonNull
                    public static CardStepRichiestaBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent){
                        
                        // With attachToRoot false, the inflater returns the card's own root rather
                        // than the parent, and the parent, if given, still supplies layout params.
                        // This keeps the cast in bind valid.
                        View root=inflater.inflate(R.layout.card_step_richiesta,parent,false);
                        if(attachToParent){
                            // A true attachToParent needs a non-null parent, or this call throws a
                            // NullPointerException.
                            parent.addView(root);
                        }
                        return bind(root);
                    }
                    @NonNull
                    public static CardStepRichiestaBinding bind(@NonNull View rootView){
                        
                        // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
      missingId: {
        id = R.id.container_dot;
        // If the view carrying container_dot is not a RelativeLayout, this assignment throws a
        // ClassCastException. The exception is not caught, so the missing-ID message is skipped.
        RelativeLayout containerDot = ViewBindings.findChildViewById(rootView, id);
        if (containerDot == null) {
          break missingId;
        }

        id = R.id.day;
        TextView day = ViewBindings.findChildViewById(rootView, id);
        if (day == null) {
          break missingId;
        }

        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
          break missingId;
        }

        id = R.id.dot_color_indicator;
        ImageView dotColorIndicator = ViewBindings.findChildViewById(rootView, id);
        if (dotColorIndicator == null) {
          break missingId;
        }

        id = R.id.dot_request_background;
        ImageView dotRequestBackground = ViewBindings.findChildViewById(rootView, id);
        if (dotRequestBackground == null) {
          break missingId;
        }

        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
          break missingId;
        }

        id = R.id.line_up;
        View lineUp = ViewBindings.findChildViewById(rootView, id);
        if (lineUp == null) {
          break missingId;
        }

        id = R.id.link;
        ConstraintLayout link = ViewBindings.findChildViewById(rootView, id);
        if (link == null) {
          break missingId;
        }

        id = R.id.month;
        TextView month = ViewBindings.findChildViewById(rootView, id);
        if (month == null) {
          break missingId;
        }

        id = R.id.space_up;
        Space spaceUp = ViewBindings.findChildViewById(rootView, id);
        if (spaceUp == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.top;
        LinearLayout top = ViewBindings.findChildViewById(rootView, id);
        if (top == null) {
          break missingId;
        }

        // The cast requires the root to be a LinearLayout. Any other root class throws a
        // ClassCastException here even after all thirteen lookups succeeded.
        return new CardStepRichiestaBinding((LinearLayout) rootView, containerDot, day, description,
            dotColorIndicator, dotRequestBackground, icon, line, lineUp, link, month, spaceUp, title,
            top);
      }
      // The break leaves id at the failing lookup. For example, if both month and title are
      // missing, id holds R.id.month, so only month is reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
                }
