/*
 * Holds the two TextViews, tv_f and tv_t, of the dialog_good layout under a RelativeLayout root.
 * inflate creates the layout and passes its root to bind. bind finds both children in order and
 * throws a NullPointerException naming the first one that is missing. bind can also be called on a
 * root inflated elsewhere.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class DialogGoodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvF;

  @NonNull
  public final TextView tvT;

  public DialogGoodBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvF,
      @NonNull TextView tvT) {
    this.rootView = rootView;
    this.tvF = tvF;
    this.tvT = tvT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent, when given, only supplies layout params. The root is added to
    // parent only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_f;
      TextView tvF = rootView.findViewById(id);
      if (tvF == null) {
        break missingId;
      }

      id = R.id.tv_t;
      TextView tvT = rootView.findViewById(id);
      if (tvT == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a RelativeLayout, and otherwise throws
      // ClassCastException.
      return new DialogGoodBinding((RelativeLayout) rootView, tvF, tvT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
