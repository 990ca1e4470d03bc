/*
 * Builds the POST that asks the gateway for an access token, sending an API key and a description
 * of the device and user. Unlike the other requests it implements RestRequest itself: toRequest
 * serializes this object with Gson and wraps the JSON in an OkHttp POST. The Builder's constructor
 * captures OS, model, Bluetooth state and language. User id, device UUID, phone number, version
 * and API key come from chained setters.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import tk.misalia.is.teogkaffi.webUtil.RestRequest;

public class GetAccessTokenRequest implements RestRequest {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @SerializedName("UserContext")
    public final UserContext userContext;
    @SerializedName("ApiKey")
    public String apiKey;

    public GetAccessTokenRequest(Builder builder) {
        this.userContext = builder.userContext;
        this.apiKey = builder.apiKey;
    }

    @Override
    public Request toRequest() {
        // Gson skips static fields by default, so the body holds only UserContext and ApiKey; any
        // string never set is null and left out.
        Gson gson = new Gson();
        String json = gson.toJson(this);

        RequestBody body = RequestBody.create(JSON, json);
        Request.Builder request = new Request.Builder();
        request.url(getUrl());
        request.method("POST", body);
        return request.build();
    }

    public String getUrl() {
        return "https://gateway.example/api/v1/authentication/accesstoken";
    }

    public static class Builder {
        public UserContext userContext;
        public String apiKey;

        /**
         * Device facts are read once when the builder is made, so a later change to Bluetooth
         * state or locale is not reflected in requests built from it.
         */
        public Builder() {
            userContext = new UserContext();
            userContext.osType = "Android";
            userContext.osVersion = Build.VERSION.RELEASE;
            userContext.mobileFriendlyName = Build.MODEL;
            // Devices without Bluetooth have no default adapter
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            userContext.bluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
            // Gives only the ISO language code: an Icelandic locale gives "is", with no country
            // part.
            userContext.language = Locale.getDefault().getLanguage();
        }

        public Builder userId(String userId) {
            userContext.userId = userId;
            return this;
        }

        public Builder mobileUuid(String mobileUuid) {
            userContext.mobileUuid = mobileUuid;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            userContext.phoneNumber = phoneNumber;
            return this;
        }

        public Builder version(String version) {
            userContext.version = version;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public GetAccessTokenRequest build() {
            return new GetAccessTokenRequest(this);
        }
    }

    public static class UserContext {
        @SerializedName("UserId")
        public String userId;
        @SerializedName("MobileUuid")
        public String mobileUuid;
        @SerializedName("OsType")
        public String osType;
        @SerializedName("OsVersion")
        public String osVersion;
        @SerializedName("Version")
        public String version;
        @SerializedName("PhoneNumber")
        public String phoneNumber;
        @SerializedName("MobileFriendlyName")
        public String mobileFriendlyName;
        /**
         * Unlike its sibling keys this one starts in lower case, and as a primitive it is always
         * sent, as false when there is no adapter.
         */
        @SerializedName("bluetoothEnabled")
        public boolean bluetoothEnabled;
        @SerializedName("Language")
        public String language;
    }
}
