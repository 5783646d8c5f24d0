/*
 * Binds the mood_rating_bar layout: a ConstraintLayout root holding five image views, ivEmo1 to
 * ivEmo5. bind looks them up in numeric order and either builds the binding with all five or
 * throws a NullPointerException naming the first one absent. Both inflate overloads end in bind.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class MoodRatingBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmo1;

  @NonNull
  public final ImageView ivEmo2;

  @NonNull
  public final ImageView ivEmo3;

  @NonNull
  public final ImageView ivEmo4;

  @NonNull
  public final ImageView ivEmo5;

  /**
   * The private constructor takes the five images in order and is called only from bind, after
   * every lookup has succeeded.
   */
  private MoodRatingBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmo1,
      @NonNull ImageView ivEmo2, @NonNull ImageView ivEmo3, @NonNull ImageView ivEmo4,
      @NonNull ImageView ivEmo5) {
    this.rootView = rootView;
    this.ivEmo1 = ivEmo1;
    this.ivEmo2 = ivEmo2;
    this.ivEmo3 = ivEmo3;
    this.ivEmo4 = ivEmo4;
    this.ivEmo5 = ivEmo5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params. The root is attached
    // below by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mood_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodRatingBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives each lookup one exit: set id and break. With ivEmo1 and ivEmo2
    // present but ivEmo3 missing, the checks stop at ivEmo3 and the message names it.
    missingId: {
      ImageView ivEmo1 = ViewBindings.findChildViewById(rootView, R.id.ivEmo1);
      if (ivEmo1 == null) {
        id = R.id.ivEmo1;
        break missingId;
      }

      ImageView ivEmo2 = ViewBindings.findChildViewById(rootView, R.id.ivEmo2);
      if (ivEmo2 == null) {
        id = R.id.ivEmo2;
        break missingId;
      }

      ImageView ivEmo3 = ViewBindings.findChildViewById(rootView, R.id.ivEmo3);
      if (ivEmo3 == null) {
        id = R.id.ivEmo3;
        break missingId;
      }

      ImageView ivEmo4 = ViewBindings.findChildViewById(rootView, R.id.ivEmo4);
      if (ivEmo4 == null) {
        id = R.id.ivEmo4;
        break missingId;
      }

      ImageView ivEmo5 = ViewBindings.findChildViewById(rootView, R.id.ivEmo5);
      if (ivEmo5 == null) {
        id = R.id.ivEmo5;
        break missingId;
      }

      return new MoodRatingBarBinding((ConstraintLayout) rootView, ivEmo1, ivEmo2, ivEmo3, ivEmo4,
          ivEmo5);
    }
    // Reached only by a break, so id is set before getResourceName reads it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
