/*
 * Holds a team's full name, short name and id as strings with plain accessors. Unlike the other
 * item classes here, the fields start as null, so getters return null until set.
 */
package er.luster.cricketscore.t20.items;

public class Teams {
    private String NameFull;
    private String NameShort;
    private String teamId;

    public String getNameFull() {
        return NameFull;
    }

    public void setNameFull(String nameFull) {
        NameFull = nameFull;
    }

    public String getNameShort() {
        return NameShort;
    }

    public void setNameShort(String nameShort) {
        NameShort = nameShort;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
