/*
 * Shows one poster, chosen by the image view's tag, and hands taps on that view to the listener.
 */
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
        // The tag must be a numeric String; values beyond the array are capped, so tag "2" with
        // two posters loads posters[1].
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);

        binding.image.setOnClickListener(view -> listener.onView(binding.image));
    }

    @Override
    public void display(Bitmap... posters) {
        // Guarded so nothing loads while context or activity is null.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image.getTag()))]).into(binding.image);
        }
    }
}
