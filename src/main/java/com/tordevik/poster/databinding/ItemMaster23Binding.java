/*
 * Provides typed access to the item_master_23 layout, whose ConstraintLayout root contains four
 * FrameLayouts, seven ImageViews and eight plain Views. Either inflate overload creates the tree
 * and passes the root to bind, which resolves all nineteen children by ID in a fixed order and
 * only then calls the constructor. A single absent child stops binding with an exception that
 * names it, so an instance never has partly filled fields.
 */
package com.tordevik.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevik.poster.R;

public final class ItemMaster23Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * frameLayout2 through frameLayout5 are typed FrameLayout, so if a view with one of these IDs
   * has another type, bind fails with ClassCastException rather than at a null check.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView imageView;

  /**
   * The view fields are typed only as View, so any widget type with these IDs is accepted.
   */
  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view28;

  /**
   * Parameter order matches the field declarations, and bind passes the views in exactly this
   * order; swapping two arguments of the same type would compile but bind the wrong views.
   */
  public ItemMaster23Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5,
      @NonNull ImageView image0, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ImageView imageView, @NonNull View view15, @NonNull View view16,
      @NonNull View view17, @NonNull View view18, @NonNull View view19, @NonNull View view22,
      @NonNull View view23, @NonNull View view28) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.imageView = imageView;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view22 = view22;
    this.view23 = view23;
    this.view28 = view28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout handed to the constructor, narrowing the View type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemMaster23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaster23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root rather than parent; when a
    // parent is given it still supplies the root's layout params, and addView attaches the root
    // separately.
    View root = inflater.inflate(R.layout.item_master_23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaster23Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so whatever break leaves the block also leaves the ID of
    // the view just found missing.
    missingId: {
      // FrameLayouts are checked first, then the images, then the plain views. With both image3
      // and view19 absent, the error names image3 because its check comes earlier.
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = rootView.findViewById(id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = rootView.findViewById(id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = rootView.findViewById(id);
      if (frameLayout5 == null) {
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

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The eight View lookups follow suffix order 15 to 19, then 22, 23 and 28, matching the
      // constructor's parameters.
      id = R.id.view15;
      View view15 = rootView.findViewById(id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = rootView.findViewById(id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = rootView.findViewById(id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = rootView.findViewById(id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = rootView.findViewById(id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = rootView.findViewById(id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = rootView.findViewById(id);
      if (view28 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemMaster23Binding((ConstraintLayout) rootView, frameLayout2, frameLayout3,
          frameLayout4, frameLayout5, image0, image1, image2, image3, image4, image5, imageView,
          view15, view16, view17, view18, view19, view22, view23, view28);
    }
    // Converts the failing ID to its package:type/entry resource name, so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
