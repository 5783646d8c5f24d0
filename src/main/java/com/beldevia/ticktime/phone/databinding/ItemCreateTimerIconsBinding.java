/*
 * Binds the item_create_timer_icons layout, whose ConstraintLayout root holds the rvIcons list and
 * two text views, timerIconPickerText and tvAll. inflate builds the hierarchy and passes its root
 * to bind. bind looks the three children up in a fixed order: rvIcons, then
 * timer_icon_picker_text, then tvAll. The first one it cannot find ends the search with an
 * exception naming it.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevia.ticktime.phone.R;

public final class ItemCreateTimerIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView timerIconPickerText;

  @NonNull
  public final TextView tvAll;

  private ItemCreateTimerIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIcons, @NonNull TextView timerIconPickerText,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.rvIcons = rvIcons;
    this.timerIconPickerText = timerIconPickerText;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTimerIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTimerIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_timer_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTimerIconsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rvIcons;
      RecyclerView rvIcons = rootView.findViewById(id);
      if (rvIcons == null) {
        break missingId;
      }

      // The lookup uses the snake-case ID timer_icon_picker_text while the field is camel case, so
      // searching the layout for the field name will not find this view.
      id = R.id.timer_icon_picker_text;
      TextView timerIconPickerText = rootView.findViewById(id);
      if (timerIconPickerText == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      return new ItemCreateTimerIconsBinding((ConstraintLayout) rootView, rvIcons,
          timerIconPickerText, tvAll);
    }
    // id is set again just before each lookup, so when control leaves the block it still holds the
    // ID of the view that failed. For example, if tvAll is absent, id is R.id.tvAll and the
    // message names tvAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
