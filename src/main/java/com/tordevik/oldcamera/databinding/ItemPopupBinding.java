/*
 * Gives typed access to the views of the item_popup layout: a ConstraintLayout root, five
 * TextViews and two plain Views. Either inflate overload builds the tree from R.layout.item_popup
 * and passes its root to bind. bind finds each child by ID and returns the finished binding, and
 * it can also wrap a tree inflated elsewhere. All fields are final and public, so callers read the
 * views directly once bind has returned.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ItemPopupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView popup1;

  public final TextView popup2;

  public final TextView popup3;

  public final TextView popup4;

  public final TextView popup5;

  public final View view10;

  public final View view9;

  public ItemPopupBinding(ConstraintLayout rootView, TextView popup1,
      TextView popup2, TextView popup3, TextView popup4,
      TextView popup5, View view10, View view9) {
    this.rootView = rootView;
    this.popup1 = popup1;
    this.popup2 = popup2;
    this.popup3 = popup3;
    this.popup4 = popup4;
    this.popup5 = popup5;
    this.view10 = view10;
    this.view9 = view9;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left detached.
   */
  public static ItemPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout parameters without
    // adding it, so attaching happens only in the next step. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPopupBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.popup1;
      TextView popup1 = rootView.findViewById(id);
      if (popup1 == null) {
        break missingId;
      }

      id = R.id.popup2;
      TextView popup2 = rootView.findViewById(id);
      if (popup2 == null) {
        break missingId;
      }

      id = R.id.popup3;
      TextView popup3 = rootView.findViewById(id);
      if (popup3 == null) {
        break missingId;
      }

      id = R.id.popup4;
      TextView popup4 = rootView.findViewById(id);
      if (popup4 == null) {
        break missingId;
      }

      id = R.id.popup5;
      TextView popup5 = rootView.findViewById(id);
      if (popup5 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed, so a root of another
      // type throws ClassCastException instead of the missing-ID error.
      return new ItemPopupBinding((ConstraintLayout) rootView, popup1, popup2, popup3, popup4,
          popup5, view10, view9);
    }
    // The break leaves id holding the failed ID. If popup1 to popup4 are found but popup5 is not,
    // id is R.id.popup5, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
