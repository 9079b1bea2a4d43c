/*
 * Holds one scorecard: an innings count, batting, bowling and fall-of-wicket lists, and an extras
 * object. Every field starts non-null (count 0, empty lists, a new ExtrasItems), so a new instance
 * can be read before any setter runs. Getters hand out the stored objects and setters replace
 * references, so filling a list in place changes this instance.
 */
package er.luster.cricketscore.t20.items;

import java.util.ArrayList;

public class ScoreCardItems {

    /**
     * Stays 0 until set; nothing here ties it to the sizes of the lists.
     */
    private int noOfInnings = 0;
    private ArrayList<BatsMan> batsMans = new ArrayList<>();
    private ArrayList<Bowler> bowlers = new ArrayList<>();
    private ArrayList<FallOfWickets> fallOfWickets = new ArrayList<>();
    private ExtrasItems extras = new ExtrasItems();

    public int getNoOfInnings() {
        return noOfInnings;
    }

    public void setNoOfInnings(int noOfInnings) {
        this.noOfInnings = noOfInnings;
    }

    public ArrayList<BatsMan> getBatsMans() {
        return batsMans;
    }

    public void setBatsMans(ArrayList<BatsMan> batsMans) {
        this.batsMans = batsMans;
    }

    public ArrayList<Bowler> getBowlers() {
        return bowlers;
    }

    public void setBowlers(ArrayList<Bowler> bowlers) {
        this.bowlers = bowlers;
    }

    public ArrayList<FallOfWickets> getFallOfWickets() {
        return fallOfWickets;
    }

    public void setFallOfWickets(ArrayList<FallOfWickets> fallOfWickets) {
        this.fallOfWickets = fallOfWickets;
    }

    public ExtrasItems getExtras() {
        return extras;
    }

    public void setExtras(ExtrasItems extras) {
        this.extras = extras;
    }


}
