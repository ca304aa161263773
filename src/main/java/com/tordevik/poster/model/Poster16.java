package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster16Binding;

import com.bumptech.glide.Glide;

public class Poster16 extends PosterFragment<ItemMaster16Binding> {

    public Poster16(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // Each tag must be a decimal String. Only the upper end is clamped, so with two posters,
        // tags 1 and 2 both pick index 1.
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
        // The clicked view itself is reported, which lets the listener tell the three images
        // apart.
        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image1.getTag()))]).into(binding.image1);
        binding.image1.setOnClickListener(view -> listener.onView(binding.image1));
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image2.getTag()))]).into(binding.image2);
        binding.image2.setOnClickListener(view -> listener.onView(binding.image2));
    }

    @Override
    public void display(Bitmap... posters) {
        // This is skipped while context or activity is null, and it reads the argument, not the
        // field.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image1.getTag()))]).into(binding.image1);
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image2.getTag()))]).into(binding.image2);
        }
    }
}
