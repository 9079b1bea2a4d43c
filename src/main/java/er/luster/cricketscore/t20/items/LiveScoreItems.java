/*
 * Describes one match card: its id and series, status texts, innings number, start times, both
 * teams' names and logo URLs, their scores and overs, and the batsmen and bowlers in play. Names
 * are paired as A/B, and URLs, scores and overs as 1/2. Nothing in the class ties teamAName to
 * team1Score, so the code that fills them must keep that pairing. Each setter replaces its field
 * outright, including the two lists.
 */
package er.luster.cricketscore.t20.items;

import java.util.ArrayList;

/**
 * One live or scheduled match as StarterActivity parses it from the live scores. Every String
 * starts empty, since the screens compare the getters and pass the scores to Html.fromHtml; a
 * team that has not batted keeps "" for its score and overs.
 */
public class LiveScoreItems {

    /**
     * matchId starts empty, so an item never given an id carries "" rather than null.
     */
    private String matchId = "";
    private String seriesName = "";
    private String title = "";
    private String description = "";
    /**
     * matchStatus and status are separate strings with no link between them; setting one leaves
     * the other as it was.
     */
    private String matchStatus = "";
    private String status = "";
    private String brk = "";
    /**
     * inningNo stays text, so a caller that needs a number must parse it and handle the empty
     * default.
     */
    private String inningNo = "";
    /**
     * startTime and startDateTime are independent strings; neither is derived from the other here.
     */
    private String startTime = "";
    private String startDateTime = "";
    private String teamAName = "";
    private String teamBName = "";
    private String team1URL = "";
    private String team2URL = "";
    /**
     * Each team has its own score and overs. Where only team 1 has batted, team1Score and
     * team1Over are set while team2Score and team2Over still read "".
     */
    private String team1Score = "";
    private String team2Score = "";
    private String team1Over = "";
    private String team2Over = "";
    /**
     * Both lists start empty and non-null. The two list setters store the caller's list object
     * itself, so later changes the caller makes to that list show through here.
     */
    private ArrayList<BatsMan> batsManArrayList = new ArrayList<>();
    private ArrayList<Bowler> bowlerArrayList = new ArrayList<>();

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBrk() {
        return brk;
    }

    public void setBrk(String brk) {
        this.brk = brk;
    }

    public String getInningNo() {
        return inningNo;
    }

    public void setInningNo(String inningNo) {
        this.inningNo = inningNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getTeam1URL() {
        return team1URL;
    }

    public void setTeam1URL(String team1URL) {
        this.team1URL = team1URL;
    }

    public String getTeam2URL() {
        return team2URL;
    }

    public void setTeam2URL(String team2URL) {
        this.team2URL = team2URL;
    }

    public String getTeam1Score() {
        return team1Score;
    }

    public void setTeam1Score(String team1Score) {
        this.team1Score = team1Score;
    }

    public String getTeam2Score() {
        return team2Score;
    }

    public void setTeam2Score(String team2Score) {
        this.team2Score = team2Score;
    }

    public String getTeam1Over() {
        return team1Over;
    }

    public void setTeam1Over(String team1Over) {
        this.team1Over = team1Over;
    }

    public String getTeam2Over() {
        return team2Over;
    }

    public void setTeam2Over(String team2Over) {
        this.team2Over = team2Over;
    }

    public void setBatsManArrayList(ArrayList<BatsMan> batsManArrayList) {
        this.batsManArrayList = batsManArrayList;
    }

    public void setBowlerArrayList(ArrayList<Bowler> bowlerArrayList) {
        this.bowlerArrayList = bowlerArrayList;
    }

}
