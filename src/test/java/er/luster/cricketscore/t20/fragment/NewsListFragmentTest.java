/*
 * Robolectric tests of the news list loaded from 3/match/new_home_scores. The carousel story comes
 * first with its HTML tags stripped, and tapping an item opens its story in a WebView. The
 * activity keeps the loaded items in newsDataList, so returning to news reuses them. A reply that
 * arrives after the screen is left is not stored.
 */
package er.luster.cricketscore.t20.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NewsListFragmentTest extends AppHarness {

    @Test
    public void newsListsTheCarouselStoryFirstAndATapOpensTheStory() throws Exception {
        write("3/match/new_home_scores", "{'news':{'carousel':{'s':'Top <b>story</b>','h':'Lead','i':{'p':'/c.jpg'},"
                + "'l':{'url_component':'ci','type':'story','object_id':'11'}},'news':["
                + "{'s':'Second','h':'More','i':{'p':'/n.jpg'},'links':[{'url_component':'ci','type':'video','object_id':'12'}]},"
                + "{'s':'Third','h':'Brief','i':{'p':'/m.jpg'},'links':[]}]}}");
        StarterActivity main = launch();
        choose(main, R.id.news);
        RecyclerView list = main.findViewById(R.id.newsList);
        settle(() -> list.getChildCount() == 3);
        assertEquals(List.of("Top story", "Lead", "Second", "More", "Third", "Brief"), Host.texts(list));
        // The third item has no links, so its url is empty.
        assertEquals("", main.newsDataList.get(2).getUrl());

        tap(main, "Second");
        WebView story = main.findViewById(R.id.newsView);
        // The story URL is built from the link's url_component, type and object_id.
        assertEquals("http://www.espncricinfo.com/ci/content/video/12.html", shadowOf(story).getLastLoadedUrl());
        assertEquals("News", main.toolbar.getTitle().toString());

        choose(main, R.id.news);
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.newsList)).getAdapter().getItemCount());
        // Opening news again shows the same three items without a second request.
        assertEquals(1, server.count("/3/match/new_home_scores"));
    }

    @Test
    public void aReplyAfterTheNewsScreenIsLeftIsIgnored() throws Exception {
        StarterActivity main = launch();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.news, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        settle(() -> server.count("/3/match/new_home_scores") == 1);
        Thread.sleep(300);
        settle(() -> true);
        // The late reply neither changes the screen nor fills newsDataList.
        assertTrue(main.currentFragment instanceof Hone_FragmentNew);
        assertTrue(main.newsDataList.isEmpty());
    }
}
