/*
 * Fills two image views, image0 and image1, each from the bitmap array at the index given by its
 * own tag, capped at the last index, and forwards a click on either to the listener with that
 * view. display reloads both from the array it is given and does not assign the stored array.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster31Binding;

import com.bumptech.glide.Glide;

public class Poster31 extends PosterFragment<ItemMaster31Binding> {
    public Poster31(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // each image's tag holds the index of the bitmap it shows
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);

        binding.image1.setOnClickListener(view -> listener.onView(binding.image1));
    }

    @Override
    public void display(Bitmap... posters) {
        if (context != null && activity != null) {
            // An empty array gives min(-1, tag), index -1, which throws, so at least one bitmap is
            // needed.
            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);

        }
    }
}
