/*
 * Describes a POST that registers this device, sending its Android ID, OS type and version, model
 * name and app version under the JSON keys from @SerializedName. The Builder's constructor gathers
 * every value from the Context and build constants. The Builder has no setters, so build() just
 * copies those values into the request.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.annotations.SerializedName;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.PostRequest;

public class RegisterDeviceRequest extends PostRequest {
    @SerializedName("MobileUuid")
    public String mobileUuid;
    @SerializedName("OsType")
    public String osType;
    @SerializedName("OsVersion")
    public String osVersion;
    @SerializedName("MobileFriendlyName")
    public String mobileFriendlyName;
    @SerializedName("Version")
    public String version;

    public RegisterDeviceRequest(Builder builder) {
        super(builder);
        this.mobileUuid = builder.mobileUuid;
        this.version = builder.version;
        this.osType = builder.osType;
        this.osVersion = builder.osVersion;
        this.mobileFriendlyName = builder.mobileFriendlyName;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/api/v1/device/register";
    }

    public static class Builder extends PostRequest.Builder {
        public String mobileUuid;
        public String osType;
        public String osVersion;
        public String mobileFriendlyName;
        public String version;

        public Builder(Context context) {
            // Settings.Secure.ANDROID_ID gives the device's Android ID string, which is sent as
            // the mobile UUID.
            mobileUuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            osType = "Android";
            osVersion = Build.VERSION.RELEASE;
            mobileFriendlyName = Build.MODEL;
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Uses the same format as the user-creation request: "1.4 (12)" from versionName
                // 1.4 and versionCode 12.
                version = pInfo.versionName + " (" + pInfo.versionCode + ")";
            } catch (PackageManager.NameNotFoundException e) {
                // If the lookup fails, version is empty rather than null, so the body still
                // carries the key.
                e.printStackTrace();
                version = "";
            }
        }

        public RegisterDeviceRequest build() {
            return new RegisterDeviceRequest(this);
        }
    }
}
