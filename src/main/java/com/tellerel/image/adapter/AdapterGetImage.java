/*
 * Binds the image grid and tracks which images are selected. The selected map holds the chosen
 * MediaBeans in selection order, each with the ViewHolder it was last bound to. This lets one
 * checkbox change update others: numbering labels in complex mode, or unchecking the previous
 * choice in only mode. bindItem restores state from each bean's selected flag, a tap toggles the
 * item's checkbox, and the checkbox listener updates the map, the overlay and the bean's flag.
 */
package com.tellerel.image.adapter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.tellerel.image.R;
import com.tellerel.image.databinding.AdapterGetImageBinding;
import com.app.base.viewbinding.BaseViewAdapter;

import lib.album.picker.selector.PickerSelector;
import lib.album.picker.bean.ItemHolder;
import lib.album.picker.bean.MediaBean;
import lib.album.picker.bean.PickerConfig;
import lib.album.picker.bean.SelectMode;
import common.util.ActivityUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AdapterGetImage extends BaseViewAdapter<MediaBean, AdapterGetImageBinding> {
    /**
     * Insertion order is the selection order, which both the number labels and getSelectedImages
     * depend on.
     */
    public final LinkedHashMap<MediaBean, ItemHolder<ViewHolder>> selected = new LinkedHashMap<>();

    public AdapterGetImage(Context context, LifecycleOwner owner, ArrayList<MediaBean> images) {
        super(context, owner, images);
        selected.clear();
    }

    /**
     * Each position gets its own view type, and RecyclerView reuses a holder only for an item of
     * the same view type, so a holder stays tied to one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Returns a new list in selection order.
     */
    public ArrayList<MediaBean> getSelectedImages() {
        return new ArrayList<>(selected.keySet());
    }

    @Override
    public void bindItem(ViewHolder holder, int position, final MediaBean mediaBean) {
        final PickerConfig config = PickerSelector.getInstance().getConfig();
        Glide.with(context)
                .load(mediaBean.getFilePath())
                .error(R.drawable.error)
                .into(holder.binding.image);
        holder.binding.view.setVisibility(mediaBean.isSelected() ? View.VISIBLE : View.GONE);
        holder.binding.checkBox.setChecked(mediaBean.isSelected());
        // Rebinding syncs the map with the bean's flag and points the entry at the current holder.
        // In complex mode the label is the bean's 1-based place in selection order, so the third
        // image picked shows "3".
        if (mediaBean.isSelected()) {
            if (!selected.containsKey(mediaBean))
                selected.put(mediaBean, new ItemHolder<>(holder));
            else selected.get(mediaBean).setHolder(holder);

            if (config.getSelectMode() == SelectMode.complex) {
                ArrayList<MediaBean> keys = new ArrayList<>(selected.keySet());
                for (int j = 0; j < keys.size(); j++) {
                    if (mediaBean == keys.get(j)) {
                        holder.binding.checkBox.setText(String.valueOf(j + 1));
                        break;
                    }
                }
            }
        } else selected.remove(mediaBean);
        holder.itemView.setOnClickListener(v -> {
            SelectMode mode = PickerSelector.getInstance().getConfig().getSelectMode();
            // Once the maximum count is reached in complex mode, a tap on an unchecked item is
            // refused with a toast, while checked items can still be tapped to deselect. Otherwise
            // the tap only flips the checkbox, and the listener below does the rest.
            if (mode == SelectMode.complex && selected.size() >= config.getMaxCount() && !holder.binding.checkBox.isChecked()) {// 复选已达上限且本项未选中时提示
                ActivityUtils.showToast(context, "最多只能选择" + config.getMaxCount() + "张图片");
                return;
            }
            holder.binding.checkBox.setChecked(!holder.binding.checkBox.isChecked());
        });
        holder.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (selected.containsKey(mediaBean)) selected.get(mediaBean).setHolder(holder);
                else selected.put(mediaBean, new ItemHolder<>(holder));
                switch (config.getSelectMode()) {
                    case complex:
                        // The newly added bean is last in the map, so its label equals the map
                        // size.
                        holder.binding.checkBox.setText(String.valueOf(selected.size()));
                        break;
                    case only: {
                        // Unchecking each other holder fires that holder's own listener, which
                        // removes its bean from the map; the loop walks a copy of the keys so
                        // those removals do not disturb it.
                        ArrayList<MediaBean> keys = new ArrayList<>(selected.keySet());
                        for (int i = 0; i < keys.size(); i++) {
                            ViewHolder h = selected.get(keys.get(i)).getHolder();
                            if (h == null || h == holder) continue;
                            h.binding.checkBox.setChecked(false);
                        }
                        break;
                    }
                }
            } else {
                selected.remove(mediaBean);
                if (config.getSelectMode() == SelectMode.complex) {
                    holder.binding.checkBox.setText("");
                    // After a removal the remaining selections are renumbered 1..n in order: with
                    // A, B and C selected, unchecking B leaves A as 1 and C as 2.
                    ArrayList<MediaBean> keys = new ArrayList<>(selected.keySet());
                    for (int i = 0; i < keys.size(); i++) {
                        ViewHolder h = selected.get(keys.get(i)).getHolder();
                        if (h == null) continue;
                        h.binding.checkBox.setText(String.valueOf(i + 1));
                    }
                }
            }
            holder.binding.view.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            // bindItem and the album badge both read this flag back later.
            mediaBean.setSelected(isChecked);
        });
    }
}
