/*
 * Binds the item_master_34 layout. The inflate methods build the tree, and bind resolves thirteen
 * child views: two FrameLayouts, four ImageViews and seven plain Views. They are looked up in the
 * order frameLayout10, frameLayout9, image0 through image2, imageView, then the views. The first
 * view missing in that order ends binding with a NullPointerException carrying its resource name.
 * Each public field of a returned binding is therefore non-null and fixed for the binding's
 * lifetime.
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

public final class ItemMaster34Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind sets it by casting the view it was given.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout10;

  public final FrameLayout frameLayout9;

  public final ImageView image0;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView imageView;

  public final View view14;

  public final View view29;

  public final View view30;

  public final View view32;

  public final View view33;

  public final View view34;

  public final View view35;

  public ItemMaster34Binding(ConstraintLayout rootView,
      FrameLayout frameLayout10, FrameLayout frameLayout9,
      ImageView image0, ImageView image1, ImageView image2,
      ImageView imageView, View view14, View view29,
      View view30, View view32, View view33, View view34,
      View view35) {
    this.rootView = rootView;
    this.frameLayout10 = frameLayout10;
    this.frameLayout9 = frameLayout9;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.imageView = imageView;
    this.view14 = view14;
    this.view29 = view29;
    this.view30 = view30;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMaster34Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, which needs a non-null
   * parent; the inflater receives parent only to build layout params and does not attach the view
   * itself.
   */
  public static ItemMaster34Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_master_34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMaster34Binding bind(View rootView) {
    int id;
    // A lookup that returns null jumps past the constructor to the throw, with id left on that
    // lookup's ID; e.g. if frameLayout10 exists but frameLayout9 does not, the error names
    // frameLayout9 and the eleven later lookups never run.
    missingId: {
      id = R.id.frameLayout10;
      FrameLayout frameLayout10 = rootView.findViewById(id);
      if (frameLayout10 == null) {
        break missingId;
      }

      id = R.id.frameLayout9;
      FrameLayout frameLayout9 = rootView.findViewById(id);
      if (frameLayout9 == null) {
        break missingId;
      }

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

      id = R.id.view29;
      View view29 = rootView.findViewById(id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = rootView.findViewById(id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = rootView.findViewById(id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = rootView.findViewById(id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view34;
      View view34 = rootView.findViewById(id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view35;
      View view35 = rootView.findViewById(id);
      if (view35 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which lists frameLayout10 before frameLayout9,
      // as the fields do.
      return new ItemMaster34Binding((ConstraintLayout) rootView, frameLayout10, frameLayout9,
          image0, image1, image2, imageView, view14, view29, view30, view32, view33, view34,
          view35);
    }
    // The exception type is NullPointerException, so callers catching a missing view must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
