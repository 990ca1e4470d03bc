/*
 * Abstract base for JSON POST calls sent without an Authorization header: toRequest serializes the
 * subclass object itself with Gson and sends it to the URL the subclass returns from getUrl.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import tk.misalia.is.teogkaffi.webUtil.RestRequest;

public abstract class PostRequest implements RestRequest{

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public PostRequest(Builder builder) {


    }

    @Override
    public Request toRequest() {
        // HTML escaping is off, so characters such as < > & = go into the JSON as they are rather
        // than as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Gson writes the instance's own fields, so subclass fields marked with SerializedName
        // become the body keys. The static JSON constant is skipped, and fields left null are
        // omitted.
        String json = gson.toJson(this);
        RequestBody body = RequestBody.create(JSON, json);
        Log.e("WebService", getUrl());
        return new Request.Builder()
                .url(getUrl())
                .method("POST", body)
                .build();
    }


    public abstract String getUrl();

    public static abstract class Builder {

    }
}
