/*
 * Holds the root ConstraintLayout of layout item_master_18 and its one ImageView, image0. The
 * inflate overloads inflate the layout and pass the root to bind, which returns a binding when
 * image0 is found and throws otherwise.
 */
package com.tordevik.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevik.poster.R;

/**
 * Binds the views of layout item_master_18.
 */
public final class ItemMaster18Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView image0;

  public ItemMaster18Binding(ConstraintLayout rootView, ImageView image0) {
    this.rootView = rootView;
    this.image0 = image0;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMaster18Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster18Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, not by the inflater, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_master_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMaster18Binding bind(View rootView) {
    int id;
    // With a single lookup, a break here always means image0 was not found.
    missingId: {
      id = R.id.image0;
      ImageView image0 = rootView.findViewById(id);
      if (image0 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMaster18Binding((ConstraintLayout) rootView, image0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
