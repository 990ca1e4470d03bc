package tk.misalia.is.teogkaffi.webUtil;

import okhttp3.Request;

/**
 * A request object that builds its own OkHttp request.
 */
public interface RestRequest {
    Request toRequest();
}
