/*
 * Holds typed references to one album row's views: its cover image, its name and count texts, and
 * its check box. inflate builds the row from its layout and passes the root to bind. bind checks
 * the four children in a fixed order and throws on the first one that is absent. The references
 * are final, so one binding serves one row view for its whole life.
 */
package com.tellerel.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tellerel.image.R;

/**
 * Binding for one R.layout.adapter_get_album_item row: cover, album name, image count and the
 * badge of selected images.
 */
public final class AdapterGetAlbumItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView albumValue;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView image;

  public AdapterGetAlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView albumName,
      @NonNull TextView albumValue, @NonNull CheckBox checkBox, @NonNull ImageView image) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.albumValue = albumValue;
    this.checkBox = checkBox;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGetAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the row's XML layout params unresolved, which matters when
    // it is later added to a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGetAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached here; attaching happens in the step below only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.adapter_get_album_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGetAlbumItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it always holds the id of the view that failed.
    int id;
    // Each null lookup leaves the block early, skipping the constructor call and reaching the
    // error path.
    missingId: {
      id = R.id.album_name;
      TextView albumName = (TextView) rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_value;
      TextView albumValue = (TextView) rootView.findViewById(id);
      if (albumValue == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // The view with this id must be a CheckBox, or the cast throws ClassCastException before the
      // null check runs.
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root must be a ConstraintLayout, or the
      // cast throws.
      return new AdapterGetAlbumItemBinding((ConstraintLayout) rootView, albumName, albumValue,
          checkBox, image);
    }
    // The resource name makes the NullPointerException message point to the exact missing id, for
    // example one ending in id/album_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
