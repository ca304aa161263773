package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster2Binding;

import com.bumptech.glide.Glide;

public class Poster2 extends PosterFragment<ItemMaster2Binding> {

    public Poster2(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // The tag must be a decimal String. An index past the end falls back to the last poster,
        // so tag 2 with one poster gives 0.
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);

        binding.image.setOnClickListener(view -> listener.onView(binding.image));
    }

    @Override
    public void display(Bitmap... posters) {
        // The parameter shadows the stored posters. Nothing loads while context or activity is
        // null.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);
        }
    }
}
