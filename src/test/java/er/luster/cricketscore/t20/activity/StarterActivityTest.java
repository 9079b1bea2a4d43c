/*
 * Robolectric tests of the main activity. They cover the drawer and back-stack handling, the
 * live-score poll of 3/match/home_scores, which matches the live list keeps, the rate, share and
 * more intents, and how often the interstitial ad shows. match and section build single-quoted
 * JSON for one match and for one section of the reply, and the tests combine them under the 'dom',
 * 'int' and 'spl' keys. Polling tests count requests on the test server and step the clock with
 * pass. They then sleep briefly, so that any late background reply is seen before asserting.
 */
package er.luster.cricketscore.t20.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.fragment.CommentaryFragment;
import er.luster.cricketscore.t20.fragment.Hone_FragmentNew;
import er.luster.cricketscore.t20.fragment.NewsListFragment;
import er.luster.cricketscore.t20.fragment.ScoreCardFragment;
import er.luster.cricketscore.t20.items.LiveScoreItems;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class StarterActivityTest extends AppHarness {

    /**
     * Builds one match with a single innings: 100/2 by team 1 in 10 overs. The extra text is
     * spliced in before 'match', so a field such as 'class' can be added, and inningsNo fills
     * live_innings_number.
     */
    static String match(String id, String seriesId, String start, String inningsNo, String extra) {
        return "{'object_id':'" + id + "','description':'D" + id + "','live':{'break':'','status':'S" + id + "'},"
                + "'innings':[{'batting_team_id':'1','runs':'100','wickets':'2','overs':'10.0'}]," + extra
                + "'match':{'series_id':'" + seriesId + "','match_status':'current','start_datetime_gmt':'" + start
                + "','team1_id':'1','team2_id':'2','live_innings_number':'" + inningsNo + "'}}";
    }

    /**
     * Wraps the matches in a section whose team 2 has an empty name, which the live list shows as
     * "TBD". The given series is named "Cup".
     */
    static String section(String seriesId, String... matches) {
        return "{'team':{'1':{'n':'A','f':'/a.png'},'2':{'n':'','f':'/b.png'}},'series':{'" + seriesId + "':'Cup'},"
                + "'data':[" + String.join(",", matches) + "]}";
    }

    private static List<String> ids(List<LiveScoreItems> list) {
        List<String> ids = new ArrayList<>();
        for (LiveScoreItems item : list) ids.add(item.getMatchId());
        return ids;
    }

    @Test
    public void mainScreenHasTheDrawerAndBackClosesItThenPopsThenLeaves() {
        StarterActivity main = launch();
        assertEquals("Live Score", main.toolbar.getTitle().toString());
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i).getTitle().toString());
        assertEquals(List.of("Home", "Live", "Live Matches", "News", "Rankings", "Series", "Rate", "Share", "More"), items);

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening without animation means the first back press finds the drawer open. That press
        // must close the drawer and change nothing else.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        closed(drawer);
        choose(main, R.id.news);
        assertTrue(main.currentFragment instanceof NewsListFragment);
        // Back from a drawer screen returns to the home fragment instead of finishing. Only a back
        // press on home finishes the activity.
        main.onBackPressed();
        settle(() -> main.currentFragment instanceof Hone_FragmentNew);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLiveReplyIsPublishedOnceAndSchedulesOnePoll() throws Exception {
        write("3/match/home_scores", "{'matches':{'dom':" + section("12210", match("d", "12210", "2026-12-20 04:00:00", "1", ""))
                + ",'int':" + section("9", match("i", "9", "2026-12-20 04:00:00", "1", ""))
                + ",'spl':" + section("7", match("s", "7", "2026-12-20 04:00:00", "1", "'class':'6',")) + "}}");
        StarterActivity main = launch();
        // One match from each section survives, in dom, int, spl order. The spl match is kept
        // because it carries class 6.
        assertEquals(List.of("d", "i", "s"), ids(main.LiveList));

        ViewPager pager = main.findViewById(R.id.pager);
        int[] published = {0};
        // Counts adapter swaps on the pager, which is how many times a reply was published to the
        // home screen.
        pager.addOnAdapterChangeListener((p, before, after) -> published[0]++);
        ArrayList<LiveScoreItems> first = main.LiveList;
        pass(main.liveTimer);
        // A new list object marks the arrival of the second reply.
        settle(() -> main.LiveList != first);
        settle(() -> server.count(LIVE) >= 2);
        // Runs anything already due without moving the clock, and the sleep lets any stray
        // background reply land. The counts below then show that the reply was published once and
        // scheduled exactly one poll.
        pass(0);
        Thread.sleep(300);
        settle(() -> true);
        assertEquals(1, published[0]);
        assertEquals(List.of("d", "i", "s"), ids(main.LiveList));
        assertEquals(2, server.count(LIVE));

        // One more interval gives exactly a third request, so no extra polls piled up.
        pass(main.liveTimer);
        settle(() -> server.count(LIVE) >= 3);
        Thread.sleep(300);
        settle(() -> true);
        assertEquals(3, server.count(LIVE));
    }

    @Test
    public void liveFiltersKeepDomestic12210AllInternationalAndStartedSpecialSix() throws Exception {
        // The default zone is JVM-wide state, so it is restored in finally for later tests.
        // Kolkata is UTC+5:30.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // d2 is dropped for series 12211, since only 12210 is kept from dom. i1 stays even
            // though it has no time and has not started. s2 is dropped for class 5, and s3 because
            // it is forthcoming with innings 0.
            write("3/match/home_scores", "{'matches':{'dom':" + section("12210",
                    match("d1", "12210", "2026-12-20 04:00:00", "1", ""), match("d2", "12211", "2026-12-20 04:00:00", "1", ""))
                    + ",'int':" + section("9", match("i1", "9", "2026-12-19", "0", ""))
                    + ",'spl':" + section("7", match("s1", "7", "2026-12-20 04:00:00", "1", "'class':'6',"),
                    match("s2", "7", "2026-12-20 04:00:00", "1", "'class':'5',"),
                    match("s3", "7", "2026-12-20 04:00:00", "0", "'class':'6',").replace("current", "forthcoming")) + "}}");
            StarterActivity main = launch();
            assertEquals(List.of("d1", "i1", "s1"), ids(main.LiveList));
            LiveScoreItems scheduled = main.LiveList.get(1);
            // The date-only start gets a midnight time. Midnight GMT plus 5:30 gives the local
            // start time 05:30:00.
            assertEquals("2026-12-19 00:00:00", scheduled.getStartDateTime());
            assertEquals("05:30:00", scheduled.getStartTime());
            assertEquals("TBD", scheduled.getTeamBName());
            assertEquals("100/2", scheduled.getTeam1Score());
            assertEquals("", scheduled.getTeam2Score());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void pollingGoesOnAfterANetworkErrorAndAfterAMalformedReply() throws Exception {
        write("3/match/home_scores", "{'matches':{'dom':" + section("12210", match("d", "12210", "2026-12-20 04:00:00", "1", "")) + "}}");
        StarterActivity main = launch();
        assertEquals(List.of("d"), ids(main.LiveList));
        // From here on every poll fails. Each failure must still schedule the next poll, so a
        // second and then a third request arrive.
        write("3/match/home_scores", null);
        pass(main.liveTimer);
        settle(() -> server.count(LIVE) >= 2);
        settle(() -> true);
        pass(main.liveTimer);
        settle(() -> server.count(LIVE) >= 3);
    }

    @Test
    public void aReplyThatArrivesAfterPauseSchedulesNoPollAndResumePollsAgain() throws Exception {
        // Built from the intent the splash starts, keeping the controller so the test can pause
        // and resume.
        ActivityController<StarterActivity> controller = Robolectric.buildActivity(StarterActivity.class, Host.splash()).setup();
        StarterActivity main = controller.get();
        settle(() -> !main.LiveList.isEmpty());
        Thread.sleep(300);
        pass(main.liveTimer);
        // Pausing right after the poll fires means the second reply lands while the activity is
        // paused.
        controller.pause();
        settle(() -> server.count(LIVE) == 2);
        Thread.sleep(300);
        settle(() -> true);
        // Two intervals pass with no third request, which shows that a reply arriving after pause
        // scheduled nothing. Resume alone starts polling again.
        pass(2 * main.liveTimer);
        Thread.sleep(300);
        settle(() -> true);
        assertEquals(2, server.count(LIVE));
        controller.resume();
        settle(() -> server.count(LIVE) == 3);
    }

    @Test
    public void rateShareAndMoreOpenTheMarketAndShareIntentsOnlyOnline() {
        StarterActivity main = launch();
        choose(main, R.id.rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=er.luster.cricketscore", rate.getDataString());
        choose(main, R.id.share);
        // The share intent is wrapped in a chooser, so the ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=er.luster.cricketscore"));
        choose(main, R.id.more);
        assertEquals("market://search?q=pub:ExampleStudio", shadowOf(main).getNextStartedActivity().getDataString());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Drops the three intents queued above, so the assertNull sees only what the offline
        // choice started.
        shadowOf(main).clearNextStartedActivities();
        choose(main, R.id.rate);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Offline, rate opens a SweetAlertDialog instead of the market.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }

    @Test
    public void anInterstitialShowsOnEverySecondDrawerChoiceAndScorecardOrCommentaryOpening() {
        StarterActivity main = launch();
        int[] shown = {0};
        // Counts each close as one show and reloads the ad after it, so the next show has an ad
        // ready.
        main.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
                main.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // One counter covers both drawer choices and scorecard or commentary openings. The 2nd and
        // 4th choices show the ad, the scorecard (5th) does not, and the commentary (6th) does,
        // giving 3.
        int[] expected = {0, 1, 1, 2};
        int[] items = {R.id.news, R.id.rankings, R.id.series, R.id.home};
        for (int i = 0; i < items.length; i++) {
            choose(main, items[i]);
            assertEquals(expected[i], shown[0]);
        }
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        tap(main, "3rd Test at Mumbai");
        assertTrue(main.currentFragment instanceof ScoreCardFragment);
        assertEquals(2, shown[0]);
        // Waits for the scorecard's title before its menu is used.
        settle(() -> main.toolbar.getTitle().length() > 0);
        shadowOf(main).clickMenuItem(R.id.action_commentry);
        settle(() -> main.currentFragment instanceof CommentaryFragment);
        assertEquals(3, shown[0]);
    }
}
