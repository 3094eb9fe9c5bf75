/*
 * Account record for the signed-in device user, mapped to JSON by fastjson through the JSONField
 * names, with status, deviceToken and rechargeCards kept out of serialization. Validation ties the
 * record to a signature and to this device. toCacheKey joins the key fields, computeHash hashes
 * that text with MainApp.hash, and isSignatureValid compares the result with the stored signature.
 * isValid adds shape checks on hashId, startDate, user type and status, then requires account and
 * appId to match the device's MAC and serial number, and isPremium and isRestricted derive access
 * flags from the numeric status.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.RechargeCardInfo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfo {
    @JSONField(name = "MqttGroup")
    public String mqttGroup;
    @JSONField(name = "Nickname")
    public String nickname;
    @JSONField(name = "EndDate")
    public String endDate;
    @JSONField(name = "UserType")
    public String userType;
    @JSONField(name = "Record")
    public String record;
    public String account;
    @JSONField(name = "Avatar")
    public String avatarUrl;
    public String appId;
    @JSONField(name = "HashID")
    public String hashId;
    @JSONField(name = "EncStr")
    public String encStr;
    @JSONField(name = "StartDate")
    public String startDate;
    @JSONField(name = "LoginSessionId")
    public String loginSessionId;
    public String signature;
    @JSONField(serialize = false, deserialize = false)
    public int status;
    @JSONField(name = "MacType")
    public String macType = "0";
    @JSONField(name = "isLogin")
    public boolean isLoggedIn;
    @JSONField(name = "LogEnabled")
    public int logEnabled = 0;
    @JSONField(name = "ChineseLandIPLimit")
    public String landIpLimit = "1";
    @JSONField(name = "AccountType")
    public String accountType;
    @JSONField(name = "isUpdatePwd")
    public boolean isUpdatePwd;
    @JSONField(name = "AdType")
    public String adType = "0";
    @JSONField(name = "UserName")
    public String userName = "";
    @JSONField(name = "UserPwd")
    public String userPassword = "";
    /**
     * Integer.MIN_VALUE remains when the JSON has no RemainDays.
     */
    @JSONField(name = "RemainDays")
    public int remainDays = Integer.MIN_VALUE;
    @JSONField(serialize = false, deserialize = false)
    public String deviceToken;
    @JSONField(name = "isOperator")
    public boolean isOperator;
    @JSONField(name = "RechargeCard", serialize = false, deserialize = false)
    public List<RechargeCardInfo> rechargeCards;

    public int getStatus() {
        return status;
    }

    public String getUserType() {
        return this.userType;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserPassword() {
        return this.userPassword;
    }

    /**
     * Returns 0 for a null, empty or non-numeric user type: "3" gives 3, and "vip" gives 0 after
     * printing the stack trace.
     */
    public int getUserTypeCode() {
        if (userType == null || userType.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(userType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getRemainDays() {
        return this.remainDays;
    }

    public String getSignature() {
        return this.signature;
    }

    public boolean isLoggedIn() {
        return this.isLoggedIn;
    }

    public boolean isOperator() {
        return this.isOperator;
    }

    public boolean isUpdatePwd() {
        return this.isUpdatePwd;
    }

    /**
     * Enabled only when logEnabled is exactly 1; the default 0 and any other value mean disabled.
     */
    public boolean isLogEnabled() {
        return 1 == getLogEnabled();
    }

    public void setAccountType(String str) {
        this.accountType = str;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAvatarUrl(String str) {
        this.avatarUrl = str;
    }

    public void setLandIpLimit(String landIpLimit) {
        this.landIpLimit = landIpLimit;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHashId(String str) {
        this.hashId = str;
    }

    public void setEncStr(String str) {
        this.encStr = str;
    }

    public void setLogEnabled(int logEnabled) {
        this.logEnabled = logEnabled;
    }


    public void setLoginSessionId(String loginSessionId) {
        this.loginSessionId = loginSessionId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public void setMqttGroup(String mqttGroup) {
        this.mqttGroup = mqttGroup;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.isLoggedIn = loggedIn;
    }

    /**
     * Depends on every field in toCacheKey, so changing any of them changes the result.
     */
    public String computeHash() {
        return MainApp.hash(toCacheKey());
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Status 4 only counts here when the whole record also passes isValid.
     */
    public boolean isPremium() {
        return isValid() && this.status == 4;
    }

    public void setOperatorFlag(boolean operator) {
        this.isOperator = operator;
    }

    public boolean isValid() {
        // The checks stop at the first failure: the signature must match, hashId must be
        // non-empty, startDate must have at least 5 characters, the user type code must be between
        // 0 and 5, and UserStatus.isValidStatus must accept status; an unparsable user type
        // becomes 0 and passes the range check.
        if (!isSignatureValid() || this.hashId == null || this.hashId.length() < 1 || this.startDate == null || this.startDate.length() < 5 || getUserTypeCode() > 5 || getUserTypeCode() < 0 || !UserStatus.isValidStatus(this.status)) {
            return false;
        }
        // Last, the record must belong to this device: account must equal
        // DeviceInfo2.getDeviceMac() and appId must equal DeviceInfo2.getSerialNumber().
        return this.account != null && this.account.equals(DeviceInfo2.getDeviceMac()) && this.appId.equals(DeviceInfo2.getSerialNumber());
    }

    public void setRechargeCards(List<RechargeCardInfo> list) {
        this.rechargeCards = list;
    }

    public String toCacheKey() {
        // Joins the fields with ";" in a fixed order, and null fields appear as "null": hashId
        // "h1", account "m", defaults elsewhere give "h1;m;null;null;null;null;0;null;0".
        // Reordering or adding fields changes every hash, so stored signatures would stop
        // matching.
        return this.hashId + ";" + this.account + ";" + this.appId + ";" + this.startDate + ";" + this.endDate + ";" + this.userType + ";" + this.status + ";" + this.record + ";" + this.adType;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public boolean isRestricted() {
        // Statuses 4, 6 and 7 count as restricted; status 4 is also the premium status in
        // isPremium.
        return 4 == this.status || 6 == this.status || 7 == this.status;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The stored signature must equal a freshly computed hash longer than 2 characters; a setter
     * that changes any field in toCacheKey breaks the match until the signature is replaced.
     */
    public boolean isSignatureValid() {
        String computHash = computeHash();
        return computHash != null && computHash.length() > 2 && this.signature != null && this.signature.equals(computHash);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAdType() {
        return this.adType;
    }

    public void setUpdatePwd(boolean updatePwd) {
        this.isUpdatePwd = updatePwd;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLandIpLimit() {
        return this.landIpLimit;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /**
     * Parses landIpLimit: the default "1" gives 1, and null or non-numeric text gives 0.
     */
    public int getRemainDaysValue() {
        int i = 0;
        try {
            return Integer.parseInt(this.landIpLimit);
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getHashId() {
        return this.hashId;
    }

    public String getEncStr() {
        return this.encStr;
    }

    public int getLogEnabled() {
        return this.logEnabled;
    }

    public String getLoginSessionId() {
        // Returns "" instead of null when no session id is set.
        return this.loginSessionId != null ? this.loginSessionId : "";
    }

    public String getAccount() {
        return this.account;
    }

    public String getMacType() {
        return this.macType;
    }

    /**
     * Parses macType: the default "0" gives 0, and null or non-numeric text also gives 0.
     */
    public int getMacTypeCode() {
        int i = 0;
        try {
            return Integer.parseInt(this.macType);
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    public String getMqttGroup() {
        return this.mqttGroup;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public String getNickname() {
        return this.nickname;
    }

    public List<RechargeCardInfo> getRechargeCards() {
        return this.rechargeCards;
    }

    public String getRecord() {
        return this.record;
    }

    public String getStartDate() {
        return this.startDate;
    }
}
