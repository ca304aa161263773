/*
 * Shows one bitmap in the single image view, picking the array index from the view's tag and
 * capping it at the last index; a click forwards the view to the listener, and display reloads
 * from the array it receives.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster4Binding;

import com.bumptech.glide.Glide;

public class Poster4 extends PosterFragment<ItemMaster4Binding> {
    public Poster4(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // the image's tag holds the index of the bitmap it shows
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image.getTag()))]).into(binding.image);

        binding.image.setOnClickListener(view -> listener.onView(binding.image));
    }

    @Override
    public void display(Bitmap... posters) {
        // Loads nothing while context or activity is null.
        if (context != null && activity != null) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image.getTag()))]).into(binding.image);

        }
    }
}
