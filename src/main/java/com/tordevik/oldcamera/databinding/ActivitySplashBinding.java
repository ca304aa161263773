/*
 * Binds the splash layout: inflate builds the view tree from its layout resource and passes the
 * root to bind, which finds three children by id and keeps them, with the root, in final fields. A
 * layout lacking any of those ids fails in bind with a NullPointerException naming the missing id,
 * so each field is non-null once an instance exists.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final LinearLayout splashHalfSizeImage;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView skipView,
      @NonNull FrameLayout splashContainer, @NonNull LinearLayout splashHalfSizeImage) {
    this.rootView = rootView;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.splashHalfSizeImage = splashHalfSizeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. A
    // non-null parent still lends its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still naming that view. For example,
    // if skip_view is found but splash_container is not, the message names splash_container.
    missingId: {
      id = R.id.skip_view;
      TextView skipView = (TextView) rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = (FrameLayout) rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_half_size_image;
      LinearLayout splashHalfSizeImage = (LinearLayout) rootView.findViewById(id);
      if (splashHalfSizeImage == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, skipView, splashContainer,
          splashHalfSizeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
