/*
 * Subtitle record filled from JSON by Gson, whose SerializedName keys differ from the field names
 * in case and wording. It is Serializable so it can be stored or passed in Java-serialized form.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubtitleInfo implements Serializable
{
	/**
	 * Fixed, so Java serialization does not derive the identifier from the class structure.
	 */
	public static final long serialVersionUID = 7215731048431707954L;

	@SerializedName("Id")
	public String id;
	
	@SerializedName("SrtName")
	public String srtName;
    
    @SerializedName("LangId")
    public String  langId;
    
    @SerializedName("SrtUrl")
    public String  srtUrl;
    
    /**
     * Boxed, so it can hold null, and a caller unboxing it into a boolean would then get an
     * exception. Keys missing from the JSON leave these initial values in place when the object is
     * built through the default constructor.
     */
    @SerializedName("hasSrtConfig")
    public Boolean hasSrtConfig = false;
    
    @SerializedName("FontSize")
    public int fontSize = 0;
    
    @SerializedName("FontColor")
    public int fontColor = 0;
    
    @SerializedName("Location")
    public int location = 0;
    
    @SerializedName("srtTimes")
    public int srtTimes = 0;

	public Boolean getHasSrtConfig() {
		return hasSrtConfig;
	}

	
    public String getId() {
        return id;
    }


    public String getLangId() {
        return langId;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getLocation() {
        return location;
    }

    public int getSrtTimes() {
        return srtTimes;
    }

    public String getSrtUrl() {
        return srtUrl;
    }

	
	public String getSrtName() {
		return srtName;
	}

	public void setHasSrtConfig(Boolean hasSrtConfig) {
		this.hasSrtConfig = hasSrtConfig;
	}

    public void setId(String id) {
        this.id = id;
    }


    public void setLangId(String langId) {
        this.langId = langId;
    }


    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }



    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }


    public void setLocation(int location) {
        this.location = location;
    }


    public void setSrtTimes(int srtTimes) {
        this.srtTimes = srtTimes;
    }



    public void setSrtUrl(String srtUrl) {
        this.srtUrl = srtUrl;
    }


	public void setSrtName(String srtName) {
		this.srtName = srtName;
	}


	@Override
	public String toString() {
		// Only the id, name, language and URL are printed; the style and timing fields are left
		// out, and this is the text the popup logs for its list.
		return "id="+id+",title="+srtName+",langID="+langId+", srturl="+srtUrl;
	}
}
