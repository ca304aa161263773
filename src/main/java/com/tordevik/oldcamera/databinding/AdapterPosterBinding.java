/*
 * Binds the poster adapter layout to seven children under a ConstraintLayout root: three image
 * views, a RefreshImageView, two text views and a ShadowLayout. Both inflate overloads inflate the
 * layout resource and pass the root to bind. bind looks up the children by id in declared order
 * and builds the binding only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.custom.view.RefreshImageView;
import com.lihang.ShadowLayout;
import com.tordevik.oldcamera.R;

public final class AdapterPosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView charge;

  @NonNull
  public final ImageView heat;

  @NonNull
  public final RefreshImageView imageIco;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final ImageView use;

  public AdapterPosterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView charge,
      @NonNull ImageView heat, @NonNull RefreshImageView imageIco, @NonNull TextView name,
      @NonNull TextView number, @NonNull ShadowLayout shadow, @NonNull ImageView use) {
    this.rootView = rootView;
    this.charge = charge;
    this.heat = heat;
    this.imageIco = imageIco;
    this.name = name;
    this.number = number;
    this.shadow = shadow;
    this.use = use;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes yield no LayoutParams and the view is left
    // detached. Callers attaching later must add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens afterwards, only when asked, so bind receives
    // the layout's root rather than parent.
    View root = inflater.inflate(R.layout.adapter_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPosterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup. For example, if the number view is missing, the four
    // earlier views are found, id holds R.id.number, and the lookups after it never run.
    missingId: {
      id = R.id.charge;
      ImageView charge = (ImageView) rootView.findViewById(id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.heat;
      ImageView heat = (ImageView) rootView.findViewById(id);
      if (heat == null) {
        break missingId;
      }

      id = R.id.imageIco;
      RefreshImageView imageIco = (RefreshImageView) rootView.findViewById(id);
      if (imageIco == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowLayout shadow = (ShadowLayout) rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.use;
      ImageView use = (ImageView) rootView.findViewById(id);
      if (use == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; a mismatch throws
      // ClassCastException before any binding exists.
      return new AdapterPosterBinding((ConstraintLayout) rootView, charge, heat, imageIco, name,
          number, shadow, use);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
