/*
 * Describes a GET of one fixed page from the store admin API; the Builder takes no arguments, so
 * the URL is the only request-specific part.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.ShopifyGetRequest;

public class GetTermsRequest extends ShopifyGetRequest {
    public GetTermsRequest(Builder builder) {
        super(builder);
    }

    @Override
    public String getUrl() {
        return "https://shop.example/admin/api/2019-10/pages/6647382118.json";
    }

    public static class Builder extends ShopifyGetRequest.Builder {
        public GetTermsRequest build() {
            return new GetTermsRequest(this);
        }
    }
}
