/*
 * Robolectric tests of the home screen and its match reminder. SCORES holds two international
 * matches, 51 under way and 52 not started, with empty dom and spl sections, and other test
 * classes reuse it. Tapping a scheduled match's card opens a SweetAlertDialog whose cancel button
 * adds the reminder through the calendar provider. The test registers CalendarProvider as that
 * provider, and its tables show what was inserted. The reminder tests vary the start time, the
 * provider and the calendar permissions.
 */
package er.luster.cricketscore.t20.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.time.Instant;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.CalendarProvider;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHarness {

    /**
     * Match 51 has India at 250/4 in 62.3 overs at Tea. Match 52 starts at 14:30 GMT and lists
     * England as team 1.
     */
    static final String SCORES = "{'matches':{'dom':{'team':{},'series':{},'data':[]},'spl':{'team':{},'series':{},'data':[]},"
            + "'int':{'team':{'1':{'n':'India','f':'/i.png'},'2':{'n':'England','f':'/e.png'}},'series':{'9':'Tour'},'data':["
            + "{'object_id':'51','description':'1st Test','live':{'break':'Tea','status':'India lead'},"
            + "'innings':[{'batting_team_id':'1','runs':'250','wickets':'4','overs':'62.3'}],"
            + "'match':{'series_id':'9','match_status':'current','start_datetime_gmt':'2026-12-15 04:00:00','team1_id':'1','team2_id':'2','live_innings_number':'1'}},"
            + "{'object_id':'52','description':'2nd Test','live':{'break':'','status':''},'innings':[],"
            + "'match':{'series_id':'9','match_status':'forthcoming','start_datetime_gmt':'2026-12-20 14:30:00','team1_id':'2','team2_id':'1','live_innings_number':'0'}}]}}}";

    @Test
    @Config(qualifiers = "h1000dp")
    public void homeShowsALiveCardPerMatchAndTheGallery() throws Exception {
        write("3/match/home_scores", SCORES);
        write("3/image/index", "[{'c':'AFP','h':'Day one','i':{'p':'/1.jpg'},'uc':''},{'c':'PTI','h':'Day two','i':{'p':'/2.jpg'},'uc':''}]");
        StarterActivity main = launch();
        ViewPager pager = main.findViewById(R.id.pager);
        RecyclerView gallery = main.findViewById(R.id.galleryList);
        settle(() -> pager.getAdapter().getCount() == 2 && gallery.getChildCount() == 2);
        List<String> started = Host.texts(pager.getChildAt(0));
        // A started card shows the batting team's score and overs, the other team and the break,
        // but not the status text.
        assertEquals(List.of("1st Test", "India", "250/4", "62.3 Ov", "England", "Tea"), started);
        List<String> scheduled = Host.texts(pager.getChildAt(1));
        // A scheduled card lists team 1 first and gives only the start time.
        assertEquals(List.of("2nd Test", "England", "India", "Match scheduled to begin at 14:30:00"), scheduled);
        // Each image's headline is followed by its credit with a © prefix.
        assertEquals(List.of("Day one", "© AFP", "Day two", "© PTI"), Host.texts(gallery));
    }

    /** The match's GMT start is read as UTC, 24-hour, whatever the device's zone. */
    @Test
    public void addRemainderPutsTheMatchAndItsReminderInTheCalendar() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Moves the start to 12:30 GMT, which in Kolkata (UTC+5:30) is shown as 18:00:00.
            write("3/match/home_scores", SCORES.replace("2026-12-20 14:30:00", "2026-12-20 12:30:00"));
            addRemainder();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void addRemainder() throws Exception {
        // Registers CalendarProvider under its authority, so calendar inserts are recorded in its
        // tables.
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        // With both permissions granted, the dialog adds the reminder directly instead of asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        StarterActivity main = launch();
        tap(main, "2nd Test");
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("England vs India", text(dialog.getWindow().getDecorView(), R.id.title_text));
        assertEquals("Match scheduled to begin at 18:00:00", text(dialog.getWindow().getDecorView(), R.id.content_text));
        // The cancel button is the one that adds the reminder.
        dialog.findViewById(R.id.cancel_button).performClick();

        ContentValues event = calendar.tables.get("events").get(0);
        assertEquals("England vs India\n2nd Test", event.getAsString(CalendarContract.Events.TITLE));
        long start = Instant.parse("2026-12-20T12:30:00Z").toEpochMilli();
        // The event starts one minute after 12:30 UTC, that is, at 12:31.
        assertEquals(start + 60000, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        ContentValues reminder = calendar.tables.get("reminders").get(0);
        // The reminder points at the first event's id, 1, and is set to 10 minutes.
        assertEquals(1L, (long) reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));
        assertEquals(10, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
        // The same dialog's text changes to show the result.
        assertEquals("Remainder added successfully !", text(dialog.getWindow().getDecorView(), R.id.content_text));
    }

    /** A start that can't be read is shown as given, and its reminder fails and adds nothing. */
    @Test
    public void anUnreadableStartIsShownAsGivenAndItsReminderFails() throws Exception {
        write("3/match/home_scores", SCORES.replace("2026-12-20 14:30:00", "TBA"));
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        // The unreadable start still gets " 00:00:00" appended to it.
        assertEquals("Match scheduled to begin at TBA 00:00:00", remainderFails());
        // Nothing reached either table.
        assertTrue(calendar.tables.isEmpty());
    }

    /** A calendar that takes no event, as on a device with no calendar 1. */
    @Test
    public void aCalendarThatTakesNoEventFailsTheReminder() throws Exception {
        write("3/match/home_scores", SCORES);
        Robolectric.setupContentProvider(NoCalendar.class, CalendarProvider.AUTHORITY);
        remainderFails();
    }

    public static class NoCalendar extends CalendarProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returning null for every insert drives the failure path.
            return null;
        }
    }

    /** Adds the 2nd Test's reminder, which fails, and returns the text that the dialog showed. */
    private String remainderFails() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        tap(launch(), "2nd Test");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Read before the click, because the click replaces the text with the result.
        String shown = text(dialog, R.id.content_text);
        dialog.findViewById(R.id.cancel_button).performClick();
        assertEquals("Remainder added Failed !", text(dialog, R.id.content_text));
        return shown;
    }

    @Test
    public void addRemainderWithoutCalendarAccessAsksForItAndAddsNothing() throws Exception {
        write("3/match/home_scores", SCORES);
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        StarterActivity main = launch();
        tap(main, "2nd Test");
        // Without granted calendar permissions, adding opens an AlertDialog instead. Its positive
        // button asks for the permissions with request code 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> true);
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(calendar.tables.isEmpty());
    }
}
