/*
 * Provides the layout_quarter views: a RelativeLayout root and one TextView. The inflate overloads
 * inflate R.layout.layout_quarter and call bind. bind treats the root as llQuarter and finds
 * tvQuarter by ID before building a binding with final public fields.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class LayoutQuarterBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout llQuarter;

  public final TextView tvQuarter;

  public LayoutQuarterBinding(RelativeLayout rootView,
      RelativeLayout llQuarter, TextView tvQuarter) {
    this.rootView = rootView;
    this.llQuarter = llQuarter;
    this.tvQuarter = tvQuarter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutQuarterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutQuarterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attachment happens only through the addView call when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_quarter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutQuarterBinding bind(View rootView) {
    // The root itself serves as llQuarter; only tvQuarter has to be looked up.
    int id;
    missingId: {
      // The cast happens before tvQuarter is looked up, so a root that is not a RelativeLayout
      // fails with ClassCastException first. llQuarter and rootView are the same object.
      RelativeLayout llQuarter = (RelativeLayout) rootView;

      id = R.id.tvQuarter;
      TextView tvQuarter = rootView.findViewById(id);
      if (tvQuarter == null) {
        break missingId;
      }

      return new LayoutQuarterBinding((RelativeLayout) rootView, llQuarter, tvQuarter);
    }
    // Reached only when tvQuarter is absent, so id is always R.id.tvQuarter at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
