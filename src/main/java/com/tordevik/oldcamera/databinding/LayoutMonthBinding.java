/*
 * Wraps the layout_month view tree, whose RelativeLayout root holds a TextView, in a binding with
 * final public fields. Both inflate overloads inflate R.layout.layout_month and delegate to bind.
 * bind reuses the root for llMonth and finds tvMonth by ID.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class LayoutMonthBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout llMonth;

  public final TextView tvMonth;

  public LayoutMonthBinding(RelativeLayout rootView, RelativeLayout llMonth,
      TextView tvMonth) {
    this.rootView = rootView;
    this.llMonth = llMonth;
    this.tvMonth = tvMonth;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMonthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMonthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater itself. attachToParent controls attachment, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMonthBinding bind(View rootView) {
    // The root itself serves as llMonth; only tvMonth has to be looked up.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before tvMonth is checked. rootView and llMonth end up as the same
      // object.
      RelativeLayout llMonth = (RelativeLayout) rootView;

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      return new LayoutMonthBinding((RelativeLayout) rootView, llMonth, tvMonth);
    }
    // Only tvMonth can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
