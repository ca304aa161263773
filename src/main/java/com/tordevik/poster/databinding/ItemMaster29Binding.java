/*
 * Maps the item_master_29 layout onto nine required child references plus the root. inflate builds
 * the tree and gives its root to bind. bind confirms each child in turn and fails with the
 * resource name of the first missing one. References are set once in the constructor, and getRoot
 * returns the ConstraintLayout root.
 */
package com.tordevik.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevik.poster.R;

public final class ItemMaster29Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout6;

  public final ImageView image0;

  public final ImageView image1;

  public final ImageView imageView;

  public final View view;

  public final View view10;

  public final View view11;

  public final View view2;

  public final View view20;

  /**
   * Copies the ten references into final fields unchanged. Only bind guarantees they are non-null.
   */
  public ItemMaster29Binding(ConstraintLayout rootView,
      FrameLayout frameLayout6, ImageView image0, ImageView image1,
      ImageView imageView, View view, View view10,
      View view11, View view2, View view20) {
    this.rootView = rootView;
    this.frameLayout6 = frameLayout6;
    this.image0 = image0;
    this.image1 = image1;
    this.imageView = imageView;
    this.view = view;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view20 = view20;
  }

  /**
   * The order runs frameLayout6, image0, image1, imageView, view, view10, view11, view2, view20,
   * so view2 is checked after view11. For example, if view and view2 were both missing, the error
   * would name view, because the first null ends the search.
   */
  public static ItemMaster29Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout6;
      // This cast, and the ImageView casts below, throw ClassCastException if a view with the
      // matching ID has a different type. The null check never sees such a view.
      FrameLayout frameLayout6 = (FrameLayout) rootView.findViewById(id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.image0;
      ImageView image0 = (ImageView) rootView.findViewById(id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = rootView.findViewById(id);
      if (view20 == null) {
        break missingId;
      }

      // Reached only if none of the nine lookups broke out of the block.
      return new ItemMaster29Binding((ConstraintLayout) rootView, frameLayout6, image0,
          image1, imageView, view, view10, view11, view2, view20);
    }
    // Runs only after a break. It looks up the full resource name of the failed ID for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ItemMaster29Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster29Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout parameters come from parent, but the inflater does not attach. The manual addView
    // below handles that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_master_29, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
