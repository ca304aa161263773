/*
 * Stand-in for the Kefu SDK's easeui module (not served by any registry here): holds the app's
 * nickname/avatar provider for the chat screen's rows and the notifier.
 */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UIProvider {
    private static final UIProvider instance = new UIProvider();

    private UserProfileProvider userProfileProvider;
    private Notifier notifier;

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    public static UIProvider getInstance() {
        return instance;
    }

    public void init(Context context) {
        notifier = new Notifier(context.getApplicationContext());
    }

    public void setUserProfileProvider(UserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    public UserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    /**
     * Null until init.
     */
    public Notifier getNotifier() {
        return notifier;
    }
}
