/*
 * Keeps one ball's commentary as four strings: the ball label, the commentary text, the runs and
 * the over.
 */
package er.luster.cricketscore.t20.items;

/**
 * One ball of the commentary. runs holds "W" for a dismissal; CommentaryAdapter compares it.
 */
public class CommentaryItem {

    private String ball_text = "";
    private String cms_text = "";
    /**
     * Starts empty rather than null, so comparing runs with "W" on an item never given runs is
     * simply false.
     */
    private String runs = "";
    private String over = "";

    public String getBall_text() {
        return ball_text;
    }

    public void setBall_text(String ball_text) {
        this.ball_text = ball_text;
    }

    public String getCms_text() {
        return cms_text;
    }

    public void setCms_text(String cms_text) {
        this.cms_text = cms_text;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

}
