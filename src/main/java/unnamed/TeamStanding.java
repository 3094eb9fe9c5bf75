/*
 * Data holder for one team's row in a standings table, filled by fastjson, which binds each JSON
 * key named in a JSONField annotation to its field. The fields cover position, points, matches
 * played and corrections. They also hold season wins, draws, losses, goals and goals conceded,
 * split into home, away and overall, plus goal difference, names, country and season URLs. The
 * getters and setters only read or assign the public fields. Nothing here computes one value from
 * another or checks that they agree.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TeamStanding {
    /**
     * One of three season URL strings (away, home, overall); the JSON key spells URL in capitals
     * while the field and accessors spell Url, so this annotation carries the exact key.
     */
    @JSONField(name = "seasonURLAway")
    public String seasonUrlAway;

    /**
     * Plain int, so it stays 0 when the JSON lacks the key.
     */
    @JSONField(name = "position")
    public int position;

    /**
     * Untyped element list: callers must cast each entry, and the field is null when the key is
     * absent.
     */
    @JSONField(name = "zone")
    public List<Object> zone;

    /**
     * Stored as given; nothing in this class applies it to points.
     */
    @JSONField(name = "corrections")
    public int corrections;

    /**
     * Kept as the raw string; no code here parses it or compares it with the win, draw and loss
     * counts.
     */
    @JSONField(name = "wdlRecord")
    public String wdlRecord;

    /**
     * The only long field, so identifiers beyond the int range still fit.
     */
    @JSONField(name = "id")
    public long id;

    /**
     * Goals and goals conceded come as separate home, away and overall values; the class never
     * checks that home plus away equals the overall figure.
     */
    @JSONField(name = "seasonGoalsHome")
    public int seasonGoalsHome;

    @JSONField(name = "seasonGoalsAway")
    public int seasonGoalsAway;

    @JSONField(name = "seasonConcededAway")
    public int seasonConcededAway;

    @JSONField(name = "seasonConcededHome")
    public int seasonConcededHome;

    @JSONField(name = "seasonGoals")
    public int seasonGoals;

    @JSONField(name = "points")
    public int points;

    @JSONField(name = "seasonConceded")
    public int seasonConceded;

    /**
     * Taken as supplied rather than computed as seasonGoals minus seasonConceded, so it can
     * disagree with them.
     */
    @JSONField(name = "seasonGoalDifference")
    public int seasonGoalDifference;

    /**
     * Wins, draws and losses each have home, away and overall variants, all independent ints with
     * no consistency check against matchesPlayed.
     */
    @JSONField(name = "seasonWinsHome")
    public int seasonWinsHome;

    @JSONField(name = "seasonWinsAway")
    public int seasonWinsAway;

    @JSONField(name = "seasonWinsOverall")
    public int seasonWinsOverall;

    @JSONField(name = "seasonDrawsHome")
    public int seasonDrawsHome;

    @JSONField(name = "seasonDrawsAway")
    public int seasonDrawsAway;

    @JSONField(name = "seasonDrawsOverall")
    public int seasonDrawsOverall;

    @JSONField(name = "seasonLossesAway")
    public int seasonLossesAway;

    @JSONField(name = "seasonLossesOverall")
    public int seasonLossesOverall;

    @JSONField(name = "seasonLossesHome")
    public int seasonLossesHome;

    @JSONField(name = "matchesPlayed")
    public int matchesPlayed;

    /**
     * Name, country, cleanName and shortHand are plain strings and stay null when their keys are
     * missing.
     */
    @JSONField(name = "name")
    public String name;

    @JSONField(name = "country")
    public String country;

    @JSONField(name = "cleanName")
    public String cleanName;

    @JSONField(name = "shortHand")
    public String shortHand;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "seasonURLOverall")
    public String seasonUrlOverall;

    @JSONField(name = "seasonURLHome")
    public String seasonUrlHome;

    /**
     * Defaults to false. Because the accessors are named isHeader and setHeader, bean naming would
     * call this property header, so the annotation pins the JSON key to isHeader.
     */
    @JSONField(name = "isHeader")
    public boolean isHeader = false;

    /**
     * Accessors neither validate nor copy: getZone and setZone hand the same list reference in and
     * out, so changes through either affect this object.
     */
    public int getSeasonWinsOverall() {
        return seasonWinsOverall;
    }

    public String getShortHand() {
        return shortHand;
    }

    public String getUrl() {
        return url;
    }

    public String getWdlRecord() {
        return wdlRecord;
    }

    public List<Object> getZone() {
        return zone;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setCleanName(String cleanName) {
        this.cleanName = cleanName;
    }

    public void setCorrections(int corrections) {
        this.corrections = corrections;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMatchesPlayed(int matchesPlayed) {
        this.matchesPlayed = matchesPlayed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSeasonConceded(int seasonConceded) {
        this.seasonConceded = seasonConceded;
    }

    public void setSeasonConcededAway(int seasonConcededAway) {
        this.seasonConcededAway = seasonConcededAway;
    }

    public void setSeasonConcededHome(int seasonConcededHome) {
        this.seasonConcededHome = seasonConcededHome;
    }

    public void setSeasonDrawsAway(int seasonDrawsAway) {
        this.seasonDrawsAway = seasonDrawsAway;
    }

    public void setSeasonDrawsHome(int seasonDrawsHome) {
        this.seasonDrawsHome = seasonDrawsHome;
    }

    public void setSeasonDrawsOverall(int seasonDrawsOverall) {
        this.seasonDrawsOverall = seasonDrawsOverall;
    }

    public void setSeasonGoalDifference(int seasonGoalDifference) {
        this.seasonGoalDifference = seasonGoalDifference;
    }

    public void setSeasonGoals(int seasonGoals) {
        this.seasonGoals = seasonGoals;
    }

    public void setSeasonGoalsAway(int seasonGoalsAway) {
        this.seasonGoalsAway = seasonGoalsAway;
    }

    public void setSeasonGoalsHome(int seasonGoalsHome) {
        this.seasonGoalsHome = seasonGoalsHome;
    }

    public void setSeasonLossesAway(int seasonLossesAway) {
        this.seasonLossesAway = seasonLossesAway;
    }

    public void setSeasonLossesHome(int seasonLossesHome) {
        this.seasonLossesHome = seasonLossesHome;
    }

    public void setSeasonLossesOverall(int seasonLossesOverall) {
        this.seasonLossesOverall = seasonLossesOverall;
    }

    public void setSeasonUrlAway(String seasonUrlAway) {
        this.seasonUrlAway = seasonUrlAway;
    }

    public void setSeasonUrlHome(String seasonUrlHome) {
        this.seasonUrlHome = seasonUrlHome;
    }

    public void setSeasonUrlOverall(String seasonUrlOverall) {
        this.seasonUrlOverall = seasonUrlOverall;
    }

    public void setSeasonWinsAway(int seasonWinsAway) {
        this.seasonWinsAway = seasonWinsAway;
    }

    public void setSeasonWinsHome(int seasonWinsHome) {
        this.seasonWinsHome = seasonWinsHome;
    }

    public void setSeasonWinsOverall(int seasonWinsOverall) {
        this.seasonWinsOverall = seasonWinsOverall;
    }

    public void setShortHand(String shortHand) {
        this.shortHand = shortHand;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWdlRecord(String wdlRecord) {
        this.wdlRecord = wdlRecord;
    }

    public void setZone(List<Object> zone) {
        this.zone = zone;
    }

    public String getCleanName() {
        return cleanName;
    }

    public int getCorrections() {
        return corrections;
    }

    public String getCountry() {
        return country;
    }

    public long getId() {
        return id;
    }

    public int getMatchesPlayed() {
        return matchesPlayed;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public int getPosition() {
        return position;
    }

    public int getSeasonConceded() {
        return seasonConceded;
    }

    public int getSeasonConcededAway() {
        return seasonConcededAway;
    }

    public int getSeasonConcededHome() {
        return seasonConcededHome;
    }

    public int getSeasonDrawsAway() {
        return seasonDrawsAway;
    }

    public int getSeasonDrawsHome() {
        return seasonDrawsHome;
    }

    public int getSeasonDrawsOverall() {
        return seasonDrawsOverall;
    }

    public int getSeasonGoalDifference() {
        return seasonGoalDifference;
    }

    public int getSeasonGoals() {
        return seasonGoals;
    }

    public int getSeasonGoalsAway() {
        return seasonGoalsAway;
    }

    public int getSeasonGoalsHome() {
        return seasonGoalsHome;
    }

    public int getSeasonLossesAway() {
        return seasonLossesAway;
    }

    public int getSeasonLossesHome() {
        return seasonLossesHome;
    }

    public int getSeasonLossesOverall() {
        return seasonLossesOverall;
    }

    public String getSeasonUrlAway() {
        return seasonUrlAway;
    }

    public String getSeasonUrlHome() {
        return seasonUrlHome;
    }

    public String getSeasonUrlOverall() {
        return seasonUrlOverall;
    }

    public int getSeasonWinsAway() {
        return seasonWinsAway;
    }

    public int getSeasonWinsHome() {
        return seasonWinsHome;
    }
}
