/*
 * Stand-in for the Kefu SDK's easeui module (not served by any registry here): a message's text
 * as one line for a notification.
 */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.Message;

public class CommonUtils {
    public static String getMessageDigest(Message message, Context context) {
        return message.getBody() == null ? "" : message.getBody().getMessage();
    }
}
