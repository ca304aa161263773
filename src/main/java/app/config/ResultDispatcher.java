/*
 * Routes a one-shot result to a callback registered under a string key in a shared concurrent map,
 * removing the entry before invoking it.
 */
package app.config;

import android.os.Bundle;

import app.openid.util.ErrorLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 结果分发器：按 key 取出并调用结果回调
 */
public final class ResultDispatcher {
    public static final Map<String, ResultCallback> callbacks = new ConcurrentHashMap<>();

    public static void dispatchResult(String callbackKey, int resultCode, String data, Bundle other) {
        // remove rather than get means each registered callback fires at most once; an unknown or
        // already-used key does nothing.
        ResultCallback cb = callbacks.remove(callbackKey);
        if (cb != null) {
            try {
                cb.onResult(resultCode, data, other);
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }
    }

    public interface ResultCallback {
        void onResult(int resultCode, String data, Bundle other);
    }
}
