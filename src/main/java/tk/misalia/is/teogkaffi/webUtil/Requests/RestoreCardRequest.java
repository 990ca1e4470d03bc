/*
 * Makes an authenticated GET to a fixed restore endpoint. The request carries nothing but the URL,
 * and the token given to the Builder becomes the bearer header.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.TokenGetRequest;

public class RestoreCardRequest extends TokenGetRequest{
    public RestoreCardRequest(Builder builder) {
        super(builder);
    }

    @Override
    public String getUrl() {
        return "https://api.example/api/v1/points/account/restore";
    }

    public static class Builder extends TokenGetRequest.Builder {

        public String accountId;

        public Builder(String token) {
            super(token);
        }

        public RestoreCardRequest build() {
            return new RestoreCardRequest(this);
        }
    }

}
