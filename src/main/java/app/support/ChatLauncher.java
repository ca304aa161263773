/*
 * Opens the customer-service chat, first registering and logging in a device-specific account when
 * ChatClient has no earlier login. startChat shows a progress dialog, records the calling activity
 * in static fields, and then either opens the chat directly or starts registerAndLogin on a
 * background thread. Registration, login and openChatActivity hand control to each other through
 * SDK callbacks, and each step reaches the UI thread through the stored activity. Because every
 * step reads these static fields, startChat must run first.
 */
package app.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.ai.KfAiMatching;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.widget.ToastHelper;
import com.tordevik.oldcamera.MyApplication;

import app.pay.DeviceIdStore;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * 聊天入口启动器：负责在与客服聊天前的注册/登录与打开会话界面流程。
 * - startChat(activity)：发起一次入口流程（显示等待弹窗、登录或注册、打开会话）。
 * - registerAndLogin：先注册账号，注册成功或账号已存在（203）时登录。
 * - openChatActivity：切回 UI 线程，关闭等待弹窗并启动聊天 Activity。
 * 环境与交互：
 * - 使用 ChatClient 进行登录/注册；由 KfAiMatching 传递访客手机号与当前应用版本。
 */
public class ChatLauncher {
    /**
     * Reused while the same activity keeps starting the chat, and replaced when a different
     * activity calls startChat.
     */
    public static ProgressDialog progressDialog;
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity ;


    public static Activity getActivity() {
        return currentActivity;
    }

    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public static void loginWith(String username, String password) {
        login(username, password);
    }

    public static void openChat() {
        openChatActivity();
    }
    public static void registerAndLogin() {
        // Runs on the worker thread started by startChat, not on the UI thread.
        String number = DeviceIdStore.getUserNumber(MyApplication.getAppContext());
        // First use generates a random number and a random password and stores both, so later runs
        // reuse the same account.
        if (TextUtils.isEmpty(number)) {
            SecureRandom random = new SecureRandom();
            // 63 random bits give a non-negative decimal number of up to 19 digits. The 128-bit
            // password is written in base 36.
            number = new BigInteger(63, random).toString();
            DeviceIdStore.setUserNumber(MyApplication.getAppContext(), number);
            DeviceIdStore.setChatPassword(MyApplication.getAppContext(), new BigInteger(128, random).toString(36));
        }
        // Joins the fixed prefix, the stored number and the stored user name, for example
        // "old123-name".
        final String username = "old"+number+"-"+ DeviceIdStore.getUserName(MyApplication.getAppContext());
        final String password = DeviceIdStore.getChatPassword(MyApplication.getAppContext());
        ChatClient.getInstance().register(username, password, new Callback() {
            @Override
            public void onSuccess() {
                getActivity().runOnUiThread(() -> loginWith(username, password));
            }

            @Override
            public void onError(int code, String error) {
                getActivity().runOnUiThread(() -> {
                    if (getProgressDialog()!=null && getProgressDialog().isShowing()) {
                        getProgressDialog().dismiss();
                    }
                    // Code 203 leads to a login with the stored password instead of an error
                    // toast. The dialog has already been dismissed above, so that login runs
                    // without it.
                    if (code == 203) {
                        loginWith(username, password);
                    } else {
                        ToastHelper.show(getActivity(), "网络不可用，请稍后再试！");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public static void startChat(Activity activity) {
        // A new dialog is built when the calling activity changes, since each dialog is created
        // with the activity passed in.
        if(currentActivity != activity || progressDialog == null){
            progressDialog = createProgressDialog(activity);
        }
        //显示等待框
        progressDialog.setMessage("正在连接客服...");
        progressDialog.show();
        // Must be set before any register or login callback fires, because those callbacks reach
        // the UI through getActivity().
        currentActivity = activity;

        UserInfo info = MyApplication.getHelper();
        if(info!=null)
        KfAiMatching.getInstance()
                .setPhone(info.getPhone()); //设置访客信息
        KfAiMatching.getInstance()
                .setDescription(AppInfo.getVersionName(activity));  //设置版本号

        // A previous login skips registration and login entirely.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            openChatActivity();
        }else {
           new Thread(ChatLauncher::registerAndLogin).start();
        }
    }

    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        // Touching outside does not close the dialog; only the dismiss calls in this class are
        // meant to close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    public static void login(String username, String password) {
        ChatClient.getInstance().login(username, password, new Callback() {

            @Override
            public void onSuccess() {
                // openChat moves to the UI thread itself, so it does not matter which thread this
                // callback runs on.
                openChat();
            }

            @Override
            public void onError(int code, String error) {
                // 直接回调到主线程做弹窗处理
                getActivity().runOnUiThread(() -> {
                    getProgressDialog().dismiss();
                    ToastHelper.show(getActivity(),"联系客服失败");
                });

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    public static void openChatActivity() {
        // 回调可能在非UI线程，切回主线程
        currentActivity.runOnUiThread(() -> {
            if (progressDialog != null) progressDialog.dismiss();
            // The service number and the title are fixed here, and the chat screen opens on top of
            // currentActivity.
            Intent intent = new IntentBuilder(currentActivity)
                    .setServiceIMNumber("YOUR_IM_SERVICE_NUMBER")
                    .setTitleName("客服").build();
            currentActivity.startActivity(intent);
        });
    }






}
