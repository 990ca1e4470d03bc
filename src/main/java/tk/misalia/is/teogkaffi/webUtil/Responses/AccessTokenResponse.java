/*
 * Gson model holding the string under the lowercase key token, which is null when the key is
 * absent.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {

    @SerializedName("token")
    public String token;


    public String getToken() {
        return token;
    }
}
