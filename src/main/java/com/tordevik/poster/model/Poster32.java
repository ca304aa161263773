/*
 * Loads one bitmap into image0, picking it by the integer parsed from the view's tag and capping
 * it at the array's last index; a click passes image0 to the listener.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster32Binding;

import com.bumptech.glide.Glide;

public class Poster32 extends PosterFragment<ItemMaster32Binding> {
    public Poster32(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // the image's tag holds the index of the bitmap it shows
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));
    }

    @Override
    public void display(Bitmap... posters) {
        if (context != null && activity != null) {
            // Tags above the last index fall back to it, so tag 7 over 2 bitmaps loads index 1; a
            // tag that is not a number makes Integer.valueOf throw.
            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

        }
    }
}
