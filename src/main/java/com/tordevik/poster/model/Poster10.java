package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster10Binding;

import com.bumptech.glide.Glide;

public class Poster10 extends PosterFragment<ItemMaster10Binding> {

    public Poster10(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // The tag must parse as an integer. It is capped at the last index, so tag 4 with three
        // posters picks 2.
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);

        binding.image.setOnClickListener(view -> listener.onView(binding.image));
    }

    @Override
    public void display(Bitmap... posters) {
        // This uses the argument array, and does nothing until both context and activity are set.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);
        }
    }
}
