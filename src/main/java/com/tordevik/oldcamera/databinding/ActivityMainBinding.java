/*
 * Gives callers typed references to the views of the activity_main layout, so they read fields
 * instead of looking views up by id. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds every required id under that root and constructs the instance, and the
 * constructor only stores what bind found. The fields are final and set once, so an instance
 * belongs to exactly one inflated tree and must be rebuilt if the layout is inflated again. A
 * missing id ends binding with a NullPointerException that names the id.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class ActivityMainBinding implements ViewBinding {
   /**
    * Typed as LinearLayout because bind casts the layout root to that type; getRoot hands back
    * this same object.
    */
   public final LinearLayout rootView;

   public final FrameLayout adFrameLayout;

   public final TextView appName;

   public final ImageView icoGood;

   public final ImageView icoMy;

   public final ImageView icoVip;

   public final ImageView imageCartoon;

   public final ImageView imageNegative;

   public final ImageView imageOilPainting;

   public final ImageView imageSketch;

   public final ImageView imageView5;

   public final TextView kfUnreadCount;

   public final ImageView oldCamera;

   public final RecyclerView recyclerView1;

   public final RecyclerView recyclerView2;

   public final ImageView timeShuttle;

   public final View view2;

   /**
    * Stores views that were already looked up and checks none of them, so calling it directly
    * skips the missing-view test that bind performs.
    */
   public ActivityMainBinding(LinearLayout rootView, FrameLayout adFrameLayout,
       TextView appName, ImageView icoGood, ImageView icoMy,
       ImageView icoVip, ImageView imageCartoon, ImageView imageNegative,
       ImageView imageOilPainting, ImageView imageSketch,
       ImageView imageView5, TextView kfUnreadCount, ImageView oldCamera,
       RecyclerView recyclerView1, RecyclerView recyclerView2,
       ImageView timeShuttle, View view2) {
     this.rootView = rootView;
     this.adFrameLayout = adFrameLayout;
     this.appName = appName;
     this.icoGood = icoGood;
     this.icoMy = icoMy;
     this.icoVip = icoVip;
     this.imageCartoon = imageCartoon;
     this.imageNegative = imageNegative;
     this.imageOilPainting = imageOilPainting;
     this.imageSketch = imageSketch;
     this.imageView5 = imageView5;
     this.kfUnreadCount = kfUnreadCount;
     this.oldCamera = oldCamera;
     this.recyclerView1 = recyclerView1;
     this.recyclerView2 = recyclerView2;
     this.timeShuttle = timeShuttle;
     this.view2 = view2;
   }

   /**
    * Returns the root field itself, so callers that display the layout, for example through
    * setContentView, use exactly the tree these fields point into.
    */
   @Override
   public LinearLayout getRoot() {
     return rootView;
   }

   /**
    * Inflates with no parent, so the root gets no layout parameters from a container and is
    * attached nowhere; the caller decides where it goes.
    */
   public static ActivityMainBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Passing parent lets the inflater derive the root's layout parameters from it. Attach is
     // always false so that the returned view is the layout's own root rather than parent, and
     // attaching happens separately below.
     View root = inflater.inflate(R.layout.activity_main, parent, false);
     // When attachToParent is true, parent must be non-null, because addView is then called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Looks up sixteen ids in a fixed order and returns a binding only if all of them are found;
    * findViewById also matches rootView itself as well as its descendants.
    */
   public static ActivityMainBinding bind(View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     // A break out of this labeled block skips the return and lands on the error path, with id
     // still holding the lookup that failed.
     missingId: {
       id = R.id.ad_frameLayout;
       FrameLayout adFrameLayout = rootView.findViewById(id);
       if (adFrameLayout == null) {
         break missingId;
       }

       id = R.id.app_name;
       TextView appName = rootView.findViewById(id);
       if (appName == null) {
         break missingId;
       }

       id = R.id.ico_good;
       ImageView icoGood = rootView.findViewById(id);
       if (icoGood == null) {
         break missingId;
       }

       id = R.id.ico_my;
       ImageView icoMy = rootView.findViewById(id);
       if (icoMy == null) {
         break missingId;
       }

       id = R.id.ico_vip;
       ImageView icoVip = rootView.findViewById(id);
       if (icoVip == null) {
         break missingId;
       }

       id = R.id.image_cartoon;
       ImageView imageCartoon = rootView.findViewById(id);
       if (imageCartoon == null) {
         break missingId;
       }

       id = R.id.image_negative;
       ImageView imageNegative = rootView.findViewById(id);
       if (imageNegative == null) {
         break missingId;
       }

       id = R.id.image_oil_painting;
       ImageView imageOilPainting = rootView.findViewById(id);
       if (imageOilPainting == null) {
         break missingId;
       }

       id = R.id.image_sketch;
       ImageView imageSketch = rootView.findViewById(id);
       if (imageSketch == null) {
         break missingId;
       }

       id = R.id.imageView5;
       ImageView imageView5 = rootView.findViewById(id);
       if (imageView5 == null) {
         break missingId;
       }

       id = R.id.kf_unread_count;
       TextView kfUnreadCount = rootView.findViewById(id);
       if (kfUnreadCount == null) {
         break missingId;
       }

       id = R.id.old_camera;
       ImageView oldCamera = rootView.findViewById(id);
       if (oldCamera == null) {
         break missingId;
       }

       id = R.id.recyclerView1;
       RecyclerView recyclerView1 = rootView.findViewById(id);
       if (recyclerView1 == null) {
         break missingId;
       }

       id = R.id.recyclerView2;
       RecyclerView recyclerView2 = rootView.findViewById(id);
       if (recyclerView2 == null) {
         break missingId;
       }

       id = R.id.time_shuttle;
       ImageView timeShuttle = rootView.findViewById(id);
       if (timeShuttle == null) {
         break missingId;
       }

       id = R.id.view2;
       View view2 = rootView.findViewById(id);
       if (view2 == null) {
         break missingId;
       }

       // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
       // view is not a LinearLayout.
       return new ActivityMainBinding((LinearLayout) rootView, adFrameLayout, appName, icoGood,
           icoMy, icoVip, imageCartoon, imageNegative, imageOilPainting, imageSketch, imageView5,
           kfUnreadCount, oldCamera, recyclerView1, recyclerView2, timeShuttle, view2);
     }
     // For example, if ico_vip is absent, the four earlier lookups pass, id is left as
     // R.id.ico_vip, and the message ends with that resource's full name in package:id/ico_vip
     // form.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
