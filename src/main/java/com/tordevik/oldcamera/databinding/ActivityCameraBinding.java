/*
 * Holds typed references to the six child views of the activity_camera layout under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which checks each required ID in
 * turn and throws as soon as one is absent. Callers reach the views through the final fields and
 * getRoot.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView finish;

  /**
   * A TextView, despite the verb-like name.
   */
  @NonNull
  public final TextView getWriteExternalStorage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  public ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView finish,
      @NonNull TextView getWriteExternalStorage, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.finish = finish;
    this.getWriteExternalStorage = getWriteExternalStorage;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order finish, get_write_external_storage, then imageView2 to
    // imageView5, and the first absent one wins: if imageView3 and imageView5 are both missing, id
    // is imageView3 when the block breaks.
    missingId: {
      id = R.id.finish;
      ImageView finish = (ImageView) rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.get_write_external_storage;
      TextView getWriteExternalStorage = (TextView) rootView.findViewById(id);
      if (getWriteExternalStorage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityCameraBinding((ConstraintLayout) rootView, finish,
          getWriteExternalStorage, imageView2, imageView3, imageView4, imageView5);
    }
    // getResourceName gives the "package:type/name" form, e.g.
    // "com.tordevik.oldcamera:id/imageView4".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: any missing view throws an unchecked exception here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
