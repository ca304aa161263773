/*
 * Holds references to the root and the image view of item_master_13. inflate creates the views and
 * passes them to bind, which requires a child with the id image and otherwise throws
 * NullPointerException naming it.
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
 * Binds the views of layout item_master_13.
 */
public final class ItemMaster13Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView image;

  public ItemMaster13Binding(ConstraintLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMaster13Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster13Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps control in the branch below, which needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_master_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMaster13Binding bind(View rootView) {
    int id;
    // A failed lookup leaves this block, and the failure path below turns the id into a message.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new ItemMaster13Binding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
