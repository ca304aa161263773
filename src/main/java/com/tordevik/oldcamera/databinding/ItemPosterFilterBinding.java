/*
 * Gives typed access to the views of the item_poster_filter layout: a ConstraintLayout root, five
 * RadioButtons, an ImageView, a RadioGroup and a RecyclerView. The inflate overloads turn
 * R.layout.item_poster_filter into a view tree and pass its root to bind. bind looks up each child
 * by ID and builds the binding, or throws when one is absent. Once built, the binding is just a
 * holder of final public references that callers use to reach those views.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ItemPosterFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton filter1;

  public final RadioButton filter2;

  public final RadioButton filter3;

  public final RadioButton filter4;

  public final RadioButton filter5;

  public final ImageView finish;

  public final RadioGroup radio;

  public final RecyclerView recyclerView;

  public ItemPosterFilterBinding(ConstraintLayout rootView,
      RadioButton filter1, RadioButton filter2, RadioButton filter3,
      RadioButton filter4, RadioButton filter5, ImageView finish,
      RadioGroup radio, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filter3 = filter3;
    this.filter4 = filter4;
    this.filter5 = filter5;
    this.finish = finish;
    this.radio = radio;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout parameters come from nothing outside and it
   * stays detached.
   */
  public static ItemPosterFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPosterFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached here, and it
    // is added only when attachToParent is true. That path needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_poster_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the views may sit at any depth
   * below the root.
   */
  public static ItemPosterFilterBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides what gets reported: if filter3 and recyclerView are both absent,
      // only filter3 is named, because the break happens at the first null.
      id = R.id.filter1;
      RadioButton filter1 = rootView.findViewById(id);
      if (filter1 == null) {
        break missingId;
      }

      id = R.id.filter2;
      RadioButton filter2 = rootView.findViewById(id);
      if (filter2 == null) {
        break missingId;
      }

      id = R.id.filter3;
      RadioButton filter3 = rootView.findViewById(id);
      if (filter3 == null) {
        break missingId;
      }

      id = R.id.filter4;
      RadioButton filter4 = rootView.findViewById(id);
      if (filter4 == null) {
        break missingId;
      }

      id = R.id.filter5;
      RadioButton filter5 = rootView.findViewById(id);
      if (filter5 == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all eight lookups have passed, so a
      // wrong root type shows up as ClassCastException.
      return new ItemPosterFilterBinding((ConstraintLayout) rootView, filter1, filter2, filter3,
          filter4, filter5, finish, radio, recyclerView);
    }
    // For example, if filter1 to filter5 and finish are all found but radio is not, id still holds
    // R.id.radio, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
