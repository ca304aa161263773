package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster32Binding;

import d.e.a.b;

/**
 * Single-image poster on image0.
 */
public class Poster32 extends PosterFragment<ItemMaster32Binding> {
    public Poster32(PosterFragment.OnViewClickListener clickListener, Bitmap... bitmapArr) {
        super(clickListener, bitmapArr);
    }

    /**
     * Loads the clamped bitmap from the constructor array and passes taps on image0 to the
     * listener.
     */
    @Override
    public void initView() {
        // the image's tag holds the index of the bitmap it shows
        b.u(this.context).q(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster32Binding) this.binding).image0.getTag()).intValue())]).x0(((ItemMaster32Binding) this.binding).image0);

        ((ItemMaster32Binding) this.binding).image0.setOnClickListener(view -> listener.onView(((ItemMaster32Binding) this.binding).image0));
    }

    @Override
    public void display(Bitmap... bitmapArr) {
        if (this.context != null && this.activity != null) {
            // bitmapArr must hold at least one bitmap. With none, length - 1 is -1 and the index
            // is out of bounds.
            b.u(this.context).q(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster32Binding) this.binding).image0.getTag()).intValue())]).x0(((ItemMaster32Binding) this.binding).image0);

        }
    }
}
