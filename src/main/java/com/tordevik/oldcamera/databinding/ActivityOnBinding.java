/*
 * Maps the activity_on layout onto typed fields: an icon, two text views, an image button, and
 * three buttons under a LinearLayout root. Inflation always goes through bind. bind verifies seven
 * ids in sequence and either builds the instance or throws a NullPointerException carrying the
 * name of the first missing id. The constructor just records the views bind found.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityOnBinding implements ViewBinding {
   /**
    * Kept as LinearLayout because bind casts the inflated root to that type before constructing.
    */
   public final LinearLayout rootView;

   public final ImageView appIco;

   public final TextView appName;

   public final ImageButton finish;

   public final TextView versionName;

   public final Button xieyi;

   public final Button zhengce;

   public final Button zhuxiao;

   /**
    * Performs no null checks, so only instances produced by bind are known to have every field
    * set.
    */
   public ActivityOnBinding(LinearLayout rootView, ImageView appIco,
       TextView appName, ImageButton finish, TextView versionName,
       Button xieyi, Button zhengce, Button zhuxiao) {
     this.rootView = rootView;
     this.appIco = appIco;
     this.appName = appName;
     this.finish = finish;
     this.versionName = versionName;
     this.xieyi = xieyi;
     this.zhengce = zhengce;
     this.zhuxiao = zhuxiao;
   }

   @Override
   public LinearLayout getRoot() {
     return rootView;
   }

   /**
    * Inflates detached with no parent; the caller must add getRoot to a window or container
    * itself.
    */
   public static ActivityOnBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   public static ActivityOnBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Inflates unattached so that root is the layout's own top view; the optional parent only
     // informs layout parameters here and receives the view through addView below.
     View root = inflater.inflate(R.layout.activity_on, parent, false);
     // A true attachToParent needs a real parent, since addView is called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Resolves seven ids under rootView in order, stopping at the first one that is absent.
    */
   public static ActivityOnBinding bind(View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     // Breaking out of this block jumps past the return to the error path, with id holding the
     // failed lookup.
     missingId: {
       id = R.id.app_ico;
       ImageView appIco = rootView.findViewById(id);
       if (appIco == null) {
         break missingId;
       }

       id = R.id.app_name;
       TextView appName = rootView.findViewById(id);
       if (appName == null) {
         break missingId;
       }

       id = R.id.finish;
       ImageButton finish = rootView.findViewById(id);
       if (finish == null) {
         break missingId;
       }

       id = R.id.version_name;
       TextView versionName = rootView.findViewById(id);
       if (versionName == null) {
         break missingId;
       }

       id = R.id.xieyi;
       Button xieyi = rootView.findViewById(id);
       if (xieyi == null) {
         break missingId;
       }

       id = R.id.zhengce;
       Button zhengce = rootView.findViewById(id);
       if (zhengce == null) {
         break missingId;
       }

       id = R.id.zhuxiao;
       Button zhuxiao = rootView.findViewById(id);
       if (zhuxiao == null) {
         break missingId;
       }

       // Reached only after all seven lookups succeed; a root of any type other than LinearLayout
       // makes this cast throw ClassCastException.
       return new ActivityOnBinding((LinearLayout) rootView, appIco, appName, finish, versionName,
           xieyi, zhengce, zhuxiao);
     }
     // For example, if version_name is absent, three lookups pass, id remains R.id.version_name,
     // and its full resource name is appended to the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
