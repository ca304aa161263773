/*
 * Wraps the item_master_22 layout, checking that image0, imageView and view14 exist under its
 * ConstraintLayout root before creating a binding. inflate produces the tree and delegates to
 * bind, which raises an error naming the first absent view.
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

public final class ItemMaster22Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view14;

  public ItemMaster22Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image0,
      @NonNull ImageView imageView, @NonNull View view14) {
    this.rootView = rootView;
    this.image0 = image0;
    this.imageView = imageView;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaster22Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaster22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than parent, which is
    // what bind needs; attaching is done by addView.
    View root = inflater.inflate(R.layout.item_master_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaster22Binding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order; a break leaves id at the first missing one, and the throw below
    // uses it.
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

      id = R.id.view14;
      View view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      return new ItemMaster22Binding((ConstraintLayout) rootView, image0, imageView, view14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
