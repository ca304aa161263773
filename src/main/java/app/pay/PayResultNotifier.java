/*
 * Lazily created singleton that passes payment outcomes to PayCallback listeners. The listener
 * list is static, so every instance shares it; addListener ignores duplicates. Each notify method
 * calls every listener in registration order, on the caller's thread.
 */
package app.pay;

import android.content.Context;

import java.util.ArrayList;

public class PayResultNotifier {
    public static PayResultNotifier instance;
    public static final ArrayList<PayCallback> listeners = new ArrayList<>();

    public PayResultNotifier(Context context) {
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance; the context is
     * passed only to that first construction.
     */
    public static synchronized PayResultNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new PayResultNotifier(context);
        }
        return instance;
    }

    public void addListener(PayCallback listener) {
        if (!PayResultNotifier.listeners.contains(listener)) {
            PayResultNotifier.listeners.add(listener);
        }
    }

    public void removeListener(PayCallback listener) {
        if (PayResultNotifier.listeners.contains(listener)) {
            PayResultNotifier.listeners.remove(listener);
        }
    }

    public void notifySuccess() {
        // Iterates the live ArrayList, so a listener that adds or removes listeners inside a
        // callback can make the iterator throw ConcurrentModificationException.
        for (PayCallback _listener : PayResultNotifier.listeners) {
            _listener.onSuccess();
        }
    }

    public void notifyCancel() {
        for (PayCallback _listener : PayResultNotifier.listeners) {
            _listener.onCancel();
        }
    }

    public void notifyFailure() {
        for (PayCallback _listener : PayResultNotifier.listeners) {
            _listener.onFailure();
        }
    }

}
