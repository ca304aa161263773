/*
 * Binds one album row. The cover is the album's first image loaded with Glide, or the error
 * drawable when the album is empty or the load fails. The row also shows the album name, its image
 * count and a badge with how many of its images are selected.
 */
package com.tellerel.image.adapter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.tellerel.image.R;
import com.tellerel.image.databinding.AdapterGetAlbumItemBinding;
import com.app.base.viewbinding.BaseViewAdapter;

import lib.album.picker.bean.AlbumBean;
import lib.album.picker.bean.MediaBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class AdapterGetAlbumItem extends BaseViewAdapter<AlbumBean, AdapterGetAlbumItemBinding> {

    public AdapterGetAlbumItem(Context context, LifecycleOwner owner, ArrayList<AlbumBean> albums) {
        super(context, owner, albums);
    }

    @Override
    public void bindItem(ViewHolder holder, int position, AlbumBean albumBean) {
        RequestBuilder<?> request;
        ArrayList<MediaBean> images = albumBean.getImages();
        // A null image list is treated as an empty album throughout this method.
        if (images != null && images.size() > 0) {
            request = Glide.with(context)
                    .load(albumBean.getImages().get(0).getFilePath())
                    .error(R.drawable.error);
        } else {
            request = Glide.with(context)
                    .load(R.drawable.error);
        }
        request.into(holder.binding.image);
        holder.binding.albumName.setText(albumBean.getName());
        holder.binding.albumValue.setText((images != null ? images.size() : 0) + "张");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(albumBean);
            }
        });
        // The count comes from each MediaBean's selected flag, which AdapterGetImage sets.
        // buildAlbums puts the same MediaBean objects in the albums as in the grid, so selections
        // made in the grid appear here when the row is rebound. The badge is hidden at zero.
        int selectedCount = 0;
        if (images != null) {
            for (MediaBean e : images) {
                if (e.isSelected()) selectedCount++;
            }
        }
        holder.binding.checkBox.setText(String.valueOf(selectedCount));
        holder.binding.checkBox.setChecked(selectedCount > 0);
        holder.binding.checkBox.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
    }
}
