/*
 * Gathers one points-table row as text written through the setters: team name, matches, wins,
 * losses, net run rate and points.
 */
package er.luster.cricketscore.t20.items;

/**
 * One row of the points table.
 */
public class IplRankItem {

    private String team_name = "";
    private String matches = "";
    private String won = "";
    private String lost = "";
    /**
     * Net run rate stays a string, so its sign and decimals are kept exactly as set.
     */
    private String net_runrate = "";
    private String points = "";

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public void setWon(String won) {
        this.won = won;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public void setNet_runrate(String net_runrate) {
        this.net_runrate = net_runrate;
    }

    public void setPoints(String points) {
        this.points = points;
    }

}
