/*
 * Holds the views of the timer_add_item layout, a frame root around a card with add and buy parts.
 * Each part has a ConstraintLayout Group alongside its images and texts, and a Group passes
 * visibility changes on to the views it references. Creation always ends in bind: the inflate
 * methods build the tree and pass its root, and bind looks up all nine children by ID. It returns
 * a binding only when every one is present.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimerAddItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * A child card found by ID; it is a separate view from the frame root returned by getRoot.
     */
    public final CardView cvRoot;

    /**
     * A Group applies the visibility it is given to each view it references, so one call can show
     * or hide a whole part.
     */
    public final Group groupAdd;

    public final Group groupBuy;

    public final ImageView ivBuyBg;

    public final ImageView ivBuyIcon;

    public final ImageView ivIconAdd;

    public final ConstraintLayout rootItem;

    public final TextView tvAdd;

    public final TextView tvBuy;

    private TimerAddItemBinding(FrameLayout rootView, CardView cvRoot, Group groupAdd,
            Group groupBuy, ImageView ivBuyBg, ImageView ivBuyIcon, ImageView ivIconAdd,
            ConstraintLayout rootItem, TextView tvAdd, TextView tvBuy) {
        this.rootView = rootView;
        this.cvRoot = cvRoot;
        this.groupAdd = groupAdd;
        this.groupBuy = groupBuy;
        this.ivBuyBg = ivBuyBg;
        this.ivBuyIcon = ivBuyIcon;
        this.ivIconAdd = ivIconAdd;
        this.rootItem = rootItem;
        this.tvAdd = tvAdd;
        this.tvBuy = tvBuy;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TimerAddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimerAddItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the real parent but without attaching lets the parent supply layout
        // parameters while the frame stays the bound root.
        View root = inflater.inflate(R.layout.timer_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TimerAddItemBinding bind(View rootView) {
        // id holds the view ID being looked up, so a missing view can be reported by name.
        int id;
        // Nine lookups run in turn. If only tvBuy is missing, the first eight succeed, the block
        // is left at the ninth, and the exception names tvBuy without the constructor ever
        // running.
        missingId: {
            id = R.id.cvRoot;
            CardView cvRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvRoot == null) {
                break missingId;
            }

            id = R.id.groupAdd;
            Group groupAdd = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupAdd == null) {
                break missingId;
            }

            id = R.id.groupBuy;
            Group groupBuy = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupBuy == null) {
                break missingId;
            }

            id = R.id.ivBuyBg;
            ImageView ivBuyBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBuyBg == null) {
                break missingId;
            }

            id = R.id.ivBuyIcon;
            ImageView ivBuyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBuyIcon == null) {
                break missingId;
            }

            id = R.id.ivIconAdd;
            ImageView ivIconAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconAdd == null) {
                break missingId;
            }

            id = R.id.rootItem;
            ConstraintLayout rootItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootItem == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            // rootItem, a ConstraintLayout child, is distinct from this FrameLayout root; the cast
            // fails if the layout's root is another type.
            return new TimerAddItemBinding((FrameLayout) rootView, cvRoot, groupAdd, groupBuy,
                    ivBuyBg, ivBuyIcon, ivIconAdd, rootItem, tvAdd, tvBuy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
