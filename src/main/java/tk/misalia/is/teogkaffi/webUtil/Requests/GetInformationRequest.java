/*
 * Describes a GET of the articles of one fixed blog on the store admin API; the Builder takes no
 * arguments, so only the URL differs from the base request.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.ShopifyGetRequest;

public class GetInformationRequest extends ShopifyGetRequest {
    public GetInformationRequest(Builder builder) {
        super(builder);
    }

    @Override
    public String getUrl() {
        return "https://shop.example/admin/api/2019-10/blogs/65019783/articles.json";
    }

    public static class Builder extends ShopifyGetRequest.Builder {
        public GetInformationRequest build() {
            return new GetInformationRequest(this);
        }
    }
}
