/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): a text message's content.
 */
package com.hyphenate.chat;

public class EMTextMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
