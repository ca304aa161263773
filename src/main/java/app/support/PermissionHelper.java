/*
 * Decides whether a feature may proceed based on runtime permissions, and otherwise shows one of
 * two dialogs. The first is a custom PermissionDialog listing the ungranted permissions with text
 * for each. The second is an AlertDialog that sends the user to this app's settings page when a
 * permission can no longer be requested. Whether a trigger point was already asked is stored as a
 * boolean under the caller's permTag in the "data" preferences, and it is written only when the
 * custom dialog reports a result. requestPermissions returns true only when the caller may
 * continue immediately. When it returns false, the caller continues through PermissionListener,
 * which fires after the custom dialog but never after the settings dialog.
 */
package app.support;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.tordevik.oldcamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PermissionHelper
 * <p>
 * 统一的权限请求与弹窗引导工具：
 * - 首次请求时以弹窗解释权限用途，收集需要的权限；
 * - 已授予所有权限时直接放行；
 * - 权限被拒绝且不再询问时，引导用户到系统设置界面；
 * - 记录已询问状态。
 * <p>
 * 设计与规范：
 * - 用 SharedPreferences("data") 中的 boolean 值记录每个触发点是否已经询问；
 * - 弹窗中展示的权限为读写外部存储、相机、读取电话状态；
 * <p>
 * 协同配合：
 * - 依赖 PermissionDialog + PermissionHelper.PermissionInfo 在自定义弹窗中展示；
 * - 依赖 ResultCallback 监听用户在弹窗中的操作；
 * - 依赖 PermissionListener 在弹窗流程完成后回调业务侧继续执行。
 */
public class PermissionHelper {

    /**
     * 权限弹窗流程完成时的回调接口。
     */
    public interface PermissionListener {
        /** 本次权限弹窗流程已完成 */
        void onGranted();
    }

    /**
     * 可在弹窗中展示的权限信息封装。
     * - iconRes：权限对应的图标；
     * - title：权限分组的中文标题（如“存储”）；
     * - description：权限用途描述。
     */
    public static class PermissionInfo {
        public int iconRes;
        public String title;
        public String description;

        /**
         * 包装权限展示所需的信息。
         * @param perm 权限字符串（未使用）
         * @param title 标题
         * @param description 描述文案
         * @param iconRes 图标资源
         */
        public PermissionInfo(String perm, String title, String description, int iconRes) {
            this.iconRes = iconRes;
            this.title = title;
            this.description = description;
        }

        public String getDescription() { return description; }
        public int getIconRes() { return iconRes; }
        public String getTitle() { return title; }
    }

