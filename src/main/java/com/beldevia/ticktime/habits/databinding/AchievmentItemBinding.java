/*
 * Wraps the achievement item layout, whose root is a card, and holds typed references to its medal
 * image, its counter card and its text views, so callers never look them up by id. Both inflate
 * overloads end in bind, and bind can also wrap a view that was inflated elsewhere. bind resolves
 * each child once and stores it in a final field. If a required child is absent, bind throws a
 * NullPointerException that names the resource, so a layout mismatch shows up when the binding is
 * made.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AchievmentItemBinding implements ViewBinding {
  /**
   * This is the same object as achievementItem, exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the root card itself, taken from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final CardView achievementItem;

  @NonNull
  public final ImageView achievementMedal;

  @NonNull
  public final TextView countMedal;

  @NonNull
  public final CardView counterCardView;

  @NonNull
  public final TextView dayCounter;

  @NonNull
  public final TextView dayInMedal;

  @NonNull
  public final TextView doingDays;

  private AchievmentItemBinding(@NonNull CardView rootView, @NonNull CardView achievementItem,
      @NonNull ImageView achievementMedal, @NonNull TextView countMedal,
      @NonNull CardView counterCardView, @NonNull TextView dayCounter,
      @NonNull TextView dayInMedal, @NonNull TextView doingDays) {
    this.rootView = rootView;
    this.achievementItem = achievementItem;
    this.achievementMedal = achievementMedal;
    this.countMedal = countMedal;
    this.counterCardView = counterCardView;
    this.dayCounter = dayCounter;
    this.dayInMedal = dayInMedal;
    this.doingDays = doingDays;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static AchievmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent, while the decision to attach is made below. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.achievment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievmentItemBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing id is checked.
      CardView achievementItem = (CardView) rootView;

      // Each lookup overwrites id, so when several children are absent the message names the first
      // one checked. For example, with both achievementMedal and doingDays missing, it reports
      // achievementMedal.
      id = R.id.achievementMedal;
      // findChildViewById searches the root's descendants but not the root itself.
      ImageView achievementMedal = ViewBindings.findChildViewById(rootView, id);
      if (achievementMedal == null) {
        break missingId;
      }

      id = R.id.countMedal;
      TextView countMedal = ViewBindings.findChildViewById(rootView, id);
      if (countMedal == null) {
        break missingId;
      }

      id = R.id.counterCardView;
      CardView counterCardView = ViewBindings.findChildViewById(rootView, id);
      if (counterCardView == null) {
        break missingId;
      }

      id = R.id.dayCounter;
      TextView dayCounter = ViewBindings.findChildViewById(rootView, id);
      if (dayCounter == null) {
        break missingId;
      }

      id = R.id.dayInMedal;
      TextView dayInMedal = ViewBindings.findChildViewById(rootView, id);
      if (dayInMedal == null) {
        break missingId;
      }

      id = R.id.doingDays;
      TextView doingDays = ViewBindings.findChildViewById(rootView, id);
      if (doingDays == null) {
        break missingId;
      }

      return new AchievmentItemBinding((CardView) rootView, achievementItem, achievementMedal,
          countMedal, counterCardView, dayCounter, dayInMedal, doingDays);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
