package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster4Binding;

import com.bumptech.glide.Glide;

/**
 * Single-image poster on the view named image.
 */
public class Poster4 extends PosterFragment<ItemMaster4Binding> {
    public Poster4(Listener clickListener, Bitmap... bitmapArr) {
        super(clickListener, bitmapArr);
    }

    @Override
    public void initView() {
        // the image's tag holds the index of the bitmap it shows
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster4Binding) this.binding).image.getTag()).intValue())]).into(((ItemMaster4Binding) this.binding).image);

        ((ItemMaster4Binding) this.binding).image.setOnClickListener(view -> listener.onView(((ItemMaster4Binding) this.binding).image));
    }

    /**
     * Takes a new bitmap set and indexes into it, not into posters.
     */
    @Override
    public void display(Bitmap... bitmapArr) {
        if (this.context != null && this.activity != null) {
            // Tag "1" with one bitmap gives min(0, 1) = 0. With no bitmaps the index is -1 and
            // throws.
            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster4Binding) this.binding).image.getTag()).intValue())]).into(((ItemMaster4Binding) this.binding).image);

        }
    }
}
