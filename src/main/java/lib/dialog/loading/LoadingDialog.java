package lib.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tordevik.oldcamera.R;

/**
 * A small modal dialog with a spinner and a line of text, shown while work runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    public void show(String text) {
        ((TextView) findViewById(R.id.loading_text)).setText(text);
        show();
    }

    /**
     * Closes the dialog; nothing happens when it is not showing.
     */
    @Override
    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
