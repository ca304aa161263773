/*
 * Fills a six-image poster layout from a bitmap array and passes a tap on any image to the
 * listener along with the tapped view. The tag on each image view is a decimal string naming the
 * array index to show, so the layout XML decides placement. initView performs the first load and
 * sets the six click handlers. display repeats the six loads with a replacement array, keeping the
 * same handlers.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster24Binding;

import com.bumptech.glide.Glide;

public class Poster24 extends PosterFragment<ItemMaster24Binding> {


    public Poster24(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // The tag is parsed and clamped to the last valid index. With four bitmaps, tag "4" gives
        // min(3, 4) = 3, and tag "0" stays 0. The array must be non-empty, and each tag must parse
        // as an integer.
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);
        binding.image0.setOnClickListener(v -> listener.onView(binding.image0));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);
        binding.image1.setOnClickListener(v -> listener.onView(binding.image1));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image2.getTag()))]).into(binding.image2);
        binding.image2.setOnClickListener(v -> listener.onView(binding.image2));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image3.getTag()))]).into(binding.image3);
        binding.image3.setOnClickListener(v -> listener.onView(binding.image3));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image4.getTag()))]).into(binding.image4);
        binding.image4.setOnClickListener(v -> listener.onView(binding.image4));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image5.getTag()))]).into(binding.image5);
        binding.image5.setOnClickListener(v -> listener.onView(binding.image5));

    }

    @Override
    public void display(Bitmap... posters) {
        // Without a context or activity the update is dropped. The argument array shadows the
        // field, so the stored posters are not consulted here.
        if (context == null || activity == null) return;
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image2.getTag()))]).into(binding.image2);
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image3.getTag()))]).into(binding.image3);
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image4.getTag()))]).into(binding.image4);
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image5.getTag()))]).into(binding.image5);
    }
}
