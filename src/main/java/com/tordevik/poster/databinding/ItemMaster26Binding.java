/*
 * Binds the item_master_26 layout to final fields, one for each of its six required children plus
 * the root. inflate creates the view tree and then calls bind, which checks the children one at a
 * time and throws on the first gap. On success, bind returns an object whose references do not
 * change and whose getRoot gives back the same ConstraintLayout it was handed.
 */
package com.tordevik.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevik.poster.R;

public final class ItemMaster26Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView image0;

  public final ImageView imageView2;

  public final View view4;

  public final View view5;

  public final View view6;

  public final View view7;

  /**
   * Stores each argument exactly as given, with no null checks. Going through bind is what ensures
   * that every argument is non-null.
   */
  public ItemMaster26Binding(ConstraintLayout rootView, ImageView image0,
      ImageView imageView2, View view4, View view5,
      View view6, View view7) {
    this.rootView = rootView;
    this.image0 = image0;
    this.imageView2 = imageView2;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * For example, if view6 is absent, the image0, imageView2, view4 and view5 lookups succeed, id
   * is set to R.id.view6, and the break skips the view7 lookup and the constructor, so the
   * exception names view6.
   */
  public static ItemMaster26Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image0;
      ImageView image0 = (ImageView) rootView.findViewById(id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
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

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      return new ItemMaster26Binding((ConstraintLayout) rootView, image0, imageView2, view4,
          view5, view6, view7);
    }
    // Reached only by a break. getResourceName itself throws if the ID cannot be resolved in the
    // root's resources.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ItemMaster26Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster26Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is deliberately passed to the inflater as false, and addView is called below
    // only when the caller asks. Either way, bind runs on the inflated root and not on parent.
    View root = inflater.inflate(R.layout.item_master_26, parent, false);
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
