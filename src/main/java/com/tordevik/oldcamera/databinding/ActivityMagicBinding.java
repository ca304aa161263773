/*
 * Holds typed references to the five child views of the activity_magic layout, among them an image
 * view, a button and two icons, under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind, which looks up each required child by ID and throws when the first one is missing.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityMagicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView image;

  /**
   * A Button, unlike the icon-like share and finish views, which are ImageViews.
   */
  @NonNull
  public final Button seeInitImage;

  @NonNull
  public final ImageView share;

  public ActivityMagicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView download,
      @NonNull ImageView finish, @NonNull ImageView image, @NonNull Button seeInitImage,
      @NonNull ImageView share) {
    this.rootView = rootView;
    this.download = download;
    this.finish = finish;
    this.image = image;
    this.seeInitImage = seeInitImage;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagicBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order download, finish, image, see_init_image, share; id keeps the last
    // one tried, so on a break it names the first view that is missing.
    missingId: {
      id = R.id.download;
      TextView download = (TextView) rootView.findViewById(id);
      if (download == null) {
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

      id = R.id.see_init_image;
      Button seeInitImage = (Button) rootView.findViewById(id);
      if (seeInitImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws a
      // ClassCastException.
      return new ActivityMagicBinding((ConstraintLayout) rootView, download, finish, image,
          seeInitImage, share);
    }
    // Reached only after a break, and it turns the missing ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
