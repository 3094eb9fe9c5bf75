/*
 * Holds one directory company as Gson reads it from JSON, each field filled from the capitalised
 * key its SerializedName gives.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A company of the directory.
 */
public class CompanyInfo implements Serializable {
    /**
     * Filled from "Id"; it is the only field without a getter, so code that needs it reads the
     * public field directly.
     */
    @SerializedName("Id")
    public String id;
    @SerializedName("Name")
    public String name;
    @SerializedName("LogoUrl")
    public String logoUrl;
    @SerializedName("Industry")
    public String industry;
    @SerializedName("LegalPerson")
    public String legalPerson;
    @SerializedName("Contact")
    public String contact;
    @SerializedName("Details")
    public String details;

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getContact() {
        return contact;
    }

    public String getDetails() {
        return details;
    }
}
