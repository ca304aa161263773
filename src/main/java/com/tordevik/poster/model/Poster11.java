package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster11Binding;

import com.bumptech.glide.Glide;

public class Poster11 extends PosterFragment<ItemMaster11Binding> {

    public Poster11(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // The tag must be a decimal String. A tag beyond the array falls back to the last poster,
        // so tag 5 with two posters gives 1.
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);

        binding.image.setOnClickListener(view -> listener.onView(binding.image));
    }

    @Override
    public void display(Bitmap... posters) {
        // This reads the new array, not the field, and skips work while detached.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);
        }
    }
}
