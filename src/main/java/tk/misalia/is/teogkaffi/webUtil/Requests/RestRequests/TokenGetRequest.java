/*
 * Abstract base for GET calls that may send a bearer token. The token passes from the Builder into
 * the request at construction, and toRequest adds it as an Authorization header when it is
 * present.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests;

import android.util.Log;

import okhttp3.Request;

import tk.misalia.is.teogkaffi.webUtil.RestRequest;

public abstract class TokenGetRequest implements RestRequest {
    /**
     * Marked transient, so Gson leaves it out whenever the object is serialized.
     */
    public transient String token;

    public TokenGetRequest(Builder builder) {
        token = builder.token;
    }

    @Override
    public Request toRequest() {
        Log.d("WebService", getUrl());
        // Any non-null token adds the header; a null token yields a plain GET to the same URL.
        if (token != null) {
            return new Request.Builder()
                    .url(getUrl())
                    .get()
                    .header("Authorization", "Bearer " + token)
                    .build();
        } else {
            return new Request.Builder()
                    .url(getUrl())
                    .get()
                    .build();
        }
    }


    public abstract String getUrl();


    public static abstract class Builder {
        public String token;

        public Builder(String token) {
            this.token = token;
        }
    }
}
