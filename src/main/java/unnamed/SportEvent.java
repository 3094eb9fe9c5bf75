package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Every field is kept as a raw String, including scores, counts, ids and dates. Nothing here
 * parses or checks the values, and the setters store null as given.
 */
public class SportEvent {

    /**
     * Each JSONField name fixes the JSON key. Renaming a Java field does not change the key it is
     * read from or written to.
     */
    @JSONField(name = "homeTeamInfo")
    public TeamInfo2 homeTeamInfo;
    @JSONField(name = "awayTeamInfo")
    public TeamInfo2 awayTeamInfo;
    @JSONField(name = "intScore")
    public String intScore;
    @JSONField(name = "intScoreVotes")
    public String intScoreVotes;
    @JSONField(name = "strResult")
    public String strResult;
    @JSONField(name = "strVenue")
    public String strVenue;
    @JSONField(name = "strCountry")
    public String strCountry;
    @JSONField(name = "strCity")
    public String strCity;
    @JSONField(name = "strPoster")
    public String strPoster;
    @JSONField(name = "strSquare")
    public String strSquare;
    @JSONField(name = "strFanart")
    public String strFanart;
    @JSONField(name = "strThumb")
    public String strThumb;
    @JSONField(name = "strBanner")
    public String strBanner;
    @JSONField(name = "strMap")
    public String strMap;
    @JSONField(name = "strTweet1")
    public String strTweet1;
    @JSONField(name = "strTweet2")
    public String strTweet2;
    @JSONField(name = "strTweet3")
    public String strTweet3;
    @JSONField(name = "strVideo")
    public String strVideo;
    @JSONField(name = "strStatus")
    public String strStatus;
    @JSONField(name = "strPostponed")
    public String strPostponed;
    @JSONField(name = "strLocked")
    public String strLocked;
    @JSONField(name = "strPlayUrl")
    public String strPlayUrl;
    @JSONField(name = "idEvent")
    public String idEvent;
    /**
     * The Java name differs in case from the key. The same applies to idAPIfootball,
     * strDescriptionEN and strTVStation.
     */
    @JSONField(name = "idSoccerXML")
    public String idSoccerXml;
    @JSONField(name = "idAPIfootball")
    public String idApiFootball;
    @JSONField(name = "strEvent")
    public String strEvent;
    @JSONField(name = "strEventAlternate")
    public String strEventAlternate;
    @JSONField(name = "strFilename")
    public String strFilename;
    @JSONField(name = "strSport")
    public String strSport;
    @JSONField(name = "idLeague")
    public String idLeague;
    @JSONField(name = "strLeague")
    public String strLeague;
    @JSONField(name = "strSeason")
    public String strSeason;
    @JSONField(name = "strDescriptionEN")
    public String strDescriptionEn;
    @JSONField(name = "strHomeTeam")
    public String strHomeTeam;
    @JSONField(name = "strAwayTeam")
    public String strAwayTeam;
    @JSONField(name = "intHomeScore")
    public String intHomeScore;
    @JSONField(name = "intRound")
    public String intRound;
    @JSONField(name = "intAwayScore")
    public String intAwayScore;
    @JSONField(name = "intSpectators")
    public String intSpectators;
    @JSONField(name = "strOfficial")
    public String strOfficial;
    @JSONField(name = "strTimestamp")
    public String strTimestamp;
    @JSONField(name = "dateEvent")
    public String dateEvent;
    @JSONField(name = "dateEventLocal")
    public String dateEventLocal;
    @JSONField(name = "strTime")
    public String strTime;
    @JSONField(name = "strTimeLocal")
    public String strTimeLocal;
    @JSONField(name = "strTVStation")
    public String strTvStation;
    @JSONField(name = "idHomeTeam")
    public String idHomeTeam;
    @JSONField(name = "idAwayTeam")
    public String idAwayTeam;

    /**
     * @return The strLeague
     */
    public String getLeague() {
        return strLeague;
    }

    /**
     * @param playUrl The strPlayUrl
     */
    public void setPlayUrl(String playUrl) {
        this.strPlayUrl = playUrl;
    }

