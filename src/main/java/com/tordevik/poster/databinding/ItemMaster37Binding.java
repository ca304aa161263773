/*
 * Holds the root ConstraintLayout of layout item_master_37 and its nine ImageViews, image0 to
 * image8. Both inflate overloads inflate the layout and give the root to bind. bind looks the
 * images up by ID in order from image0 to image8 and builds the binding only when all nine are
 * found. Otherwise it stops at the first miss and throws naming that ID.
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
 * Binds the views of layout item_master_37.
 */
public final class ItemMaster37Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView image0;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final ImageView image5;

  public final ImageView image6;

  public final ImageView image7;

  public final ImageView image8;

  public ItemMaster37Binding(ConstraintLayout rootView, ImageView image0, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, ImageView image7, ImageView image8) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMaster37Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster37Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the addView below attach when asked; parent must then be
    // non-null, while with attachToParent false it may be null.
    View root = inflater.inflate(R.layout.item_master_37, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMaster37Binding bind(View rootView) {
    int id;
    // The first failed lookup ends the search: if both image3 and image7 are missing, id is left
    // on R.id.image3 and only that view is reported.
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

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = rootView.findViewById(id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = rootView.findViewById(id);
      if (image8 == null) {
        break missingId;
      }

      // All nine views were found; the cast assumes the layout's root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ItemMaster37Binding((ConstraintLayout) rootView, image0, image1, image2, image3, image4, image5, image6, image7, image8);
    }
    // The ID is turned into its resource name so the exception names the missing view, e.g. one
    // ending in id/image3 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
