/*
 * Binds a task row laid out under a ConstraintLayout root: sixteen child views, including a
 * circular progress bar, a card, an icon and several text and color views. bind looks up each
 * child by id in a fixed order and casts it to its field type. It builds the binding only when
 * every lookup succeeds, and otherwise throws. The inflate overloads inflate the task layout and
 * pass the root to bind, and getRoot returns that root typed as ConstraintLayout.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskTodoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView bellToDo;
    public final View btCounterCheck;
    public final MaterialCardView btStartTimer;
    public final CircularProgressBar circleProgress;
    public final TextView dateRepeatToDo;
    public final ImageView ivPlayIco;
    public final LinearLayout llTimeAndName;
    public final LinearLayout llTimeDateRepeat;
    public final TextView timeRepeatToDo;
    /**
     * This is a ConstraintLayout found by id below the root, a separate object from rootView.
     */
    public final ConstraintLayout timelineContainer;
    public final TextView tvTaskName;
    public final TextView tvTaskTime;
    public final TextView tvTaskTimerName;
    public final View viewColor;
    public final View viewColorBottom;
    public final View viewColorTop;
    /**
     * Many parameters share a type: five TextViews, four plain Views, two ImageViews and two
     * LinearLayouts. Swapping two arguments of the same type in bind's call would compile and
     * silently store views in the wrong fields.
     */
    private ItemTaskTodoBinding(
        ConstraintLayout constraintLayout,
        ImageView imageView,
        View view,
        MaterialCardView materialCardView,
        CircularProgressBar progressBar,
        TextView textView,
        ImageView imageView2,
        LinearLayout linearLayout,
        LinearLayout linearLayout2,
        TextView textView2,
        ConstraintLayout constraintLayout2,
        TextView textView3,
        TextView textView4,
        TextView textView5,
        View view2,
        View view3,
        View view4
    ) {
        super();
        this.rootView = constraintLayout;
        this.bellToDo = imageView;
        this.btCounterCheck = view;
        this.btStartTimer = materialCardView;
        this.circleProgress = progressBar;
        this.dateRepeatToDo = textView;
        this.ivPlayIco = imageView2;
        this.llTimeAndName = linearLayout;
        this.llTimeDateRepeat = linearLayout2;
        this.timeRepeatToDo = textView2;
        this.timelineContainer = constraintLayout2;
        this.tvTaskName = textView3;
        this.tvTaskTime = textView4;
        this.tvTaskTimerName = textView5;
        this.viewColor = view2;
        this.viewColorBottom = view3;
        this.viewColorTop = view4;
    }

    /**
     * The sixteen lookups are nested so each runs only if the previous one found a view. Before
     * every lookup, id is set to the id being searched. If bellToDo and btCounterCheck are found
     * but btStartTimer is not, control falls out of the nesting with id equal to
     * R.id.btStartTimer, and the exception names that resource. Adding a child means adding one
     * more nested step and a matching constructor argument.
     */
    public static ItemTaskTodoBinding bind(View v) {
        int id = R.id.bellToDo;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(v, id);
        if(imageView != null) {
            id = R.id.btCounterCheck;
            View view = ViewBindings.findChildViewById(v, id);
            if(view != null) {
                id = R.id.btStartTimer;
                MaterialCardView materialCardView = (MaterialCardView)ViewBindings.findChildViewById(v, id);
                if(materialCardView != null) {
                    id = R.id.circleProgress;
                    // The cast targets the third-party progress bar class, so a view with this id
                    // of any other type throws ClassCastException rather than returning null.
                    CircularProgressBar circularProgressBar = (CircularProgressBar)ViewBindings.findChildViewById(v, id);
                    if(circularProgressBar != null) {
                        id = R.id.dateRepeatToDo;
                        TextView textView = (TextView)ViewBindings.findChildViewById(v, id);
                        if(textView != null) {
                            id = R.id.ivPlayIco;
                            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(v, id);
                            if(imageView2 != null) {
                                id = R.id.llTimeAndName;
                                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(v, id);
                                if(linearLayout != null) {
                                    id = R.id.llTimeDateRepeat;
                                    LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(v, id);
                                    if(linearLayout2 != null) {
                                        id = R.id.timeRepeatToDo;
                                        TextView textView2 = (TextView)ViewBindings.findChildViewById(v, id);
                                        if(textView2 != null) {
                                            id = R.id.timelineContainer;
                                            // The lookup searches below v, and this container is
                                            // one of the children found that way, not the root.
                                            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(v, id);
                                            if(constraintLayout != null) {
                                                id = R.id.tvTaskName;
                                                TextView textView3 = (TextView)ViewBindings.findChildViewById(v, id);
                                                if(textView3 != null) {
                                                    id = R.id.tvTaskTime;
                                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(v, id);
                                                    if(textView4 != null) {
                                                        id = R.id.tvTaskTimerName;
                                                        TextView textView5 = (TextView)ViewBindings.findChildViewById(v, id);
                                                        if(textView5 != null) {
                                                            id = R.id.viewColor;
                                                            View view2 = ViewBindings.findChildViewById(v, id);
                                                            if(view2 != null) {
                                                                id = R.id.viewColorBottom;
                                                                View view3 = ViewBindings.findChildViewById(v, id);
                                                                if(view3 != null) {
                                                                    id = R.id.viewColorTop;
                                                                    View view4 = ViewBindings.findChildViewById(v, id);
                                                                    if(view4 != null) {
                                                                        // v is cast to ConstraintLayout only here, after all
                                                                        // sixteen lookups succeeded, so a root of another
                                                                        // type is reported only for otherwise complete
                                                                        // layouts.
                                                                        return new ItemTaskTodoBinding(((ConstraintLayout)v), imageView, view, materialCardView, circularProgressBar, textView, imageView2, linearLayout, linearLayout2, textView2, constraintLayout, textView3, textView4, textView5, view2, view3, view4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the integer id left
        // from the last attempted lookup into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));

    }

    public static ItemTaskTodoBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached row: no parent, no attaching.
        return ItemTaskTodoBinding.inflate(inflater, null, false);
    }

    public static ItemTaskTodoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot false, and attaching happens through addView only
        // when attachToParent is true. So a true flag requires a non-null parent, otherwise
        // addView throws NullPointerException.
        View v = inflater.inflate(R.layout.item_task_todo, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return ItemTaskTodoBinding.bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
