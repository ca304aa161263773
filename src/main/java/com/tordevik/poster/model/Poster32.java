package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster32Binding;

import com.bumptech.glide.Glide;

/**
 * Single-image poster on image0.
 */
public class Poster32 extends PosterFragment<ItemMaster32Binding> {
    public Poster32(Listener clickListener, Bitmap... bitmapArr) {
        super(clickListener, bitmapArr);
    }

    /**
     * Loads the clamped bitmap from the constructor array and passes taps on image0 to the
     * listener.
     */
    @Override
    public void initView() {
        // the image's tag holds the index of the bitmap it shows
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster32Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster32Binding) this.binding).image0);

        ((ItemMaster32Binding) this.binding).image0.setOnClickListener(view -> listener.onView(((ItemMaster32Binding) this.binding).image0));
    }

    @Override
    public void display(Bitmap... bitmapArr) {
        if (this.context != null && this.activity != null) {
            // bitmapArr must hold at least one bitmap. With none, length - 1 is -1 and the index
            // is out of bounds.
            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster32Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster32Binding) this.binding).image0);

        }
    }
}