    /**
     * @return The strLocked
     */
    public String getLocked() {
        return strLocked;
    }

    /**
     * @param poster The strPoster
     */
    public void setPoster(String poster) {
        this.strPoster = poster;
    }

    /**
     * @return The strMap
     */
    public String getMap() {
        return strMap;
    }

    /**
     * @param postponed The strPostponed
     */
    public void setPostponed(String postponed) {
        this.strPostponed = postponed;
    }

    /**
     * @return The strOfficial
     */
    public String getOfficial() {
        return strOfficial;
    }

    /**
     * @param result The strResult
     */
    public void setResult(String result) {
        this.strResult = result;
    }

    /**
     * @return The strPlayUrl
     */
    public String getPlayUrl() {
        return strPlayUrl;
    }

    /**
     * @param strSeason The strSeason
     */
    public void setSeason(String strSeason) {
        this.strSeason = strSeason;
    }

    /**
     * @return The strPoster
     */
    public String getPoster() {
        return strPoster;
    }

    /**
     * @param strSport The strSport
     */
    public void setSport(String strSport) {
        this.strSport = strSport;
    }

    /**
     * @return The strPostponed
     */
    public String getPostponed() {
        return strPostponed;
    }

    /**
     * @param square The strSquare
     */
    public void setSquare(String square) {
        this.strSquare = square;
    }

    /**
     * @return The strResult
     */
    public String getResult() {
        return strResult;
    }

    /**
     * @param status The strStatus
     */
    public void setStatus(String status) {
        this.strStatus = status;
    }

    /**
     * @return The strSeason
     */
    public String getSeason() {
        return strSeason;
    }

    /**
     * @param strTvStation The strTVStation
     */
    public void setTvStation(String strTvStation) {
        this.strTvStation = strTvStation;
    }

    /**
     * @return The strSport
     */
    public String getSport() {
        return strSport;
    }

    /**
     * @param strThumb The strThumb
     */
    public void setThumb(String strThumb) {
        this.strThumb = strThumb;
    }

    /**
     * @return The strSquare
     */
    public String getSquare() {
        return strSquare;
    }

    /**
     * @param strTime The strTime
     */
    public void setTime(String strTime) {
        this.strTime = strTime;
    }

    /**
     * @return The strStatus
     */
    public String getStatus() {
        return strStatus;
    }

    /**
     * @param strTimeLocal The strTimeLocal
     */
    public void setTimeLocal(String strTimeLocal) {
        this.strTimeLocal = strTimeLocal;
    }

    /**
     * @return The strTVStation
     */
    public String getTvStation() {
        return strTvStation;
    }

    /**
     * @param strTimestamp The strTimestamp
     */
    public void setTimestamp(String strTimestamp) {
        this.strTimestamp = strTimestamp;
    }

    /**
     * @return The strThumb
     */
    public String getThumb() {
        return strThumb;
    }

    /**
     * @param strTweet1 The strTweet1
     */
    public void setTweet1(String strTweet1) {
        this.strTweet1 = strTweet1;
    }

    /**
     * @return The strTime
     */
    public String getTime() {
        return strTime;
    }

    /**
     * @param strTweet2 The strTweet2
     */
    public void setTweet2(String strTweet2) {
        this.strTweet2 = strTweet2;
    }

    /**
     * @return The strTimeLocal
     */
    public String getTimeLocal() {
        return strTimeLocal;
    }

    /**
     * @param strTweet3 The strTweet3
     */
    public void setTweet3(String strTweet3) {
        this.strTweet3 = strTweet3;
    }

    /**
     * @return The strTimestamp
     */
    public String getTimestamp() {
        return strTimestamp;
    }

    /**
     * @param strVenue The strVenue
     */
    public void setVenue(String strVenue) {
        this.strVenue = strVenue;
    }

    /**
     * @return The strTweet1
     */
    public String getTweet1() {
        return strTweet1;
    }

    /**
     * @param strVideo The strVideo
     */
    public void setVideo(String strVideo) {
        this.strVideo = strVideo;
    }

