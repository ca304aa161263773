package com.tordevik.poster.model;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.databinding.ItemMaster37Binding;

import com.bumptech.glide.Glide;

/**
 * Nine-image poster, image0 through image8. Each view keeps its own tag index, so fewer than nine
 * bitmaps is allowed: any index past the end shows the last one.
 */
public class Poster37 extends PosterFragment<ItemMaster37Binding> {
    public Poster37(Listener clickListener, Bitmap... bitmapArr) {
        super(clickListener, bitmapArr);
    }

    /**
     * Loads all nine views from the constructor array. Each view passes itself to the listener on
     * tap, so the listener can tell which of the nine was touched.
     */
    @Override
    public void initView() {
        // each image's tag holds the index of the bitmap it shows
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image0);

        ((ItemMaster37Binding) this.binding).image0.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image0));

        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image1.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image1);

        ((ItemMaster37Binding) this.binding).image1.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image1));

        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image2.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image2);

        ((ItemMaster37Binding) this.binding).image2.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image2));

        // If the tags run "0" to "8" and there are four bitmaps, the nine views show 0, 1, 2, 3,
        // 3, 3, 3, 3, 3.
        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image3.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image3);

        ((ItemMaster37Binding) this.binding).image3.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image3));

        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image4.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image4);

        ((ItemMaster37Binding) this.binding).image4.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image4));

        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image5.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image5);

        ((ItemMaster37Binding) this.binding).image5.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image5));

        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image6.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image6);

        ((ItemMaster37Binding) this.binding).image6.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image6));

        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image7.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image7);

        ((ItemMaster37Binding) this.binding).image7.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image7));

        Glide.with(this.context).load(this.posters[Math.min(this.posters.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image8.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image8);

        ((ItemMaster37Binding) this.binding).image8.setOnClickListener(view -> listener.onView(((ItemMaster37Binding) this.binding).image8));
    }

    /**
     * Reloads the nine views from bitmapArr in order, image0 to image8.
     */
    @Override
    public void display(Bitmap... bitmapArr) {
        // Nothing is loaded when context or activity is null.
        if (this.context != null && this.activity != null) {
            // An empty bitmapArr makes length - 1 equal -1, so this first lookup throws and no
            // view is updated.
            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image0.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image0);

            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image1.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image1);

            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image2.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image2);

            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image3.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image3);

            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image4.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image4);

            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image5.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image5);

            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image6.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image6);

            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image7.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image7);

            // Each tag is cast to String and parsed. A tag that is not a String fails the cast,
            // and a non-numeric one throws NumberFormatException. Either way the views before it
            // have already been requested.
            Glide.with(this.context).load(bitmapArr[Math.min(bitmapArr.length - 1, Integer.valueOf((String) ((ItemMaster37Binding) this.binding).image8.getTag()).intValue())]).into(((ItemMaster37Binding) this.binding).image8);

        }
    }
}
