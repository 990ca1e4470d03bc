/*
 * Describes a token-authenticated GET for a coupon image, addressed by a guid placed in the URL
 * path; the Builder takes the access token, then the guid.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.TokenGetRequest;

public class GetCouponImageRequest extends TokenGetRequest {
    public String guid;

    @Override
    public String getUrl() {
        // The guid is concatenated unencoded, and leaving it unset gives a path ending in "/null".
        return "https://gateway.example/api/v1/init/image/" + guid;
    }

    public GetCouponImageRequest(GetCouponImageRequest.Builder builder) {
        super(builder);
        this.guid = builder.guid;
    }

    public static class Builder extends TokenGetRequest.Builder {
        public String guid;

        public Builder(String accessToken) {
            super(accessToken);
        }

        public GetCouponImageRequest.Builder guid(String guid) {
            this.guid = guid;
            return this;
        }

        public GetCouponImageRequest build() {
            return new GetCouponImageRequest(this);
        }
    }
}
