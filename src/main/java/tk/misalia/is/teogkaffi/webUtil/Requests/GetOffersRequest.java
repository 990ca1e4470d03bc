/*
 * Describes a GET of the products in one fixed collection on the store admin API, with the query
 * limited to published products; the Builder takes no arguments.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.ShopifyGetRequest;

public class GetOffersRequest extends ShopifyGetRequest {
    public GetOffersRequest(Builder builder) {
        super(builder);
    }

    @Override
    public String getUrl() {
        return "https://shop.example/admin/api/2019-10/products.json?collection_id=33289863270&publish_status=published";
    }

    public static class Builder extends ShopifyGetRequest.Builder {
        public GetOffersRequest build() {
            return new GetOffersRequest(this);
        }
    }
}
