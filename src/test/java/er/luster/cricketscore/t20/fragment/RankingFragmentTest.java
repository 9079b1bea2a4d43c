/*
 * Checks that the ICC rankings screen, given one canned rankings reply, shows the right rows as
 * the format and category buttons are tapped. The reply is built from format and player, and each
 * format holds one player per category plus two teams. show taps buttons and then waits until
 * every row is bound. Each call builds on the selection the one before left behind, so the order
 * of the assertions matters.
 */
package er.luster.cricketscore.t20.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Host;

/**
 * The h1000dp qualifier gives a screen tall enough to lay out every row of a list. show's wait
 * compares child count with item count, so it needs this; on a short screen that wait could time
 * out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RankingFragmentTest extends AppHarness {

    private static String player(String name, int images) {
        StringBuilder pictures = new StringBuilder();
        // Pictures are joined with commas, so images 2 gives {'path':'p0.jpg'},{'path':'p1.jpg'}
        // and 0 gives an empty array.
        for (int i = 0; i < images; i++) pictures.append(i > 0 ? "," : "").append("{'path':'p").append(i).append(".jpg'}");
        return "{'player_object_id':'1','player':'" + name + "','rank':'1','ratings':'900','country_name':'X','player_image':[" + pictures + "]}";
    }

    /** One format's lists; a player with fewer than two pictures is listed without one. */
    private static String format(String prefix, String bowlerKey, int bowlerImages, int batsmanImages) {
        // ODI is given its bowler list under 'bowling' and the other formats under 'bowler', so
        // the test covers both keys.
        return "{'allrounder':[" + player(prefix + " all-rounder", 2) + "],'batsman':[" + player(prefix + " batsman", batsmanImages) + "],'"
                + bowlerKey + "':[" + player(prefix + " bowler", bowlerImages) + "],'team':[{'team_id':'6','team':'" + prefix
                + " first','rank':'1','ratings':'121','points':'4850'},{'team_id':'2','team':'" + prefix + " second','rank':'2','ratings':'118','points':'4130'}]}";
    }

    /** Taps the buttons, then returns the rows the list shows. */
    private static List<String> show(StarterActivity main, int... buttons) {
        for (int button : buttons) main.findViewById(button).performClick();
        RecyclerView list = main.findViewById(R.id.list);
        settle(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return Host.texts(list);
    }

    @Test
    public void rankingsShowEachFormatAndCategory() throws Exception {
        write("1/page/rankings", "{'odi':" + format("ODI", "bowling", 1, 1) + ",'test':" + format("Test", "bowler", 2, 2)
                + ",'twenty20':" + format("T20", "bowler", 2, 1) + "}");
        StarterActivity main = launch();
        choose(main, R.id.rankings);
        assertEquals("ICC Ranking", main.toolbar.getTitle().toString());
        RecyclerView list = main.findViewById(R.id.list);
        // Waits for the first reply to show the default list, one ODI batsman row, before show
        // reads it without tapping.
        settle(() -> list.getChildCount() == 1);
        assertEquals(List.of("1", "ODI batsman", "Rating: 900"), show(main));
        assertEquals(List.of("1", "ODI bowler", "Rating: 900"), show(main, R.id.bowler));
        // Test is tapped first, then all-rounder; the format choice is expected to stay when a
        // category is picked after it.
        assertEquals(List.of("1", "Test all-rounder", "Rating: 900"), show(main, R.id.test, R.id.allrounder));
        assertEquals(List.of("1", "T20 batsman", "Rating: 900"), show(main, R.id.t20, R.id.batsman));
        // Team rows show rank, name and rating; points are not expected among the texts.
        assertEquals(List.of("1", "T20 first", "Rating: 121", "2", "T20 second", "Rating: 118"), show(main, R.id.team));
    }
}
