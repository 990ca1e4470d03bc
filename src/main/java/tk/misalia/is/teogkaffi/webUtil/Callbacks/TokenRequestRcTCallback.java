/*
 * Receives typed data, a numeric code, error text, or a token-refresh signal.
 */
package tk.misalia.is.teogkaffi.webUtil.Callbacks;

public interface TokenRequestRcTCallback<T> {
    void ok(T data);

    void rc(int code);

    void error(String error);

    void refreshToken();
}
