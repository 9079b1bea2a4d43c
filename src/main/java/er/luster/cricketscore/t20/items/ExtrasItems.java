/*
 * Holds the summary of one innings: the extras by kind, their sum, the total, wickets, run rate
 * and overs, plus which team batted and which bowled. Every value is text and set on its own.
 * extra is not computed from bye, lb, nb and wb here, so whoever fills the item must keep them
 * consistent.
 */
package er.luster.cricketscore.t20.items;

/**
 * Extras and totals of one innings, with the batting and bowling team ids. Every String starts
 * empty, since ScoreCardFragment compares the overs and the team ids.
 */
public class ExtrasItems {

    /**
     * Byes, leg byes, no-balls and wides, each kept as given.
     */
    private String bye = "";
    private String lb = "";
    private String nb = "";
    private String wb = "";
    private String extra = "";
    private String total = "";
    private String wickets = "";
    private String rr = "";
    private String over = "";
    /**
     * An untouched item holds "" in both batId and bowlId, so the two compare equal until they are
     * set.
     */
    private String batId = "";
    private String bowlId = "";

    public String getBye() {
        return bye;
    }

    public void setBye(String bye) {
        this.bye = bye;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getNb() {
        return nb;
    }

    public void setNb(String nb) {
        this.nb = nb;
    }

    public String getWb() {
        return wb;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getRr() {
        return rr;
    }

    public void setRr(String rr) {
        this.rr = rr;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getBatId() {
        return batId;
    }

    public void setBatId(String batId) {
        this.batId = batId;
    }

    public String getBowlId() {
        return bowlId;
    }

    public void setBowlId(String bowlId) {
        this.bowlId = bowlId;
    }

}
