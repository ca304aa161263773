/*
 * Shows Option entries as a single-choice list: each row shows an optional label image and a
 * value, and the checked state is kept both in the model and in two checkable views. The inherited
 * viewHolder field remembers the holder of the checked row, so a tap can uncheck that row's views
 * at once without rebinding the list.
 */
package com.tordevik.oldcamera.adapter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.app.base.viewbinding.BaseViewAdapter;
import com.bumptech.glide.Glide;
import d.k.a.model.Option;
import com.tordevik.oldcamera.databinding.AdapterPosterLabelBinding;

import java.util.ArrayList;

public class AdapterPosterLabel extends BaseViewAdapter<Option, AdapterPosterLabelBinding> {

    public AdapterPosterLabel(Context context, LifecycleOwner lifecycleOwner, ArrayList<Option> list) {
        super(context, lifecycleOwner, list);
    }

    @Override
    public void bindItem(BaseViewAdapter<Option, AdapterPosterLabelBinding>.ViewHolder holder, int position, Option entity) {
        // The label is optional; a null label hides the image with GONE, so it takes no space.
        if(entity.getLabel()!=null){
            Glide.with(context).load(entity.getLabel()).into(holder.binding.imageView);
            holder.binding.imageView.setVisibility(View.VISIBLE);
        }else{
            holder.binding.imageView.setVisibility(View.GONE);
        }
        holder.binding.value.setText(entity.getValue());
        holder.binding.value.setChecked(entity.isChecked());
        holder.binding.view.setChecked(entity.isChecked());
        // Each bind of the checked option records its holder again, so a later tap can find and
        // clear it.
        if(entity.isChecked()){
            viewHolder=holder;
        }

        holder.itemView.setOnClickListener(view -> {
            // Clears the previously checked row's views before marking this one.
            if(viewHolder!=null){
                viewHolder.binding.value.setChecked(false);
                viewHolder.binding.view.setChecked(false);
            }
            holder.binding.value.setChecked(true);
            holder.binding.view.setChecked(true);
            viewHolder=holder;
            // All options are cleared and then only this one is set, so after a tap exactly one
            // option is checked in the model, even if several were checked before.
            for (Option option : items) {
                option.setChecked(false);
            }
            entity.setChecked(true);
            // The listener gets the option only after the model is updated, so it sees the new
            // choice.
            if (listener!=null){
                listener.onItemClick(entity);
            }
        });

    }
}
