/*
 * Describes a token-authenticated GET of the coupon list at a fixed user endpoint; apart from the
 * access token given to the Builder, it carries no parameters.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.TokenGetRequest;

public class GetCouponsRequest extends TokenGetRequest {
    public GetCouponsRequest(Builder builder) {
        super(builder);
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/api/v1/coupon/user";
    }

    public static class Builder extends TokenGetRequest.Builder {
        public Builder(String accessToken) {
            super(accessToken);
        }

        public GetCouponsRequest build() {
            return new GetCouponsRequest(this);
        }
    }
}
