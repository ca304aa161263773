/*
 * Lists the image files in FilePaths.IMAGE_DIR, where TimeShuttleActivity's download button saves
 * its JPEGs, in a two-column staggered grid, and lets the user delete a selection. The checked
 * state of toggleButton is the edit-mode flag. Checking it shows the cancel and delete buttons and
 * puts AdapterWorks into edit mode. The cancel button, the delete button and the back key each
 * uncheck it and reset the adapter's edit and select-all state. The list works is passed to the
 * adapter and filled by FileLoader.
 */
package com.tordevik.oldcamera.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ads.sdk.FilePaths;

import com.app.base.viewbinding.BaseViewActivity;
import com.tordevik.oldcamera.adapter.AdapterWorks;
import com.tordevik.oldcamera.databinding.ActivityWorksBinding;

import common.util.ActivityUtils;
import d.k.a.model.FileItem;
import d.k.a.util.FileLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class WorksActivity extends BaseViewActivity<ActivityWorksBinding> {
    public final ArrayList<FileItem> works = new ArrayList<>();
    public AdapterWorks adapter;

    @Override
    public void initView() {
        ActivityUtils.setLightStatusBar(context,"#FFFFFF");
        adapter = new AdapterWorks(context, this, works);
        binding.finish.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(ActivityUtils.newLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        binding.toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The click has already flipped the checked state. Going from unchecked to checked
                // enters edit mode. A click while in edit mode unchecks the button, so it is
                // checked again here and select-all is flipped instead, which turns the button
                // into a select-all toggle.
                if (binding.toggleButton.isChecked()) {
                    if (adapter != null)
                        adapter.setEditMode(true);
                    binding.cancel.setVisibility(View.VISIBLE);
                    binding.delete.setVisibility(View.VISIBLE);
                } else {
                    binding.toggleButton.setChecked(true);
                    if (adapter != null)
                        adapter.setSelectAll(!adapter.isSelectAll());
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.toggleButton.setChecked(false);
                adapter.setEditMode(false);
                adapter.setSelectAll(false);
                // INVISIBLE keeps the cancel button's layout space, while GONE removes the delete
                // button's.
                binding.cancel.setVisibility(View.INVISIBLE);
                binding.delete.setVisibility(View.GONE);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (adapter != null) {
                    ArrayList<FileItem> removeWorks = new ArrayList<>();
                    // Each selected item's file is deleted from storage, and the items are
                    // gathered so that works is changed only after the loop ends.
                    for (FileItem w : adapter.getItems()) {
                        if (w.isSelected()) {
                            new File(w.getPath()).delete();
                            removeWorks.add(w);
                        }
                    }
                    works.removeAll(removeWorks);
                    binding.toggleButton.setChecked(false);
                    adapter.setEditMode(false);
                    adapter.setSelectAll(false);
                    binding.delete.setVisibility(View.GONE);
                    binding.cancel.setVisibility(View.INVISIBLE);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            }
        });
        // Scans for these three extensions. onNext replaces the whole list, so a repeated emission
        // does not add duplicates.
        FileLoader.loadFilesByExtension(FilePaths.IMAGE_DIR, new String[]{".png", ".jpg", ".jpeg"}, new Observer<ArrayList<FileItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ArrayList<FileItem> files) {
                works.clear();
                works.addAll(files);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode, back only leaves edit mode; otherwise it closes the screen. In both cases
        // the back key is not passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.toggleButton.isChecked()) {
                binding.toggleButton.setChecked(false);
                adapter.setEditMode(false);
                adapter.setSelectAll(false);
                binding.delete.setVisibility(View.GONE);
                binding.cancel.setVisibility(View.INVISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
