/*
 * Builds a GET request for the metafields of one product, whose id the builder carries into the
 * URL path.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.ShopifyGetRequest;

public class GetCoffeeHouseMetafieldsRequest extends ShopifyGetRequest {
    /**
     * Assigning this after construction still changes the URL, since getUrl reads it on each call.
     */
    public String prinetecId;

    public GetCoffeeHouseMetafieldsRequest(GetCoffeeHouseMetafieldsRequest.Builder builder) {
        super(builder);
        // The id is copied at construction, so later builder changes do not reach this request.
        prinetecId = builder.prinetecId;
    }

    @Override
    public String getUrl() {
        // prinetecId goes into the path unescaped. If unset, the path reads
        // .../products/null/metafields.json.
        return "https://shop.example/admin/api/2019-10/products/" + prinetecId + "/metafields.json";
    }

    public static class Builder extends ShopifyGetRequest.Builder {
        public String prinetecId;

        public GetCoffeeHouseMetafieldsRequest.Builder prinetecId(String prinetecId) {
            this.prinetecId = prinetecId;
            // Returning the builder lets prinetecId and build be chained in one expression.
            return this;
        }

        public GetCoffeeHouseMetafieldsRequest build() {
            return new GetCoffeeHouseMetafieldsRequest(this);
        }
    }
}
