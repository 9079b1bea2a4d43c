/*
 * Robolectric tests of the commentary screen, reached from a scorecard's menu and fed the three
 * balls in BALLS for match 51. openCommentary loads the home scores and a scorecard with the given
 * match status, then opens the commentary. rows reads each shown row's runs, over and runs colour.
 * The tall screen qualifier lets all three rows be laid out.
 */
package er.luster.cricketscore.t20.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CommentaryFragmentTest extends AppHarness {

    /**
     * The newest ball comes first. The 62.2 ball has a dismissal, so its runs show as W in red.
     */
    private static final String BALLS = "[{'overs_actual':'62.3','ball_text':'Wood to Pant','total_runs':'4','cms_text':'driven','dismissal_string':''},"
            + "{'overs_actual':'62.2','ball_text':'Wood to Gill','total_runs':'0','cms_text':'edged','dismissal_string':'Gill c Root b Wood 40'},"
            + "{'overs_actual':'62.1','ball_text':'Wood to Pant','total_runs':'6','cms_text':'lofted','dismissal_string':''}]";

    /** Opens the scorecard of a match with this status, then the commentary from its menu. */
    private CommentaryFragment openCommentary(String status) throws Exception {
        write("3/match/home_scores", HomeTest.SCORES);
        // The scorecard's status decides the commentary order, so the two order tests differ only
        // here.
        write(ScoreCardFragmentTest.CARD, ScoreCardFragmentTest.scorecard(status));
        StarterActivity main = launch();
        ScoreCardFragmentTest.openScorecard(main);
        shadowOf(main).clickMenuItem(R.id.action_commentry);
        settle(() -> main.currentFragment instanceof CommentaryFragment);
        assertEquals("Commentary", main.toolbar.getTitle().toString());
        return (CommentaryFragment) main.currentFragment;
    }

    /** Each shown row's runs and over, and the runs' colour: 4, 6, W or other. */
    private static List<String> rows(CommentaryFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.commentaryList);
        // Waits until all three rows are laid out before reading them.
        settle(() -> list.getChildCount() == 3);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView runs = list.getChildAt(i).findViewById(R.id.run_in_ball);
            int colour = runs.getCurrentTextColor();
            String kind = colour == ContextCompat.getColor(runs.getContext(), R.color.four) ? "four"
                    : colour == ContextCompat.getColor(runs.getContext(), R.color.six) ? "six"
                    : colour == ContextCompat.getColor(runs.getContext(), R.color.red) ? "wicket" : "other";
            rows.add(runs.getText() + " " + text(list.getChildAt(i), R.id.over) + " " + kind);
        }
        return rows;
    }

    @Test
    public void commentaryOfACurrentMatchShowsBallsInOrderWithWForADismissal() throws Exception {
        write("3/match/51/commentary", BALLS);
        CommentaryFragment fragment = openCommentary("current");
        // A current match keeps the served order, newest ball first.
        assertEquals(List.of("4 62.3 four", "W 62.2 wicket", "6 62.1 six"), rows(fragment));
        RecyclerView list = fragment.getView().findViewById(R.id.commentaryList);
        // The dismissal follows the ball's text after a blank line, and trim drops the surrounding
        // whitespace.
        assertEquals("edged\n\nGill c Root b Wood 40", text(list.getChildAt(1), R.id.cmsText).trim());
    }

    @Test
    public void commentaryOfAFinishedMatchIsReversed() throws Exception {
        write("3/match/51/commentary", BALLS);
        // A finished match shows the oldest ball first: 62.1, 62.2, 62.3.
        assertEquals(List.of("6 62.1 six", "W 62.2 wicket", "4 62.3 four"), rows(openCommentary("complete")));
    }

    @Test
    public void aFailedCommentaryLoadShowsTheNoDataViewAndPullTriesAgain() throws Exception {
        // A null body makes the first load fail.
        write("3/match/51/commentary", null);
        CommentaryFragment fragment = openCommentary("current");
        View noData = fragment.getView().findViewById(R.id.noData);
        settle(() -> noData.getVisibility() == View.VISIBLE);
        // On failure the list is hidden, not just left empty.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.commentaryList).getVisibility());
        write("3/match/51/commentary", BALLS);
        // Pull to refresh reloads from the server, which now serves the balls. That hides the
        // no-data view and fills the list.
        pull((PullRefreshLayout) fragment.getView().findViewById(R.id.refreshLay));
        settle(() -> noData.getVisibility() == View.GONE);
        assertEquals(3, rows(fragment).size());
    }
}
