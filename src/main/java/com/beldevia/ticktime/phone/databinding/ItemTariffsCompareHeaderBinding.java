/*
 * Binds a header row made of two AppCompatTextView children inside a LinearLayoutCompat root. bind
 * looks up tvFree and then tvPremium, and throws on the first one that is missing. Both inflate
 * overloads inflate the header layout and hand the new root to bind.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTariffsCompareHeaderBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView tvFree;
    public final AppCompatTextView tvPremium;
    private ItemTariffsCompareHeaderBinding(LinearLayoutCompat rotLL, AppCompatTextView appCompatTextView1, AppCompatTextView appCompatTextView2) {
        super();
        this.rootView = rotLL;
        this.tvFree = appCompatTextView1;
        this.tvPremium = appCompatTextView2;
    }

    /**
     * id tracks the current lookup, so if tvFree is present and tvPremium is absent, the
     * NullPointerException message carries tvPremium's resource name. A child that is not an
     * AppCompatTextView, or a root that is not a LinearLayoutCompat, fails with ClassCastException
     * instead.
     */
    public static ItemTariffsCompareHeaderBinding bind(View v) {
        int id = R.id.tvFree;
        AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(v, id);
        if(appCompatTextView != null) {
            id = R.id.tvPremium;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(v, id);
            if(appCompatTextView2 != null) {
                return new ItemTariffsCompareHeaderBinding(((LinearLayoutCompat)v), appCompatTextView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));

    }

    public static ItemTariffsCompareHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the branch that calls parent.addView is
        // skipped, so the null parent is never dereferenced.
        return ItemTariffsCompareHeaderBinding.inflate(inflater, null, false);
    }

    public static ItemTariffsCompareHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and is attached afterwards only on request, so
        // bind sees the same tree either way. attachToParent true with a null parent throws at
        // addView.
        View v = inflater.inflate(R.layout.item_tariffs_compare_header, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return ItemTariffsCompareHeaderBinding.bind(v);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
