/*
 * Holds typed references to the login form of the activity_login layout: the user name and
 * password boxes, the login button, an agreement checkbox, text views and a back button, under a
 * NestedScrollView root. inflate creates the tree and calls bind, which checks every required ID
 * in turn and builds the binding only when all of them are found.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox cbSure;

  /**
   * A TextView, not a custom view, whatever its name suggests.
   */
  @NonNull
  public final TextView codeView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVipDetail;

  public ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button btLogin,
      @NonNull CheckBox cbSure, @NonNull TextView codeView, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageButton ibBack, @NonNull TextView tvPrivacy,
      @NonNull TextView tvVipDetail) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbSure = cbSure;
    this.codeView = codeView;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ibBack = ibBack;
    this.tvPrivacy = tvPrivacy;
    this.tvVipDetail = tvVipDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand; asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view in the order btLogin, cb_sure, codeView, et_password, et_username,
    // ib_back, tv_privacy, tv_vip_detail is the one reported. If et_username and tv_privacy are
    // both absent, id holds et_username at the break.
    missingId: {
      id = R.id.btLogin;
      Button btLogin = (Button) rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_sure;
      CheckBox cbSure = (CheckBox) rootView.findViewById(id);
      if (cbSure == null) {
        break missingId;
      }

      id = R.id.codeView;
      TextView codeView = (TextView) rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = (EditText) rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_vip_detail;
      TextView tvVipDetail = (TextView) rootView.findViewById(id);
      if (tvVipDetail == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout with another root type throws a
      // ClassCastException.
      return new ActivityLoginBinding((NestedScrollView) rootView, btLogin, cbSure, codeView,
          etPassword, etUsername, ibBack, tvPrivacy, tvVipDetail);
    }
    // The message carries the full resource name, e.g. "com.tordevik.oldcamera:id/et_password", so
    // the layout lacking it can be found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind either returns a complete binding or fails here, and it
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
