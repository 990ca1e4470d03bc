/*
 * Abstract base for GET calls that carry an HTTP Basic Authorization header built from a fixed
 * credential string; subclasses supply only the URL.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests;

import android.util.Base64;
import android.util.Log;

import com.dexprotector.annotations.ClassEncryption;

import okhttp3.Request;

import java.io.UnsupportedEncodingException;

import tk.misalia.is.teogkaffi.webUtil.RestRequest;

@ClassEncryption
public abstract class ShopifyGetRequest implements RestRequest{

    public ShopifyGetRequest(Builder builder) {

    }

    /**
     * Base64-encodes the UTF-8 bytes of the "user:password" string. NO_WRAP keeps the result on
     * one line, whereas Base64.DEFAULT would end it with a line break.
     */
    private String getApiKey() throws UnsupportedEncodingException {
        return Base64.encodeToString("SHOPIFY_API_KEY:SHOPIFY_API_PASSWORD".getBytes("UTF-8"), Base64.NO_WRAP);
    }


    public abstract String getUrl();

    @Override
    public Request toRequest() {
        Log.e("WebService", getUrl());
        try {
            return new Request.Builder()
                    .url(getUrl())
                    .get()
                    .header("Authorization", "Basic " + getApiKey())
                    .build();
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the stack trace is printed and control falls through to the plain
            // request below, which has no Authorization header.
            e.printStackTrace();
        }
        return new Request.Builder()
                .url(getUrl())
                .get()
                .build();
    }


    public static abstract class Builder {

    }
}
