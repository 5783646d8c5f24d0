/*
 * Binds a timeline entry whose root is a ConstraintLayout with twenty-two children found by id.
 * These include guide and line views, icons, a focus counter block, a RecyclerView of focus
 * segments and several text views. bind resolves them in a fixed nested order, casting each to its
 * field type, and throws NullPointerException naming the first id it cannot find. The root is
 * exposed twice, as rootView through getRoot and as the public rootEditTimeline field. The inflate
 * overloads inflate the timeline layout and delegate to bind.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimelineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView addingFirstFrame;
    public final ImageView addingTimeline;
    public final LinearLayout blockFocusCounter;
    public final TextView diffTimeText;
    public final Guideline gl;
    public final ImageView ivCommentTail;
    public final ImageButton ivFocusExpand;
    public final View lineFrame;
    public final View lineFrameFirst;
    public final ImageView moodIcon;
    /**
     * Set from the same root object as rootView, not from a child lookup, so both fields always
     * refer to one view.
     */
    public final ConstraintLayout rootEditTimeline;
    public final RecyclerView rvFocusSegments;
    public final TextView timeText;
    public final ConstraintLayout timelineContainer;
    public final ImageView timerIcon;
    public final TextView timerText;
    public final TextView tvComment;
    public final TextView tvCount;
    public final TextView tvFocusCounter;
    public final View viewColor;
    public final ImageView viewColorBottom;
    public final ImageView viewColorTop;
    /**
     * viewDot is the last child bind searches for, so a layout missing only this view fails after
     * all twenty-one earlier lookups have run.
     */
    public final View viewDot;
    /**
     * The twenty-four parameters include four TextViews, seven ImageViews and three
     * ConstraintLayouts. The compiler cannot catch an argument swapped with another of the same
     * type, so this order must match bind's call exactly.
     */
    private ItemTimelineBinding(
        ConstraintLayout constraintLayout,
        ImageView imageView,
        ImageView imageView2,
        LinearLayout linearLayout,
        TextView textView,
        Guideline guideline,
        ImageView imageView3,
        ImageButton imageButton,
        View view,
        View view2,
        ImageView imageView4,
        ConstraintLayout constraintLayout2,
        RecyclerView recyclerView,
        TextView textView2,
        ConstraintLayout constraintLayout3,
        ImageView imageView5,
        TextView textView3,
        TextView textView4,
        TextView textView5,
        TextView textView6,
        View view3,
        ImageView imageView6,
        ImageView imageView7,
        View view4
    ) {
        super();
        this.rootView = constraintLayout;
        this.addingFirstFrame = imageView;
        this.addingTimeline = imageView2;
        this.blockFocusCounter = linearLayout;
        this.diffTimeText = textView;
        this.gl = guideline;
        this.ivCommentTail = imageView3;
        this.ivFocusExpand = imageButton;
        this.lineFrame = view;
        this.lineFrameFirst = view2;
        this.moodIcon = imageView4;
        this.rootEditTimeline = constraintLayout2;
        this.rvFocusSegments = recyclerView;
        this.timeText = textView2;
        this.timelineContainer = constraintLayout3;
        this.timerIcon = imageView5;
        this.timerText = textView3;
        this.tvComment = textView4;
        this.tvCount = textView5;
        this.tvFocusCounter = textView6;
        this.viewColor = view3;
        this.viewColorBottom = imageView6;
        this.viewColorTop = imageView7;
        this.viewDot = view4;
    }

    /**
     * Each lookup runs only if the previous one succeeded, and id is updated first so the
     * exception can name the missing view. For example, if the first five views are found but
     * ivCommentTail is not, id equals R.id.ivCommentTail when the throw is reached.
     */
    public static ItemTimelineBinding bind(View v) {
        int id = R.id.addingFirstFrame;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(v, id);
        if(imageView != null) {
            id = R.id.addingTimeline;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(v, id);
            if(imageView2 != null) {
                id = R.id.blockFocusCounter;
                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(v, id);
                if(linearLayout != null) {
                    id = R.id.diffTimeText;
                    TextView textView = (TextView)ViewBindings.findChildViewById(v, id);
                    if(textView != null) {
                        id = R.id.gl;
                        // A Guideline is a view in ConstraintLayout, so it is looked up and cast
                        // like any other child.
                        Guideline guideline = (Guideline)ViewBindings.findChildViewById(v, id);
                        if(guideline != null) {
                            id = R.id.ivCommentTail;
                            ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(v, id);
                            if(imageView3 != null) {
                                id = R.id.ivFocusExpand;
                                // The cast to ImageButton throws ClassCastException if the view
                                // with this id is a plain ImageView or another type.
                                ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(v, id);
                                if(imageButton != null) {
                                    id = R.id.lineFrame;
                                    View view = ViewBindings.findChildViewById(v, id);
                                    if(view != null) {
                                        id = R.id.lineFrameFirst;
                                        View view2 = ViewBindings.findChildViewById(v, id);
                                        if(view2 != null) {
                                            id = R.id.moodIcon;
                                            ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(v, id);
                                            if(imageView4 != null) {
                                                // The root is cast here, between the moodIcon and
                                                // rvFocusSegments lookups. A root that is not a
                                                // ConstraintLayout therefore throws
                                                // ClassCastException only after the first ten
                                                // children were found. If any of those ten is
                                                // missing, NullPointerException is thrown first.
                                                ConstraintLayout constraintLayout = (ConstraintLayout)v;
                                                id = R.id.rvFocusSegments;
                                                // The RecyclerView is only located here. Its adapter
                                                // and layout manager are not set in this class.
                                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(v, id);
                                                if(recyclerView != null) {
                                                    id = R.id.timeText;
                                                    TextView textView2 = (TextView)ViewBindings.findChildViewById(v, id);
                                                    if(textView2 != null) {
                                                        id = R.id.timelineContainer;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(v, id);
                                                        if(constraintLayout2 != null) {
                                                            id = R.id.timerIcon;
                                                            ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(v, id);
                                                            if(imageView5 != null) {
                                                                id = R.id.timerText;
                                                                TextView textView3 = (TextView)ViewBindings.findChildViewById(v, id);
                                                                if(textView3 != null) {
                                                                    id = R.id.tvComment;
                                                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(v, id);
                                                                    if(textView4 != null) {
                                                                        id = R.id.tvCount;
                                                                        TextView textView5 = (TextView)ViewBindings.findChildViewById(v, id);
                                                                        if(textView5 != null) {
                                                                            id = R.id.tvFocusCounter;
                                                                            TextView textView6 = (TextView)ViewBindings.findChildViewById(v, id);
                                                                            if(textView6 != null) {
                                                                                id = R.id.viewColor;
                                                                                View view3 = ViewBindings.findChildViewById(v, id);
                                                                                if(view3 != null) {
                                                                                    id = R.id.viewColorBottom;
                                                                                    ImageView imageView6 = (ImageView)ViewBindings.findChildViewById(v, id);
                                                                                    if(imageView6 != null) {
                                                                                        id = R.id.viewColorTop;
                                                                                        ImageView imageView7 = (ImageView)ViewBindings.findChildViewById(v, id);
                                                                                        if(imageView7 != null) {
                                                                                            id = R.id.viewDot;
                                                                                            View view4 = ViewBindings.findChildViewById(v, id);
                                                                                            if(view4 != null) {
                                                                                                // constraintLayout is passed twice, once as the root
                                                                                                // and once as rootEditTimeline, which is why those
                                                                                                // two fields share one object.
                                                                                                return new ItemTimelineBinding(constraintLayout, imageView, imageView2, linearLayout, textView, guideline, imageView3, imageButton, view, view2, imageView4, constraintLayout, recyclerView, textView2, constraintLayout2, imageView5, textView3, textView4, textView5, textView6, view3, imageView6, imageView7, view4);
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
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. id then holds the last attempted id, which
        // getResourceName converts to a readable name.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));

    }

    public static ItemTimelineBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return ItemTimelineBinding.inflate(inflater, null, false);
    }

    public static ItemTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added to the parent only when attachToParent is
        // true. That case needs a non-null parent, otherwise addView throws NullPointerException.
        View v = inflater.inflate(R.layout.item_timeline, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return ItemTimelineBinding.bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
