package er.luster.cricketscore.t20;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;

import standin.Host;
import standin.ScoreServer;

/**
 * Base of the app's tests: the stand-in score server over a fresh copy of the sample data in
 * stubs/data, which a test overwrites file by file with the data it checks, the app's own start
 * through the host's launcher, and what a person does on the screen.
 */
public abstract class AppHarness {

    protected static final String LIVE = "/3/match/home_scores";

    protected Path data;
    protected ScoreServer server;

    @Before
    public void startServer() throws IOException {
        data = Files.createTempDirectory("scores");
        Path sample = Paths.get("stubs/data");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target);
            }
        }
        server = new ScoreServer(data, 0);
        Host.pointAt(server);
    }

    @After
    public void stopServer() {
        System.clearProperty("api.origin");
        server.stop();
    }

    /** Writes, or with null removes, the answer for an API path such as "1/series"; ' stands for ". */
    protected void write(String path, String json) throws IOException {
        Path file = data.resolve(path + ".json");
        if (json == null) {
            Files.deleteIfExists(file);
        } else {
            Files.createDirectories(file.getParent());
            Files.write(file, json.replace('\'', '"').getBytes("UTF-8"));
        }
    }

    protected StarterActivity launch() {
        return Host.launch(server);
    }

    protected static void settle(BooleanSupplier condition) {
        Host.settle(condition);
    }

    /** Moves the main looper's clock on, running what falls due, as time passing would. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the drawer and picks an item, then waits for its screen. */
    protected static void choose(StarterActivity main, int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        closed(drawer);
    }

    /** Waits for the drawer to slide shut; its slide moves on as frames are drawn. */
    protected static void closed(DrawerLayout drawer) {
        settle(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    /** The shown TextView with this text under a view, or null. */
    protected static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row or pager card that shows this text. */
    protected static void tap(StarterActivity main, String text) {
        settle(() -> find(main.findViewById(R.id.container), text) != null);
        View row = find(main.findViewById(R.id.container), text);
        while (!(row.getParent() instanceof RecyclerView || row.getParent() instanceof ViewPager)) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle(() -> true);
    }

    /**
     * A pull to refresh: the layout shows its spinner and reports the pull to its listener. The
     * report comes at the end of the spinner's view animation, which only drawn frames move on,
     * and Robolectric draws none, so it is made here as that end makes it.
     */
    protected static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
