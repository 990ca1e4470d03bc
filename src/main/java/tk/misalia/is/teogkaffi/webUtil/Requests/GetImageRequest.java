/*
 * Describes a store GET for an image whose URL is derived once, in the constructor. Given both a
 * width and a height, a size suffix is spliced into the source URL; otherwise the source is used
 * as is. getUrl just returns that precomputed URL.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.ShopifyGetRequest;

public class GetImageRequest extends ShopifyGetRequest {
    public String url;

    public GetImageRequest(GetImageRequest.Builder builder) {
        super(builder);
        String src = builder.src;
        String width = builder.width;
        String height = builder.height;

        // Both dimensions must be present to resize; if either is null, blank or the text "null",
        // the source URL is used unchanged, even when src is null.
        if (isNullOrWhitespace(width) || isNullOrWhitespace(height)) {
            url = src;
            return;
        }

        // Insert the requested size ("_WxH") before the file extension
        if (src.toLowerCase().contains(".png")) {
            // The first match is used and the extension is found case-insensitively: src
            // ".../Cup.PNG?v=1" with 300 and 200 gives ".../Cup_300x200.PNG?v=1". src must be
            // non-null here.
            int index = src.toLowerCase().indexOf(".png");
            url = src.substring(0, index) + "_" + width + "x" + height + src.substring(index, src.length());
        } else if (src.toLowerCase().contains(".jpg")) {
            int index = src.toLowerCase().indexOf(".jpg");
            url = src.substring(0, index) + "_" + width + "x" + height + src.substring(index, src.length());
        } else if (src.toLowerCase().contains(".jpeg")) {
            int index = src.toLowerCase().indexOf(".jpeg");
            url = src.substring(0, index) + "_" + width + "x" + height + src.substring(index, src.length());
        } else {
            url = src;
        }
    }

    /**
     * Treats null, empty, whitespace-only, and the word null in any case after trimming as
     * missing; " NULL " counts as missing.
     */
    public static boolean isNullOrWhitespace(String s) {
        return s == null || s.equals("") || s.trim().length() == 0 || s.trim().equalsIgnoreCase("null");
    }

    @Override
    public String getUrl() {
        return url;
    }

    public static class Builder extends ShopifyGetRequest.Builder {
        public String src;
        public String width;
        public String height;

        public GetImageRequest.Builder src(String src) {
            this.src = src;
            return this;
        }

        public GetImageRequest.Builder width(String width) {
            this.width = width;
            return this;
        }

        public GetImageRequest.Builder height(String height) {
            this.height = height;
            return this;
        }

        public GetImageRequest build() {
            return new GetImageRequest(this);
        }
    }
}
