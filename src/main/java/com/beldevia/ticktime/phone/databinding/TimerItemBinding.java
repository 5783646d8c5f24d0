/*
 * Binds the timer_item layout, whose frame root holds a SwipeRevealLayout with a front layout and
 * a back layout, plus a circular progress bar, play and timer icons, name and count texts, a
 * guideline and a shadow view. The inflate methods only create the tree. bind is where the twelve
 * children are looked up by ID and checked, and it returns a binding only when each of them
 * exists. Because the fields are public and final, callers see the same views for the life of the
 * binding.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimerItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Its type comes from the circularprogressbar library, and bind casts to it, so the layout
     * must use that class for this ID.
     */
    public final CircularProgressBar circleProgress;

    /**
     * A Guideline only positions constraints and draws nothing, yet bind still requires it to be
     * present.
     */
    public final Guideline guideline;

    public final ImageView ivBackOfItem;

    public final ImageView ivPlayIco;

    public final ImageView ivTimerIcon;

    public final FrameLayout layoutBack;

    public final ConstraintLayout layoutFront;

    public final FrameLayout playPauseBtnContainer;

    /**
     * The swipe container found by ID; it is a child, not the FrameLayout root that getRoot
     * returns.
     */
    public final SwipeRevealLayout timerItem;

    public final TextView tvTimerCount;

    public final TextView tvTimerName;

    /**
     * Declared as plain View, so its lookup takes no cast and accepts any view type.
     */
    public final View viewShadow;

    private TimerItemBinding(FrameLayout rootView, CircularProgressBar circleProgress,
            Guideline guideline, ImageView ivBackOfItem, ImageView ivPlayIco, ImageView ivTimerIcon,
            FrameLayout layoutBack, ConstraintLayout layoutFront, FrameLayout playPauseBtnContainer,
            SwipeRevealLayout timerItem, TextView tvTimerCount, TextView tvTimerName,
            View viewShadow) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.guideline = guideline;
        this.ivBackOfItem = ivBackOfItem;
        this.ivPlayIco = ivPlayIco;
        this.ivTimerIcon = ivTimerIcon;
        this.layoutBack = layoutBack;
        this.layoutFront = layoutFront;
        this.playPauseBtnContainer = playPauseBtnContainer;
        this.timerItem = timerItem;
        this.tvTimerCount = tvTimerCount;
        this.tvTimerName = tvTimerName;
        this.viewShadow = viewShadow;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static TimerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below keeps the returned root as the item's own
        // frame even when it is attached.
        View root = inflater.inflate(R.layout.timer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TimerItemBinding bind(View rootView) {
        // id holds the view ID being looked up, so a missing view can be reported by name.
        int id;
        // The twelve lookups run in declaration order and stop at the first absent view. For a
        // layout missing only viewShadow, eleven lookups succeed and the message ends in
        // id/viewShadow.
        missingId: {
            id = R.id.circleProgress;
            CircularProgressBar circleProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivBackOfItem;
            ImageView ivBackOfItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackOfItem == null) {
                break missingId;
            }

            id = R.id.ivPlayIco;
            ImageView ivPlayIco = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIco == null) {
                break missingId;
            }

            id = R.id.ivTimerIcon;
            ImageView ivTimerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTimerIcon == null) {
                break missingId;
            }

            id = R.id.layoutBack;
            FrameLayout layoutBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBack == null) {
                break missingId;
            }

            id = R.id.layoutFront;
            ConstraintLayout layoutFront = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFront == null) {
                break missingId;
            }

            id = R.id.playPauseBtnContainer;
            FrameLayout playPauseBtnContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (playPauseBtnContainer == null) {
                break missingId;
            }

            id = R.id.timerItem;
            SwipeRevealLayout timerItem = (SwipeRevealLayout) ViewBindings.findChildViewById(rootView, id);
            if (timerItem == null) {
                break missingId;
            }

            id = R.id.tvTimerCount;
            TextView tvTimerCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimerCount == null) {
                break missingId;
            }

            id = R.id.tvTimerName;
            TextView tvTimerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimerName == null) {
                break missingId;
            }

            id = R.id.viewShadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // The thirteen arguments follow the constructor's parameter order, and several share a
            // type, so swapping two ImageViews or two TextViews here would compile but bind the
            // wrong views.
            return new TimerItemBinding((FrameLayout) rootView, circleProgress, guideline,
                    ivBackOfItem, ivPlayIco, ivTimerIcon, layoutBack, layoutFront,
                    playPauseBtnContainer, timerItem, tvTimerCount, tvTimerName, viewShadow);
        }
        // Reached only through a break; getResourceName turns the stored numeric ID into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
