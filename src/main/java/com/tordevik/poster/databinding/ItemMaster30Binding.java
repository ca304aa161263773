/*
 * Provides typed references to the six required children of the item_master_30 layout: image0,
 * imageView and four numbered views. inflate builds the tree and delegates to bind. bind resolves
 * each ID and throws at the first one absent, naming its resource. The resulting object is
 * immutable, and getRoot returns the root ConstraintLayout.
 */
package com.tordevik.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevik.poster.R;

public final class ItemMaster30Binding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView image0;

  public final ImageView imageView;

  public final View view14;

  public final View view21;

  public final View view29;

  public final View view30;

  /**
   * Assigns the references without validation. bind is the path that supplies all six non-null.
   */
  public ItemMaster30Binding(ConstraintLayout rootView, ImageView image0,
      ImageView imageView, View view14, View view21,
      View view29, View view30) {
    this.rootView = rootView;
    this.image0 = image0;
    this.imageView = imageView;
    this.view14 = view14;
    this.view21 = view21;
    this.view29 = view29;
    this.view30 = view30;
  }

  /**
   * The lookups run image0, imageView, view14, view21, view29, view30. For example, if view29 is
   * missing, id becomes R.id.view29 before its lookup, the break skips view30, and the message
   * names view29.
   */
  public static ItemMaster30Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image0;
      ImageView image0 = (ImageView) rootView.findViewById(id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = rootView.findViewById(id);
      if (view21 == null) {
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

      return new ItemMaster30Binding((ConstraintLayout) rootView, image0, imageView, view14,
          view21, view29, view30);
    }
    // Reached only through a break. The resource name of the failed ID goes into the exception
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ItemMaster30Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMaster30Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent for layout parameters but does not attach. The addView below attaches
    // only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.item_master_30, parent, false);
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
