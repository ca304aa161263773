package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster28Binding;

import d.e.a.b;

public class Poster28 extends PosterFragment<ItemMaster28Binding> {



    public Poster28(OnViewListener frament, Bitmap... bitmaps) {
        super(frament, bitmaps);
    }

    @Override
    public void initView() {
        // The tag picks the bitmap, capped at the last one. A non-numeric tag throws.
        b.u(context).q(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).x0(binding.image0);
        binding.image0.setOnClickListener(v -> {
            listener.onView(binding.image0);
        });
        b.u(context).q(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).x0(binding.image1);
        binding.image1.setOnClickListener(v -> {
            listener.onView(binding.image1);
        });
        // Tilts the second frame 10 degrees counterclockwise. Set only here, since display never
        // touches rotation, so it survives redraws.
        binding.frameLayoutImage1.setRotation(-10);
    }

    @Override
    public void display(Bitmap... posters) {
        if (context == null || activity == null) return;
        // Reads the argument array, not the field.
        b.u(context).q(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).x0(binding.image0);
        b.u(context).q(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image1.getTag()))]).x0(binding.image1);
    }
}
