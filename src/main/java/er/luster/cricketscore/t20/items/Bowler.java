/*
 * Carries one bowler's figures as text for a bowling table, filled through the setters and read
 * through the getters. Overs, maidens, runs and wickets are kept as given, with no arithmetic
 * between them.
 */
package er.luster.cricketscore.t20.items;

/**
 * One bowling row. Every String starts empty, since the summary parsing compares
 * live_current_name.
 */
public class Bowler {

    private String bowlerId = "";
    private String bowlerName = "";
    /**
     * A second name kept beside bowlerName. The two are set separately, so the value of one says
     * nothing about the other.
     */
    private String live_current_name = "";
    private String over = "";
    private String maidens = "";
    private String runs = "";
    private String wickets = "";
    private String wides = "";
    private String noballs = "";
    /**
     * bowlingNow starts false, so a row built without setting it reads as not the current bowler.
     */
    private boolean bowlingNow = false;

    public String getBowlerId() {
        return bowlerId;
    }

    public void setBowlerId(String bowlerId) {
        this.bowlerId = bowlerId;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public String getLive_current_name() {
        return live_current_name;
    }

    public void setLive_current_name(String live_current_name) {
        this.live_current_name = live_current_name;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getMaidens() {
        return maidens;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public void setWides(String wides) {
        this.wides = wides;
    }

    public void setNoballs(String noballs) {
        this.noballs = noballs;
    }

    public boolean isBowlingNow() {
        return bowlingNow;
    }

    public void setBowlingNow(boolean bowlingNow) {
        this.bowlingNow = bowlingNow;
    }

}
