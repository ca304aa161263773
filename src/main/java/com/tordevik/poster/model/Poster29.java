/*
 * Fills a two-image poster layout from a bitmap array and passes a tap on either image to the
 * listener. Each image's tag is the decimal index of its bitmap. initView loads and wires both
 * images, and display reloads them from a new array.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster29Binding;

import com.bumptech.glide.Glide;

public class Poster29 extends PosterFragment<ItemMaster29Binding> {


    public Poster29(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // With one bitmap, both tags clamp to 0 through min(0, tag), so both views show the same
        // bitmap.
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);
        binding.image0.setOnClickListener(v -> listener.onView(binding.image0));
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);
        binding.image1.setOnClickListener(v -> listener.onView(binding.image1));

    }

    @Override
    public void display(Bitmap... posters) {
        // Does nothing if context or activity is null. The argument shadows the stored posters
        // field.
        if (context == null || activity == null) return;
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);
    }
}
