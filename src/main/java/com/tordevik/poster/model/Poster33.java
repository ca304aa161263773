package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster33Binding;

import com.bumptech.glide.Glide;

/**
 * Single-image poster on image0. display reloads only that view.
 */
public class Poster33 extends PosterFragment<ItemMaster33Binding> {
    public Poster33(Listener clickListener, Bitmap... bitmapArr) {
        super(clickListener, bitmapArr);
    }

    @Override
    public void initView() {
        // the image's tag holds the index of the bitmap it shows
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster33Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster33Binding) this.binding).image0);


        ((ItemMaster33Binding) this.binding).image0.setOnClickListener(view -> listener.onView(((ItemMaster33Binding) this.binding).image0));
    }

    @Override
    public void display(Bitmap... bitmapArr) {
        // Loading is skipped entirely unless both context and activity are set.
        if (this.context != null && this.activity != null) {

            // The clamp uses this call's array length, so tag "2" with one bitmap shows index 0.
            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster33Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster33Binding) this.binding).image0);

        }
    }
}