    /**
     * @return The strTweet2
     */
    public String getTweet2() {
        return strTweet2;
    }

    /**
     * @return The strTweet3
     */
    public String getTweet3() {
        return strTweet3;
    }

    /**
     * @return The strVenue
     */
    public String getVenue() {
        return strVenue;
    }

    /**
     * @return The strVideo
     */
    public String getVideo() {
        return strVideo;
    }

    /**
     * @param awayTeamInfo The awayTeamInfo
     */
    public void setAwayTeamInfo(TeamInfo2 awayTeamInfo) {
        this.awayTeamInfo = awayTeamInfo;
    }

    /**
     * @param dateEvent The dateEvent
     */
    public void setDateEvent(String dateEvent) {
        this.dateEvent = dateEvent;
    }

    /**
     * @param dateEventLocal The dateEventLocal
     */
    public void setDateEventLocal(String dateEventLocal) {
        this.dateEventLocal = dateEventLocal;
    }

    /**
     * @param homeTeamInfo The homeTeamInfo
     */
    public void setHomeTeamInfo(TeamInfo2 homeTeamInfo) {
        this.homeTeamInfo = homeTeamInfo;
    }

    /**
     * @return The awayTeamInfo
     */
    public TeamInfo2 getAwayTeamInfo() {
        return awayTeamInfo;
    }

    /**
     * @param idApiFootball The idAPIfootball
     */
    public void setApiFootballId(String idApiFootball) {
        this.idApiFootball = idApiFootball;
    }

    /**
     * @return The dateEvent
     */
    public String getDateEvent() {
        return dateEvent;
    }

    /**
     * @param idAwayTeam The idAwayTeam
     */
    public void setAwayTeamId(String idAwayTeam) {
        this.idAwayTeam = idAwayTeam;
    }

    /**
     * @return The dateEventLocal
     */
    public String getDateEventLocal() {
        return dateEventLocal;
    }

    /**
     * @param idEvent The idEvent
     */
    public void setEventId(String idEvent) {
        this.idEvent = idEvent;
    }

    /**
     * @return The homeTeamInfo
     */
    public TeamInfo2 getHomeTeamInfo() {
        return homeTeamInfo;
    }

    /**
     * @param idHomeTeam The idHomeTeam
     */
    public void setHomeTeamId(String idHomeTeam) {
        this.idHomeTeam = idHomeTeam;
    }

    /**
     * @return The idAPIfootball
     */
    public String getApiFootballId() {
        return idApiFootball;
    }

    /**
     * @param idLeague The idLeague
     */
    public void setLeagueId(String idLeague) {
        this.idLeague = idLeague;
    }

    /**
     * @return The idAwayTeam
     */
    public String getAwayTeamId() {
        return idAwayTeam;
    }

    /**
     * @param idSoccerXml The idSoccerXML
     */
    public void setSoccerXmlId(String idSoccerXml) {
        this.idSoccerXml = idSoccerXml;
    }

    /**
     * @return The idEvent
     */
    public String getEventId() {
        return idEvent;
    }

    /**
     * @param intAwayScore The intAwayScore
     */
    public void setAwayScore(String intAwayScore) {
        this.intAwayScore = intAwayScore;
    }

    /**
     * @return The idHomeTeam
     */
    public String getHomeTeamId() {
        return idHomeTeam;
    }

    /**
     * @param intHomeScore The intHomeScore
     */
    public void setHomeScore(String intHomeScore) {
        this.intHomeScore = intHomeScore;
    }

    /**
     * @return The idLeague
     */
    public String getLeagueId() {
        return idLeague;
    }

    /**
     * @param intRound The intRound
     */
    public void setRound(String intRound) {
        this.intRound = intRound;
    }

    /**
     * @return The idSoccerXML
     */
    public String getSoccerXmlId() {
        return idSoccerXml;
    }

    /**
     * @param intScore The intScore
     */
    public void setIntScore(String intScore) {
        // Unlike the other accessors, this pair keeps the int prefix. intScore is a separate field
        // from intHomeScore and intAwayScore.
        this.intScore = intScore;
    }

