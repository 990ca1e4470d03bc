/*
 * POST, sent without an Authorization header, that confirms an SMS code. The Builder collects the
 * phone number and activation code, the constructor copies both, and PostRequest serializes them
 * as the JSON body.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import com.google.gson.annotations.SerializedName;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.PostRequest;

public class VerifySmsRequest extends PostRequest {

    @SerializedName("PhoneNumber")
    public String phoneNumber;

    /**
     * With both values set, the body is {"PhoneNumber":"5550000","ActivationCode":"1234"}. A value
     * left null is dropped from the JSON rather than sent as null.
     */
    @SerializedName("ActivationCode")
    public String activationCode;

    public VerifySmsRequest(Builder builder) {
        super(builder);
        this.phoneNumber = builder.phoneNumber;
        this.activationCode = builder.activationCode;
    }

    @Override
    public String getUrl() {
        return "https://api.example/api/v1/user/verify/sms/confirm";
    }

    public static class Builder extends PostRequest.Builder {

        public String phoneNumber;
        public String activationCode;

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder activationCode(String activationCode) {
            this.activationCode = activationCode;
            return this;
        }

        public VerifySmsRequest build() {
            return new VerifySmsRequest(this);
        }


    }
}
