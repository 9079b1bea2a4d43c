/*
 * Static shared values: display size fields that stay 0 until assigned, a series-complete status
 * string and three category codes.
 */
package er.luster.cricketscore.t20.others;

public class Constants {

    public static int displayHeight;
    public static int displayWidth;

    public static final String SERIES_COMPLETE_STATUS = "complete";
    // Int,Domestic,Tour
    public final static String DOMESTICS = "dom";
    public final static String TOUR = "tour";
    public final static String INTERNATIONAL = "int";


}
