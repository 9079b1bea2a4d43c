/*
 * Robolectric test of the live-match list, opened from both the "Live Matches" and "Live" drawer
 * items and fed HomeTest.SCORES, and of its refresh on the next live poll. rows picks a drawer
 * item, waits for two rows and a given status, and returns each row's texts.
 */
package er.luster.cricketscore.t20.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LiveMatchFragmentTest extends AppHarness {

    /** Picks a live list from the drawer and returns the texts of its rows. */
    private static List<List<String>> rows(StarterActivity main, int item, String status) {
        choose(main, item);
        RecyclerView list = main.findViewById(R.id.liveList);
        // Waiting for the status text as well as the row count ensures the refreshed reply, not
        // the earlier one, is on screen.
        settle(() -> list.getChildCount() == 2 && find(list, status) != null);
        assertEquals("Live Matches", main.toolbar.getTitle().toString());
        return List.of(Host.texts(list.getChildAt(0)), Host.texts(list.getChildAt(1)));
    }

    @Test
    public void liveMatchesAndLiveListTheLiveMatchesAndTheNextPollRefreshesThem() throws Exception {
        write("3/match/home_scores", HomeTest.SCORES);
        StarterActivity main = launch();
        List<String> scheduled = List.of("2nd Test", "England", "India", "Match scheduled to begin at 14:30:00");
        // Unlike the home card, a started row shows the status as well as the break.
        assertEquals(List.of(List.of("1st Test", "India", "250/4", "England", "India lead", "Tea"), scheduled),
                rows(main, R.id.live_matches, "India lead"));
        write("3/match/home_scores", HomeTest.SCORES.replace("India lead", "India lead by 5"));
        // The next poll picks up the changed status without the screen being reopened.
        pass(main.liveTimer);
        RecyclerView list = main.findViewById(R.id.liveList);
        settle(() -> find(list, "India lead by 5") != null);
        assertEquals(List.of(List.of("1st Test", "India", "250/4", "England", "India lead by 5", "Tea"), scheduled),
                rows(main, R.id.live, "India lead by 5"));
        View row = ((RecyclerView) main.findViewById(R.id.liveList)).getChildAt(1);
        ((LiveMatchFragment) main.currentFragment).onLoad();
        row.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        tap(main, "2nd Test");
        assertEquals("England vs India", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title_text));
    }
}
