/*
 * Binds FileItem entries into a grid of images decoded from their file paths, and a row tap does
 * one of two things depending on editMode. In edit mode the tap flips the item's selected flag and
 * its checkbox; otherwise the tap opens PreviewActivity with the file path. The editMode and
 * selectAll flags are set by callers, and neither setter redraws rows here.
 */
package com.tordevik.oldcamera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.app.base.viewbinding.BaseViewAdapter;
import common.util.ActivityUtils;
import d.k.a.model.FileItem;
import com.tordevik.oldcamera.activity.PreviewActivity;
import com.tordevik.oldcamera.databinding.AdapterWorksBinding;

import java.util.ArrayList;

public class AdapterWorks extends BaseViewAdapter<FileItem, AdapterWorksBinding> {

    public boolean selectAll = false;
    public boolean editMode = false;

    public AdapterWorks(Context context, LifecycleOwner lifecycleOwner, ArrayList<FileItem> list) {
        super(context, lifecycleOwner, list);
    }

    @Override
    public void bindItem(BaseViewAdapter<FileItem, AdapterWorksBinding>.ViewHolder holder, int position, FileItem entity) {
        // The whole file is decoded on each bind, on the binding thread. decodeFile returns null
        // when the file cannot be decoded, and the image view is then left empty.
        final Bitmap bitmap = BitmapFactory.decodeFile(entity.getPath());
        holder.binding.imageView.setImageBitmap(bitmap);
        holder.binding.checkBox.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        // The checkbox takes no taps of its own, so every tap reaches the row listener, which
        // keeps the model and the box in step.
        holder.binding.checkBox.setClickable(false);
        holder.binding.checkBox.setChecked(entity.isSelected());
        holder.itemView.setOnClickListener(view -> {
            if (editMode){
                // The model flag is flipped first and the box is then set from it, so the two
                // always agree after a tap.
                entity.setSelected(!entity.isSelected());
                holder.binding.checkBox.setChecked(entity.isSelected());
            }else{
                Bundle bundle = new Bundle();
                // The target page reads the path under the key "imagePath".
                bundle.putString("imagePath",entity.getPath());
                ActivityUtils.startActivity(context, PreviewActivity.class, bundle);
            }
        });
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        // Sets every item to the same state; bindItem shows each item's own flag and never reads
        // selectAll.
        this.selectAll = selectAll;
        for (FileItem item : items){
            item.setSelected(selectAll);
        }
    }

    /**
     * Only stores the flag; rows already on screen show the old checkbox visibility until they are
     * bound again.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
