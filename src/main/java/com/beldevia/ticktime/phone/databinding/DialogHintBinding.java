/*
 * Binds the dialog_hint layout, a FrameLayout holding an ImageView, a LinearLayout and two
 * TextViews, to typed fields. Both inflate overloads pass their result to bind. bind checks
 * ivHintTail and llHint, takes the root itself as rootHint, and then checks the two TextViews. It
 * returns a binding only when all four children exist; otherwise it reports the first absent id in
 * a NullPointerException.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHintTail;

  @NonNull
  public final LinearLayout llHint;

  /**
   * Same object as the root, so getRoot() and rootHint are interchangeable.
   */
  @NonNull
  public final FrameLayout rootHint;

  @NonNull
  public final TextView tvHintMessage;

  @NonNull
  public final TextView tvHintTitle;

  private DialogHintBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHintTail,
      @NonNull LinearLayout llHint, @NonNull FrameLayout rootHint, @NonNull TextView tvHintMessage,
      @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.ivHintTail = ivHintTail;
    this.llHint = llHint;
    this.rootHint = rootHint;
    this.tvHintMessage = tvHintMessage;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView below requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHintTail;
      ImageView ivHintTail = ViewBindings.findChildViewById(rootView, id);
      if (ivHintTail == null) {
        break missingId;
      }

      id = R.id.llHint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a missing ivHintTail or llHint is reported
      // before a wrong root type could throw ClassCastException.
      FrameLayout rootHint = (FrameLayout) rootView;

      id = R.id.tvHintMessage;
      TextView tvHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMessage == null) {
        break missingId;
      }

      id = R.id.tvHintTitle;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      return new DialogHintBinding((FrameLayout) rootView, ivHintTail, llHint, rootHint,
          tvHintMessage, tvHintTitle);
    }
    // Example: with llHint absent, id is llHint and the TextView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
