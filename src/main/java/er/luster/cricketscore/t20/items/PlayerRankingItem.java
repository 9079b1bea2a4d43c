/*
 * Groups three Player lists and one RankingTeam list. Each list starts empty, so getters return a
 * list rather than null unless a setter passed null. Getters return the stored list itself, so a
 * caller adding to it changes this object, and setters replace the reference instead of copying.
 */
package er.luster.cricketscore.t20.items;

import java.util.ArrayList;

public class PlayerRankingItem {

    private ArrayList<Player> allRounder = new ArrayList<>();
    private ArrayList<Player> batsman = new ArrayList<>();
    private ArrayList<Player> bowler = new ArrayList<>();
    private ArrayList<RankingTeam> teams = new ArrayList<>();

    public ArrayList<Player> getAllRounder() {
        return allRounder;
    }

    public void setAllRounder(ArrayList<Player> allRounder) {
        this.allRounder = allRounder;
    }

    public ArrayList<Player> getBatsman() {
        return batsman;
    }

    public void setBatsman(ArrayList<Player> batsman) {
        this.batsman = batsman;
    }

    public ArrayList<Player> getBowler() {
        return bowler;
    }

    public void setBowler(ArrayList<Player> bowler) {
        this.bowler = bowler;
    }

    public ArrayList<RankingTeam> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<RankingTeam> teams) {
        this.teams = teams;
    }

}
