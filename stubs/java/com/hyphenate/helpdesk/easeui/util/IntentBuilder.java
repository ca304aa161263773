/*
 * Stand-in for the Kefu SDK's easeui module (not served by any registry here): the intent that
 * opens the chat screen (BaseChatActivity unless another class is given) for a service number.
 */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;

public class IntentBuilder {
    public static final String EXTRA_SERVICE_IM_NUMBER = "serviceIMNumber";
    public static final String EXTRA_TITLE_NAME = "titleName";
    public static final String EXTRA_SHOW_USER_NICK = "showUserNick";

    private final Context context;
    private Class<?> targetClass = BaseChatActivity.class;
    private String serviceIMNumber;
    private String titleName;
    private boolean showUserNick;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public Intent build() {
        return new Intent(context, targetClass)
                .putExtra(EXTRA_SERVICE_IM_NUMBER, serviceIMNumber)
                .putExtra(EXTRA_TITLE_NAME, titleName)
                .putExtra(EXTRA_SHOW_USER_NICK, showUserNick);
    }
}
