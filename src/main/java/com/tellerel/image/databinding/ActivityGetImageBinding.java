/*
 * Holds typed references to the views of the image picker screen once its layout is inflated or
 * bound. inflate builds the view tree and hands its root to bind. bind looks up each required
 * child by id, then either builds the binding or throws, naming the first id it could not find.
 * All fields are final and set once in the constructor, so a binding always points at one fixed
 * view tree.
 */
package com.tellerel.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellerel.image.R;

/**
 * Binding for R.layout.activity_get_image: the picker's bar (back, album name, switch, confirm),
 * one list for the grid or the albums, and the permission message.
 */
public final class ActivityGetImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView switchView;

  @NonNull
  public final TextView tvError;

  public ActivityGetImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView albumName,
      @NonNull TextView confirm, @NonNull ImageView finish, @NonNull RecyclerView recyclerView,
      @NonNull ImageView switchView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.confirm = confirm;
    this.finish = finish;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params; any
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_get_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetImageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it identifies the view that was not found.
    int id;
    // Each lookup leaves this block on null, and the return inside it runs only when all six views
    // are found.
    missingId: {
      id = R.id.album_name;
      TextView albumName = (TextView) rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = (ImageView) rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      ImageView switchView = (ImageView) rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGetImageBinding((ConstraintLayout) rootView, albumName, confirm, finish,
          recyclerView, switchView, tvError);
    }
    // Turns the missing id into its full resource name, so a layout without tv_error yields a
    // message ending in id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