    /**
     * @return The intAwayScore
     */
    public String getAwayScore() {
        return intAwayScore;
    }

    /**
     * @param intScoreVotes The intScoreVotes
     */
    public void setScoreVotes(String intScoreVotes) {
        this.intScoreVotes = intScoreVotes;
    }

    /**
     * @return The intHomeScore
     */
    public String getHomeScore() {
        return intHomeScore;
    }

    /**
     * @param intSpectators The intSpectators
     */
    public void setSpectators(String intSpectators) {
        this.intSpectators = intSpectators;
    }

    /**
     * @return The intRound
     */
    public String getRound() {
        return intRound;
    }

    /**
     * @param strAwayTeam The strAwayTeam
     */
    public void setAwayTeam(String strAwayTeam) {
        this.strAwayTeam = strAwayTeam;
    }

    /**
     * @return The intScore
     */
    public String getIntScore() {
        return intScore;
    }

    /**
     * @param strBanner The strBanner
     */
    public void setBanner(String strBanner) {
        this.strBanner = strBanner;
    }

    /**
     * @return The intScoreVotes
     */
    public String getScoreVotes() {
        return intScoreVotes;
    }

    /**
     * @param strCity The strCity
     */
    public void setCity(String strCity) {
        this.strCity = strCity;
    }

    /**
     * @return The intSpectators
     */
    public String getSpectators() {
        return intSpectators;
    }

    /**
     * @param strCountry The strCountry
     */
    public void setCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    /**
     * @return The strAwayTeam
     */
    public String getAwayTeam() {
        return strAwayTeam;
    }

    /**
     * @param strDescriptionEn The strDescriptionEN
     */
    public void setDescription(String strDescriptionEn) {
        this.strDescriptionEn = strDescriptionEn;
    }

    /**
     * @return The strBanner
     */
    public String getBanner() {
        return strBanner;
    }

    /**
     * @param strEvent The strEvent
     */
    public void setEvent(String strEvent) {
        this.strEvent = strEvent;
    }

    /**
     * @return The strCity
     */
    public String getCity() {
        return strCity;
    }

    /**
     * @param strEventAlternate The strEventAlternate
     */
    public void setEventAlternate(String strEventAlternate) {
        this.strEventAlternate = strEventAlternate;
    }

    /**
     * @return The strCountry
     */
    public String getCountry() {
        return strCountry;
    }

    /**
     * @param strFanart The strFanart
     */
    public void setFanart(String strFanart) {
        this.strFanart = strFanart;
    }

    /**
     * @return The strDescriptionEN
     */
    public String getDescription() {
        return strDescriptionEn;
    }

    /**
     * @param strFilename The strFilename
     */
    public void setFilename(String strFilename) {
        this.strFilename = strFilename;
    }

    /**
     * @return The strEvent
     */
    public String getEvent() {
        return strEvent;
    }

    /**
     * @param strHomeTeam The strHomeTeam
     */
    public void setHomeTeam(String strHomeTeam) {
        this.strHomeTeam = strHomeTeam;
    }

    /**
     * @return The strEventAlternate
     */
    public String getEventAlternate() {
        return strEventAlternate;
    }

    /**
     * @param strLeague The strLeague
     */
    public void setLeague(String strLeague) {
        this.strLeague = strLeague;
    }

    /**
     * @return The strFanart
     */
    public String getFanart() {
        return strFanart;
    }

    /**
     * @param locked The strLocked
     */
    public void setLocked(String locked) {
        this.strLocked = locked;
    }

    /**
     * @return The strFilename
     */
    public String getFilename() {
        return strFilename;
    }

    /**
     * @param map The strMap
     */
    public void setMap(String map) {
        this.strMap = map;
    }

    /**
     * @return The strHomeTeam
     */
    public String getHomeTeam() {
        return strHomeTeam;
    }

    /**
     * @param strOfficial The strOfficial
     */
    public void setOfficial(String strOfficial) {
        this.strOfficial = strOfficial;
    }
}
