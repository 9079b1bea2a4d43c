/*
 * Robolectric tests of the splash screen, run against series lists written to the test server. The
 * splash loads the list, keeps only some of the series, and passes them to the main screen in a
 * serializable "Series" extra. Host.splash() returns the intent the splash starts, and seriesIds
 * turns that extra into strings that are easy to compare. While offline, no request is made until
 * the internet dialog's button is pressed with a network available again.
 */
package er.luster.cricketscore.t20.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.items.SeriesItems;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppHarness {

    /**
     * Builds one series in single-quoted JSON. The two empty team objects come back as "Teams 2",
     * and the start "05 Dec 2026" comes back as "05 Dec".
     */
    private static String series(String id, String type, String classId) {
        return "{'object_id':'" + id + "','teams':[{},{}],'series':{'class_type':'" + type + "','class_id':'" + classId
                + "','series_status':'current','series_type_name':'tournament','series_name':'S" + id
                + "','number_of_matches':'3','start_date':'05 Dec 2026','end_date':'28 Dec 2026'}}";
    }

    @SuppressWarnings("unchecked")
    private static List<String> seriesIds(Intent intent) {
        List<String> ids = new ArrayList<>();
        for (SeriesItems item : (ArrayList<SeriesItems>) intent.getSerializableExtra("Series")) {
            // Joins the id, team count and start date, e.g. "1 Teams 2 05 Dec", so that one list
            // assertion checks all three.
            ids.add(item.getSeriesId() + " " + item.getNoOfTeams() + " " + item.getStartDate());
        }
        return ids;
    }

    @Test
    public void opensTheMainScreenWithInternationalBelowFiveAndDomesticSix() throws Exception {
        // The kept series are the international ones with a class id below 5 (ids 1 and 6) and the
        // domestic one with class id 6 (id 3). Ids 2 and 4 (class id 5) and the 'tour' type (id 5)
        // are dropped.
        write("1/series", "[" + series("1", "int", "4") + "," + series("2", "int", "5") + "," + series("3", "dom", "6")
                + "," + series("4", "dom", "5") + "," + series("5", "tour", "1") + "," + series("6", "int", "1") + "]");
        Intent next = Host.splash();
        assertEquals(StarterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("1 Teams 2 05 Dec", "3 Teams 2 05 Dec", "6 Teams 2 05 Dec"), seriesIds(next));
    }

    @Test
    public void aFailedMalformedOrFilteredOutSeriesListStillOpensTheMainScreen() throws Exception {
        // A null body gives an empty list. A series without its 'series' object is skipped while
        // its neighbours are kept. A list whose every entry is filtered out is also empty.
        write("1/series", null);
        assertEquals(List.of(), seriesIds(Host.splash()));
        write("1/series", "[" + series("1", "int", "1") + ",{'object_id':'2'}," + series("3", "int", "1") + "]");
        assertEquals(List.of("1 Teams 2 05 Dec", "3 Teams 2 05 Dec"), seriesIds(Host.splash()));
        write("1/series", "[" + series("2", "int", "5") + "]");
        assertEquals(List.of(), seriesIds(Host.splash()));
    }

    @Test
    public void offlineShowsTheInternetDialogAndTryAgainLoadsOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same connected network can be restored before Try again is pressed.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(() -> true);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Enable Internet Connection", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        assertFalse(splash.isFinishing());
        assertEquals(0, server.count("/1/series"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.confirm_button).performClick();
        // Waits until the splash finishes, which happens once the list has loaded; by then exactly
        // one request has been made.
        settle(splash::isFinishing);
        assertEquals(1, server.count("/1/series"));
    }
}
