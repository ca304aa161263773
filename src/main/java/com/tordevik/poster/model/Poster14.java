package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster14Binding;

import com.bumptech.glide.Glide;

public class Poster14 extends PosterFragment<ItemMaster14Binding> {

    public Poster14(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // The tag must be a decimal String. An index past the end falls back to the last poster,
        // so tag 2 with two posters gives 1.
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);

        binding.image.setOnClickListener(view -> listener.onView(binding.image));
    }

    @Override
    public void display(Bitmap... posters) {
        // This reads the argument, not the stored field, and does nothing when detached.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);
        }
    }
}
