/*
 * Binds one tag-chosen poster to image0 and reports taps on it to the listener.
 */
package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster19Binding;

import com.bumptech.glide.Glide;

public class Poster19 extends PosterFragment<ItemMaster19Binding> {

    public Poster19(Listener listener, Bitmap... posters) {
        super(listener, posters);
    }

    @Override
    public void initView() {
        // Math.min caps the parsed tag, so tag "6" with four posters shows posters[3].
        Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
        binding.image0.setOnClickListener(view -> listener.onView(binding.image0));
    }

    @Override
    public void display(Bitmap... posters) {
        // Reloads from the passed array, not the stored field, while context and activity are both
        // non-null.
        if (null != context && null != activity) {
            Glide.with(context).load(posters[Math.min(posters.length - 1, new Integer((String) binding.image0.getTag()))]).into(binding.image0);
        }
    }
}
