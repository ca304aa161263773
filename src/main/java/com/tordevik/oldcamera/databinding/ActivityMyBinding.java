/*
 * Binds the activity_my layout, whose root is a NestedScrollView, to typed fields, one per
 * required view. The inflate overloads produce the tree and delegate to bind. bind checks nineteen
 * ids in order and throws a NullPointerException naming the first one it cannot find. One of those
 * ids, vip_ber, is an included layout, so its field holds a nested LayoutVipBarBinding built from
 * the found view instead of the raw View. Each instance is tied to the single tree it was bound
 * from.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityMyBinding implements ViewBinding {
   /**
    * Declared as NestedScrollView to match the cast in bind, which fails with ClassCastException
    * for any other root type.
    */
   public final NestedScrollView rootView;

   public final TextView cacheSize;

   public final ImageView imageWorks;

   public final TextView kfUnreadCount;

   public final ImageView loginIco;

   public final TextView loginName;

   public final TextView signOut;

   public final View topBg;

   public final TextView tvGood;

   public final TextView tvGy;

   public final TextView tvKf;

   public final TextView tvQc;

   public final TextView tvSysset;

   public final TextView tvXy;

   public final TextView tvYj;

   public final TextView tvYs;

   public final TextView tvYsset;

   public final TextView tvZx;

   public final TextView userGrade;

   /**
    * Holds the binding object for the included layout rather than the view found under vip_ber, so
    * views inside the include are reached through this object.
    */
   public final LayoutVipBarBinding vipBer;

   /**
    * Assigns its arguments as given and validates none of them; bind is the path that guarantees
    * every field is non-null.
    */
   public ActivityMyBinding(NestedScrollView rootView, TextView cacheSize,
       ImageView imageWorks, TextView kfUnreadCount, ImageView loginIco,
       TextView loginName, TextView signOut, View topBg,
       TextView tvGood, TextView tvGy, TextView tvKf,
       TextView tvQc, TextView tvSysset, TextView tvXy,
       TextView tvYj, TextView tvYs, TextView tvYsset,
       TextView tvZx, TextView userGrade, LayoutVipBarBinding vipBer) {
     this.rootView = rootView;
     this.cacheSize = cacheSize;
     this.imageWorks = imageWorks;
     this.kfUnreadCount = kfUnreadCount;
     this.loginIco = loginIco;
     this.loginName = loginName;
     this.signOut = signOut;
     this.topBg = topBg;
     this.tvGood = tvGood;
     this.tvGy = tvGy;
     this.tvKf = tvKf;
     this.tvQc = tvQc;
     this.tvSysset = tvSysset;
     this.tvXy = tvXy;
     this.tvYj = tvYj;
     this.tvYs = tvYs;
     this.tvYsset = tvYsset;
     this.tvZx = tvZx;
     this.userGrade = userGrade;
     this.vipBer = vipBer;
   }

   @Override
   public NestedScrollView getRoot() {
     return rootView;
   }

   /**
    * Equivalent to inflating against a null parent without attaching, so the result has no
    * container layout parameters until the caller places getRoot somewhere.
    */
   public static ActivityMyBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   public static ActivityMyBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Attach is always false here so that root is the layout's own top view; when requested,
     // attaching is done afterwards through addView.
     View root = inflater.inflate(R.layout.activity_my, parent, false);
     // This branch requires a non-null parent, because addView is invoked on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Returns a binding only when every required id resolves under rootView. Lookup order decides
    * which id is reported when several are missing, because only the first failure is kept.
    */
   public static ActivityMyBinding bind(View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     // Each failed lookup breaks out of this labeled block, leaving id set to the id that failed
     // and skipping the return.
     missingId: {
       id = R.id.cache_size;
       TextView cacheSize = rootView.findViewById(id);
       if (cacheSize == null) {
         break missingId;
       }

       id = R.id.image_works;
       ImageView imageWorks = rootView.findViewById(id);
       if (imageWorks == null) {
         break missingId;
       }

       id = R.id.kf_unread_count;
       TextView kfUnreadCount = rootView.findViewById(id);
       if (kfUnreadCount == null) {
         break missingId;
       }

       id = R.id.login_ico;
       ImageView loginIco = rootView.findViewById(id);
       if (loginIco == null) {
         break missingId;
       }

       id = R.id.login_name;
       TextView loginName = rootView.findViewById(id);
       if (loginName == null) {
         break missingId;
       }

       id = R.id.sign_out;
       TextView signOut = rootView.findViewById(id);
       if (signOut == null) {
         break missingId;
       }

       id = R.id.top_bg;
       View topBg = rootView.findViewById(id);
       if (topBg == null) {
         break missingId;
       }

       id = R.id.tv_good;
       TextView tvGood = rootView.findViewById(id);
       if (tvGood == null) {
         break missingId;
       }

       id = R.id.tv_gy;
       TextView tvGy = rootView.findViewById(id);
       if (tvGy == null) {
         break missingId;
       }

       id = R.id.tv_kf;
       TextView tvKf = rootView.findViewById(id);
       if (tvKf == null) {
         break missingId;
       }

       id = R.id.tv_qc;
       TextView tvQc = rootView.findViewById(id);
       if (tvQc == null) {
         break missingId;
       }

       id = R.id.tv_sysset;
       TextView tvSysset = rootView.findViewById(id);
       if (tvSysset == null) {
         break missingId;
       }

       id = R.id.tv_xy;
       TextView tvXy = rootView.findViewById(id);
       if (tvXy == null) {
         break missingId;
       }

       id = R.id.tv_yj;
       TextView tvYj = rootView.findViewById(id);
       if (tvYj == null) {
         break missingId;
       }

       id = R.id.tv_ys;
       TextView tvYs = rootView.findViewById(id);
       if (tvYs == null) {
         break missingId;
       }

       id = R.id.tv_ysset;
       TextView tvYsset = rootView.findViewById(id);
       if (tvYsset == null) {
         break missingId;
       }

       id = R.id.tv_zx;
       TextView tvZx = rootView.findViewById(id);
       if (tvZx == null) {
         break missingId;
       }

       id = R.id.userGrade;
       TextView userGrade = rootView.findViewById(id);
       if (userGrade == null) {
         break missingId;
       }

       // vip_ber is checked last, so every other required view is already confirmed present before
       // the include is bound.
       id = R.id.vip_ber;
       View vipBer = rootView.findViewById(id);
       if (vipBer == null) {
         break missingId;
       }
       // The found view is handed to LayoutVipBarBinding.bind, and only the object it returns is
       // stored. Nothing here catches, so any exception from that call leaves this method
       // unchanged.
       LayoutVipBarBinding binding___vipBer = LayoutVipBarBinding.bind(vipBer);

       return new ActivityMyBinding((NestedScrollView) rootView, cacheSize, imageWorks,
           kfUnreadCount, loginIco, loginName, signOut, topBg, tvGood, tvGy, tvKf, tvQc, tvSysset,
           tvXy, tvYj, tvYs, tvYsset, tvZx, userGrade, binding___vipBer);
     }
     // For example, with tv_kf missing, nine lookups succeed, id stays R.id.tv_kf, and the
     // exception message ends with that resource's name in package:id/tv_kf form.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
