/*
 * Gson model of a page reply under the lowercase key page, with id, handle, title and the page
 * body as an HTML string.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

import com.google.gson.annotations.SerializedName;

public class GetTermsResponse {

    @SerializedName("page")
    public Page page;

    public Page getPage() {
        return page;
    }

    public class Page{

        @SerializedName("id")
        public String id;
        @SerializedName("handle")
        public String handle;
        @SerializedName("title")
        public String title;
        /**
         * The key body_html maps to bodyHtml, and getBodyHtml returns the markup as plain text,
         * unchanged.
         */
        @SerializedName("body_html")
        public String bodyHtml;

        public String getBodyHtml() {
            return bodyHtml;
        }

        public String getHandle() {
            return handle;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
