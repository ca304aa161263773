/*
 * Binds the activity_preview layout, which has a ConstraintLayout root, to four typed fields: two
 * image views and two text views. Both inflate overloads end in bind, which resolves each id in
 * turn and either constructs the binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ActivityPreviewBinding implements ViewBinding {
   /**
    * Typed to match the ConstraintLayout cast applied in bind.
    */
   public final ConstraintLayout rootView;

   public final ImageView finish;

   public final ImageView imageView;

   public final TextView share;

   public final TextView title;

   /**
    * Records the given views without checking them; use bind to get the missing-view check.
    */
   public ActivityPreviewBinding(ConstraintLayout rootView, ImageView finish,
       ImageView imageView, TextView share, TextView title) {
     this.rootView = rootView;
     this.finish = finish;
     this.imageView = imageView;
     this.share = share;
     this.title = title;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   public static ActivityPreviewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Attach is always false so that the returned view is the layout root; adding it to parent is
     // a separate step that needs a non-null parent.
     View root = inflater.inflate(R.layout.activity_preview, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Returns a binding only if finish, imageView, share and title all resolve under rootView,
    * searched in that order.
    */
   public static ActivityPreviewBinding bind(View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     // A break from this labeled block skips the return, leaving id set to the lookup that failed.
     missingId: {
       id = R.id.finish;
       ImageView finish = rootView.findViewById(id);
       if (finish == null) {
         break missingId;
       }

       id = R.id.imageView;
       ImageView imageView = rootView.findViewById(id);
       if (imageView == null) {
         break missingId;
       }

       id = R.id.share;
       TextView share = rootView.findViewById(id);
       if (share == null) {
         break missingId;
       }

       id = R.id.title;
       TextView title = rootView.findViewById(id);
       if (title == null) {
         break missingId;
       }

       return new ActivityPreviewBinding((ConstraintLayout) rootView, finish, imageView, share,
           title);
     }
     // For example, if only title is missing, the first three lookups pass and the message ends
     // with the name of R.id.title.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
