package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster17Binding;

import com.bumptech.glide.Glide;

public class Poster17 extends PosterFragment<ItemMaster17Binding> {

    public Poster17(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // Tags must parse as integers. A slot beyond the array reuses the last poster, so three
        // posters and tag 3 give index 2.
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
        // The listener receives the exact view clicked, so it can tell the four images apart.
        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image1.getTag()))]).into(binding.image1);
        binding.image1.setOnClickListener(view -> listener.onView(binding.image1));
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image2.getTag()))]).into(binding.image2);
        binding.image2.setOnClickListener(view -> listener.onView(binding.image2));
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image3.getTag()))]).into(binding.image3);
        binding.image3.setOnClickListener(view -> listener.onView(binding.image3));
    }

    @Override
    public void display(Bitmap... posters) {
        // Loading waits until context and activity are both set.
        if (null != context && null != activity) {
            // The parameter shadows the stored posters. At least one bitmap is required, since an
            // empty array yields index -1.
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image1.getTag()))]).into(binding.image1);
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image2.getTag()))]).into(binding.image2);
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image3.getTag()))]).into(binding.image3);
        }
    }
}
