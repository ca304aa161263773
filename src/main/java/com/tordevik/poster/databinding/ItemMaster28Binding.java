/*
 * Holds references to the thirteen required children of the item_master_28 layout: two
 * FrameLayouts, three ImageViews and eight plain views. Both inflate overloads create the layout
 * and delegate to bind. bind checks each ID in sequence and either constructs the object or throws
 * at the first absent view. The object never changes after construction, and getRoot returns the
 * ConstraintLayout passed to it.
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

public final class ItemMaster28Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  /**
   * Filled from the view with ID R.id.frameLayout_image1.
   */
  public final FrameLayout frameLayoutImage1;

  public final ImageView image0;

  public final ImageView image1;

  public final ImageView imageView2;

  public final View view10;

  public final View view24;

  public final View view25;

  public final View view26;

  public final View view27;

  public final View view4;

  public final View view5;

  public final View view7;

  /**
   * Arguments arrive in the exact order bind supplies them. Because several share the View type,
   * swapping two here or at the call would compile without error, so the order has to match.
   */
  public ItemMaster28Binding(ConstraintLayout rootView,
      FrameLayout frameLayout, FrameLayout frameLayoutImage1,
      ImageView image0, ImageView image1, ImageView imageView2,
      View view10, View view24, View view25, View view26,
      View view27, View view4, View view5, View view7) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayoutImage1 = frameLayoutImage1;
    this.image0 = image0;
    this.image1 = image1;
    this.imageView2 = imageView2;
    this.view10 = view10;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view4 = view4;
    this.view5 = view5;
    this.view7 = view7;
  }

  /**
   * Lookups run in the same order as the constructor's parameters, not in numeric order, so view10
   * and view24 to view27 are checked before view4. If view24 is missing, the two frame layouts,
   * three images and view10 have already been found, id holds R.id.view24, and the exception names
   * view24.
   */
  public static ItemMaster28Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The ID name contains an underscore, while the field and local variable drop it. The
      // resource name in any error message keeps the underscore.
      id = R.id.frameLayout_image1;
      FrameLayout frameLayoutImage1 = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutImage1 == null) {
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

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = rootView.findViewById(id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = rootView.findViewById(id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = rootView.findViewById(id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view27;
      View view27 = rootView.findViewById(id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast fails with ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ItemMaster28Binding((ConstraintLayout) rootView, frameLayout,
          frameLayoutImage1, image0, image1, imageView2, view10, view24, view25, view26,
          view27, view4, view5, view7);
    }
    // id still holds the ID whose lookup returned null, and its resource name becomes part of the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ItemMaster28Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster28Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root by hand only when asked.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_master_28, parent, false);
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
