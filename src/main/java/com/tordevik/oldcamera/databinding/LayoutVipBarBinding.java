/*
 * Gives typed access to the layout_vip_bar views: a ConstraintLayout root, an ImageView, five
 * TextViews and one plain View. The inflate overloads inflate R.layout.layout_vip_bar and pass the
 * root to bind. bind looks up all seven children in a fixed order and builds the binding only if
 * every one exists. Otherwise it throws, naming the first missing ID. The fields are final and
 * public, so callers read the views from them directly.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class LayoutVipBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView3;

  public final TextView textHH;

  public final TextView textMM;

  public final TextView textSS;

  public final TextView textView;

  public final TextView textView2;

  public final View vipBer;

  public LayoutVipBarBinding(ConstraintLayout rootView, ImageView imageView3,
      TextView textHH, TextView textMM, TextView textSS,
      TextView textView, TextView textView2, View vipBer) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textHH = textHH;
    this.textMM = textMM;
    this.textSS = textSS;
    this.textView = textView;
    this.textView2 = textView2;
    this.vipBer = vipBer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root has no layout parameters from outside and is
   * not attached.
   */
  public static LayoutVipBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVipBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters during inflation. The root joins parent only via
    // addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_vip_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, so these views may be nested at any
   * depth.
   */
  public static LayoutVipBarBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order sets the reported ID: with both textMM and vipBer absent, only textMM is
      // named, because the first null triggers the break.
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textHH;
      TextView textHH = rootView.findViewById(id);
      if (textHH == null) {
        break missingId;
      }

      id = R.id.textMM;
      TextView textMM = rootView.findViewById(id);
      if (textMM == null) {
        break missingId;
      }

      id = R.id.textSS;
      TextView textSS = rootView.findViewById(id);
      if (textSS == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.vipBer;
      View vipBer = rootView.findViewById(id);
      if (vipBer == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-ID error.
      return new LayoutVipBarBinding((ConstraintLayout) rootView, imageView3, textHH, textMM,
          textSS, textView, textView2, vipBer);
    }
    // For example, if every view through textView is found but textView2 is not, id is
    // R.id.textView2, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
