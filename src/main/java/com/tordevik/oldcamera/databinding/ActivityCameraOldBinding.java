/*
 * Holds typed references to the thirteen views of the activity_camera_old layout, among them a
 * radio group, five radio buttons, a RecyclerView and a plain View, all under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which checks each required ID in a fixed order and
 * throws on the first one it cannot find. Once built, the binding exposes the views only through
 * its final fields and getRoot.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityCameraOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView download;

  /**
   * The five buttons are kept apart from the radio group that holds them, so either the group or
   * each button can be reached directly.
   */
  @NonNull
  public final RadioButton filter1;

  @NonNull
  public final RadioButton filter2;

  @NonNull
  public final RadioButton filter3;

  @NonNull
  public final RadioButton filter4;

  @NonNull
  public final RadioButton filter5;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView share;

  /**
   * Kept as a plain View, so no cast is done and any view type with this ID is accepted.
   */
  @NonNull
  public final View view3;

  public ActivityCameraOldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView download,
      @NonNull RadioButton filter1, @NonNull RadioButton filter2, @NonNull RadioButton filter3,
      @NonNull RadioButton filter4, @NonNull RadioButton filter5, @NonNull ImageView finish,
      @NonNull ImageView image, @NonNull RadioGroup radio, @NonNull RecyclerView recyclerView,
      @NonNull ImageView share, @NonNull View view3) {
    this.rootView = rootView;
    this.download = download;
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filter3 = filter3;
    this.filter4 = filter4;
    this.filter5 = filter5;
    this.finish = finish;
    this.image = image;
    this.radio = radio;
    this.recyclerView = recyclerView;
    this.share = share;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraOldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block breaks it names the first missing view in
    // this order: download, filter1 to filter5, finish, image, radio, recyclerView, share, view3.
    // If filter2 and share are both absent, the message names filter2.
    missingId: {
      id = R.id.download;
      TextView download = (TextView) rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.filter1;
      RadioButton filter1 = (RadioButton) rootView.findViewById(id);
      if (filter1 == null) {
        break missingId;
      }

      id = R.id.filter2;
      RadioButton filter2 = (RadioButton) rootView.findViewById(id);
      if (filter2 == null) {
        break missingId;
      }

      id = R.id.filter3;
      RadioButton filter3 = (RadioButton) rootView.findViewById(id);
      if (filter3 == null) {
        break missingId;
      }

      id = R.id.filter4;
      RadioButton filter4 = (RadioButton) rootView.findViewById(id);
      if (filter4 == null) {
        break missingId;
      }

      id = R.id.filter5;
      RadioButton filter5 = (RadioButton) rootView.findViewById(id);
      if (filter5 == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = (ImageView) rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = (RadioGroup) rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view3;
      // Unlike the other lookups there is no cast here, so only a missing view can stop this step.
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws a
      // ClassCastException here.
      return new ActivityCameraOldBinding((ConstraintLayout) rootView, download, filter1, filter2,
          filter3, filter4, filter5, finish, image, radio, recyclerView, share, view3);
    }
    // Reached only through a break, and it turns the missing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
