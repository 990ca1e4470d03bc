/*
 * Gson model of a loyalty account: one Account with ids, a balance and a Transactions array mapped
 * directly into the realmDb Transactions type.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

import com.google.gson.annotations.SerializedName;

import tk.misalia.is.teogkaffi.realmDb.Transactions;

public class GetLoyaltyPointsResponse {

    @SerializedName("Account")
    public Account account;

    public Account getAccount() {
        return account;
    }

    public class Account {

        @SerializedName("AccountId")
        public String accountId;
        @SerializedName("AccountReferenceId")
        public String accountReferenceId;
        /**
         * Stored as a double, so decimal JSON values parse; getBalance hands it out as an int.
         */
        @SerializedName("Balance")
        public double balance;
        @SerializedName("OwnerReferenceId")
        public String ownerReferenceId;
        @SerializedName("OwnerUserId")
        public String ownerUserId;
        @SerializedName("Transactions")
        public Transactions[] transactions;


        public String getAccountId() {
            return accountId;
        }

        public String getAccountReferenceId() {
            return accountReferenceId;
        }

        /**
         * The cast truncates toward zero, so 12.9 gives 12 and -3.7 gives -3. Values beyond the
         * int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
         */
        public int getBalance() {
            return (int) balance;
        }

        public String getOwnerReferenceId() {
            return ownerReferenceId;
        }

        public String getOwnerUserId() {
            return ownerUserId;
        }

        public Transactions[] getTransactions() {
            return transactions;
        }
    }
}
