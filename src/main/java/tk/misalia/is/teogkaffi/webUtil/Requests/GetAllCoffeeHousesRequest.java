/*
 * Describes a GET on the store admin API's product listing, filtered to one fixed collection; the
 * Builder takes no arguments, and getUrl is the only request-specific part.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.ShopifyGetRequest;

public class GetAllCoffeeHousesRequest extends ShopifyGetRequest {
    public GetAllCoffeeHousesRequest(Builder builder) {
        super(builder);
    }

    @Override
    public String getUrl() {
        return "https://shop.example/admin/api/2019-10/products.json?collection_id=338340679";
    }

    public static class Builder extends ShopifyGetRequest.Builder {
        public GetAllCoffeeHousesRequest build() {
            return new GetAllCoffeeHousesRequest(this);
        }
    }
}
