/*
 * Holds one title's detail as mapped by Gson from JSON keys. It covers descriptive text, a
 * playlist of sources, each source's sets and play URLs, seasons with their files, stars,
 * recommendations and categories. Most lookups read only the first source in playlist: its sets
 * drive play indexes and episode totals, and its seasons drive season and multi-set checks. Two
 * entry points build a playable detail without server JSON. createDirectPlayInfo wraps one URL in
 * a single source, and adoptSources renames a catch-up detail's fields so the same lookups work on
 * it. Guards such as hasValidPlayList are meant to be checked before indexing into playlist.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailInfo implements Serializable {
    /**
     * Fixed serial version for Java serialization of this class and the nested types it
     * references.
     */
    public static final long serialVersionUID = 6340622314169844477L;

    @SerializedName("Id")
    public int id;

    @SerializedName("Title")
    public String title;

    @SerializedName("ImageUrl")
    public String img;

    /**
     * Starts as an empty string rather than null. A payload without "type" leaves it that way, and
     * so does the VideoInfo constructor.
     */
    @SerializedName("type")
    public String type = "";

    //影片上映年份
    @SerializedName("Year")
    public String year;

    //影片出产地区
    @SerializedName("Area")
    public String area;

    //影片长度
    @SerializedName("Dur")
    public String dur;

    //语言
    @SerializedName("Language")
    public String language;

    //导演
    @SerializedName("Director")
    public String director;

    //主要演员
    @SerializedName("actor")
    public String actor;

    //影片简介
    @SerializedName("Info")
    public String info;

    //豆瓣ID
    @SerializedName("Doubanid")
    public int doubanId;

    //更新说明
    @SerializedName("Mark")
    public String mark;

    //影片版本
    @SerializedName("banben")
    public String version;

    //播放次数
    @SerializedName("PlayCount")
    public int playCount;

    @SerializedName("EpisodeCount")
    public int episodeCount;

    @SerializedName("Update")
    public String update;

    @SerializedName("UpdateEpisodeCount")
    public int updateEpisodeCount;

    //电影源
    @SerializedName("VideoSource")
    public ArrayList<VideoSource> playlist;

    @SerializedName("NewTop")
    public ArrayList<VideoInfo> recommends;

    //加载更多的url
    @SerializedName("Nexturl")
    public String nextUrl;

    @SerializedName("AlbumList")
    public List<AlbumInfo> tagInfoList;

    @SerializedName("VipType")
    public int videoType = 1;

    @SerializedName("Cate")
    public String cate;

    @SerializedName("GoldNum")
    public float goldNum;

    @SerializedName("IsPositivePlay")
    public boolean hasPositivePlay ;

    @SerializedName("MainMenuTypeName")
    public String mainMenuType;

    @SerializedName("SubMenuTypeName")
    public String actorsName;


    @SerializedName("Sr")
    public String source;

    @SerializedName("wideimg")
    public String widePosterUrl;

    /**
     * 演员列表
     */
    @SerializedName("Stars")
    public List<Star> starList;


    /**
     * 影片最近更新详情
     */
    @SerializedName("UpdateInfo")
    public String updateInfo;


    /**
     * 所有类型
     */
    @SerializedName("CateInfo")
    public List<CateItem> cateInfo;

    @SerializedName("DisplayMode")
    public int displayMode;


    @SerializedName("Actor")
    public String actorsName2;

    @SerializedName("SeasonList")
    public List<SeasonInfo> seasonList;


    /**
     * 影片总时长
     */
    @SerializedName("Duration")
    public int videoTotalDuration;


    /**
     * 关注图片url
     */
    @SerializedName("SubscribeImgUrl")
    public String subscribeImgUrl;


    @SerializedName("Password")
    public String password;

    @SerializedName("MainMenuTypeIdHasPwd")
    public long mainMenuTypeIdHasPwd = 0;

    @SerializedName("SubMenuTypeIdHasPwd")
    public long subMenuTypeIdHasPwd = 0;

    @SerializedName("FilePathLangList")
    public List<MovieLanguage> filePathLangList;

    @SerializedName("SetsSort")
    public int setsSort;

    /**
     * Catch-up (EPGSingleChannelActivity) builds its programme as a one-set title under its own
     * names: sources for playlist, and isLive.
     */
    public ArrayList<VideoSource> sources;

    /**
     * Set on catch-up details alongside sources. No Gson key is declared, so Gson would use the
     * field name.
     */
    public boolean isLive;

    /**
     * One album or tag entry from "AlbumList", exposed through tagInfoList.
     */
    public static class AlbumInfo implements Serializable {
        @SerializedName("AlbumID")
        public int albumId;

        @SerializedName("AlbumName")
        public String albumName;

        @SerializedName("AlbumImgUrl")
        public String albumImgUrl;

        public AlbumInfo() {
        }

        public String getAlbumImgUrl() {
            return albumImgUrl;
        }

        public int getAlbumId() {
            return albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumImgUrl(String albumImgUrl) {
            this.albumImgUrl = albumImgUrl;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public AlbumInfo(int albumId, String albumName) {
            this.albumId = albumId;
            this.albumName = albumName;
        }

    }

    /**
     * Leaves every field at its declared default, for Gson or manual filling.
     */
    public VideoDetailInfo() {
    }

    @NonNull
    public static VideoDetailInfo createDirectPlayInfo(String testUrl, String title, String durl){
        VideoDetailInfo localInfo = new VideoDetailInfo();
        VideoSource source = new VideoSource();
        ArrayList<VideoSet> sets = new ArrayList<>();
        VideoSet videoSet = new VideoSet();
        ArrayList<VideoSource> vsList = new ArrayList<>();
        ArrayList<VideoPlayUrl> items = new ArrayList<>();
        VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
        videoPlayUrl.setVType(0);
        videoPlayUrl.setFileType(2);
        videoPlayUrl.setUrl(testUrl);
        videoPlayUrl.setMirrorUrl(testUrl);
        videoPlayUrl.setMirrorTaskInfo(testUrl);
        videoPlayUrl.setSharp(Quality.SD);
        items.add(videoPlayUrl);
        videoSet.setSetName(title);
        videoSet.setPlayUrls(items);
        videoSet.setVipType(1);
        sets.add(videoSet);
        // Marking the set after it is added still works, because the list holds the same object.
        videoSet.setPositivePlay(true);
        source.setSite("DirectPlay");
        source.setSets(sets);
        vsList.add(source);
        localInfo.setId(testUrl.hashCode());
        localInfo.setTitle(durl);
        localInfo.setPositivePlay(true);
        localInfo.setPlaylist(vsList);
        return localInfo;
    }

    /**
     * A detail built under the catch-up screen's names (sources; a source's name and videoSets; a
     * set's title; an address's urlType and quality) gets the ones the player reads (playlist,
     * site, sets, setName, fileType, sharp). A detail that has a playlist is left as it is.
     */
    public final void adoptSources() {
        if (playlist != null || sources == null) {
            return;
        }
        playlist = sources;
        for (VideoSource source : sources) {
            source.site = source.name;
            source.sets = source.videoSets;
            for (VideoSet set : source.sets) {
                set.setName = set.title;
                for (VideoPlayUrl url : set.playUrls) {
                    url.fileType = url.urlType;
                    url.sharp = url.quality;
                }
            }
        }
    }

    /**
     * Returns targetIndex only when it lies in [0, number of sets in the first source). Otherwise
     * it returns -1. For example, with 5 sets, 4 stays 4, while 5 and -1 both give -1.
     */
    public final int validatePlayIndex(int targetIndex) {
        if (!hasValidPlayList()) {
            return -1;
        }
        if (targetIndex >= playlist.get(0).getSets().size() || targetIndex < 0) {
            return -1;
        }
        return targetIndex;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public ArrayList<VideoSource> getPlaylist() {
        return playlist;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public ArrayList<VideoInfo> getRecommends() {
        return recommends;
    }

    public void setPassword(String pwd) {
        this.password = pwd;
    }

    public String getPassword() {
        return password;
    }

    /**
     * 根据片源id返回所在剧集的索引
     * @param episodeId 片源id
     * @return 对应片源id所在剧集的索引
     */
    public int findSeasonIndexById(int episodeId){
        if(playlist.get(0).getSeasons() == null || playlist.get(0).getSeasons().size() == 0){
            return 0;
        }
        List<SeasonInfo> seasons = playlist.get(0).getSeasons();
        for(int i = 0 ;i < seasons.size() ; ++i){
            SeasonInfo sf = seasons.get(i);
            for(int j = 0; j < sf.getFiles().size() ; ++j){
                if(episodeId == sf.getFiles().get(j).getFileId()){
                    return i;
                }
            }
        }
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }


    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }


    public int getPlayCount() {
        return playCount;
    }

    public List<SeasonInfo> getSeasonList() {
        // A null seasonList yields a new empty list each call. Adding to that list does not store
        // anything in this object.
        return seasonList == null ? new ArrayList<SeasonInfo>() : seasonList;
    }


    public void setPlaylist(ArrayList<VideoSource> playlist) {
        this.playlist = playlist;
    }

    /**
     * 获取对应剧集的片源列表，电影无剧集时返回 null
     * @param seasonIndex 剧集的下标
     * @return 对应剧集的片源列表
     */
    public List<SeasonInfo.SeasonFile> getEpisodeList(int seasonIndex){
        // mSeason is never null here, since getSeasonList replaces null. Only the emptiness check
        // and the upper bound decide the null result.
        List<SeasonInfo> mSeason = this.getSeasonList();
        if(mSeason == null ||  mSeason.size() == 0){
            //电影
            return null;
        }else {
            //剧集
            if(seasonIndex >= mSeason.size()){
                return null;
            }else {
                // Reads files at seasonIndex from the same list the index was checked against.
                return mSeason.get(seasonIndex).getFiles();
            }

        }
    }


    public void setRecommends(ArrayList<VideoInfo> recommends) {
        this.recommends = recommends;
    }


    /**
     * 获取对应剧集片源的ID
     * @param seasonIndex 剧集的下标
     * @param episodeIndex 片源的下标
     * @return 对应剧集的片源ID
     */
    public int getEpisodeId(int seasonIndex, int episodeIndex){
        int episodeId = 0;
        List<SeasonInfo> mSeasonList = getSeasonList();
        try {
            if(!mSeasonList.isEmpty()){
                if(seasonIndex < mSeasonList.size()){
                    List<SeasonInfo.SeasonFile> mSeasonFiles = mSeasonList.get(seasonIndex).getFiles();
                    if(episodeIndex < mSeasonFiles.size()){
                        episodeId = mSeasonFiles.get(episodeIndex).getFileId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return episodeId;
    }


    public void setSeasonList(List<SeasonInfo> seasonList) {
        this.seasonList = seasonList;
    }


    /**
     * 获取对应剧集片源的名字
     * @param seasonIndex 剧集的下标
     * @param fileIndex 片源的下标
     * @return 对应剧集片源的名字
     */
    public String getEpisodeName(int seasonIndex, int fileIndex){
        String episodeName = "";
        List<SeasonInfo> mSeasonList = getSeasonList();
        try {
            if(!mSeasonList.isEmpty()){
                if(seasonIndex < mSeasonList.size()){
                    List<SeasonInfo.SeasonFile> mSeasonFiles = mSeasonList.get(seasonIndex).getFiles();
                    if(fileIndex < mSeasonFiles.size()){
                        episodeName = mSeasonFiles.get(fileIndex).getFileName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return episodeName;
    }

    public void setSetsSort(int setsSort) {
        this.setsSort = setsSort;
    }

    public int getSetsSort() {
        return setsSort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setStarList(List<Star> stars) {
        this.starList = stars;
    }

    public List<Star> getStarList() {
        return starList;
    }

    public void setSubMenuType(String subMenuType) {
        this.actorsName = subMenuType;
    }

    public String getSubMenuType() {
        return actorsName;
    }

    public void setSubMenuTypeIdHasPwd(long subMenuTypeIdHasPwd) {
        this.subMenuTypeIdHasPwd = subMenuTypeIdHasPwd;
    }

    public long getSubMenuTypeIdHasPwd() {
        return subMenuTypeIdHasPwd;
    }

    public void setSubscribeImgUrl(String subscribeImgUrl) {
        this.subscribeImgUrl = subscribeImgUrl;
    }

    public String getSubscribeImgUrl() {
        return subscribeImgUrl;
    }

    public void setTagInfoList(List<AlbumInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public List<AlbumInfo> getTagInfoList() {
        return tagInfoList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdateEpisodeCount(int updateEpisodeCount) {
        this.updateEpisodeCount = updateEpisodeCount;
    }

    public int getUpdateEpisodeCount() {
        return updateEpisodeCount;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setDuration(int videoTotalDuration) {
        this.videoTotalDuration = videoTotalDuration;
    }

    public VideoSet getPlayItem(int index, int positivePlay) {
        // Bounds-checks index against the number of sources, yet also requires the first source to
        // have sets. A valid later source is therefore refused when the first source has none.
        if (!hasValidPlayList() || index < 0 || index >= playlist.size()) {
            return null;
        }

        VideoSource playSource = playlist.get(index);
        return playSource.getSetAt(positivePlay);
    }


    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getDuration() {
        return videoTotalDuration;
    }

    public void setWidePosterUrl(String widePosterUrl) {
        this.widePosterUrl = widePosterUrl;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getWidePosterUrl() {
        return widePosterUrl;
    }

    public String getYear() {
        return year;
    }


    /**
     * 是否含有多个子剧集
     * @return 是否含有多个子剧集
     */
    public boolean hasMultiSet() {
        if (playlist != null && !playlist.isEmpty() && playlist.get(0) != null) {
            VideoSource source = playlist.get(0);
            if (source.getSeasons() != null && source.getSeasons().size() > 1) {
                return true;
            }
        }
        return false;
    }


    /**
     * 是否有片源列表
     */
    public boolean hasPlaylist (){
        return playlist != null && playlist.size() > 0;
    }

    @Override
    public String toString() {
        // Some labels differ from the field names: "subMenuType" prints actorsName, and
        // "actorsName" prints actorsName2.
        return "VideoDetailInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", type='" + type + '\'' +
                ", year='" + year + '\'' +
                ", area='" + area + '\'' +
                ", dur='" + dur + '\'' +
                ", language='" + language + '\'' +
                ", director='" + director + '\'' +
                ", actor='" + actor + '\'' +
                ", info='" + info + '\'' +
                ", doubanid=" + doubanId +
                ", mark='" + mark + '\'' +
                ", banben='" + version + '\'' +
                ", playcount=" + playCount +
                ", update='" + update + '\'' +
                ", updateEpisodeCount=" + updateEpisodeCount +
                ", playlist=" + playlist +
                ", recommends=" + recommends +
                ", nexturl='" + nextUrl + '\'' +
                ", tagInfoList=" + tagInfoList +
                ", videoType=" + videoType +
                ", cate='" + cate + '\'' +
                ", goldNum=" + goldNum +
                ", hasPositivePlay=" + hasPositivePlay +
                ", mainMenuType='" + mainMenuType + '\'' +
                ", subMenuType='" + actorsName + '\'' +
                ", source='" + source + '\'' +
                ", widePosterUrl='" + widePosterUrl + '\'' +
                ", starList=" + starList +
                ", updateInfo='" + updateInfo + '\'' +
                ", displayMode=" + displayMode +
                ", actorsName='" + actorsName2 + '\'' +
                ", videoTotalDuration=" + videoTotalDuration +
                ", episodeCount=" + episodeCount +
                '}';
    }

    /**
     * The shared guard for index-based play lookups. It requires a non-empty playlist whose first
     * source has a non-null, non-empty sets list.
     */
    public final boolean hasValidPlayList() {
        return playlist != null && playlist.size() != 0 && playlist.get(0).getSets() != null
               && playlist.get(0).getSets().size() != 0;
    }

    /**
     * Counts the sets of the first source only, or gives 0 when the guard fails.
     */
    public int getEpisodeTotal() {
        if (!hasValidPlayList()) {
            return 0;
        }
        return playlist.get(0).getSets().size();
    }


    /**
     * 获取子剧集列表中对应剧集的下标
     * @param episodeId 剧集的id
     * @return 子剧集的列表中的下标
     */
    public int indexOfEpisodeId(int episodeId) {
        if(playlist.get(0).getSeasons() == null || playlist.get(0).getSeasons().size() == 0){
            return 0;
        }
        List<VideoSet> sets = getPlaylist().get(0).getSets();
        for(int i = 0 ;i < sets.size() ; ++i){
            VideoSet sf = sets.get(i);
            if(episodeId == Integer.parseInt(sf.getFileId())){
                return i;
            }
        }

        return 0;
    }

    /**
     * True when the first source has at least one season.
     */
    public boolean hasEpisodes() {
        if (!hasPlaylist()) {
            return false;
        }
        List<SeasonInfo> list = playlist.get(0).getSeasons();
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public boolean hasSeasonList() {
        return getStarList() != null && getStarList().size() > 0;
    }

    /**
     * A null video leaves the defaults (type "", videoType 1). Otherwise only id, mark, title,
     * image, version, VIP type and source are copied.
     */
    public VideoDetailInfo(VideoInfo video) {
        if(video == null) return;
        this.id = video.getId();
        this.mark = video.getMark();
        this.title = video.getTitle();
        this.img = video.getImageUrl();
        this.version = video.getVersion();
        this.videoType = video.getVipType();
        this.source = video.getSr();
    }

    public String getVersion() {
        // Returns "" for a missing version, as getImg and getCate do for their fields.
        return version == null ? "" : version;
    }

    public boolean hasRecommends() {
        return getRecommends() != null && getRecommends().size() > 0;
    }

    public boolean isPositivePlay(){
        return hasPositivePlay;
    }

    public List<CateItem> getCateInfo() {
        return cateInfo;
    }

    /**
     * 未设置演员名时，用演员列表中的名字拼接并缓存
     */
    public final String buildActorsName() {
        String name = actorsName2;
        if (name != null) {
            return name;
        }
        try {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < starList.size(); i++) {
                String starName = starList.get(i).getName();
                if (!TextUtils.isEmpty(starName)) {
                    // The ideographic comma is added before each non-empty name except the first
                    // one kept. For example, names "A", "", "B" give "A、B".
                    if (builder.length() > 0) {
                        builder.append("\u3001");
                    }
                    builder.append(starName);
                }
            }
            return actorsName2 = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getActorsName() {
        return actorsName2 == null ? "" : actorsName2;
    }

    public void setActorsName(String actorsName) {
        this.actorsName2 = actorsName;
    }

    public String getArea() {
        return area;
    }

    public String getDirector() {
        return director;
    }

    public int getDoubanId() {
        return doubanId;
    }


    public String getDurationText() {
        return dur;
    }

    public String getInfo() {
        return info;
    }

    public String getLanguage() {
        return language;
    }

    public String getMainMenuType() {
        return mainMenuType;
    }

    public void setMainMenuType(String mainMenuType) {
        this.mainMenuType = mainMenuType;
    }


    public long getMainMenuTypeIdHasPwd() {
        return mainMenuTypeIdHasPwd;
    }

    public void setMainMenuTypeIdHasPwd(long mainMenuTypeIdHasPwd) {
        this.mainMenuTypeIdHasPwd = mainMenuTypeIdHasPwd;
    }

    public String getMark() {
        return mark;
    }

    public String getNextUrl() {
        return nextUrl;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public void setCate(String cate) {
        this.cate = cate;
    }


    public void setFilePathLangList(List<MovieLanguage> filePathLangList) {
        this.filePathLangList = filePathLangList;
    }

    public void setGoldNum(float goldNum) {
        this.goldNum = goldNum;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCate() {
        return cate == null ? "" : cate;
    }

    /**
     * Returns a new list on each call, holding only entries whose language name is non-empty. It
     * is empty when filePathLangList is null.
     */
    public List<MovieLanguage> getValidFilePathLangs(){
        List<MovieLanguage> validFilePathLangList = new ArrayList<>() ;
        if(filePathLangList != null){
            for (int i = 0 ; i < filePathLangList.size(); i++){
                MovieLanguage movieLanguage = filePathLangList.get(i);
                if(!movieLanguage.getLangName().isEmpty()){
                    validFilePathLangList.add(movieLanguage);
                }
            }
        }
        return validFilePathLangList ;
    }

    public final void setActor(String actor) {
        this.actor = actor;
    }

    /**
     * Gives the play URLs of the first set in the first source, or a new empty list when
     * hasValidPlayList fails.
     */
    public ArrayList<VideoPlayUrl> getFirstGroupItems(){
        if (hasValidPlayList()){
            return playlist.get(0).getSets().get(0).getPlayUrls();
        }else {
            return new ArrayList<>() ;
        }
    }

    public void setPositivePlay(boolean positivePlay) {
        this.hasPositivePlay = positivePlay;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDoubanId(int doubanId) {
        this.doubanId = doubanId;
    }

    public void setCateInfo(List<CateItem> cateInfo) {
        this.cateInfo = cateInfo;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public float getGoldNum() {
        return goldNum;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    /**
     * One category entry from "CateInfo": the id comes from "id" and the sub-ids from "sub".
     */
    public static class CateItem implements Serializable {
        @SerializedName("id")
        public int cateId;

        @SerializedName("sub")
        public List<Integer> subIds;

        public int getCateId() {
            return cateId;
        }

        public List<Integer> getSubIds() {
            return subIds;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public void setSubIds(List<Integer> subIds) {
            this.subIds = subIds;
        }

    }
}
