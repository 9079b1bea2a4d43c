/*
 * Carries one fixture's display data as plain strings: id, title, description, match type, both
 * teams' URLs and scores, two status fields, start time and innings number. Every field starts as
 * an empty string, so any getter can be read before the setters run. No field is typed or checked,
 * so numbers and dates stay as whatever text a setter received.
 */
package er.luster.cricketscore.t20.items;

public class SeriesFixtureData {

    private String matchId = "";
    private String title = "";
    private String description = "";


    private String matchType = "";
    private String team1URL = "";
    private String team2URL = "";
    /**
     * Scores are free text, so any formatting comes from whoever sets them.
     */
    private String team1Score = "";
    private String team2Score = "";
    private String status = "";
    private String brk = "";
    /**
     * Kept apart from status; nothing in this class links the two values.
     */
    private String matchStatus = "";

    /**
     * Held as text like the scores; a caller needing a number must parse it.
     */
    private String inningNo = "";

    public String getDescription() {
        return description;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getTeam2URL() {
        return team2URL;
    }

    public String getTitle() {
        return title;
    }

    public String getTeam2Score() {
        return team2Score;
    }

    public String getTeam1URL() {
        return team1URL;
    }

    public String getTeam1Score() {
        return team1Score;
    }

    public String getStatus() {
        return status;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getBrk() {
        return brk;
    }

    public void setBrk(String brk) {
        this.brk = brk;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTeam2URL(String team2URL) {
        this.team2URL = team2URL;
    }

    public void setTeam2Score(String team2Score) {
        this.team2Score = team2Score;
    }

    public void setTeam1URL(String team1URL) {
        this.team1URL = team1URL;
    }

    public void setTeam1Score(String team1Score) {
        this.team1Score = team1Score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Declared below the accessors but initialised like the other fields. Util's GMT helpers read
     * text shaped yyyy-MM-dd HH:mm:ss, so a value passed to them must have that shape.
     */
    private String startDateTime = "";

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getInningNo() {
        return inningNo;
    }

    public void setInningNo(String inningNo) {
        this.inningNo = inningNo;
    }
}
