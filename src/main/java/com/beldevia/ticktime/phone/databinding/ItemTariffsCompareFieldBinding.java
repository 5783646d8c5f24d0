/*
 * Wraps a comparison row whose root is a LinearLayoutCompat, holding a title text, a divider view
 * and two nested cell bindings. Instances come only from bind. bind can be called on an existing
 * row view, or reached through the inflate overloads, which inflate the row layout first and then
 * bind the result. bind resolves the children in a fixed order and stops at the first one that is
 * missing.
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

public final class ItemTariffsCompareFieldBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final View cellDividerPremium;
    public final ViewTariffsCompareFieldCellBinding cellFree;
    public final ViewTariffsCompareFieldCellBinding cellPremium;
    public final AppCompatTextView tvTitle;
    /**
     * The constructor is private, so every instance comes from bind after all four children were
     * found. The fields are final, so a binding keeps pointing at the same views for its whole
     * life.
     */
    private ItemTariffsCompareFieldBinding(
        LinearLayoutCompat rotLL,
        View button,
        ViewTariffsCompareFieldCellBinding included,
        ViewTariffsCompareFieldCellBinding included2,
        AppCompatTextView textView
    ) {
        super();
        this.rootView = rotLL;
        this.cellDividerPremium = button;
        this.cellFree = included;
        this.cellPremium = included2;
        this.tvTitle = textView;
    }

    /**
     * id is reassigned just before each lookup, so on failure it holds the id that was not found.
     * For example, if cellDividerPremium and cellFree exist but cellPremium does not, the
     * exception names cellPremium's resource. The root is cast to LinearLayoutCompat only when all
     * children are present.
     */
    public static ItemTariffsCompareFieldBinding bind(View v) {
        int id = R.id.cellDividerPremium;
        View view = ViewBindings.findChildViewById(v, id);
        if(view != null) {
            id = R.id.cellFree;
            View view1 = ViewBindings.findChildViewById(v, id);
            if(view1 != null) {
                // The included cell view is wrapped in its own binding here, before cellPremium is
                // searched for.
                ViewTariffsCompareFieldCellBinding viewTariffsCompareFieldCellBinding1 = ViewTariffsCompareFieldCellBinding.bind(view1);
                id = R.id.cellPremium;
                View view2 = ViewBindings.findChildViewById(v, id);
                if(view2 != null) {
                    ViewTariffsCompareFieldCellBinding viewTariffsCompareFieldCellBinding2 = ViewTariffsCompareFieldCellBinding.bind(view2);
                    id = R.id.tvTitle;
                    AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(v, id);
                    if(appCompatTextView != null) {
                        return new ItemTariffsCompareFieldBinding(((LinearLayoutCompat)v), view, viewTariffsCompareFieldCellBinding1, viewTariffsCompareFieldCellBinding2, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));

    }

    public static ItemTariffsCompareFieldBinding inflate(LayoutInflater inflater) {
        // Passes no parent and never attaches, so the inflated root gets no layout params from a
        // parent.
        return ItemTariffsCompareFieldBinding.inflate(inflater, null, false);
    }

    public static ItemTariffsCompareFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so a parent can supply layout params without receiving
        // the view. The view is added only when attachToParent is true, and that path needs a
        // non-null parent or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.item_tariffs_compare_field, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ItemTariffsCompareFieldBinding.bind(view);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
