/*
 * Defines three account requirement levels, each paired with a number and a string key; from turns
 * a string key back into its constant, or falls back to a default the caller chooses.
 */
package unnamed;

public enum AccountRequirement{
    ALLOW_NO_ACCOUNT(1, "allowNoAccount"),
    NEED_ACCOUNT(2, "hasAccount"),
    NEED_ACCOUNT_ACTIVE(3, "validAccount");

	private int intValue;
    private String strValue;

	/**
	 * 
	 * @param value 1 - ALLOW_NO_ACCOUNT, 2 - NEED_ACCOUNT, 3 - NEED_ACCOUNT_ACTIVE
	 */
	AccountRequirement(int value, String strValue) {
		intValue = value;
        this.strValue = strValue;
	}
	
	/**
	 * Matching is exact and case-sensitive, so a null or unknown key such as "HasAccount" returns
	 * defaultValue, which may itself be null.
	 */
	public static AccountRequirement from(String strValue, AccountRequirement defaultValue) {
        if (strValue == null) {
            return defaultValue;
        }
        AccountRequirement[] acReqs = AccountRequirement.values();
        for (AccountRequirement item : acReqs) {
            if (strValue.equals(item.strValue)) {
                return item;
            }
        }
        return defaultValue;
    }
}
