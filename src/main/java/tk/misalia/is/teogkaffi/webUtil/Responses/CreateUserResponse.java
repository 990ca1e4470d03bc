/*
 * Gson model of the user-creation reply, with an application id, a restore flag and a nested User.
 * getAppUser copies the key values from it into a local realmDb User object.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

import com.google.gson.annotations.SerializedName;

public class CreateUserResponse {

    @SerializedName("ApplicationId")
    public String applicationId;
    @SerializedName("User")
    public User user;
    @SerializedName("IsRestored")
    public boolean isRestored;

    /**
     * Writes the API key, application id and user id onto the given object and returns that same
     * instance. A null argument, or a reply without a User key, throws a NullPointerException.
     */
    public tk.misalia.is.teogkaffi.realmDb.User getAppUser(tk.misalia.is.teogkaffi.realmDb.User user) {
        user.setApiKey(this.getUser().getApiKey());
        user.setApplicationId(this.getApplicationId());
        user.setUserId(this.getUser().getUserId());
        return user;

    }

    public String getApplicationId() {
        return applicationId;
    }

    public boolean isRestored() {
        return isRestored;
    }

    public User getUser() {
        return user;
    }

    public class User {

        @SerializedName("ApiKey")
        public String apiKey;
        @SerializedName("UserId")
        public String userId;
        @SerializedName("Kennitala")
        public String kennitala;
        @SerializedName("Phone")
        public String phone;

        public String getApiKey() {
            return apiKey;
        }

        public String getKennitala() {
            return kennitala;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserId() {
            return userId;
        }
    }
}
