/*
 * Holds the root ConstraintLayout of layout item_master_16 and its three ImageViews, image0 to
 * image2. Either inflate overload inflates the layout and hands the root to bind, which finds the
 * images by ID in order. It returns a binding only when every image is present, and otherwise
 * throws for the first absent ID.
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
 * Binds the views of layout item_master_16.
 */
public final class ItemMaster16Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView image0;

  public final ImageView image1;

  public final ImageView image2;

  public ItemMaster16Binding(ConstraintLayout rootView, ImageView image0, ImageView image1, ImageView image2) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMaster16Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster16Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_master_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMaster16Binding bind(View rootView) {
    int id;
    // Leaving this block through break skips the return, and id still holds the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.image0;
      ImageView image0 = rootView.findViewById(id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMaster16Binding((ConstraintLayout) rootView, image0, image1, image2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
