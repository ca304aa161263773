/*
 * Shows a centered membership prompt with a partly highlighted message and two buttons, and
 * reports the user's choice as a boolean through ConfirmListener. onCreate builds the views and
 * wires the buttons when the dialog is first shown. show() then makes the window wrap its content.
 * The cancel button appears only when AdConfig.shouldShowVideo returns true.
 */
package d.k.a.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.support.AdConfig;
import com.tordevik.oldcamera.R;

public class VipDialog extends Dialog {

    public Context context;

    public Button cancelButton;
    public Button confirmButton;
    public TextView messageView;
    /**
     * Each button click calls this without a null check, so it must be non-null.
     */
    public ConfirmListener info;

    public VipDialog(Context context, ConfirmListener info) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.info = info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER;
            getWindow().setAttributes(layoutParams);
        }
        // An outside tap closes the dialog without calling info, because no cancel listener is set
        // here, so the caller gets no result in that case.
        setCanceledOnTouchOutside(true);
        cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is the reverse of the confirm handler: here the dialog is already
                // dismissed when onResult(false) runs.
                VipDialog.this.dismiss();
                VipDialog.this.info.onResult(false);
            }
        });
        confirmButton = findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipDialog.this.info.onResult(true);
                VipDialog.this.dismiss();
            }
        });
        messageView = findViewById(R.id.messageView);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String text = "非会员用户每天可使用1次变老特效￥3.99 开通会员享无限次数效果";
        spannableStringBuilder.append(text);
        // Offsets 16 (inclusive) to 27 (exclusive) color the 11 characters "￥3.99 开通会员享" in text.
        // Changing the text means recounting them, and an end past the text length makes setSpan
        // throw.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FDD55C")), 16, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableStringBuilder);
        // When the button is hidden, the user can still leave by confirming or by tapping outside.
        cancelButton.setVisibility(AdConfig.shouldShowVideo(context) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // onCreate has already run inside super.show() on the first call, so these sizes override
        // what the content view set, and they are applied again on every show.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
    }

    public interface ConfirmListener {
        void onResult(boolean switchState);
    }
}
