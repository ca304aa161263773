/*
 * Exposes the activity_setting layout through typed fields, including a Switch and a
 * RelativeLayout, under a LinearLayout root. The inflate overloads produce the tree and pass its
 * root to bind. bind checks five ids in a fixed sequence and throws a NullPointerException naming
 * the first missing id; otherwise it constructs the instance.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivitySettingBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final ImageButton ibBack;

   public final TextView progromText;

   /**
    * Typed as android.widget.Switch, so the view found under set2 must be that class or a subclass
    * of it.
    */
   public final Switch set2;

   public final RelativeLayout set3;

   public final TextView text2;

   /**
    * Assigns the given views directly; bind is the path that guarantees all of them are non-null.
    */
   public ActivitySettingBinding(LinearLayout rootView, ImageButton ibBack,
       TextView progromText, Switch set2, RelativeLayout set3,
       TextView text2) {
     this.rootView = rootView;
     this.ibBack = ibBack;
     this.progromText = progromText;
     this.set2 = set2;
     this.set3 = set3;
     this.text2 = text2;
   }

   @Override
   public LinearLayout getRoot() {
     return rootView;
   }

   /**
    * Inflates with no parent and no attachment; the caller places getRoot wherever the layout is
    * shown.
    */
   public static ActivitySettingBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   public static ActivitySettingBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Attach is always false so that root is the layout's own top view; attaching, if requested,
     // is done through addView and needs a non-null parent.
     View root = inflater.inflate(R.layout.activity_setting, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Resolves ib_back, progrom_text, set2, set3 and text2 in that order and builds the binding
    * only if every one is found.
    */
   public static ActivitySettingBinding bind(View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     // A break here skips the return and leaves id holding the lookup that failed.
     missingId: {
       id = R.id.ib_back;
       ImageButton ibBack = rootView.findViewById(id);
       if (ibBack == null) {
         break missingId;
       }

       id = R.id.progrom_text;
       TextView progromText = rootView.findViewById(id);
       if (progromText == null) {
         break missingId;
       }

       id = R.id.set2;
       Switch set2 = rootView.findViewById(id);
       if (set2 == null) {
         break missingId;
       }

       id = R.id.set3;
       RelativeLayout set3 = rootView.findViewById(id);
       if (set3 == null) {
         break missingId;
       }

       id = R.id.text2;
       TextView text2 = rootView.findViewById(id);
       if (text2 == null) {
         break missingId;
       }

       // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
       // is not a LinearLayout.
       return new ActivitySettingBinding((LinearLayout) rootView, ibBack, progromText, set2, set3,
           text2);
     }
     // For example, if set3 is missing, three lookups pass, id remains R.id.set3, and its resource
     // name ends the exception message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
