/*
 * Builds its view binding in the constructor, so setPermissions can fill rows before the dialog is
 * shown. onCreate then attaches that view, blocks cancelling and routes both buttons through
 * finish.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.tordevik.oldcamera.databinding.DialogRequestPermissionBinding;
import com.tordevik.oldcamera.databinding.LayoutPermissionBinding;

import java.util.List;

/**
 * Explains, one row each, the permissions about to be asked for. Either button closes it and
 * reports to the callback: true for 去开启, false for 取消.
 */
public class PermissionDialog extends Dialog {

    public DialogRequestPermissionBinding binding;
    public ResultCallback callback;

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = DialogRequestPermissionBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Not cancelable, so back cannot close it without the callback hearing a result.
        setCancelable(false);
        binding.btSure.setOnClickListener(view -> finish(true));
        binding.btCancel.setOnClickListener(view -> finish(false));
    }

    public void setPermissions(List<PermissionHelper.PermissionInfo> infos) {
        // Cleared first, so a second call replaces the rows instead of adding to them.
        binding.llView.removeAllViews();
        for (PermissionHelper.PermissionInfo info : infos) {
            // attachToParent is true, so each row is added to llView in list order.
            LayoutPermissionBinding row = LayoutPermissionBinding.inflate(LayoutInflater.from(getContext()), binding.llView, true);
            row.ivImage.setImageResource(info.getIconRes());
            row.tvTitle.setText(info.getTitle());
            row.tvDetail.setText(info.getDescription());
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void finish(boolean accepted) {
        // Dismisses before reporting; when no callback is set, the dialog just closes.
        dismiss();
        if (callback != null) {
            callback.onResult(accepted);
        }
    }
}
