/*
 * Shows app information and offers account cancellation: the version name, links to the agreement
 * and privacy screens, and a button that asks for confirmation and then runs cancelVipAccount for
 * a user whose stored phone has 11 characters. cancelVipAccount queries the LeanCloud "Vip" class
 * by phone and rewrites the first match. After a successful save it clears the phone in
 * DeviceIdStore and the MyApplication helper. Query or save errors show a toast and leave local
 * state as it was.
 */
package com.tordevik.oldcamera.adActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import com.app.base.viewbinding.BaseViewActivity;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.databinding.ActivityOnBinding;

import app.pay.DeviceIdStore;
import app.support.UserInfo;

import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OnActivity extends BaseViewActivity<ActivityOnBinding> {
    @Override
    public void initView() {
        ActivityUtils.setLightStatusBar(this,"#FFFFFF");

        //版本名称
        try {
            // getVersionName throws NameNotFoundException if the package lookup fails; the catch
            // then leaves the text view unchanged.
            this.binding.versionName.setText(this.getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点击返回
        this.binding.finish.setOnClickListener(v -> {
            finish();
        });

        // 点击用户协议
        this.binding.xieyi.setOnClickListener(v -> {
            Intent intent = new Intent(this, AgreementActivity.class);
            startActivity(intent);
        });

        // 点击隐私协议
        this.binding.zhengce.setOnClickListener(v -> {
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivity(intent);
        });

        // 点击注销用户账号按钮
        this.binding.zhuxiao.setOnClickListener(v -> {
            UserInfo helper = MyApplication.getHelper();
            // The user counts as logged in only if the helper exists and its phone is exactly 11
            // characters. A null helper, a null phone or, for example, a 10-character phone all
            // stop here.
            if (helper == null || helper.getPhone() == null || helper.getPhone().length() != 11) {
                // 没有用户信息
                Toast.makeText(this, "您当前未登录账户", Toast.LENGTH_SHORT).show();
                return;
            }

            // 退出确认弹窗
            showConfirmDialog("提示", "如果您是VIP用户注销账号后您的VIP信息会丢失！", "确定", (dialog, which) -> {
                // 取消VIP信息。
                this.cancelVipAccount();
            }, "取消", (dialog, which) -> {});
        });
    }

    /**
     * Looks up Vip records with the locally stored phone and changes only the first match. Its
     * phone becomes "无效用户", so the record no longer matches that number. If no record is found,
     * nothing happens and no message is shown. If a record is found, the local account is cleared
     * once the save succeeds.
     */
    public final void cancelVipAccount() {
        AVQuery<AVObject> query = new AVQuery<>("Vip");
        // The query uses the phone stored in DeviceIdStore, not the helper's phone that was
        // checked before the dialog.
        query.whereEqualTo("phone", DeviceIdStore.getPhone(this));
        query.findInBackground().subscribe(new Observer<List<AVObject>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AVObject> list) {
                if (list.size() > 0) {
                    AVObject avObject = list.get(0);
                    avObject.put("phone", "无效用户");
                    // The save is a second request, started from inside the query's onNext.
                    avObject.saveInBackground().subscribe(new Observer<AVObject>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {// 修改账户数据错误
                            // The local account stays, as the server record still holds the phone.
                            Toast.makeText(OnActivity.this, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(AVObject avObject) {//修改账户成功
                            // 清除本地保存的账号
                            DeviceIdStore.setPhone(OnActivity.this, "");
                            // With the helper null, a later tap on the cancel-account button takes
                            // the not-logged-in branch.
                            MyApplication.setHelper(null);
                            Toast.makeText(OnActivity.this, "注销账号成功", Toast.LENGTH_SHORT).show();// 弹窗
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {// 网络问题
                // A failed query shows the same network toast as a failed save.
                Toast.makeText(OnActivity.this, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();// 弹窗
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final String getVersionName() throws PackageManager.NameNotFoundException {
        // Flags 0 request only the basic package info, which already includes versionName.
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }

    public final void showConfirmDialog(String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        ActivityUtils.showConfirmDialog(this, title, message, positiveText, positiveListener, negativeText, negativeListener);
    }
}
