/*
 * Describes a user-creation POST whose body holds phone, kennitala, SMS verification code,
 * application id and a nested device context, each under the JSON key given by its
 * @SerializedName. The Builder's constructor fills the device context from the Context and build
 * constants. The chained setters fill the rest, and build() copies everything into the request's
 * final fields. getUrl gives the PostRequest base its fixed endpoint.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.annotations.SerializedName;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.PostRequest;

public class CreateUserRequest extends PostRequest {
    @SerializedName("Phone")
    public final String phone;
    @SerializedName("Kennitala")
    public final String kennitala;
    @SerializedName("SmsVerificationCode")
    public final String smsVerificationCode;
    @SerializedName("UserContext")
    public final UserContext userContext;
    @SerializedName("ApplicationId")
    public final String applicationId;

    /**
     * Copies references from the builder, so the UserContext object is shared with the builder
     * that made it.
     */
    public CreateUserRequest(Builder builder) {
        super(builder);
        this.phone = builder.phone;
        this.kennitala = builder.kennitala;
        this.smsVerificationCode = builder.smsVerificationCode;
        this.userContext = builder.userContext;
        this.applicationId = builder.applicationId;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/api/v1/user/tk";
    }

    public static class Builder extends PostRequest.Builder {
        public String phone;
        public String kennitala;
        public String smsVerificationCode;
        public UserContext userContext;
        public String applicationId;

        public Builder(Context context) {
            // The context is created here rather than by a setter, so every request built from
            // this builder carries device details gathered once at construction.
            userContext = new UserContext();
            userContext.mobileUuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            userContext.osType = "Android";
            userContext.osVersion = Build.VERSION.RELEASE;
            userContext.mobileFriendlyName = Build.MODEL;
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Combines the display name and the numeric build: versionName 1.4 with
                // versionCode 12 gives "1.4 (12)".
                userContext.version = pInfo.versionName + " (" + pInfo.versionCode + ")";
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, version becomes an empty string rather than null,
                // so the key still appears in the body.
                e.printStackTrace();
                userContext.version = "";
            }
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder kennitala(String kennitala) {
            this.kennitala = kennitala;
            return this;
        }

        public Builder smsVerificationCode(String smsVerificationCode) {
            this.smsVerificationCode = smsVerificationCode;
            return this;
        }

        public Builder applicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public CreateUserRequest build() {
            return new CreateUserRequest(this);
        }
    }

    public static class UserContext {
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
    }
}
