/*
 * Binds the works layout, holding seven children found by id under a ConstraintLayout root, among
 * them a RecyclerView, a ToggleButton and a ShadowLayout. inflate turns the layout resource into
 * views and always ends in bind, which is also the entry point for a view tree inflated elsewhere.
 * bind stops at the first id it cannot find and throws a NullPointerException naming it.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.tordevik.oldcamera.R;

public final class ActivityWorksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ShadowLayout delete;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToggleButton toggleButton;

  public ActivityWorksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ShadowLayout delete, @NonNull ImageView finish, @NonNull ImageView imageView6,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.finish = finish;
    this.imageView6 = imageView6;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root's layout_ attributes yield
    // no LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_works, parent, false);
    // The root is attached after inflation rather than by the inflater, so bind always receives
    // the layout's own root. A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Seven lookups run in declared order from cancel to toggleButton. For instance, if only title
    // is missing, the five before it succeed and id is left at R.id.title for the message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      ShadowLayout delete = (ShadowLayout) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = (ImageView) rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = (ToggleButton) rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the bound tree; otherwise a
      // ClassCastException is thrown instead.
      return new ActivityWorksBinding((ConstraintLayout) rootView, cancel, delete, finish,
          imageView6, recyclerView, title, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
