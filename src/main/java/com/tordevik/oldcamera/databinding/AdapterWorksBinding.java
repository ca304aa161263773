/*
 * Binds the works adapter layout, a ConstraintLayout root with a CheckBox and a RefreshImageView
 * found by id. inflate builds the tree from the layout resource and passes its root to bind, which
 * fails with a NullPointerException naming checkBox or imageView when either is absent.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.custom.view.RefreshImageView;
import com.tordevik.oldcamera.R;

public final class AdapterWorksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RefreshImageView imageView;

  public AdapterWorksBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RefreshImageView imageView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root. A non-null parent lends layout
    // params, and attaching happens only below when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorksBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // checkBox is searched first. If it is missing, the block exits before imageView is looked up,
    // so only checkBox is named.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      RefreshImageView imageView = (RefreshImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new AdapterWorksBinding((ConstraintLayout) rootView, checkBox, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
