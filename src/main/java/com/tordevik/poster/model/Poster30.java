package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster30Binding;

import com.bumptech.glide.Glide;

/**
 * Single-image poster on image0. Each call to display reloads it from the new array.
 */
public class Poster30 extends PosterFragment<ItemMaster30Binding> {
    public Poster30(Listener clickListener, Bitmap... bitmapArr) {
        super(clickListener, bitmapArr);
    }

    @Override
    public void initView() {
        // the image's tag holds the index of the bitmap it shows
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster30Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster30Binding) this.binding).image0);
        ((ItemMaster30Binding) this.binding).image0.setOnClickListener(view -> Poster30.this.listener.onView(((ItemMaster30Binding) Poster30.this.binding).image0));
    }

    @Override
    public void display(Bitmap... bitmapArr) {
        if (this.context != null && this.activity != null) {
            // An index past the end falls back to the last bitmap, so tag "4" with two bitmaps
            // picks index 1. Negative tags are not clamped.
            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster30Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster30Binding) this.binding).image0);

        }
    }
}
