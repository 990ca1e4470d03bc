/*
 * Receives typed data, error text, or a signal to refresh the token.
 */
package tk.misalia.is.teogkaffi.webUtil.Callbacks;

public interface TokenRequestTCallback<T> {
    void ok(T data);

    void error(String error);

    void refreshToken();
}
