/*
 * Gives typed access to the views of the item_master_19 layout. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up six children by ID and hands them, with the
 * root, to the constructor. bind throws unless every child is found, so any instance it returns
 * holds non-null references that stay fixed for its lifetime.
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

public final class ItemMaster19Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view2;

  /**
   * Stores the references as given; the non-null guarantee comes from bind, which checks each
   * lookup before calling here.
   */
  public ItemMaster19Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image0,
      @NonNull ImageView imageView, @NonNull View view, @NonNull View view12,
      @NonNull View view13, @NonNull View view2) {
    this.rootView = rootView;
    this.image0 = image0;
    this.imageView = imageView;
    this.view = view;
    this.view12 = view12;
    this.view13 = view13;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaster19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaster19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to create the root's layout
    // params; adding the root to parent is left to addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_master_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaster19Binding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id holding the first missing
    // ID in field order.
    missingId: {
      id = R.id.image0;
      ImageView image0 = rootView.findViewById(id);
      if (image0 == null) {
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

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemMaster19Binding((ConstraintLayout) rootView, image0, imageView, view, view12,
          view13, view2);
    }
    // Reached only by a break. A missing imageView, for example, gives a message ending in
    // id/imageView, since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
