package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster13Binding;

import com.bumptech.glide.Glide;

public class Poster13 extends PosterFragment<ItemMaster13Binding> {

    public Poster13(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // The tag must hold a decimal integer. It is capped at the last index, so tag 3 with three
        // posters picks 2.
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);

        binding.image.setOnClickListener(view -> listener.onView(binding.image));
    }

    @Override
    public void display(Bitmap... posters) {
        // This uses the passed array, and is skipped while context or activity is null.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);
        }
    }
}
