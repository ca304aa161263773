/*
 * Binds the filter adapter layout, a ConstraintLayout root holding a filterName text view and a
 * RefreshImageView, both found by id. inflate creates the tree from the layout resource and calls
 * bind, which throws a NullPointerException naming filterName or imageView if either is absent.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.custom.view.RefreshImageView;
import com.tordevik.oldcamera.R;

public final class AdapterFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final RefreshImageView imageView;

  public AdapterFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterName,
      @NonNull RefreshImageView imageView) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind always gets the layout's root. A non-null parent
    // still gives it layout params, and attachToParent true adds it by hand, which fails when
    // parent is null.
    View root = inflater.inflate(R.layout.adapter_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Only two lookups: if filterName is missing, imageView is never searched and the message
    // names filterName.
    missingId: {
      id = R.id.filterName;
      TextView filterName = (TextView) rootView.findViewById(id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.imageView;
      RefreshImageView imageView = (RefreshImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new AdapterFilterBinding((ConstraintLayout) rootView, filterName, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
