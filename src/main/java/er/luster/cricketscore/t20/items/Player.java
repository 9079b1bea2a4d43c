package er.luster.cricketscore.t20.items;

/**
 * One ranked player. playerImage stays null when the response has no picture, so Picasso shows
 * its placeholder; an empty path would make Picasso throw.
 */
public class Player {

    private String playerId = "";
    private String playerName = "";
    private String rank = "";
    private String rating = "";
    private String country = "";
    private String playerImage;

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getRank() {
        return rank;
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

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

}
