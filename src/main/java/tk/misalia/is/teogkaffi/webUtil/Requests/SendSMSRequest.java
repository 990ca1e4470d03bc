/*
 * POST, sent without an Authorization header, that carries one phone number. The Builder collects
 * the number, and PostRequest serializes the built object to JSON.
 */
package tk.misalia.is.teogkaffi.webUtil.Requests;

import com.google.gson.annotations.SerializedName;

import tk.misalia.is.teogkaffi.webUtil.Requests.RestRequests.PostRequest;

public class SendSMSRequest extends PostRequest{

    /**
     * Gson writes this field under the key PhoneNumber, so phoneNumber("5550000") yields the body
     * {"PhoneNumber":"5550000"}. If the number was never set, the key is omitted.
     */
    @SerializedName("PhoneNumber")
    public String phoneNumber;

    public SendSMSRequest(Builder builder) {
        super(builder);
        this.phoneNumber = builder.phoneNumber;
    }

    @Override
    public String getUrl() {
        return "https://api.example/api/v1/user/verify/sms/send";
    }


    public static class Builder extends PostRequest.Builder {
        public String phoneNumber;

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }


        public SendSMSRequest build(){
            return new SendSMSRequest(this);
        }


    }
}
