/*
 * Describes a token-authenticated POST to the points account connect endpoint, carrying program
 * id, account reference, customer reference and IP under the JSON keys from @SerializedName. The
 * Builder is created with the access token, and chained setters fill the four fields. build()
 * copies them into the request.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import com.google.gson.annotations.SerializedName;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.TokenPostRequest;

public class GetLoyaltyPointsRequest extends TokenPostRequest {
    @SerializedName("ProgramId")
    public String programId;
    @SerializedName("AccountReference")
    public String accountReference;
    @SerializedName("CustomerReference")
    public String customerReference;
    @SerializedName("Ip")
    public String ip;

    /**
     * The fields are public and not final, so callers can still change them after build().
     */
    public GetLoyaltyPointsRequest(GetLoyaltyPointsRequest.Builder builder) {
        super(builder);

        this.programId = builder.programId;
        this.accountReference = builder.accountReference;
        this.customerReference = builder.customerReference;
        this.ip = builder.ip;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/api/v1/points/account/connect";
    }


    public static class Builder extends TokenPostRequest.Builder {
        public String programId;
        public String accountReference;
        public String customerReference;
        public String ip;

        /**
         * Only the token is required; any setter left uncalled leaves its field null.
         */
        public Builder(String accessToken) {
            super(accessToken);
        }

        public GetLoyaltyPointsRequest.Builder programId(String programId) {
            this.programId = programId;
            return this;
        }

        public GetLoyaltyPointsRequest.Builder accountReference(String accountReference) {
            this.accountReference = accountReference;
            return this;
        }

        public GetLoyaltyPointsRequest.Builder customerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public GetLoyaltyPointsRequest.Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public GetLoyaltyPointsRequest build() {
            return new GetLoyaltyPointsRequest(this);
        }
    }
}
