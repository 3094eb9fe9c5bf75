/*
 * Holds one ad item for a grid cell as a serializable bean, with three nested types for its detail
 * block, its name/value tags and its banners; some JSON keys are mapped through Gson's
 * SerializedName. Most members are plain accessors, but a few getters derive or lazily fill state.
 * getBanners stamps each banner with a weak back-reference to this item, getItemId invents an id
 * when none is set, getKeywordArray splits keywordsCsv, and getTagNames gathers tag values. Both
 * lazy results are cached in fields, so keywordsCsv and tags must be set before their first read.
 * Later changes to those inputs are not picked up.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdInfo extends CellGridItem implements Serializable {
  /**
   * Fallback in milliseconds, used both when the timeout setter gets a non-positive value and when
   * the stored timeout is not positive.
   */
  public static final int DEFAULT_TIMEOUT_MS = 3000;
  /**
   * Filled from the JSON key "Detail"; the other top-level fields carry no annotation, so Gson
   * matches them by field name.
   */
  @SerializedName("Detail") public AdDetail  detail;
  /**
   * Lazily derived from keywordsCsv by getKeywordArray unless set directly; once non-null it is
   * returned as is.
   */
  public    String[]      keywordArray;
  public    String        category;
  public    String        source;
  /**
   * Starts at 1 until setDisplayType changes it.
   */
  public    int           displayType = 1;
  public    int           width;
  public    int           height;
  /**
   * Holds milliseconds, although setTimeoutMs takes seconds. Because the field is public, a direct
   * write skips that conversion.
   */
  public    int           timeoutMs;
  public    long          itemId;
  public    String        ownerName;
  public    String        caption;
  public    String        packageName;
  public    String        subtitle;
  public    String        imageUrl;
  public    String        iconUrl;
  public    String        clickUrl;
  public    String        reportUrl;
  public    String        deepLink;
  public    String        landingUrl;
  public    String        summary;
  public    List<String>  imageUrls;
  public    List<String>  labels;
  /**
   * Cache filled once by getTagNames from the values of tags; no setter resets it.
   */
  public    List<String>  tagNames;
  public    List<AdTag>   tags;
  public    List<AdBanner> banners;
  public    String         shareUrl;
  public    String         keywordsCsv;
  public    String         remark;

  public int getDisplayType() {
    return displayType;
  }

  public String getAppId() {
    return appId;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  /**
   * Detail block whose JSON keys are capitalised ("Url", "Label", "Content" and so on) and mapped
   * onto lower-case fields.
   */
  public static final class AdDetail implements Serializable {
    @SerializedName("Url") public String url;
    @SerializedName("Label") public String label;
    @SerializedName("Content") public String content;
    @SerializedName("Image") public String image;
    @SerializedName("DetailImage") public String detailImage;
    @SerializedName("Name") public String name;
    @SerializedName("DetailContent") public String detailContent;

    public String getContent() {
      return content;
    }

    public String getDetailContent() {
      return detailContent;
    }

    public String getDetailImage() {
      return detailImage;
    }

    public String getImage() {
      return image;
    }

    public String getLabel() {
      return label;
    }

    public String getUrl() {
      return url;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public String getName() {
      return name;
    }

    public void setDetailContent(String detailContent) {
      this.detailContent = detailContent;
    }

    public void setDetailImage(String detailImage) {
      this.detailImage = detailImage;
    }

    public void setImage(String image) {
      this.image = image;
    }

    public void setLabel(String label) {
      this.label = label;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }

  public String appId;

  /**
   * Name/value pair. With no SerializedName, Gson reads it from keys spelled exactly "name" and
   * "value".
   */
  public static final class AdTag implements Serializable {
    public String name;
    public String value;

    public String getValue() {
      return value;
    }

    public String getName() {
      return name;
    }

    public void setValue(String value) {
      this.value = value;
    }

    public void setName(String name) {
      this.name = name;
    }
  }

  /**
   * Banner entry whose fields map from "ImgUrl", "BgUrl", "Oper" and "Title". description has no
   * annotation and is read from "description".
   */
  public static final class AdBanner implements Serializable {
    @SerializedName("ImgUrl") public String imageUrl;
    @SerializedName("BgUrl") public String bgUrl;
    public String description;
    @SerializedName("Oper") public String operation;
    @SerializedName("Title") public String title;
    /**
     * Weak link to the enclosing ad, so a banner held elsewhere does not keep that AdInfo
     * reachable. It is filled in by AdInfo.getBanners.
     */
    @Ignored public WeakReference<AdInfo> owner;

    public String getBgUrl() {
      return bgUrl;
    }

    /**
     * Reads the imageUrl field, which comes from the JSON key "ImgUrl".
     */
    public String getImageUrl2() {
      return imageUrl;
    }

    public WeakReference<AdInfo> getOwner() {
      return owner;
    }

    public String getOperation() {
      return operation;
    }

    public String getDescription() {
      // Returns "" instead of null, so callers can use the text without a null check.
      return description == null ? "" : description;
    }

    public String getTitle() {
      return title;
    }

    public void setBgUrl(String bgUrl) {
      this.bgUrl = bgUrl;
    }

    public void setImageUrl2(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public void setOwner(WeakReference<AdInfo> owner) {
      this.owner = owner;
    }

    public void setOperation(String operation) {
      this.operation = operation;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setTitle(String title) {
      this.title = title;
    }
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setBanners(List<AdBanner> banners) {
    this.banners = banners;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setDetail(AdDetail detail) {
    this.detail = detail;
  }

  public void setOwnerName(String ownerName) {
    this.ownerName = ownerName;
  }

  public void setImageUrls(List<String> imageUrls) {
    this.imageUrls = imageUrls;
  }

  public void setItemId(long itemId) {
    this.itemId = itemId;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setKeywordsCsv(String keywordsCsv) {
    this.keywordsCsv = keywordsCsv;
  }

  public void setKeywordArray(String[] keywordArray) {
    this.keywordArray = keywordArray;
  }

  public void setTags(List<AdTag> tags) {
    this.tags = tags;
  }

  public void setReportUrl(String reportUrl) {
    this.reportUrl = reportUrl;
  }

  public void setTimeoutMs(int timeoutMs) {
    // Converts seconds to milliseconds. For example, 5 becomes 5000, while 0 or -2 becomes
    // DEFAULT_TIMEOUT_MS (3000). Inputs above 2147483 overflow int when multiplied by 1000.
    this.timeoutMs = timeoutMs > 0 ? timeoutMs * 1000 : DEFAULT_TIMEOUT_MS;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setDeepLink(String deepLink) {
    this.deepLink = deepLink;
  }

  public void setLandingUrl(String landingUrl) {
    this.landingUrl = landingUrl;
  }

  public void setClickUrl(String clickUrl) {
    this.clickUrl = clickUrl;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setLabels(List<String> labels) {
    this.labels = labels;
  }

  public String getCaption() {
    return caption;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public void setDisplayType(int displayType) {
    this.displayType = displayType;
  }

  public String getSource() {
    return source;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public List<AdBanner> getBanners() {
    // When no list is set, a new empty list is returned but not stored, so adding to it does not
    // change this item.
    if (banners == null) return new ArrayList<>();
    // Each call stamps every banner with a fresh WeakReference to this item. A null element in the
    // list would throw here.
    for (int i = 0; i < banners.size(); i++) {
      AdBanner ad = banners.get(i);
      ad.setOwner(new WeakReference<>(this));
    }
    return banners;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getSummary() {
    return summary;
  }

  public String getCategory() {
    return category;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public long getItemId() {
    // An id of 0 counts as unset and is replaced by the hash of a random UUID, an int widened to
    // long. Storing it keeps later calls returning the same id.
    if (itemId == 0) {
      itemId = UUID.randomUUID().hashCode();
    }
    return itemId;
  }

  public AdDetail getDetail() {
    return detail;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public List<String> getImageUrls() {
    return imageUrls;
  }

  /**
   * Returns the stored id without the random fill-in, so it can still be 0.
   */
  public long getRawItemId() {
    return itemId;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public String getKeywordsCsv() {
    return keywordsCsv;
  }

  public String[] getKeywordArray() {
    // Splits only when no array is cached and the CSV has text. For example, "a,b,c" gives three
    // entries, and "a,b," gives two, because String.split drops trailing empty strings.
    if (keywordArray == null && !TextUtils.isEmpty(keywordsCsv)) {
      keywordArray = keywordsCsv.split(",");
    }
    // A null or empty CSV leaves an empty array cached, so the method never returns null.
    if (null == keywordArray) keywordArray = new String[0];
    return keywordArray;
  }

  public List<AdTag> getTags() {
    return tags;
  }

  public List<String> getTagNames() {
    // Built only on the first call. It collects each tag's value, not its name, and gives an empty
    // list when tags is null.
    if (tagNames == null) {
      tagNames = new ArrayList<>();
      if (getTags() != null) {
        for (AdTag tag : getTags()) {
          tagNames.add(tag.getValue());
        }
      }
    }
    return tagNames;
  }

  public String getReportUrl() {
    return reportUrl;
  }

  public int getTimeoutMs() {
    // Guards reads of a field set directly to 0 or a negative number, returning the 3000 ms
    // default.
    if (timeoutMs > 0) return timeoutMs;
    return DEFAULT_TIMEOUT_MS;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getDeepLink() {
    return deepLink;
  }

  public String getLandingUrl() {
    return landingUrl;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  public String getPackageName() {
    return packageName;
  }

  public List<String> getLabels() {
    return labels;
  }

  public String getRemark() {
    return remark;
  }
}
