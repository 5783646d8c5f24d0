/*
 * Holds typed references to the views of the item_header_todo layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree without attaching it, adds it to the
 * parent if asked, then passes the root to bind. bind looks up the image button and the text view
 * by id below the root and stores them with the root. If either child is absent, bind throws a
 * NullPointerException naming that id's resource, so a returned binding never has a null field.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemHeaderTodoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton ibVisibleToDo;

  public final TextView tvDateToDo;

  private ItemHeaderTodoBinding(LinearLayout rootView, ImageButton ibVisibleToDo,
      TextView tvDateToDo) {
    this.rootView = rootView;
    this.ibVisibleToDo = ibVisibleToDo;
    this.tvDateToDo = tvDateToDo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Children are checked in the order ibVisibleToDo, then tvDateToDo. The cast of the root to
   * LinearLayout happens only after both lookups succeed.
   */
  public static ItemHeaderTodoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ibVisibleToDo;
      ImageButton ibVisibleToDo = ViewBindings.findChildViewById(rootView, id);
      if (ibVisibleToDo == null) {
        break missingId;
      }

      id = R.id.tvDateToDo;
      TextView tvDateToDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToDo == null) {
        break missingId;
      }

      return new ItemHeaderTodoBinding((LinearLayout) rootView, ibVisibleToDo, tvDateToDo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemHeaderTodoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHeaderTodoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root rather than the parent, which
    // bind needs; the parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_header_todo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
