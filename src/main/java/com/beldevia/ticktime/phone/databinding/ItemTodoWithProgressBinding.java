package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemTodoWithProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btCounterCheckToDo;

  @NonNull
  public final TextView descriptionToDo;

  @NonNull
  public final TextView toDoName;

  private ItemTodoWithProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btCounterCheckToDo, @NonNull TextView descriptionToDo,
      @NonNull TextView toDoName) {
    this.rootView = rootView;
    this.btCounterCheckToDo = btCounterCheckToDo;
    this.descriptionToDo = descriptionToDo;
    this.toDoName = toDoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params either way. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoWithProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btCounterCheckToDo is typed as a plain View, so any view class with this id satisfies the
      // lookup.
      View btCounterCheckToDo = ViewBindings.findChildViewById(rootView, R.id.btCounterCheckToDo);
      if (btCounterCheckToDo == null) {
        id = R.id.btCounterCheckToDo;
        break missingId;
      }

      TextView descriptionToDo = ViewBindings.findChildViewById(rootView, R.id.descriptionToDo);
      if (descriptionToDo == null) {
        id = R.id.descriptionToDo;
        break missingId;
      }

      TextView toDoName = ViewBindings.findChildViewById(rootView, R.id.toDoName);
      if (toDoName == null) {
        id = R.id.toDoName;
        break missingId;
      }

      return new ItemTodoWithProgressBinding((ConstraintLayout) rootView, btCounterCheckToDo,
          descriptionToDo, toDoName);
    }
    // Each break above sets id before jumping here, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
