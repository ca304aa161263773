/*
 * Binds the wxpay entry layout, whose root is a NestedScrollView, to seven child views: a button,
 * an image button, two RadioButtons, two RelativeLayouts and a text view. inflate creates the tree
 * from the layout resource and hands its root to bind. bind looks up every child by id and returns
 * a binding only when all are present; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityWxpayEntryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btVip;

  @NonNull
  public final ImageButton finish;

  @NonNull
  public final RadioButton playType1;

  @NonNull
  public final RelativeLayout playType1Rl;

  @NonNull
  public final RadioButton playType2;

  @NonNull
  public final RelativeLayout playType2Rl;

  @NonNull
  public final TextView tvLogindetail;

  public ActivityWxpayEntryBinding(@NonNull NestedScrollView rootView, @NonNull Button btVip,
      @NonNull ImageButton finish, @NonNull RadioButton playType1,
      @NonNull RelativeLayout playType1Rl, @NonNull RadioButton playType2,
      @NonNull RelativeLayout playType2Rl, @NonNull TextView tvLogindetail) {
    this.rootView = rootView;
    this.btVip = btVip;
    this.finish = finish;
    this.playType1 = playType1;
    this.playType1Rl = playType1Rl;
    this.playType2 = playType2;
    this.playType2Rl = playType2Rl;
    this.tvLogindetail = tvLogindetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params without
    // attaching. The attach flag below handles attaching separately.
    View root = inflater.inflate(R.layout.activity_wxpay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayEntryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // findViewById searches the root and its descendants. If two views share an id, only one of
    // them is bound.
    missingId: {
      id = R.id.bt_vip;
      Button btVip = (Button) rootView.findViewById(id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageButton finish = (ImageButton) rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.play_type_1;
      RadioButton playType1 = (RadioButton) rootView.findViewById(id);
      if (playType1 == null) {
        break missingId;
      }

      id = R.id.play_type_1_rl;
      RelativeLayout playType1Rl = (RelativeLayout) rootView.findViewById(id);
      if (playType1Rl == null) {
        break missingId;
      }

      id = R.id.play_type_2;
      RadioButton playType2 = (RadioButton) rootView.findViewById(id);
      if (playType2 == null) {
        break missingId;
      }

      id = R.id.play_type_2_rl;
      RelativeLayout playType2Rl = (RelativeLayout) rootView.findViewById(id);
      if (playType2Rl == null) {
        break missingId;
      }

      id = R.id.tv_logindetail;
      TextView tvLogindetail = (TextView) rootView.findViewById(id);
      if (tvLogindetail == null) {
        break missingId;
      }

      return new ActivityWxpayEntryBinding((NestedScrollView) rootView, btVip, finish, playType1,
          playType1Rl, playType2, playType2Rl, tvLogindetail);
    }
    // Reached only through a break, so id is the id whose lookup returned null. For example, a
    // layout lacking play_type_2_rl reports that name after the five earlier lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
