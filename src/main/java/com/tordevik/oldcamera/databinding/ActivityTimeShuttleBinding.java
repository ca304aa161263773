/*
 * Binds the time shuttle layout: inflate builds it from its layout resource, and bind fetches
 * eight children by id, storing each in a final field next to the ConstraintLayout root. One child
 * is a MySeekBar and one is kept only as a plain View. Lookups run in the order the fields are
 * declared, and the first that finds nothing ends bind with a NullPointerException carrying that
 * id's resource name.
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

import com.custom.view.MySeekBar;
import com.tordevik.oldcamera.R;

public final class ActivityTimeShuttleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button seeInitImage;

  @NonNull
  public final MySeekBar setAge;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textView4;

  /**
   * Typed as plain View, so bind takes it without a cast and any view class under that id is
   * accepted.
   */
  @NonNull
  public final View view3;

  public ActivityTimeShuttleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView download, @NonNull ImageView finish, @NonNull ImageView image,
      @NonNull Button seeInitImage, @NonNull MySeekBar setAge, @NonNull ImageView share,
      @NonNull TextView textView4, @NonNull View view3) {
    this.rootView = rootView;
    this.download = download;
    this.finish = finish;
    this.image = image;
    this.seeInitImage = seeInitImage;
    this.setAge = setAge;
    this.share = share;
    this.textView4 = textView4;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeShuttleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeShuttleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and the
    // attach flag decides below whether the root is added to it.
    View root = inflater.inflate(R.layout.activity_time_shuttle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeShuttleBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // below. id then holds the last id tried, e.g. R.id.set_age when the seek bar alone is absent.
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

      id = R.id.set_age;
      MySeekBar setAge = (MySeekBar) rootView.findViewById(id);
      if (setAge == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new ActivityTimeShuttleBinding((ConstraintLayout) rootView, download, finish, image,
          seeInitImage, setAge, share, textView4, view3);
    }
    // getResourceName turns the int id into its package:type/entry string, so the message reads as
    // the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
