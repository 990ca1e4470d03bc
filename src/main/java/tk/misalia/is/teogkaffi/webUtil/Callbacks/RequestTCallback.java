/*
 * Receives a response already typed as T, or error text.
 */
package tk.misalia.is.teogkaffi.webUtil.Callbacks;

public interface RequestTCallback<T> {
    void ok(T data);

    void error(String error);
}
