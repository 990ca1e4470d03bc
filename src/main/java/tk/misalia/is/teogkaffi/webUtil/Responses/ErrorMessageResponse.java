/*
 * Gson model that reads the ErrorMessage string from an error body; it is null when that key is
 * absent.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

import com.google.gson.annotations.SerializedName;

public class ErrorMessageResponse {

    @SerializedName("ErrorMessage")
    public String errorMessage;


    public String getErrorMessage () {
        return errorMessage;
    }

}
