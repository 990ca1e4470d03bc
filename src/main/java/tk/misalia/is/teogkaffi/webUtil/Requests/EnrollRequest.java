/*
 * Describes a token-authenticated enrollment POST carrying program id, customer reference and IP
 * under the JSON keys named by @SerializedName. The Builder takes the access token first, and
 * chained setters fill the three fields. build() copies them across, and any field left unset
 * stays null.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import com.google.gson.annotations.SerializedName;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.TokenPostRequest;

public class EnrollRequest extends TokenPostRequest {
    @SerializedName("ProgramId")
    public String programId;
    @SerializedName("CustomerReference")
    public String customerReference;
    @SerializedName("Ip")
    public String ip;

    public EnrollRequest(Builder builder) {
        super(builder);

        this.programId = builder.programId;
        this.customerReference = builder.customerReference;
        this.ip = builder.ip;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/api/v1/points/account/enroll";
    }

    public static class Builder extends TokenPostRequest.Builder {
        public String programId;
        public String customerReference;
        public String ip;

        /**
         * The access token is required up front and is handed to the TokenPostRequest builder; the
         * body fields come only from optional setters.
         */
        public Builder(String accessToken) {
            super(accessToken);
        }

        public Builder programId(String programId) {
            this.programId = programId;
            return this;
        }

        public Builder customerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public EnrollRequest build() {
            return new EnrollRequest(this);
        }
    }
}
