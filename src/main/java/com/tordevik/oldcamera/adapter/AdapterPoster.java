/*
 * Binds MediaItem entries into rows showing a title, a count and an icon read from assets, plus a
 * marker that shows or hides with the item's enabled flag. A tap on a row goes to the listener
 * when one is set.
 */
package com.tordevik.oldcamera.adapter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.app.base.viewbinding.BaseViewAdapter;
import d.k.a.model.MediaItem;
import d.k.a.util.ImageUtils;
import com.tordevik.oldcamera.databinding.AdapterPosterBinding;

import java.util.ArrayList;

public class AdapterPoster extends BaseViewAdapter<MediaItem, AdapterPosterBinding> {

    public AdapterPoster(Context context, LifecycleOwner lifecycleOwner, ArrayList<MediaItem> list) {
        super(context, lifecycleOwner, list);
    }

    @Override
    public void bindItem(BaseViewAdapter<MediaItem, AdapterPosterBinding>.ViewHolder holder, int position, MediaItem entity) {
        // INVISIBLE rather than GONE, so the row keeps the marker's space and stays the same size
        // either way.
        holder.binding.charge.setVisibility(entity.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.number.setText(String.valueOf(entity.getCount()));
        holder.binding.name.setText(entity.getTitle());
        String assetsPath = entity.getDescription().replace("file:///android_asset/","");
        // The icon is decoded on each bind, on the thread that binds.
        holder.binding.imageIco.setImageBitmap(ImageUtils.getAssetBitmap(context, assetsPath));
        holder.binding.shadow.setClickable(false);

        holder.itemView.setOnClickListener(view -> {
            // Tapping does nothing when no listener is set.
            if (listener!=null){
                listener.onItemClick(entity);
            }
        });

    }
}
