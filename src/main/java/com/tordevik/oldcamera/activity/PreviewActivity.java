/*
 * Shows one image from the "imagePath" extra: Glide loads it, the title shows the file name, and
 * share hands that file to FileSharer.
 */
package com.tordevik.oldcamera.activity;

import common.util.ActivityUtils;
import com.app.base.viewbinding.BaseViewActivity;
import com.bumptech.glide.Glide;
import d.k.a.util.FileSharer;
import com.tordevik.oldcamera.databinding.ActivityPreviewBinding;

import java.io.File;

public class PreviewActivity extends BaseViewActivity<ActivityPreviewBinding> {
    @Override
    public void initView() {
        ActivityUtils.setStatusBarColor(context, "#FFFFFF");
        String imagePath = getIntent().getExtras().getString("imagePath");
        Glide.with(context).load(imagePath).into(binding.imageView);
        binding.title.setText(new File(imagePath).getName());

        binding.finish.setOnClickListener(v -> finish());
        binding.share.setOnClickListener(v -> FileSharer.shareFile(context, new File(imagePath)));
    }
}
