/*
 * Wraps the fragment_to_do_creation layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind can also be called directly on a tree that was inflated elsewhere. It
 * resolves every child by ID, casts each to its widget type and hands them all to the private
 * constructor. The resulting object only holds references to views it did not create, and getRoot
 * returns the ConstraintLayout the tree hangs from.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentToDoCreationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton addCallendarButton;

  public final ImageButton addExecutorButton;

  public final ImageButton addNotificationButton;

  public final CardView cardView;

  public final CardView cardViewRV;

  public final EditText editTextToDoCreation;

  public final ImageView ivDropDownArrow;

  public final RecyclerView rvTimers;

  public final ImageButton sendTaskButton;

  public final TextView tvTimers;

  public final View viewSettings;

  /**
   * Private so instances come only from bind, which has checked every argument for null first.
   */
  private FragmentToDoCreationBinding(ConstraintLayout rootView,
      ImageButton addCallendarButton, ImageButton addExecutorButton,
      ImageButton addNotificationButton, CardView cardView, CardView cardViewRV,
      EditText editTextToDoCreation, ImageView ivDropDownArrow,
      RecyclerView rvTimers, ImageButton sendTaskButton, TextView tvTimers,
      View viewSettings) {
    this.rootView = rootView;
    this.addCallendarButton = addCallendarButton;
    this.addExecutorButton = addExecutorButton;
    this.addNotificationButton = addNotificationButton;
    this.cardView = cardView;
    this.cardViewRV = cardViewRV;
    this.editTextToDoCreation = editTextToDoCreation;
    this.ivDropDownArrow = ivDropDownArrow;
    this.rvTimers = rvTimers;
    this.sendTaskButton = sendTaskButton;
    this.tvTimers = tvTimers;
    this.viewSettings = viewSettings;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the layout parameters declared on
   * the XML root are not applied.
   */
  public static FragmentToDoCreationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentToDoCreationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the inflater returns the layout root
    // itself rather than the parent, which is what bind needs; with attachToParent true and a null
    // parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_to_do_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in a fixed order and stops at the first one it cannot find; if both
   * ivDropDownArrow and tvTimers are absent, only ivDropDownArrow is named in the exception. A
   * view found under an ID but of another widget type fails its cast with a ClassCastException
   * instead.
   */
  public static FragmentToDoCreationBinding bind(View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.addCallendarButton;
      ImageButton addCallendarButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addCallendarButton == null) {
        break missingId;
      }

      id = R.id.addExecutorButton;
      ImageButton addExecutorButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addExecutorButton == null) {
        break missingId;
      }

      id = R.id.addNotificationButton;
      ImageButton addNotificationButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addNotificationButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewRV;
      CardView cardViewRV = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewRV == null) {
        break missingId;
      }

      id = R.id.editTextToDoCreation;
      EditText editTextToDoCreation = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextToDoCreation == null) {
        break missingId;
      }

      id = R.id.ivDropDownArrow;
      ImageView ivDropDownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownArrow == null) {
        break missingId;
      }

      id = R.id.rvTimers;
      RecyclerView rvTimers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimers == null) {
        break missingId;
      }

      id = R.id.sendTaskButton;
      ImageButton sendTaskButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sendTaskButton == null) {
        break missingId;
      }

      id = R.id.tvTimers;
      TextView tvTimers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimers == null) {
        break missingId;
      }

      id = R.id.viewSettings;
      // Kept as a plain View, so any widget type under this ID is accepted without a cast.
      View viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown after all children were found.
      return new FragmentToDoCreationBinding((ConstraintLayout) rootView, addCallendarButton,
          addExecutorButton, addNotificationButton, cardView, cardViewRV, editTextToDoCreation,
          ivDropDownArrow, rvTimers, sendTaskButton, tvTimers, viewSettings);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
