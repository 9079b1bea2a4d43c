/*
 * Drives the scorecard screen that opens when a live match on Home is tapped, using a reply that
 * scorecard builds from innings, bat and bowl pieces. It checks the innings tabs, the toolbar
 * score and the batting, bowling and fall-of-wicket lists. It also checks one reload every 14 s
 * plus one per pull, that a malformed or failed reload leaves the screen in place and still
 * polling, and that a failed first load returns to Home. server.count counts requests for the
 * card's path, so each expected count includes the first load.
 */
package er.luster.cricketscore.t20.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baoyz.widget.PullRefreshLayout;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class ScoreCardFragmentTest extends AppHarness {

    /**
     * Match 51 is the id of the '1st Test' fixture in SeriesTest, which reuses this path and
     * reply.
     */
    static final String CARD = "3/match/51/scorecard";

    /**
     * Three innings. England make 320/10 with Root out. India make 250/4 with Rohit and Gill in,
     * Kohli yet to bat, Anderson bowling and Root not bowled, and their only fall of wicket is a
     * retirement. The last is an empty innings of 0 runs in 0.0 overs, which the tests expect to
     * get no tab.
     */
    static String scorecard(String status) {
        return "{'match':{'match_status':'" + status + "'},'team':[{'team_name':'India','team_abbreviation':'IND','team_id':'1'},"
                + "{'team_name':'England','team_abbreviation':'ENG','team_id':'2'}],"
                + "'player':{'a':{'name':'Rohit'},'b':{'name':'Gill'},'c':{'name':'Kohli'},'d':{'name':'Anderson'},'e':{'name':'Root'}},"
                + "'innings':[" + innings("2", "1", "320", "10", "95.1", bat("e", "yes", "", "c Gill b Rohit", "88"), bowl("a", "yes", ""),
                "{'fow_type_name':'out','out_player_id':'e','fow_overs':'40.2','fow_runs':'180'}") + ","
                + innings("1", "2", "250", "4", "62.3", bat("a", "yes", "striker", "not out", "72") + "," + bat("b", "yes", "non-striker", "not out", "40")
                + "," + bat("c", "no", "", "", ""), bowl("d", "yes", "current bowler") + "," + bowl("e", "no", ""),
                "{'fow_type_name':'retired not out','out_player_id':'b','fow_overs':'20.0','fow_runs':'90'}") + ","
                + innings("2", "1", "0", "0", "0.0", "", "", "") + "]}";
    }

    static String innings(String bat, String bowl, String runs, String wickets, String overs, String batting, String bowling, String fow) {
        return "{'batting':[" + batting + "],'bowling':[" + bowling + "],'fow':[" + fow + "],'byes':'1','extras':'5','legbyes':'2',"
                + "'noballs':'1','runs':'" + runs + "','wides':'1','wickets':'" + wickets + "','run_rate':'3.5','overs':'" + overs
                + "','batting_team_id':'" + bat + "','bowling_team_id':'" + bowl + "'}";
    }

    static String bat(String id, String batted, String live, String dismissal, String runs) {
        return "{'player_id':'" + id + "','batted':'" + batted + "','live_current_name':'" + live + "','dismissal_string':'" + dismissal
                + "','balls_faced':'50','runs':'" + runs + "','fours':'4','sixes':'1','strike_rate':'80.0'}";
    }

    static String bowl(String id, String bowled, String live) {
        return "{'player_id':'" + id + "','bowled':'" + bowled + "','live_current_name':'" + live
                + "','conceded':'40','maidens':'2','overs':'10.0','wickets':'1','wides':'1','noballs':'0'}";
    }

    /** Taps the started match on Home and waits for its scorecard. */
    static ScoreCardFragment openScorecard(StarterActivity main) {
        tap(main, "1st Test");
        ScoreCardFragment card = (ScoreCardFragment) main.currentFragment;
        settle(() -> card.inninglay.getChildCount() > 0);
        return card;
    }

    @Test
    public void scorecardHasATabPerInningsWithOversAndSwitchesBetweenThem() throws Exception {
        write("3/match/home_scores", HomeTest.SCORES);
        write(CARD, scorecard("current"));
        StarterActivity main = launch();
        ScoreCardFragment card = openScorecard(main);
        View view = card.getView();
        // Two tabs for three innings, with India's second innings shown first.
        assertEquals(List.of("1 inn", "2 inn"), Host.texts(card.inninglay));
        assertEquals("IND 250/4 (62.3)", main.toolbar.getTitle().toString());
        assertEquals("India", text(view, R.id.battingTeam));
        assertEquals("England", text(view, R.id.bowingTeam));
        assertEquals(List.of("Rohit", "not out", "72 (50)", "4", "1", "80.0"), Host.texts(((ViewGroup) view.findViewById(R.id.batsman_list)).getChildAt(0)));
        // Kohli ('batted' no) and Root ('bowled' no) are expected to be left out of the lists. The
        // fall-of-wicket block is hidden because the innings' only entry is 'retired not out'.
        assertEquals(2, ((LinearLayout) view.findViewById(R.id.batsman_list)).getChildCount());
        assertEquals(1, ((LinearLayout) view.findViewById(R.id.bowler_list)).getChildCount());
        assertEquals(View.GONE, view.findViewById(R.id.fowlay).getVisibility());

        ((ViewGroup) card.inninglay.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("ENG 320/10 (95.1)", main.toolbar.getTitle().toString());
        assertEquals("England", text(view, R.id.battingTeam));
        assertEquals("Total:320/10", text(view, R.id.total));
        assertEquals(List.of("1", "Root", "180", "40.2"), Host.texts(view.findViewById(R.id.fow_list)));
    }

    /** One 14 s round with the card's second innings at these runs: its reply shows, and the requests so far. */
    private void round(StarterActivity main, int runs, int requests) throws Exception {
        // Only the second innings total is written as '250', so the replace changes just that
        // score, for example to IND 251/4 (62.3).
        write(CARD, scorecard("current").replace("'runs':'250'", "'runs':'" + runs + "'"));
        pass(14000);
        // Clock step 0 keeps the next 14 s timer from falling due during the wait. The sleep lets
        // any extra request reach the server before the cumulative count is checked.
        Host.settle(() -> main.toolbar.getTitle().toString().equals("IND " + runs + "/4 (62.3)"), 0);
        Thread.sleep(300);
        assertEquals(requests, server.count("/" + CARD));
    }

    @Test
    public void scorecardReloadsOnceEveryFourteenSecondsAndOnPull() throws Exception {
        write("3/match/home_scores", HomeTest.SCORES);
        write(CARD, scorecard("current"));
        StarterActivity main = launch();
        ScoreCardFragment card = openScorecard(main);
        // Opening the card made request 1, so the rounds give 2 and 3, the pull gives 4 and the
        // next round gives 5. The pull adds a request without adding or dropping a poll.
        round(main, 251, 2);
        round(main, 252, 3);
        PullRefreshLayout layout = card.getView().findViewById(R.id.refreshLay);
        pull(layout);
        Host.settle(() -> server.count("/" + CARD) == 4 && !layout.isRefreshing(), 0);
        round(main, 253, 5);
    }

    @Test
    public void aMalformedOrFailedReloadKeepsTheScorecardPullingAndPolling() throws Exception {
        write("3/match/home_scores", HomeTest.SCORES);
        write(CARD, scorecard("current"));
        StarterActivity main = launch();
        ScoreCardFragment card = openScorecard(main);
        PullRefreshLayout layout = card.getView().findViewById(R.id.refreshLay);
        // Removing the second innings' runs key makes the reply malformed; afterwards only the '1
        // inn' tab is expected.
        write(CARD, scorecard("current").replace("'runs':'250',", ""));
        pull(layout);
        Host.settle(() -> server.count("/" + CARD) == 2 && !layout.isRefreshing(), 0);
        assertEquals(List.of("1 inn"), Host.texts(card.inninglay));
        // Writing null is expected to make the next poll fail.
        write(CARD, null);
        pass(14000);
        Host.settle(() -> server.count("/" + CARD) == 3, 0);
        Thread.sleep(300);
        // Runs main-looper tasks that are already due without moving the clock, so any navigation
        // posted by the failed reply happens before the check.
        Host.settle(() -> true, 0);
        assertSame(card, main.currentFragment);
        round(main, 251, 4);
    }

    @Test
    public void aFailedScorecardLoadGoesBack() throws Exception {
        write("3/match/home_scores", HomeTest.SCORES);
        write(CARD, null);
        StarterActivity main = launch();
        tap(main, "1st Test");
        settle(() -> main.currentFragment instanceof Hone_FragmentNew);
        // A failed first load is expected to go back to Hone_FragmentNew rather than close the
        // activity.
        assertFalse(main.isFinishing());
    }

}
