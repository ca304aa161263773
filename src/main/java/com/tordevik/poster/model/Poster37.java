/*
 * Fills nine image views, image0 through image8, each with the bitmap at the index parsed from its
 * own tag and capped at the array's last index, and forwards a click on any of them to the
 * listener with the view that was clicked. initView loads from the stored posters and attaches the
 * listeners; display repeats only the loads, from the array it receives. Because every view does
 * its own lookup, several views can show the same bitmap when their tags match or exceed the last
 * index.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster37Binding;

import com.bumptech.glide.Glide;

public class Poster37 extends PosterFragment<ItemMaster37Binding> {
    public Poster37(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // each image's tag holds the index of the bitmap it shows
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));

        // Each view follows the same steps: parse the tag, cap it, load, then attach a click
        // listener that reports that exact view.
        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);

        binding.image1.setOnClickListener(view -> listener.onView(binding.image1));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image2.getTag()))]).into(binding.image2);

        binding.image2.setOnClickListener(view -> listener.onView(binding.image2));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image3.getTag()))]).into(binding.image3);

        binding.image3.setOnClickListener(view -> listener.onView(binding.image3));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image4.getTag()))]).into(binding.image4);

        binding.image4.setOnClickListener(view -> listener.onView(binding.image4));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image5.getTag()))]).into(binding.image5);

        binding.image5.setOnClickListener(view -> listener.onView(binding.image5));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image6.getTag()))]).into(binding.image6);

        binding.image6.setOnClickListener(view -> listener.onView(binding.image6));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image7.getTag()))]).into(binding.image7);

        binding.image7.setOnClickListener(view -> listener.onView(binding.image7));

        Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image8.getTag()))]).into(binding.image8);

        // With four bitmaps and tags 0 to 8, image3 through image8 all show index 3, since min(3,
        // tag) stops at 3.
        binding.image8.setOnClickListener(view -> listener.onView(binding.image8));
    }

    /**
     * Reloads the nine views from posters in order, image0 to image8.
     */
    @Override
    public void display(Bitmap... posters) {
        // Nothing is loaded while context or activity is null, so calls made before they are set
        // are dropped, not queued.
        if (context != null && activity != null) {
            // The index comes from each view's tag, not its place in the list; posters here is the
            // parameter, which shadows the field, and this method does not assign the field.
            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).into(binding.image0);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).into(binding.image1);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image2.getTag()))]).into(binding.image2);

            // A non-numeric or missing tag makes Integer.valueOf throw, and the views after it are
            // then not loaded.
            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image3.getTag()))]).into(binding.image3);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image4.getTag()))]).into(binding.image4);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image5.getTag()))]).into(binding.image5);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image6.getTag()))]).into(binding.image6);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image7.getTag()))]).into(binding.image7);

            Glide.with(context).load(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image8.getTag()))]).into(binding.image8);

        }
    }
}
