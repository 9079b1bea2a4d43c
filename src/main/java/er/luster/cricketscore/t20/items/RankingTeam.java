/*
 * Keeps one team-ranking row as text: id, name, rank, rating, points and a flag URL.
 */
package er.luster.cricketscore.t20.items;

/**
 * One ranked team, with its flag URL built from the team id.
 */
public class RankingTeam {

    private String teamId = "";
    private String teamName = "";
    private String rank = "";
    private String rating = "";
    private String points = "";
    /**
     * flag is an ordinary field with its own setter. Changing teamId later does not rebuild it, so
     * the flag keeps whatever URL was last set.
     */
    private String flag = "";

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}
