/*
 * Gson fills the seven string fields from the capitalised keys in their annotations. A field whose
 * key is absent stays null, and PurchaseListAdapter shows the value as it is.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** One order of the user's order history (GetOrderList.aspx, its List). */
public class PurchaseItem {
    @SerializedName("Name")
    public String name;
    @SerializedName("Amount")
    public String amount;
    @SerializedName("PayTime")
    public String payTime;
    @SerializedName("PayType")
    public String payType;
    @SerializedName("ProductType")
    public String productType;
    @SerializedName("TargetType")
    public String targetType;
    @SerializedName("Status")
    public String status;
}
