package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster35Binding;

import com.bumptech.glide.Glide;

/**
 * Two-image poster on image0 and image1. Each view's tag picks its bitmap.
 */
public class Poster35 extends PosterFragment<ItemMaster35Binding> {
    public Poster35(Listener clickListener, Bitmap... bitmapArr) {
        super(clickListener, bitmapArr);
    }

    @Override
    public void initView() {
        // each image's tag holds the index of the bitmap it shows
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster35Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster35Binding) this.binding).image0);

        ((ItemMaster35Binding) this.binding).image0.setOnClickListener(view -> listener.onView(((ItemMaster35Binding) this.binding).image0));

        // Same clamp as image0: a tag at or past posters.length falls back to the last bitmap.
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster35Binding) this.binding).image1.getTag()).intValue())]).into(((ItemMaster35Binding) this.binding).image1);

        ((ItemMaster35Binding) this.binding).image1.setOnClickListener(view -> listener.onView(((ItemMaster35Binding) this.binding).image1));
    }

    @Override
    public void display(Bitmap... bitmapArr) {
        // With context or activity null the call does nothing, so the views keep what they showed
        // before.
        if (this.context != null && this.activity != null) {
            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster35Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster35Binding) this.binding).image0);

            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster35Binding) this.binding).image1.getTag()).intValue())]).into(((ItemMaster35Binding) this.binding).image1);

        }
    }
}
