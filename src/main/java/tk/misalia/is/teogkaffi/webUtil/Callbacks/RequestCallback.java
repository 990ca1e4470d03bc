/*
 * Receives raw response text or error text; ok ignores T.
 */
package tk.misalia.is.teogkaffi.webUtil.Callbacks;

public interface RequestCallback<T>
{
    void ok(String data);

    void error(String error);
}
