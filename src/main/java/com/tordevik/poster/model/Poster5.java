package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster5Binding;

import com.bumptech.glide.Glide;

/**
 * Single-image poster on image. Taps pass that view to the listener.
 */
public class Poster5 extends PosterFragment<ItemMaster5Binding> {
    public Poster5(Listener clickListener, Bitmap... bitmapArr) {
        super(clickListener, bitmapArr);
    }

    @Override
    public void initView() {
        // the image's tag holds the index of the bitmap it shows
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster5Binding) this.binding).image.getTag()).intValue())]).into(((ItemMaster5Binding) this.binding).image);

        ((ItemMaster5Binding) this.binding).image.setOnClickListener(view -> listener.onView(((ItemMaster5Binding) this.binding).image));
    }

    @Override
    public void display(Bitmap... bitmapArr) {
        // The load runs only when both context and activity are non-null. Otherwise the call
        // returns silently.
        if (this.context != null && this.activity != null) {
            // A tag past the end shows the last bitmap, so tag "7" with three bitmaps picks index
            // 2.
            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster5Binding) this.binding).image.getTag()).intValue())]).into(((ItemMaster5Binding) this.binding).image);

        }
    }
}
