/*
 * Exposes the activity_poster layout through typed fields, with a ConstraintLayout root and one
 * included layout held as a nested ItemPosterFilterBinding. The inflate overloads delegate to
 * bind. bind looks up six ids in a fixed order and throws a NullPointerException naming the first
 * missing id. The include is bound as soon as its view is found, partway through that sequence.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityPosterBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final TextView download;

   public final ImageView finish;

   public final FrameLayout frameLayout;

   /**
    * Holds the binding produced from the view found under the include id, not the view itself.
    */
   public final ItemPosterFilterBinding include;

   public final ImageView share;

   public final View view8;

   /**
    * Stores its arguments unchecked; bind is what guarantees none of them is null.
    */
   public ActivityPosterBinding(ConstraintLayout rootView, TextView download,
       ImageView finish, FrameLayout frameLayout,
       ItemPosterFilterBinding include, ImageView share, View view8) {
     this.rootView = rootView;
     this.download = download;
     this.finish = finish;
     this.frameLayout = frameLayout;
     this.include = include;
     this.share = share;
     this.view8 = view8;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static ActivityPosterBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * Inflates with attach false so the layout's own root comes back, then adds it to parent only
    * if asked; parent must be non-null in that case.
    */
   public static ActivityPosterBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_poster, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Succeeds only if download, finish, frameLayout, include, share and view8 are all found under
    * rootView, checked in that order.
    */
   public static ActivityPosterBinding bind(View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.download;
       TextView download = rootView.findViewById(id);
       if (download == null) {
         break missingId;
       }

       id = R.id.finish;
       ImageView finish = rootView.findViewById(id);
       if (finish == null) {
         break missingId;
       }

       id = R.id.frameLayout;
       FrameLayout frameLayout = rootView.findViewById(id);
       if (frameLayout == null) {
         break missingId;
       }

       id = R.id.include;
       View include = rootView.findViewById(id);
       if (include == null) {
         break missingId;
       }
       // The include is bound before share and view8 are checked, so an exception from
       // ItemPosterFilterBinding.bind would surface ahead of a missing-view error for those two.
       ItemPosterFilterBinding binding_include = ItemPosterFilterBinding.bind(include);

       id = R.id.share;
       ImageView share = rootView.findViewById(id);
       if (share == null) {
         break missingId;
       }

       id = R.id.view8;
       View view8 = rootView.findViewById(id);
       if (view8 == null) {
         break missingId;
       }

       // The cast requires the inflated root to be a ConstraintLayout; any other type throws
       // ClassCastException.
       return new ActivityPosterBinding((ConstraintLayout) rootView, download, finish, frameLayout,
           binding_include, share, view8);
     }
     // For example, a missing share view leaves id as R.id.share after the include has already
     // been bound, and that resource name ends the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
