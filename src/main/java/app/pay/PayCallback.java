/*
 * Receives the outcome that PayResultNotifier passes to every registered listener.
 */
package app.pay;

public interface PayCallback {

    void onSuccess();

    void onCancel();

    void onFailure();
}
