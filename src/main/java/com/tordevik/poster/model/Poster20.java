package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster20Binding;

import com.bumptech.glide.Glide;

public class Poster20 extends PosterFragment<ItemMaster20Binding> {

    public Poster20(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // Each tag must be a decimal String. An index past the end uses the last poster, so with
        // one poster both images show index 0.
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
        // The clicked view is passed on, so the listener can tell the two images apart.
        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image1.getTag()))]).into(binding.image1);
        binding.image1.setOnClickListener(view -> listener.onView(binding.image1));
    }

    @Override
    public void display(Bitmap... posters) {
        // Nothing loads while context or activity is null, and the argument replaces the field
        // here.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image1.getTag()))]).into(binding.image1);
        }
    }
}
