/*
 * Binds the layout_rule2 view tree: a FrameLayout root holding four TextViews. The inflate
 * overloads inflate R.layout.layout_rule2 and pass the root to bind. bind finds the four TextViews
 * by ID in a fixed order and either builds the binding or throws, naming the first missing ID. The
 * resulting final public fields give direct access to each view.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class LayoutRule2Binding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvText;

  public final TextView tvTitle;

  public LayoutRule2Binding(FrameLayout rootView, TextView tvCancel,
      TextView tvOk, TextView tvText, TextView tvTitle) {
    this.rootView = rootView;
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
   * Inflates with no container, so the root has no parent-derived layout parameters and stays
   * detached.
   */
  public static LayoutRule2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRule2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and attaching is a separate step. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_rule2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRule2Binding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // The FrameLayout cast runs last, after all four lookups succeed, so a root of the wrong
      // type throws ClassCastException instead of the missing-ID error.
      return new LayoutRule2Binding((FrameLayout) rootView, tvCancel, tvOk, tvText, tvTitle);
    }
    // For example, if tvCancel and tvOk are found but tvText is missing, id still equals
    // R.id.tvText, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
