/*
 * Abstract base for GET calls: a subclass supplies only the URL, and toRequest turns it into an
 * OkHttp request with no body and no extra headers.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests;

import android.util.Log;

import okhttp3.Request;

import tk.misalia.is.teogkaffi.webUtil.RestRequest;

public abstract class GetRequest implements RestRequest {

    public GetRequest(Builder builder) {

    }

    public abstract String getUrl();

    @Override
    public Request toRequest() {
        Log.e("WebService", getUrl());
        return new Request.Builder()
                .url(getUrl())
                .get()
                .build();
    }

    public static abstract class Builder {

    }
}
