/*
 * Binds the layout_perment view tree: a RelativeLayout root containing one TextView. The inflate
 * overloads inflate R.layout.layout_perment and hand the root to bind. bind stores the root twice,
 * as rootView and as llPerment, after finding tvPerment by ID. The fields are final and public.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class LayoutPermentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout llPerment;

  public final TextView tvPerment;

  public LayoutPermentBinding(RelativeLayout rootView,
      RelativeLayout llPerment, TextView tvPerment) {
    this.rootView = rootView;
    this.llPerment = llPerment;
    this.tvPerment = tvPerment;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutPermentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPermentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and adding to it is left to the attachToParent
    // branch, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_perment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPermentBinding bind(View rootView) {
    // The root itself serves as llPerment; only tvPerment has to be looked up.
    int id;
    missingId: {
      // Because the cast precedes the lookup, a root of any other type fails with
      // ClassCastException, and the missing-ID message is never reached.
      RelativeLayout llPerment = (RelativeLayout) rootView;

      id = R.id.tvPerment;
      TextView tvPerment = rootView.findViewById(id);
      if (tvPerment == null) {
        break missingId;
      }

      return new LayoutPermentBinding((RelativeLayout) rootView, llPerment, tvPerment);
    }
    // tvPerment is the single lookup, so reaching this line means its ID was not found anywhere
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
