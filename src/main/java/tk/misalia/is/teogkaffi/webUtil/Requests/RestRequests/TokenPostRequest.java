/*
 * Abstract base for JSON POST calls that may send a bearer token. toRequest serializes the
 * subclass's own fields with Gson and adds an Authorization header when the Builder supplied a
 * token.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import tk.misalia.is.teogkaffi.webUtil.RestRequest;

public abstract class TokenPostRequest implements RestRequest {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * transient keeps the token out of the JSON body that gson.toJson(this) produces, so it
     * travels only in the header.
     */
    public transient String token;

    public TokenPostRequest(Builder builder) {
        token = builder.token;
    }

    @Override
    public Request toRequest() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(this);
        // Logs the full JSON body, using the URL as the tag.
        Log.e(getUrl(), json);
        RequestBody body = RequestBody.create(JSON, json);
        // A null token sends the same body with no Authorization header; any other value is sent
        // after the "Bearer " prefix.
        if (token != null) {
            return new Request.Builder()
                    .url(getUrl())
                    .method("POST", body)
                    .header("Authorization", "Bearer " + token)
                    .build();
        } else {
            return new Request.Builder()
                    .url(getUrl())
                    .method("POST", body)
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
