/*
 * Fills a two-image poster layout from a bitmap array, forwards a tap on either image to the
 * listener, and tilts the frame holding the second image. Each image view's tag names its bitmap
 * index as a decimal string. display reloads both images from a new array.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster28Binding;

import com.bumptech.glide.Glide;

public class Poster28 extends PosterFragment<ItemMaster28Binding> {



    public Poster28(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);
        binding.image0.setOnClickListener(v -> {
            listener.onView(binding.image0);
        });
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);
        binding.image1.setOnClickListener(v -> {
            listener.onView(binding.image1);
        });
        // Rotates the second image's frame 10 degrees counterclockwise. This runs only in
        // initView, and display leaves the tilt as it is.
        binding.frameLayoutImage1.setRotation(-10);
    }

    @Override
    public void display(Bitmap... posters) {
        if (context == null || activity == null) return;
        // Returns early without context or activity. Indices are clamped to the last element of
        // the argument array.
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);
    }
}
