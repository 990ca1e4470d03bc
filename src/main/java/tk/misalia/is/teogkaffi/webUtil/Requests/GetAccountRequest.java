/*
 * Describes a token-authenticated GET for one points account, identified only through the URL
 * path.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.TokenGetRequest;

public class GetAccountRequest extends TokenGetRequest {
    public String accountId;

    public GetAccountRequest(Builder builder) {
        super(builder);
        this.accountId = builder.accountId;
    }

    @Override
    public String getUrl() {
        // The id is appended as given and is not URL-encoded, so a null id yields a path ending in
        // "/null".
        return "https://gateway.example/api/v1/points/account/" + accountId;
    }

    public static class Builder extends TokenGetRequest.Builder {
        public String accountId;

        public Builder(String accessToken) {
            super(accessToken);
        }

        public Builder accountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public GetAccountRequest build() {
            return new GetAccountRequest(this);
        }
    }
}
