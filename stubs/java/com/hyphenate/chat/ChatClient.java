/*
 * Stand-in for the Easemob Kefu SDK's client (not served by any registry here): a plain local
 * chat. Registered visitor accounts are kept in memory for as long as the process runs (the
 * service's side); the logged-in visitor is kept in the app's preferences, so a later start is
 * still logged in; conversations are kept in memory from init on.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.util.EMLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatClient {
    public static final int NOT_INITIALIZED = 1;
    public static final int INVALID_ACCOUNT = 2;
    public static final int WRONG_PASSWORD = 3;
    public static final int USER_ALREADY_EXISTS = 203;

    private static final ChatClient instance = new ChatClient();
    private static final Map<String, String> accounts = new ConcurrentHashMap<>();

    private SharedPreferences preferences;
    private Options options;
    private volatile String currentUser;
    private ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return instance;
    }

    /**
     * The settings init takes; the display switches are kept as given.
     */
    public static class Options {
        String appkey;
        String tenantId;
        String appVersion;
        boolean agentInputState;
        boolean visitorWaitCount;
        boolean messagePredict;
        boolean consoleLog = true;

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void showAgentInputState() {
            agentInputState = true;
        }

        public void showVisitorWaitCount() {
            visitorWaitCount = true;
        }

        public void showMessagePredict() {
            messagePredict = true;
        }

        public void setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    /**
     * Needs an app key and a tenant id; answers whether the client is ready.
     */
    public synchronized boolean init(Context context, Options options) {
        if (TextUtils.isEmpty(options.appkey) || TextUtils.isEmpty(options.tenantId)) {
            return false;
        }
        this.options = options;
        EMLog.consoleLog = options.consoleLog;
        preferences = context.getApplicationContext().getSharedPreferences("kefu_client", Context.MODE_PRIVATE);
        currentUser = preferences.getString("currentUser", null);
        chatManager = new ChatManager();
        return true;
    }

    public void register(String username, String password, Callback callback) {
        if (options == null) {
            callback.onError(NOT_INITIALIZED, "the client is not initialized");
        } else if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(INVALID_ACCOUNT, "username and password are required");
        } else if (accounts.putIfAbsent(username, password) != null) {
            callback.onError(USER_ALREADY_EXISTS, "the user already exists");
        } else {
            callback.onSuccess();
        }
    }

    public void login(String username, String password, Callback callback) {
        if (options == null) {
            callback.onError(NOT_INITIALIZED, "the client is not initialized");
        } else if (!accounts.containsKey(username)) {
            callback.onError(INVALID_ACCOUNT, "no such user");
        } else if (!accounts.get(username).equals(password)) {
            callback.onError(WRONG_PASSWORD, "wrong password");
        } else {
            currentUser = username;
            preferences.edit().putString("currentUser", username).apply();
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String currentUserName() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
