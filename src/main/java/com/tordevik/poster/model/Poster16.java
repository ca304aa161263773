/*
 * Fills three image views, image0 to image2, each with the poster its tag points at. Taps on any
 * of them reach the listener with the tapped view. display reloads all three from a new array by
 * the same tags.
 */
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
        // The tag is parsed as an index and capped at the last slot: with one poster every tag
        // resolves to posters[0].
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
        // The lambda captures this view, so the listener receives exactly the one tapped.
        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image1.getTag()))]).into(binding.image1);
        binding.image1.setOnClickListener(view -> listener.onView(binding.image1));
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image2.getTag()))]).into(binding.image2);
        binding.image2.setOnClickListener(view -> listener.onView(binding.image2));
    }

    @Override
    public void display(Bitmap... posters) {
        // Skipped while context or activity is null; uses the passed array.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image1.getTag()))]).into(binding.image1);
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image2.getTag()))]).into(binding.image2);
        }
    }
}
