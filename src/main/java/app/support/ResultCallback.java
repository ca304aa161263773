/*
 * One-method callback that reports a yes-or-no outcome back to its caller.
 */
package app.support;

public interface ResultCallback {
    void onResult(boolean accepted);
}
