/*
 * Holds one withdrawal record read from JSON by Gson, each field bound by @SerializedName to the
 * key of the same name and exposed through plain getters and setters. Keys absent from the JSON
 * leave a field at its default: 0 for the numbers, null for the strings. No field is validated or
 * converted here.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class WithdrawRecord {

    /**
     * Status values are compared as strings because the status field is a String; this class does
     * not say what each one means.
     */
    public static final String STATUS_FIRST = "1";
    public static final String STATUS_SECOND = "2";
    public static final String STATUS_THIRD = "3";

    /**
     * Identifies the record; stays 0 when the key is missing.
     */
    @SerializedName("recordId")
    public long recordId;

    @SerializedName("userId")
    public long userId;         // 用户 ID

    @SerializedName("signName")
    public String signName;

    @SerializedName("goldCount")
    public double goldCount;       // 金豆数量

    /**
     * Compared with the STATUS_ constants above, e.g. STATUS_FIRST.equals(status), which is false
     * when status is null.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("error")
    public String error;

    /**
     * Kept as the raw JSON text; it is not parsed into a date here.
     */
    @SerializedName("addTime")
    public String addTime;

    @SerializedName("transAmount")
    public double transAmount;     //转账金额

    public String getAddTime() {
        return addTime;
    }

    public String getError() {
        return error;
    }

    public double getGoldCount() {
        return goldCount;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getSignName() {
        return signName;
    }

    public String getStatus() {
        return status;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public long getUserId() {
        return userId;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGoldCount(double goldCount) {
        this.goldCount = goldCount;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
