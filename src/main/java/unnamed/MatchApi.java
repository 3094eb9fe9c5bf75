/*
 * Fetches football data through one proxy URL, where an apiName parameter picks the endpoint, and
 * reshapes the JSON replies into lists ready for display. Each fetch wraps its outcome in a
 * Result: -1 when there is no response, the server's error code for an unsuccessful reply, -2 for
 * any exception including JSON parsing, and otherwise the data with code 0. groupEvents gathers
 * match events per key. addStandingGroups flattens standings into one list in which header rows
 * mark each group.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MatchApi {
    /**
     * 获取比赛详情
     *
     * @param matchId 比赛id
     */
    public static Result<MatchDetailsData> fetchMatch(String matchId) {
        Result<MatchDetailsData> result = new Result<>();
        try {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("apiName", "match"));
            params.add(new Pair<>("match_id", matchId));
            HttpResponse response = HttpClient.request(ApiUrls.
                    getMatchProxyUrl(), null, params);

            if (response == null) {
                result.setCode(-1);
                return result;
            }
            if (!response.isSuccessful()) {
                result.setCode(response.getErrorCode());
                return result;
            }

            MatchDetailsData detailsData = JSON.parseObject(response.getBody(), MatchDetailsData.class);
            // Goal data is sorted in place before the result is returned. A missing goal section
            // is left as null.
            if (detailsData.getGoalData() != null) {
                detailsData.getGoalData().sort();
            }
            List<MatchEvent> matchEvents = detailsData.getEvents();
            if (matchEvents != null) {
                // When events is null, setGoalItems is never called.
                List<GoalItem> convert = groupEvents(matchEvents);
                detailsData.setGoalItems(convert);
            }

            // code is not set on success, so it keeps its default of 0.
            result.setData(detailsData);
            return result;
        } catch (Exception e) {
            result.setCode(-2);
            return result;
        }
    }

    /**
     * 将比赛事件分组整理
     *
     * @param matchEvents 比赛事件
     */
    @NonNull
    public static List<GoalItem> groupEvents(List<MatchEvent> matchEvents) {
        // Groups keep the order in which each key first appears: the map finds the group and the
        // list keeps the order. For example, keys 10, 25, 10 give two items, and the key 10 item
        // holds the first and third events.
        List<GoalItem> events = new ArrayList<>();
        HashMap<Object, GoalItem> eventItems = new HashMap<>();
        for (int i = 0; i < matchEvents.size(); i++) {
            MatchEvent timeline = matchEvents.get(i);
            GoalItem temp = eventItems.get(timeline.getKey());
            if (temp == null) {
                temp = new GoalItem();
                temp.key = timeline.getKey();
                eventItems.put(timeline.getKey(), temp);
                events.add(temp);
            }
            // An event that is neither home nor away still creates its key's group but is added to
            // neither side.
            if (timeline.isHome()) {
                temp.addHome(timeline);
            } else if (timeline.isAway()) {
                temp.addAway(timeline);
            }
        }
        return events;
    }

    /**
     * 获取联赛积分榜
     */
    public static Result<List<TeamStanding>> fetchLeagueTables(String seasonId) {
        Result<List<TeamStanding>> result = new Result<>();
        try {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("apiName", "league-tables"));
            params.add(new Pair<>("season_id", seasonId));
            HttpResponse response = HttpClient.request(ApiUrls.
                    getMatchProxyUrl(), null, params);

            if (response == null) {
                result.setCode(-1);
                return result;
            }
            if (!response.isSuccessful()) {
                result.setCode(response.getErrorCode());
                return result;
            }
            LeagueTableData standings = JSON.parseObject(response.getBody(), LeagueTableData.class);
            List<TeamStanding> items = new ArrayList<>();
            // With groups, the list is built stage by stage. Otherwise a single header with an
            // empty name comes before the whole standings list.
            if (standings.hasGroups()) {
                // 多个组
                addStandingGroups(standings, items);
            } else {
                // 一个组
                TeamStanding header = new TeamStanding();
                header.isHeader = true;
                header.name = "";
                items.add(header);
                items.addAll(standings.getStandings());
            }
            //处理队伍通用数据
            HashMap<Object, TeamInfo2> teamInfos = new HashMap<>();
            List<TeamInfo2> teams = standings.getTeams();
            if (teams != null) {
                for (int i = 0; i < teams.size(); i++) {
                    TeamInfo2 teamInfo = teams.get(i);
                    teamInfos.put(teamInfo.getId(), teamInfo);
                }
            }

            result.setCode(0);
            result.setData(items);
            result.setExtra(teamInfos);
            return result;
        } catch (Exception e) {
            result.setCode(-2);
            return result;
        }
    }

    /**
     * Appends to items in stage order. Nothing is added when standings is null or has no stages.
     */
    public static void addStandingGroups(LeagueTableData standings, List<TeamStanding> items) {
        if (standings != null) {
            if (standings.getStages() == null || standings.getStages().size() <= 0) {
                return;
            }
            List<LeagueStage> stages = standings.getStages();
            for (int i = 0; i < stages.size(); i++) {
                LeagueStage stage = stages.get(i);
                List<LeagueGroup> stageGroups = stage.getGroups();
                // A stage without groups gets one header named after the stage, and only when it
                // has standings.
                if (stageGroups == null || stageGroups.isEmpty()) {
                    // 单个
                    if (stage.getStandings() != null) {
                        // 组头
                        TeamStanding header = new TeamStanding();
                        header.isHeader = true;
                        header.name = stage.getName();
                        items.add(header);
                        items.addAll(stage.getStandings());
                    }
                } else {
                    // 多组
                    for (int j = 0; j < stageGroups.size(); j++) {
                        LeagueGroup group = stageGroups.get(j);
                        // Null groups and groups without standings are skipped, so no header row
                        // appears without rows under it.
                        if (group != null && group.getStandings() != null) {
                            // 组头
                            TeamStanding header = new TeamStanding();
                            header.isHeader = true;
                            header.name = group.getName();
                            items.add(header);
                            items.addAll(group.getStandings());
                        }
                    }
                }
            }
        }
    }

    /**
     * 按页获取联赛比赛
     */
    public static Result<List<MatchDetail>> fetchLeagueMatches(String seasonId, int page) {
        Result<List<MatchDetail>> result = new Result<>();
        try {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("apiName", "league-matches"));
            params.add(new Pair<>("season_id", seasonId));
            params.add(new Pair<>("page", String.valueOf(page)));
            HttpResponse response = HttpClient.request(ApiUrls.
                    getMatchProxyUrl(), null, params);

            if (response == null) {
                result.setCode(-1);
                return result;
            }
            if (!response.isSuccessful()) {
                result.setCode(response.getErrorCode());
                return result;
            }
            List<MatchDetail> matches = JSON.parseArray(response.getBody(), MatchDetail.class);
            // Orders the page by ascending start time, so earlier matches come first.
            Collections.sort(matches, new Comparator<MatchDetail>() {
                @Override
                public int compare(MatchDetail o1, MatchDetail o2) {
                    return (int) (o1.getStartTime() - o2.getStartTime());
                }
            });
            result.setCode(0);
            result.setData(matches);
            return result;
        } catch (Exception e) {
            result.setCode(-2);
            return result;
        }
    }

    /**
     * Outcome holder shared by all the fetches. The setters return this so calls can be chained,
     * and extra carries side data such as the team map from fetchLeagueTables.
     */
    public static class Result<T> {
        public int code;
        public T data;
        public Object extra;

        public int getCode() {
            return code;
        }

        public Result setCode(int code) {
            this.code = code;
            return this;
        }

        public T getData() {
            return data;
        }

        public Result<T> setData(T data) {
            this.data = data;
            return this;
        }

        public Object getExtra() {
            return extra;
        }

        public Result setExtra(Object extra) {
            this.extra = extra;
            return this;
        }
    }
}
