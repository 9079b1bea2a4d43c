/*
 * Represents one series entry as strings: ids, class type, status, type name, name, match and team
 * counts, and start and end dates. Because it is Serializable and holds only String fields, a list
 * of these can travel inside an Intent and come back with the same values.
 */
package er.luster.cricketscore.t20.items;

import java.io.Serializable;

/**
 * One series of the series list. Serializable, because SplashActivity hands the list to
 * StarterActivity in an Intent. Every String starts empty, since SeriesAdapter compares the getters.
 */
public class SeriesItems implements Serializable {

    /**
     * Like every field here it defaults to "". An item sent before being filled therefore
     * deserializes with empty strings, not nulls.
     */
    private String seriesId = "";
    private String classId = "";
    private String classType = "";
    /**
     * Status and type name are free text, stored as given, with no fixed set of values enforced
     * here.
     */
    private String seriesStatus = "";
    private String seriesTypeName = "";
    private String seriesName = "";
    /**
     * Match and team counts stay strings, so they are neither parsed nor range-checked here.
     */
    private String noOfMatches = "";
    /**
     * Start and end dates are separate texts; nothing here checks that the end comes after the
     * start.
     */
    private String startDate = "";
    private String endDate = "";
    private String noOfTeams = "";

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getSeriesStatus() {
        return seriesStatus;
    }

    public void setSeriesStatus(String seriesStatus) {
        this.seriesStatus = seriesStatus;
    }

    public String getSeriesTypeName() {
        return seriesTypeName;
    }

    public void setSeriesTypeName(String seriesTypeName) {
        this.seriesTypeName = seriesTypeName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getNoOfMatches() {
        return noOfMatches;
    }

    public void setNoOfMatches(String noOfMatches) {
        this.noOfMatches = noOfMatches;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNoOfTeams() {
        return noOfTeams;
    }

    public void setNoOfTeams(String noOfTeams) {
        this.noOfTeams = noOfTeams;
    }

}
