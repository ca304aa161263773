/*
 * Displays one bitmap in image0, taking the index from the view's tag as an integer and capping it
 * at posters.length - 1; tapping image0 passes it to the listener.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster36Binding;

import com.bumptech.glide.Glide;

public class Poster36 extends PosterFragment<ItemMaster36Binding> {
    public Poster36(Listener listener, Bitmap... posters) {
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
            // With tag 3 and 2 bitmaps, min(1, 3) selects index 1; the argument array is read, not
            // the field.
            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

        }
    }
}
