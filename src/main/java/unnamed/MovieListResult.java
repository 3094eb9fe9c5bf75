package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a video list (category, theme, label or search): its videos, how many there are in
 * all, how many pages and the page size.
 */
public class MovieListResult {
    @SerializedName("videos")
    public ArrayList<VideoInfo> items;

    @SerializedName("count")
    public int totalCount;

    @SerializedName("pageCount")
    public int pageCount;

    @SerializedName("pageSize")
    public int pageSize;
}
