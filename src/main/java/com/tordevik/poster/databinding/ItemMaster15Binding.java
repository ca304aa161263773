/*
 * Holds the root ConstraintLayout of layout item_master_15 and its four ImageViews, image0 to
 * image3. Both inflate overloads inflate the layout and pass the new root to bind, which looks up
 * each image by ID in a fixed order. It builds the binding only when all four are found, and
 * otherwise throws for the first one missing.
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
 * Binds the views of layout item_master_15.
 */
public final class ItemMaster15Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView image0;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public ItemMaster15Binding(ConstraintLayout rootView, ImageView image0, ImageView image1, ImageView image2, ImageView image3) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMaster15Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster15Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters and the
    // addView below does any attaching; asking to attach with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_master_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMaster15Binding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID, e.g. R.id.image2 when image0
    // and image1 were found but image2 was not.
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

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      return new ItemMaster15Binding((ConstraintLayout) rootView, image0, image1, image2, image3);
    }
    // getResourceName turns that ID into its resource name, so the message names the view that is
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
