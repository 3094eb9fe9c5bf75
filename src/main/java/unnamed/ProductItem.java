package unnamed;

import com.google.gson.annotations.SerializedName;

/** A VIP package on sale (GetVipPackageList): its id, name, price and whether it is recommended. */
public class ProductItem {
    @SerializedName("Id")
    public String id;
    @SerializedName("Name")
    public String name;
    @SerializedName("Price")
    public String price;
    @SerializedName("IsRecommend")
    public boolean recommended;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isRecommended() {
        return recommended;
    }
}
