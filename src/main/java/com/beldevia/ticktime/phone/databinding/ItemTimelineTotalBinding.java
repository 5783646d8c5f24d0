/*
 * Binds a summary row with a LinearLayout root holding one mood ImageView and three TextViews.
 * bind looks up the four children in a fixed order and throws as soon as one is missing. The
 * inflate overloads inflate the total layout and pass it to bind, and getRoot returns the root
 * typed as LinearLayout.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimelineTotalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivTimelineMood;
    public final TextView tvTimelineFocus;
    public final TextView tvTimelineNan;
    public final TextView tvTimelineTotal;
    /**
     * The three TextView parameters are stored in order as tvTimelineFocus, tvTimelineNan and
     * tvTimelineTotal, so bind must pass them in that same order.
     */
    private ItemTimelineTotalBinding(
        LinearLayout rotLL,
        ImageView imageView,
        TextView textView,
        TextView textView2,
        TextView textView3
    ) {
        super();
        this.rootView = rotLL;
        this.ivTimelineMood = imageView;
        this.tvTimelineFocus = textView;
        this.tvTimelineNan = textView2;
        this.tvTimelineTotal = textView3;
    }

    /**
     * id is set before every lookup, so the exception names the view that was missing. If
     * ivTimelineMood and tvTimelineFocus are found but tvTimelineNan is not, the message carries
     * tvTimelineNan's resource name and tvTimelineTotal is never searched for. The cast of v to
     * LinearLayout runs only after all four lookups succeed.
     */
    public static ItemTimelineTotalBinding bind(View v) {
        int id = R.id.ivTimelineMood;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(v, id);
        if(imageView != null) {
            id = R.id.tvTimelineFocus;
            TextView textView = (TextView)ViewBindings.findChildViewById(v, id);
            if(textView != null) {
                id = R.id.tvTimelineNan;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(v, id);
                if(textView2 != null) {
                    id = R.id.tvTimelineTotal;
                    TextView textView3 = (TextView)ViewBindings.findChildViewById(v, id);
                    if(textView3 != null) {
                        return new ItemTimelineTotalBinding(((LinearLayout)v), imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));

    }

    public static ItemTimelineTotalBinding inflate(LayoutInflater inflater) {
        // Produces a row with no parent and no attaching.
        return ItemTimelineTotalBinding.inflate(inflater, null, false);
    }

    public static ItemTimelineTotalBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation never attaches, and the view is added through addView only on request.
        // attachToParent true with a null parent throws NullPointerException there.
        View v = inflater.inflate(R.layout.item_timeline_total, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return ItemTimelineTotalBinding.bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
