/*
 * Fills three image views, image0 to image2, each with the bitmap at the index its tag names,
 * capped at the array's last index, and forwards a click on any of them to the listener with the
 * clicked view. display repeats the three loads from the array passed to it, not the stored one,
 * and only while context and activity are both set.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster34Binding;

import com.bumptech.glide.Glide;

public class Poster34 extends PosterFragment<ItemMaster34Binding> {
    public Poster34(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // each image's tag holds the index of the bitmap it shows
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);

        binding.image1.setOnClickListener(view -> listener.onView(binding.image1));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image2.getTag()))]).into(binding.image2);

        binding.image2.setOnClickListener(view -> listener.onView(binding.image2));
    }

    @Override
    public void display(Bitmap... posters) {
        if (context != null && activity != null) {
            // Clamping applies only from above: tags 0, 1 and 5 over 2 bitmaps load indexes 0, 1
            // and 1.
            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image2.getTag()))]).into(binding.image2);

        }
    }
}
