/*
 * Binds the poster label adapter layout to an image view and two CheckBox views found by id under
 * a ConstraintLayout root. inflate creates the layout and always finishes in bind, which throws a
 * NullPointerException naming the first of imageView, value or view it cannot find.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class AdapterPosterLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CheckBox value;

  @NonNull
  public final CheckBox view;

  public AdapterPosterLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CheckBox value, @NonNull CheckBox view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.value = value;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPosterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPosterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached by the inflater so the layout's own root reaches bind. With attachToParent
    // true the root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_poster_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPosterLabelBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.value;
      CheckBox value = (CheckBox) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Both value and view are looked up as CheckBox. A view of another class under either id
      // makes the cast throw ClassCastException rather than reaching the missing-view error.
      id = R.id.view;
      CheckBox view = (CheckBox) rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new AdapterPosterLabelBinding((ConstraintLayout) rootView, imageView, value, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
