/*
 * Wraps the activity_privacy layout: an image button and two text views under a LinearLayout root,
 * held in final fields. The inflate overloads delegate to bind, which checks the three ids in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityPrivacyBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final ImageButton ibBack;

   public final TextView tvContent;

   public final TextView tvTitle;

   /**
    * Stores its arguments as given, with no null checks.
    */
   public ActivityPrivacyBinding(LinearLayout rootView, ImageButton ibBack,
       TextView tvContent, TextView tvTitle) {
     this.rootView = rootView;
     this.ibBack = ibBack;
     this.tvContent = tvContent;
     this.tvTitle = tvTitle;
   }

   @Override
   public LinearLayout getRoot() {
     return rootView;
   }

   public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * Inflates unattached so that root is the layout's top view, then adds it to parent only when
    * attachToParent is true, which requires a non-null parent.
    */
   public static ActivityPrivacyBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_privacy, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Looks up ib_back, tv_content and tv_title under rootView and builds the binding only if all
    * three exist.
    */
   public static ActivityPrivacyBinding bind(View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     // Breaking out of this block routes to the error path, with id holding the failed lookup.
     missingId: {
       id = R.id.ib_back;
       ImageButton ibBack = rootView.findViewById(id);
       if (ibBack == null) {
         break missingId;
       }

       id = R.id.tv_content;
       TextView tvContent = rootView.findViewById(id);
       if (tvContent == null) {
         break missingId;
       }

       id = R.id.tv_title;
       TextView tvTitle = rootView.findViewById(id);
       if (tvTitle == null) {
         break missingId;
       }

       // The cast throws ClassCastException unless the inflated root is a LinearLayout.
       return new ActivityPrivacyBinding((LinearLayout) rootView, ibBack, tvContent, tvTitle);
     }
     // For example, with tv_content missing, ib_back resolves, id stays R.id.tv_content, and that
     // resource's full name is appended to the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
