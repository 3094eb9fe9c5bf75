/*
 * Serializable movie record. fastjson binds its fields to the ViewMovieId, VipType, ViewMovieName
 * and ViewMovieImg keys. toPlayerInfo copies the record into a new VideoInfo.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ViewMovieInfo implements Serializable {
    @JSONField(name = "ViewMovieId")
    public long movieId;
    @JSONField(name = "VipType")
    public int vipType;
    @JSONField(name = "ViewMovieName")
    public String movieName;
    @JSONField(name = "ViewMovieImg")
    public String movieImage;

    public VideoInfo toPlayerInfo() {
        VideoInfo info = new VideoInfo();
        // The narrowing cast keeps only the low 32 bits, so ids above 2147483647 change value.
        info.id = (int) getMovieId();
        // A null name becomes an empty string, so title is never null.
        info.title = (getName() != null) ? getName() : "";
        // 图片地址可能为null
        info.imageUrl = (getMovieImage() != null) ? getMovieImage() : "";
        info.vipType = getVipType();
        return info;
    }

    public long getMovieId() {
        return movieId;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public void setMovieName(String name) {
        this.movieName = name;
    }

    public String getName() {
        return this.movieName;
    }
}
