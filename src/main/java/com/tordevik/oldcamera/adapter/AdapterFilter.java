/*
 * Binds a list of FilterItem entries into rows that show the filter name and a thumbnail loaded by
 * Glide from the app's assets, and passes a tap on a row to the base listener. The constructor
 * also decodes a watermark bitmap and loads it into a GPUImage instance; both are exposed as
 * public final fields and are not used by bindItem.
 */
package com.tordevik.oldcamera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.LifecycleOwner;

import com.app.base.viewbinding.BaseViewAdapter;
import com.bumptech.glide.Glide;
import com.tordevik.oldcamera.R;
import d.k.a.model.FilterItem;
import com.tordevik.oldcamera.databinding.AdapterFilterBinding;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class AdapterFilter extends BaseViewAdapter<FilterItem, AdapterFilterBinding> {
    public final Bitmap watermark;
    public final GPUImage filterProcessor;

    public AdapterFilter(Context context, LifecycleOwner lifecycleOwner, ArrayList<FilterItem> list) {
        super(context, lifecycleOwner, list);
        // Decoded once for each adapter instance, not once for each row.
        this.watermark = BitmapFactory.decodeResource(context.getResources(), R.mipmap.watermark);
        filterProcessor = new GPUImage(context);
        filterProcessor.setImage(watermark);
    }

    @Override
    public void bindItem(BaseViewAdapter<FilterItem, AdapterFilterBinding>.ViewHolder holder, int position, FilterItem entity) {
        holder.itemView.setOnClickListener(view -> {
            // No null check here, so a base listener must be set before any row can be tapped.
            getOnBaseListener().onItemClick(entity);
        });
        holder.binding.filterName.setText(entity.getName());
        Glide.with(context).load("file:///android_asset/"+entity.getPath()).into(holder.binding.imageView);
    }
}
