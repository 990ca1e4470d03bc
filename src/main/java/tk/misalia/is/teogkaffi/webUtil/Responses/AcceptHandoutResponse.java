/*
 * Gson model of a reply holding a single coupon. The outer object holds one Coupon, whose fields
 * map capitalized JSON keys and are read through getters. Dates and times stay as the raw strings
 * from the JSON, and nothing here parses them.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

import com.google.gson.annotations.SerializedName;

public class AcceptHandoutResponse {

    /**
     * Null when the JSON has no Coupon key, so callers of getCoupon must check it before use.
     */
    @SerializedName("Coupon")
    public Coupon coupon;
    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Non-static inner class, so each Coupon is tied to an enclosing AcceptHandoutResponse
     * instance.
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
         * Numeric fields such as UseCount and MaxCount stay 0 when their key is absent from the
         * JSON.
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

        /**
         * These four values are kept exactly as the server formats them; this class does no
         * parsing or comparison on them.
         */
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

        @SerializedName("DaysValid")
        public String daysValid;

        /**
         * Exposed twice, through getDeleted and isDeleted, and both return the same value.
         */
        @SerializedName("Deleted")
        public boolean deleted;

        @SerializedName("OrgStructureId")
        public String orgStructureId;


        public String getOrgStructureId() {
            return orgStructureId;
        }

        public String getDaysValid() {
            return daysValid;
        }

        public boolean getDeleted() {
            return deleted;
        }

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
         * Replaces a null image with an empty string and stores it, so later calls and direct
         * reads of imageFront also see "" rather than null.
         */
        public String getImageFront() {
            if (imageFront == null) imageFront = "";
            return imageFront;
        }

        /**
         * Same null-to-empty rule as getImageFront, applied to imageBack.
         */
        public String getImageBack() {
            if (imageBack == null) imageBack = "";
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

        public boolean isDeleted() {
            return deleted;
        }
    }
}
