/*
 * Gson model that reads only the ApplicationId string from a device registration reply; it is null
 * when that key is missing.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceResponse {

    @SerializedName("ApplicationId")
    public String applicationId;

    public String getApplicationId() {
        return applicationId;
    }
}
