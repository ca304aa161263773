/*
 * Loads one bitmap, chosen by the image view's decimal-string tag, into a single-image poster
 * layout and reports taps on it to the listener.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster25Binding;

import com.bumptech.glide.Glide;

public class Poster25 extends PosterFragment<ItemMaster25Binding> {


    public Poster25(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // With two bitmaps, tag "3" clamps to min(1, 3) = 1, so the last bitmap is shown. At least
        // one bitmap is required.
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);
        binding.image0.setOnClickListener(v -> listener.onView(binding.image0));
    }

    @Override
    public void display(Bitmap... posters) {
        if (context == null || activity == null) return;
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);
    }
}
