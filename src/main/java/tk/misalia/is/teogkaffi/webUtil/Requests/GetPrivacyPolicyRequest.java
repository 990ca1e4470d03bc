/*
 * Describes a GET of a single store page in JSON form; unlike the admin-API requests, its URL
 * points to the public storefront with format=json.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.ShopifyGetRequest;

public class GetPrivacyPolicyRequest extends ShopifyGetRequest {
    public GetPrivacyPolicyRequest(Builder builder) {
        super(builder);
    }

    @Override
    public String getUrl() {
        return "https://www.store.example/pages/personuverndarstefna-app?format=json";
    }

    public static class Builder extends ShopifyGetRequest.Builder {
        public GetPrivacyPolicyRequest build() {
            return new GetPrivacyPolicyRequest(this);
        }
    }
}
