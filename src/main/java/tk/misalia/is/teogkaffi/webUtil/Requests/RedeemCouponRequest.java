/*
 * Describes a token-authenticated POST that redeems one coupon, identified by a key placed in the
 * URL path between "/coupon/user/" and "/redeem".
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.TokenPostRequest;

public class RedeemCouponRequest extends TokenPostRequest {
    public String couponKey;

    public RedeemCouponRequest(RedeemCouponRequest.Builder builder) {
        super(builder);
        this.couponKey = builder.couponKey;
    }

    @Override
    public String getUrl() {
        // The key is inserted unencoded, and an unset key yields ".../user/null/redeem".
        return "https://gateway.example/api/v1/coupon/user/" + couponKey + "/redeem";
    }

    public static class Builder extends TokenPostRequest.Builder {
        public String couponKey;

        /**
         * The access token comes first; the coupon key comes from the chained setter.
         */
        public Builder(String accessToken) {
            super(accessToken);
        }

        public RedeemCouponRequest.Builder couponKey(String couponKey) {
            this.couponKey = couponKey;
            return this;
        }

        public RedeemCouponRequest build() {
            return new RedeemCouponRequest(this);
        }
    }
}
