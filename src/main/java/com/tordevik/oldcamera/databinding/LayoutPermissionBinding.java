/*
 * Holds the views of the layout_permission layout: a LinearLayout root, an ImageView and two
 * TextViews. Each inflate overload inflates R.layout.layout_permission and hands the root to bind.
 * bind finds the three children by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find. Callers then reach the views through the final public
 * fields.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class LayoutPermissionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivImage;

  public final TextView tvDetail;

  public final TextView tvTitle;

  public LayoutPermissionBinding(LinearLayout rootView, ImageView ivImage,
      TextView tvDetail, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root carries no parent-derived layout parameters and is not
   * attached.
   */
  public static LayoutPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters and does not attach. The explicit
    // addView below does that, and it fails if parent is null.
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPermissionBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutPermissionBinding((LinearLayout) rootView, ivImage, tvDetail, tvTitle);
    }
    // Because the lookups run in the order ivImage, tvDetail, tvTitle, a tree lacking both
    // tvDetail and tvTitle reports only tvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
