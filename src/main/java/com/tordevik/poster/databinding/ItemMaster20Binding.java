/*
 * Holds the views of the item_master_20 layout: a ConstraintLayout root, three ImageViews and five
 * plain Views. inflate creates the tree and calls bind, which resolves the eight children by ID in
 * declaration order and builds the binding only when all of them exist. The fields are final, so
 * one binding always refers to the same view objects; binding a different tree needs a new bind
 * call.
 */
package com.tordevik.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevik.poster.R;

public final class ItemMaster20Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Takes views that are already resolved and performs no lookups or checks of its own.
   */
  public ItemMaster20Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image0,
      @NonNull ImageView image1, @NonNull ImageView imageView, @NonNull View view,
      @NonNull View view10, @NonNull View view11, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
    this.imageView = imageView;
    this.view = view;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaster20Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not placed in any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaster20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; parent only supplies layout
    // params here, and the explicit addView attaches the root when asked.
    View root = inflater.inflate(R.layout.item_master_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaster20Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If image1 is absent, for example, the break happens with id
    // equal to R.id.image1 and the remaining six lookups are skipped.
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

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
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

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new ItemMaster20Binding((ConstraintLayout) rootView, image0, image1, imageView, view,
          view10, view11, view2, view3);
    }
    // Turns the numeric ID into its resource name, so the NullPointerException message names the
    // view, as in package:id/image1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
