package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster22Binding;

import d.e.a.b;

public class Poster22 extends PosterFragment<ItemMaster22Binding> {


    public Poster22(OnViewListener frament, Bitmap... bitmaps) {
        super(frament, bitmaps);
    }

    @Override
    public void initView() {
        // The tag must be a String of digits. Math.min caps it at the last bitmap, and an empty
        // array gives index -1.
        b.u(context).q(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).x0(binding.image0);
        binding.image0.setOnClickListener(v -> listener.onView(binding.image0));
    }

    @Override
    public void display(Bitmap... posters) {
        if (context == null || activity == null) return;
        // Reads the argument, not the field.
        b.u(context).q(posters[Math.min(posters.length - 1, Integer.valueOf((String) binding.image0.getTag()))]).x0(binding.image0);
    }
}
