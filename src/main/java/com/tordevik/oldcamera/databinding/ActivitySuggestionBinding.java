/*
 * Binds the suggestion layout to four child views: both inflate overloads inflate the layout
 * resource and hand its root to bind, which looks up each child by id and stores it in a final
 * field. Missing ids stop bind with a NullPointerException that names the first absent one,
 * checked in the order btnCommit, etContent, etIphone, ibBack.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etIphone;

  @NonNull
  public final ImageButton ibBack;

  public ActivitySuggestionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etContent, @NonNull EditText etIphone, @NonNull ImageButton ibBack) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.etIphone = etIphone;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. When attachToParent is true the root is added to
    // parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = (Button) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etIphone;
      EditText etIphone = (EditText) rootView.findViewById(id);
      if (etIphone == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout and each found view must match its declared type.
      // Otherwise the casts throw ClassCastException rather than the missing-view error.
      return new ActivitySuggestionBinding((LinearLayout) rootView, btnCommit, etContent, etIphone,
          ibBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
