/*
 * Holds one batsman's line of a scorecard as text, filled field by field through the setters and
 * read back through the getters when rows are drawn. Runs, balls, fours, sixes and strike rate
 * stay strings, so nothing here converts or rounds them: what was set is what the getters return.
 */
package er.luster.cricketscore.t20.items;

/**
 * One batting row. Every String starts empty, since BatsmanAdapter compares the getters; both flags
 * start false.
 */
public class BatsMan {

    /**
     * Id and name are set on their own, so a row can carry one without the other.
     */
    private String batsManId = "";
    private String batsManName = "";
    private String dismissal = "";
    private String runs = "";
    private String balls = "";
    private String fours = "";
    private String sixes = "";
    private String strikeRate = "";
    /**
     * batting and onStrike are separate flags. Nothing here keeps onStrike false while batting is
     * false, so a caller that sets one must set the other as it needs.
     */
    private boolean batting = false;
    private boolean onStrike = false;

    public String getBatsManId() {
        return batsManId;
    }

    public void setBatsManId(String batsManId) {
        this.batsManId = batsManId;
    }

    public String getBatsManName() {
        return batsManName;
    }

    public void setBatsManName(String batsManName) {
        this.batsManName = batsManName;
    }

    public String getDismissal() {
        return dismissal;
    }

    public void setDismissal(String dismissal) {
        this.dismissal = dismissal;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public boolean isBatting() {
        return batting;
    }

    public void setBatting(boolean batting) {
        this.batting = batting;
    }

    public boolean isOnStrike() {
        return onStrike;
    }

    public void setOnStrike(boolean onStrike) {
        this.onStrike = onStrike;
    }

}
