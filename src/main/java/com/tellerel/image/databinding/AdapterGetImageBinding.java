/*
 * Holds typed references to one picker grid cell's views: its check box, its image and a plain
 * overlay view. inflate creates the cell and passes the root to bind. bind looks up the three
 * children in order and throws, naming the id, at the first one that is missing.
 */
package com.tellerel.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tellerel.image.R;

/**
 * Binding for one R.layout.adapter_get_image cell: the image, a shade shown while it is selected,
 * and its check box.
 */
public final class AdapterGetImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View view;

  public AdapterGetImageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView image, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the attachToParent branch below adds the root
    // itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_get_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGetImageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name it.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.view;
      // Kept as a plain View with no cast, so any view type carrying this id passes the check.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AdapterGetImageBinding((ConstraintLayout) rootView, checkBox, image, view);
    }
    // Looks up the failed id's resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
