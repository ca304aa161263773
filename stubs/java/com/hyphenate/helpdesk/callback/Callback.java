/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): the result of a chat call.
 */
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
