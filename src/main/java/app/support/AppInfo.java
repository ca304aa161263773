/*
 * Shows the first-run rule dialogs and starts the SDKs afterwards. showPolicyDialog shows the
 * policy text with its two bracketed words clickable; accepting saves the rule through AdConfig
 * and reports true, and refusing reports false. showPolicyRequiredDialog either reopens that
 * dialog or reports onExit. initSdk sends LeanCloud's answers to the main thread, initializes it,
 * then starts the help desk.
 */
package app.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.tordevik.oldcamera.R;
import com.tordevik.oldcamera.databinding.LayoutRule2Binding;
import com.tordevik.oldcamera.databinding.LayoutRuleBinding;

/**
 * The app's name and version, its first-run rule dialogs, and the start of the SDKs once the rules
 * are accepted.
 */
public class AppInfo {
    /**
     * The credentials passed to AVOSCloud.initialize together with serverUrl.
     */
    public static final String LEANCLOUD_APP_ID = "YOUR_LEANCLOUD_APP_ID";
    public static final String LEANCLOUD_APP_KEY = "YOUR_LEANCLOUD_APP_KEY";
    /**
     * The LeanCloud server that the SDK and the policy request talk to; a setting.
     */
    public static String serverUrl = "https://YOUR_LEANCLOUD_SERVER";

    /**
     * withLinks finds these exact strings in the dialog text, so the text must contain them
     * unchanged for the links to appear.
     */
    public static final String AGREEMENT_LINK = "《用户协议》";
    public static final String PRIVACY_LINK = "《隐私政策》";

    /**
     * What the rule dialogs report.
     */
    public interface Callback {
        /**
         * True comes after the rule was saved and the dialog dismissed; false comes only after the
         * dismiss.
         */
        void onPolicyAccepted(boolean accepted);

        void onPrivacyClick();

        void onAgreementClick();

        /**
         * Reported only by the required dialog's cancel button.
         */
        void onExit();
    }

    /**
     * Runs at each start once the rules were accepted.
     */
    public static void init(Context context) {
        initSdk(context);
    }

    /**
     * Starts the SDKs that may run only after the rules are accepted.
     */
    public static void initSdk(Context context) {
        // As on Android, the SDK answers on the main thread.
        AppConfiguration.config(true, AndroidSchedulers::mainThread);
        // Runs after AppConfiguration.config, so the scheduler choice is already set when the SDK
        // starts; the help desk starts after LeanCloud.
        AVOSCloud.initialize(LEANCLOUD_APP_ID, LEANCLOUD_APP_KEY, serverUrl);
        HelpDeskManager.getInstance().init(context);
    }

    public static String getVersionName(Context context) {
        try {
            // Falls back to "1.0" when the package manager cannot find the app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }

    public static String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    public static String getPolicyContent(Context context) {
        String appName = getAppName(context);
        return "欢迎使用" + appName + "！我们非常重视您的个人信息和隐私保护。在您使用" + appName
                + "之前，请仔细阅读" + AGREEMENT_LINK + "和" + PRIVACY_LINK
                + "。我们会按照上述文件收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。";
    }

    /**
     * The first-run dialog: the policy text with its two links; accepting stores the rule.
     */
    public static void showPolicyDialog(Activity activity, String content, int linkColor, Callback callback) {
        LayoutRuleBinding binding = LayoutRuleBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = newDialog(activity, binding.getRoot());
        binding.tvText.setText(withLinks(content, linkColor, callback));
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvOk.setOnClickListener(v -> {
            // The rule is saved before the callback runs, so the callback can rely on it being
            // stored.
            AdConfig.saveRuleAccepted(activity);
            dialog.dismiss();
            callback.onPolicyAccepted(true);
        });
        binding.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onPolicyAccepted(false);
        });
        dialog.show();
    }

    /**
     * Asked after a refusal: agreeing shows the policy dialog again, refusing again exits.
     */
    public static void showPolicyRequiredDialog(Activity activity, Callback callback) {
        LayoutRule2Binding binding = LayoutRule2Binding.inflate(activity.getLayoutInflater());
        Dialog dialog = newDialog(activity, binding.getRoot());
        // This text is set plainly, without withLinks, so its link words are not clickable here.
        binding.tvText.setText("您需要同意" + AGREEMENT_LINK + "和" + PRIVACY_LINK + "才能继续使用"
                + getAppName(activity) + "。若不同意，将退出应用。");
        binding.tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            // Rebuilds the policy text with colorAccent links and the same callback, so a second
            // refusal again reports false.
            showPolicyDialog(activity, getPolicyContent(activity), activity.getResources().getColor(R.color.colorAccent), callback);
        });
        binding.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onExit();
        });
        dialog.show();
    }

    private static Dialog newDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(content);
        // Not cancelable, so back or an outside tap cannot close it; only its buttons can, and
        // each button in both dialogs reports to the callback.
        dialog.setCancelable(false);
        return dialog;
    }

    private static Spanned withLinks(String content, int linkColor, Callback callback) {
        SpannableString text = new SpannableString(content);
        link(text, AGREEMENT_LINK, linkColor, callback::onAgreementClick);
        link(text, PRIVACY_LINK, linkColor, callback::onPrivacyClick);
        return text;
    }

    private static void link(SpannableString text, String word, int color, Runnable onClick) {
        // Only the first occurrence is linked; a word that is absent from the text gets no span.
        int start = text.toString().indexOf(word);
        if (start < 0) {
            return;
        }
        // For example, AGREEMENT_LINK has 6 characters, so the span runs from start to start+6;
        // being exclusive at both ends, text inserted at its edges stays outside it.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super sets only the color, so the link is drawn
                // without ClickableSpan's default underline.
                ds.setColor(color);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
