/*
 * Describes a sports team record mapped by fastjson, where each JSONField name is the JSON key and
 * most keys carry a str, int, id or date prefix that the Java names drop. Every value except
 * following is a String, including the int-prefixed year and division and the date-prefixed first
 * event, so no number or date parsing happens here. The fields are public and also have getters
 * and setters. The class is Serializable with no declared serialVersionUID, so one is derived from
 * the class shape, and adding or removing fields changes it.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TeamInfo implements Serializable{
    /**
     * An id kept as text, so leading zeros or non-digit values pass through unchanged.
     */
    @JSONField(name ="idLeague")
    public String leagueId;
    @JSONField(name ="strSport")
    public String sport;

    /**
     * The "strLocked" value is stored as text, not as a boolean; nothing here interprets it.
     */
    @JSONField(name ="strLocked")
    public String locked;
    @JSONField(name ="idCup")
    public String cupId;

    @JSONField(name ="strCurrentSeason")
    public String currentSeason;
    /**
     * Despite the int prefix on its key, the year is declared as a String, and setFormedYear
     * accepts any text.
     */
    @JSONField(name ="intFormedYear")
    public String formedYear;



    /**
     * Social and web links such as this one are plain strings, with no URL validation here.
     */
    @JSONField(name ="strFacebook")
    public String facebook;
    /**
     * Keyed as idSoccerXML in the JSON; the Java name differs from the key.
     */
    @JSONField(name ="idSoccerXML")
    public String soccerXmlId;
    @JSONField(name ="strInstagram")
    public String instagram;
    @JSONField(name ="strBanner")
    public String banner;
    /**
     * First of the per-language descriptions; each keeps a two-letter key suffix and a matching
     * Java suffix, except where noted.
     */
    @JSONField(name ="strDescriptionJP")
    public String descriptionJp;
    @JSONField(name ="strComplete")
    public String complete;
    @JSONField(name ="strGender")
    public String gender;
    /**
     * The four fanart fields are declared out of numeric order, which has no effect on mapping
     * because each is bound by its own key.
     */
    @JSONField(name ="strFanart4")
    public String fanart4;
    @JSONField(name ="strFanart1")
    public String fanart1;
    @JSONField(name ="strFanart3")
    public String fanart3;
    @JSONField(name ="strFanart2")
    public String fanart2;
    /**
     * Maps the "SE" key suffix to a Java name ending in Sv, so search for strDescriptionSE when
     * tracing this field.
     */
    @JSONField(name ="strDescriptionSE")
    public String descriptionSv;
    @JSONField(name ="strDescriptionHU")
    public String descriptionHu;
    @JSONField(name ="strDescriptionES")
    public String descriptionEs;
    @JSONField(name ="strDescriptionFR")
    public String descriptionFr;
    @JSONField(name ="strDescriptionNO")
    public String descriptionNo;
    @JSONField(name ="strDescriptionIL")
    public String descriptionIl;
    @JSONField(name ="strDescriptionPL")
    public String descriptionPl;
    @JSONField(name ="strDescriptionPT")
    public String descriptionPt;
    /**
     * Image fields such as this one hold raw text; nothing here loads or validates it.
     */
    @JSONField(name ="strLogo")
    public String logo;
    @JSONField(name ="strDescriptionNL")
    public String descriptionNl;
    @JSONField(name ="strDescriptionIT")
    public String descriptionIt;
    @JSONField(name ="idSeason")
    public String seasonId;
    @JSONField(name ="strCountry")
    public String country;
    @JSONField(name ="idAPIfootball")
    public String apiFootballId;
    @JSONField(name ="strDescriptionCN")
    public String descriptionCn;
    @JSONField(name ="strRSS")
    public String rss;
    @JSONField(name ="strDescriptionEN")
    public String descriptionEn;
    @JSONField(name ="strDescriptionRU")
    public String descriptionRu;
    /**
     * Like formedYear, the key has an int prefix but the value is held as a String.
     */
    @JSONField(name ="intDivision")
    public String division;
    /**
     * The only int field; it stays 0 when the key is absent from the JSON.
     */
    @JSONField(name ="isFollowing")
    public int following;
    /**
     * Raw text from strTvRights; no structure is parsed out of it.
     */
    @JSONField(name ="strTvRights")
    public String tvRights;
    @JSONField(name ="strPoster")
    public String poster;
    @JSONField(name ="strWebsite")
    public String website;
    @JSONField(name ="strBadge")
    public String badge;
    @JSONField(name ="strYoutube")
    public String youtube;
    @JSONField(name ="strTrophy")
    public String trophy;

    /**
     * One of two league text fields read from separate keys, the other being leagueAlternate.
     */
    @JSONField(name ="strLeague")
    public String league;

    @JSONField(name ="strNaming")
    public String naming;
    /**
     * A date kept as raw text, in whatever format the source sends.
     */
    @JSONField(name ="dateFirstEvent")
    public String firstEventDate;
    @JSONField(name ="strLeagueAlternate")
    public String leagueAlternate;
    @JSONField(name ="strTwitter")
    public String twitter;
    @JSONField(name ="strDescriptionDE")
    public String descriptionDe;
    /**
     * The accessors from here on mix getters and setters of unrelated fields; each one only reads
     * or writes its field, with no checks.
     */
    public String getDescriptionPt() {
        return descriptionPt;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public void setFanart1(String fanart1) {
        this.fanart1 = fanart1;
    }

    /**
     * Returns the value bound to strDescriptionSE.
     */
    public String getDescriptionSv() {
        return descriptionSv;
    }

    public void setFanart2(String fanart2) {
        this.fanart2 = fanart2;
    }
    public String getFacebook() {
        return facebook;
    }

    public void setFanart3(String fanart3) {
        this.fanart3 = fanart3;
    }

    public String getFanart1() {
        return fanart1;
    }

    public void setFanart4(String fanart4) {
        this.fanart4 = fanart4;
    }

    public String getFanart2() {
        return fanart2;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFanart3() {
        return fanart3;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getFanart4() {
        return fanart4;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getGender() {
        return gender;
    }

    public void setLeagueAlternate(String leagueAlternate) {
        this.leagueAlternate = leagueAlternate;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    /**
     * Returns the text from strLogo's neighbour strLeague, not the alternate league value.
     */
    public String getLeague() {
        return league;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLeagueAlternate() {
        return leagueAlternate;
    }

    public void setNaming(String naming) {
        this.naming = naming;
    }

    public String getLocked() {
        return locked;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * Returns the text from strLogo, or null when the key was missing from the JSON.
     */
    public String getLogo() {
        return logo;
    }

    public void setRss(String rss) {
        this.rss = rss;
    }

    public String getNaming() {
        return naming;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getPoster() {
        return poster;
    }

    public void setTrophy(String trophy) {
        this.trophy = trophy;
    }

    public String getRss() {
        return rss;
    }

    public void setTvRights(String tvRights) {
        this.tvRights = tvRights;
    }

    public String getSport() {
        return sport;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getTrophy() {
        return trophy;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTvRights() {
        return tvRights;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWebsite() {
        return website;
    }

    public String getYoutube() {
        return youtube;
    }

    /**
     * Stores the date text as given, with no format check.
     */
    public void setFirstEventDate(String firstEventDate) {
        this.firstEventDate = firstEventDate;
    }

    public void setApiFootballId(String apiFootballId) {
        this.apiFootballId = apiFootballId;
    }

    public void setCupId(String cupId) {
        this.cupId = cupId;
    }

    /**
     * Returns the date text exactly as stored.
     */
    public String getFirstEventDate() {
        return firstEventDate;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getApiFootballId() {
        return apiFootballId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getCupId() {
        return cupId;
    }

    public void setSoccerXmlId(String soccerXmlId) {
        this.soccerXmlId = soccerXmlId;
    }

    /**
     * Returns the unparsed id text from idLeague.
     */
    public String getLeagueId() {
        return leagueId;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getSeasonId() {
        return seasonId;
    }

    /**
     * Takes any text; the year is not checked to be numeric.
     */
    public void setFormedYear(String formedYear) {
        this.formedYear = formedYear;
    }

    public String getSoccerXmlId() {
        return soccerXmlId;
    }

    /**
     * Accepts any int as is; no range is enforced.
     */
    public void setFollowing(int following) {
        this.following = following;
    }

    /**
     * Returns the division as text; callers that need a number must parse it and handle
     * non-numeric input.
     */
    public String getDivision() {
        return division;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    /**
     * Returns text, so callers comparing years numerically must parse it first.
     */
    public String getFormedYear() {
        return formedYear;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Returns the raw int from isFollowing, which is 0 when the key was absent.
     */
    public int getFollowing() {
        return following;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getBadge() {
        return badge;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBanner() {
        return banner;
    }

    public void setCurrentSeason(String currentSeason) {
        this.currentSeason = currentSeason;
    }

    public String getComplete() {
        return complete;
    }

    public void setDescriptionCn(String descriptionCn) {
        this.descriptionCn = descriptionCn;
    }

    public String getCountry() {
        return country;
    }

    public void setDescriptionDe(String descriptionDe) {
        this.descriptionDe = descriptionDe;
    }

    public String getCurrentSeason() {
        return currentSeason;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionCn() {
        return descriptionCn;
    }

    public void setDescriptionEs(String descriptionEs) {
        this.descriptionEs = descriptionEs;
    }

    public String getDescriptionDe() {
        return descriptionDe;
    }

    public void setDescriptionFr(String descriptionFr) {
        this.descriptionFr = descriptionFr;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionHu(String descriptionHu) {
        this.descriptionHu = descriptionHu;
    }

    public String getDescriptionEs() {
        return descriptionEs;
    }

    public void setDescriptionIl(String descriptionIl) {
        this.descriptionIl = descriptionIl;
    }

    public String getDescriptionFr() {
        return descriptionFr;
    }

    public void setDescriptionIt(String descriptionIt) {
        this.descriptionIt = descriptionIt;
    }

    public String getDescriptionHu() {
        return descriptionHu;
    }

    public void setDescriptionJp(String descriptionJp) {
        this.descriptionJp = descriptionJp;
    }

    public String getDescriptionIl() {
        return descriptionIl;
    }

    public void setDescriptionNl(String descriptionNl) {
        this.descriptionNl = descriptionNl;
    }

    public String getDescriptionIt() {
        return descriptionIt;
    }

    public void setDescriptionNo(String descriptionNo) {
        this.descriptionNo = descriptionNo;
    }

    public String getDescriptionJp() {
        return descriptionJp;
    }

    public void setDescriptionPl(String descriptionPl) {
        this.descriptionPl = descriptionPl;
    }

    public String getDescriptionNl() {
        return descriptionNl;
    }

    /**
     * The description setters store text as given; none of them trims the text or checks its
     * language.
     */
    public void setDescriptionPt(String descriptionPt) {
        this.descriptionPt = descriptionPt;
    }

    public String getDescriptionNo() {
        return descriptionNo;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public String getDescriptionPl() {
        return descriptionPl;
    }

    /**
     * Setter for the field read from the strDescriptionSE key.
     */
    public void setDescriptionSv(String descriptionSv) {
        this.descriptionSv = descriptionSv;
    }

}
