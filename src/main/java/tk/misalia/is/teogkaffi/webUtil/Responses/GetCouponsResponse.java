/*
 * Gson model of a coupon list: the Coupons array holds inner Coupon objects whose fields mirror
 * capitalized JSON keys and are read through getters. Validity and redeem times stay as raw
 * strings.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

import com.google.gson.annotations.SerializedName;

public class GetCouponsResponse {

    /**
     * Null, not an empty array, when the JSON has no Coupons key; an empty JSON array gives length
     * 0.
     */
    @SerializedName("Coupons")
    public Coupon[] coupons;

    /**
     * Returns the array itself, so changes to its elements show in this response.
     */
    public Coupon[] getCoupons() {
        return coupons;
    }

    /**
     * Non-static inner class with the same keys as the coupon in AcceptHandoutResponse, minus
     * Deleted and OrgStructureId.
     */
    public class Coupon {

        @SerializedName("Name")
        public String name;
        @SerializedName("Type")
        public String type;
        @SerializedName("TypeId")
        public int typeId;
        @SerializedName("Description")
        public String description;
        @SerializedName("LongDescription")
        public String longDescription;
        @SerializedName("UserCouponKey")
        public String userCouponKey;
        /**
         * Stays 0 when UseCount is absent; the same holds for MaxCount and TypeId.
         */
        @SerializedName("UseCount")
        public int useCount;
        @SerializedName("MaxCount")
        public int maxCount;
        @SerializedName("ExternalId")
        public String externalId;
        @SerializedName("ImageFront")
        public String imageFront;
        @SerializedName("ImageBack")
        public String imageBack;

        @SerializedName("TimeValidFrom")
        public String timeValidFrom;
        @SerializedName("TimeValidTo")
        public String timeValidTo;
        @SerializedName("ValidFromDate")
        public String validFromDate;
        @SerializedName("ValidUntilDate")
        public String validUntilDate;

        @SerializedName("RedeemDate")
        public String redeemDate;

        @SerializedName("UserId")
        public boolean userId;

        /**
         * Read as a string, not a number, and returned unchanged.
         */
        @SerializedName("DaysValid")
        public String daysValid;


        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getDescription() {
            return description;
        }

        public String getLongDescription() {
            return longDescription;
        }

        public String getUserCouponKey() {
            return userCouponKey;
        }

        public int getUseCount() {
            return useCount;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public String getExternalId() {
            return externalId;
        }

        /**
         * Swaps a null image for "" and keeps it in the field, so the assignment happens at most
         * once per object; getImageBack does the same for imageBack.
         */
        public String getImageFront() {
            if (imageFront == null) {
                imageFront = "";
            }
            return imageFront;
        }

        public String getImageBack() {
            if (imageBack == null) {
                imageBack = "";
            }
            return imageBack;
        }

        public String getTimeValidFrom() {
            return timeValidFrom;
        }

        public String getTimeValidTo() {
            return timeValidTo;
        }

        public String getValidFromDate() {
            return validFromDate;
        }

        public String getValidUntilDate() {
            return validUntilDate;
        }

        public String getRedeemDate() {
            return redeemDate;
        }

        public boolean isUserId() {
            return userId;
        }

        public String getDaysValid() {
            return daysValid;
        }
    }
}
