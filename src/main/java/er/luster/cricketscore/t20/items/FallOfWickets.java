/*
 * Stores one fall-of-wickets entry as four strings, with the batsman's id kept beside the name
 * shown.
 */
package er.luster.cricketscore.t20.items;

/**
 * One fall-of-wickets row: the batsman out, and the score and overs at that wicket.
 */
public class FallOfWickets {

    private String batsmanId = "";
    private String name = "";
    /**
     * Score and over stay text and come back unchanged; nothing here parses them.
     */
    private String score = "";
    private String over = "";

    public String getBatsmanId() {
        return batsmanId;
    }

    public void setBatsmanId(String batsmanId) {
        this.batsmanId = batsmanId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

}
