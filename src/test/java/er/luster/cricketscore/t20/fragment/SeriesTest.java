package er.luster.cricketscore.t20.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.time.Instant;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CalendarProvider;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SeriesTest extends AppHarness {

    private static String series(String id, String status, String type, String name, String matches) {
        // teams holds two empty objects, which the list shows as 'Teams 2'; both dates are shown
        // without the year.
        return "{'object_id':'" + id + "','teams':[{},{}],'series':{'class_type':'int','class_id':'1','series_status':'" + status
                + "','series_type_name':'" + type + "','series_name':'" + name + "','number_of_matches':'" + matches
                + "','start_date':'05 Dec 2026','end_date':'28 Dec 2026'}}";
    }

    @Test
    public void seriesListOpensFixturesWhichOpenTheScorecardOrTheReminder() throws Exception {
        // Series 3 is forthcoming with 0 matches, and it is the one expected to give the toast and
        // stay on the list.
        write("1/series", "[" + series("1", "current", "tour", "England tour of India", "5") + ","
                + series("2", "complete", "tournament", "T20 Cup", "7") + "," + series("3", "forthcoming", "tournament", "Super League", "0") + ","
                + series("4", "current", "tour", "Asia Cup", "3") + "]");
        // Fixtures name teams by id in a map, so team1 6 is India and team2 1 is England. The
        // third entry has no match object, and the list is expected to show only two rows.
        write("3/series/1/fixtures", "{'team':{'6':{'n':'India','f':'/i.png'},'1':{'n':'England','f':'/e.png'}},'data':["
                + "{'object_id':'51','description':'1st Test','live':{'break':'Tea','status':'India trail'},"
                + "'innings':[{'batting_team_id':'1','runs':'320','wickets':'10','overs':'95.1'},{'batting_team_id':'6','runs':'250','wickets':'4','overs':'62.3'}],"
                + "'match':{'series_id':'1','match_status':'current','start_datetime_gmt':'2026-12-15 04:00:00','team1_id':'6','team2_id':'1','live_innings_number':'2'}},"
                + "{'object_id':'53','description':'2nd Test','live':{'break':'','status':''},'innings':[],"
                + "'match':{'series_id':'1','match_status':'forthcoming','start_datetime_gmt':'2026-12-26','team1_id':'6','team2_id':'1','live_innings_number':'0'}},"
                + "{'object_id':'54','description':'3rd Test','live':{'break':'','status':''},'innings':[]}]}");
        write(ScoreCardFragmentTest.CARD, ScoreCardFragmentTest.scorecard("current"));
        StarterActivity main = launch();
        choose(main, R.id.series);
        assertEquals("SERIES", main.toolbar.getTitle().toString());
        RecyclerView list = main.findViewById(R.id.seriesList);
        settle(() -> list.getChildCount() == 4);
        assertEquals(List.of("England tour of India", "05 Dec - 28 Dec", "[ 5 matches ]", "Teams 2"), Host.texts(list.getChildAt(0)));
        // Only the completed series gets the '[ Series Completed ]' line.
        assertEquals(List.of("T20 Cup", "05 Dec - 28 Dec", "[ 7 matches ]", "Teams 2", "[ Series Completed ]"), Host.texts(list.getChildAt(1)));
        assertEquals("Asia Cup", Host.texts(list.getChildAt(3)).get(0));

        tap(main, "Super League");
        assertEquals("Fixture not yet decided..", ShadowToast.getTextOfLatestToast());
        assertTrue(main.currentFragment instanceof Seriesfragment);

        tap(main, "England tour of India");
        assertEquals("England tour of India", main.toolbar.getTitle().toString());
        RecyclerView fixtures = main.findViewById(R.id.my_recycler_view);
        settle(() -> fixtures.getChildCount() == 2);
        // India's innings goes on the left and England's on the right, each matched by
        // batting_team_id, followed by the live status and the break.
        assertEquals(List.of("India vs England", "1st Test", "India 250/4", "320/10 England", "India trail", "Tea"), Host.texts(fixtures.getChildAt(0)));
        assertEquals(List.of("India vs England", "2nd Test", "India ", "England", "Match scheduled to begin at 00:10:50"),
                Host.texts(fixtures.getChildAt(1)));
        // A holder is bound first to the live row, which shows a break, and then to the scheduled
        // row, which must hide its break view again.
        RecyclerView.ViewHolder reused = fixtures.getAdapter().createViewHolder(fixtures, 0);
        fixtures.getAdapter().bindViewHolder(reused, 0);
        fixtures.getAdapter().bindViewHolder(reused, 1);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.brk).getVisibility());

        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        tap(main, "2nd Test");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Match scheduled to begin at 00:10:50", text(dialog.getWindow().getDecorView(), R.id.content_text));
        // An event is expected even after cancel_button is pressed; its DTSTART is the shown start
        // time plus 60000 ms, one minute later.
        dialog.findViewById(R.id.cancel_button).performClick();
        long start = Instant.parse("2026-12-26T00:10:50Z").toEpochMilli();
        assertEquals(start + 60000, (long) calendar.tables.get("events").get(0).getAsLong(CalendarContract.Events.DTSTART));
        // The live fixture opens the scorecard served under ScoreCardFragmentTest.CARD.
        tap(main, "1st Test");
        assertTrue(main.currentFragment instanceof ScoreCardFragment);
    }
}
