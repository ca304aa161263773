/*
 * Binds the layout_rule view tree: a FrameLayout root, a ScrollView and four TextViews. The
 * inflate overloads inflate R.layout.layout_rule and hand the root to bind. bind finds each child
 * by ID, starting with scrollView, and either builds the binding or throws, naming the first ID it
 * did not find. Callers use the final public fields to reach the views.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class LayoutRuleBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ScrollView scrollView;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvText;

  public final TextView tvTitle;

  public LayoutRuleBinding(FrameLayout rootView, ScrollView scrollView,
      TextView tvCancel, TextView tvOk, TextView tvText,
      TextView tvTitle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  public static LayoutRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout parameters only. Attachment happens through addView
    // when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRuleBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView. scrollView comes first in the order,
      // so when it is absent it is reported even if TextViews are missing too.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all five lookups pass, so a root of another
      // type throws ClassCastException.
      return new LayoutRuleBinding((FrameLayout) rootView, scrollView, tvCancel, tvOk, tvText,
          tvTitle);
    }
    // If scrollView, tvCancel and tvOk are found but tvText is not, id holds R.id.tvText, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