    /**
     * 统一申请权限入口。
     * 工作步骤：
     * 1) 若设备 SDK < 23，直接放行；
     * 2) 已拥有全部权限时直接放行；
     * 3) 若该触发点曾经请求过且权限被拒绝并不再询问，则弹出前往系统设置的提示；
     * 4) 否则使用 PermissionDialog 展示申请理由，完成后回调 PermissionListener.onGranted()。
     *
     * @param context  调用上下文（用于获取 SharedPreferences、弹窗与系统设置）
     * @param permTag  权限触发点标识（用于记录是否询问过）
     * @param permissions 需要申请的权限数组
     * @param listener 弹窗流程完成回调
     * @param texts    与 permissions 对应的描述文案（与 permissions 一一对应）
     * @return 是否已拥有全部权限（无需弹窗）
     */
    public static boolean requestPermissions(final Context context, String permTag, String[] permissions,  PermissionListener listener, String[] texts) {
        // 运行时权限仅在 Android 6.0 及以上需要
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            // On the first visit the tag is false and the else branch runs. The tag becomes true
            // only after the custom dialog has reported a result.
            if (PermissionHelper.isRequested(context, permTag)) {
                // 已经请求过，不是第一次了
                if (!PermissionHelper.hasAllPermissions(context, permissions)) {
                    // This check comes only after a recorded request, because
                    // shouldShowRequestPermissionRationale is also false for a permission that was
                    // never asked.
                    if (!PermissionHelper.hasPermissionsOrCanAsk(context, permissions)) {
                        // 已经拒绝了并且选中了不再提醒，让用户自己去设置中打开权限
                        String text="该功能";
                        // texts is indexed with the same i, so it needs at least as many entries
                        // as permissions. Only the texts of ungranted permissions are appended,
                        // each followed by a newline, for example "该功能" followed by one camera
                        // text line and then the settings hint.
                        for (int i = 0; i < permissions.length; i++) {
                            if (context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED)
                                text += texts[i] + "\n";
                        }
                        PermissionHelper.showSettingsDialog(context, text + "请在设置-"+AppInfo.getAppName(context)+"-权限中开启需要的权限");
                    } else {
                        // 被拒绝过但仍可再次请求
                        PermissionHelper.showPermissionDialog(permissions, context, permTag, listener, texts);
                    }
                    // Both branches return false. The caller then either waits for the listener
                    // (custom dialog) or receives no callback at all (settings dialog).
                    return false;
                }
            } else if (!PermissionHelper.hasAllPermissions(context, permissions)) {
                PermissionHelper.showPermissionDialog(permissions, context, permTag, listener, texts);
                return false;
            }
        }
        // Also reached when the tag is recorded and every permission has since been granted.
        return true;
    }

    /**
     * 弹出系统设置提示对话框，允许用户前往应用详情页手动开启权限。
     *
     * @param context 上下文
     * @param hint 提示文案
     */
    public static void showSettingsDialog(final Context context, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //可以设置显示的title
        builder.setTitle("温馨提示");
        //可以设置显示的内容
        builder.setMessage(hint);
        //添加确定按钮点击事件
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI with this app's package name opens its details page in system
                // settings.
                Uri uri = Uri.parse("package:" + context.getPackageName());
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        //添加取消按钮点击事件
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //设置对话框不可取消
        builder.setCancelable(false);
        //创建并显示该对话框
        AlertDialog alert = builder.create();
        // setCancelable(false) blocks the back key and this line blocks outside touches, so only
        // the two buttons can close the dialog.
        alert.setCanceledOnTouchOutside(false); //不可以点击外部
        alert.show();  //显示对话框
    }


    /**
     * 使用 PermissionDialog 展示尚未授予的外部存储读写、相机、电话状态权限的说明。
     * 结果回调：
     * - 将 permTag 标记为“已请求”；
     * - 调用 listener.onGranted() 通知业务侧继续执行。
     *
     * @param permissions 待申请的权限数组
     * @param context  用于构建弹窗与写入偏好
     * @param permTag  已请求标记键
     * @param listener 流程完成回调
     * @param texts    与权限对应的展示文案
     */
    public static void showPermissionDialog(String[] permissions, final Context context, final String permTag, final PermissionListener listener, String[] texts) {
        PermissionDialog permissionDialog = new PermissionDialog(context, R.style.MyDialogStyle);
        // The dialog is shown before its list is set; setPermissions is called right after the
        // loop.
        permissionDialog.show();
        List<PermissionInfo> infos = new ArrayList<>();
        // Only four permission types produce rows. Any other permission in the array gets no row,
        // though it still counts in hasAllPermissions. The read and write storage permissions get
        // separate rows, both titled "存储".
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED)
                infos.add(new PermissionInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", texts[i], R.mipmap.my_sign_white));

            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED)
                infos.add(new PermissionInfo(Manifest.permission.READ_EXTERNAL_STORAGE, "存储", texts[i], R.mipmap.my_sign_white));

            if (permissions[i].equals(Manifest.permission.CAMERA) && context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED)
                infos.add(new PermissionInfo(Manifest.permission.CAMERA, "相机", texts[i], R.mipmap.my_install_blue));

            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE) && context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED)
                infos.add(new PermissionInfo(Manifest.permission.READ_PHONE_STATE, "手机", texts[i], R.mipmap.my_phone_white));
        }
        permissionDialog.setPermissions(infos);
        permissionDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(boolean result) {
                // The result value is ignored. The tag is marked and the listener is called
                // whether the user accepted or not, so the listener cannot learn the outcome from
                // this call.
                markRequested(context, permTag);
                listener.onGranted();
            }
        });
    }


    /**
     * 判断是否已经拥有全部指定权限。
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断每个权限是否已授予或仍可再次请求（存在被拒绝且不再询问的权限时返回 false）。
     */
    public static boolean hasPermissionsOrCanAsk(Context context, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            // context is cast to Activity here, so requestPermissions needs an Activity context
            // once the tag is recorded and a permission is missing. Otherwise the cast throws
            // ClassCastException. The method returns false at the first permission that is denied
            // and has no rationale.
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissions[i]) && context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 读取是否已向用户请求过某权限触发点。
     */
    public static boolean isRequested(Context context, String key) {
        // This is the same "data" file as AdConfig.prefsName by default, so a permTag must not
        // match keys stored there, such as "rule" or "isAd".
        SharedPreferences preferences = context.getSharedPreferences("data", Activity.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    /**
     * 标记某权限触发点已询问过。
     */
    public static void markRequested(Context context, String key) {
        context.getSharedPreferences("data", Activity.MODE_PRIVATE)
                .edit().putBoolean(key, true).commit();
    }
}
