package er.luster.cricketscore.t20;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import er.luster.cricketscore.t20.activity.SplashActivity;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import standin.ScoreServer;

/**
 * Base of the app's tests: a stand-in score server on 127.0.0.1 over a fresh copy of the sample
 * data in stubs/data, which a test may overwrite file by file before the app asks for it, and the
 * app's own start from SplashActivity.
 */
public abstract class AppHarness {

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
        System.setProperty("api.origin", server.origin());
    }

    @After
    public void stopServer() {
        System.clearProperty("api.origin");
        server.stop();
    }

    /** Writes (or with null removes) the server's answer for an API path such as "1/series". */
    protected void write(String path, String json) throws IOException {
        Path file = data.resolve(path + ".json");
        if (json == null) {
            Files.deleteIfExists(file);
        } else {
            Files.createDirectories(file.getParent());
            Files.write(file, json.replace('\'', '"').getBytes("UTF-8"));
        }
    }

    /** Lets the main looper and Volley's replies run until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due, as time passing would. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app at its launcher and returns the intent with which the splash opens the main screen. */
    protected static Intent splashResult() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The app from its start to the main screen with the first live poll shown. */
    protected StarterActivity launch() {
        int polls = server.count("/3/match/home_scores");
        StarterActivity activity = Robolectric.buildActivity(StarterActivity.class, splashResult()).setup().get();
        waitUntil(() -> server.count("/3/match/home_scores") > polls && !activity.LiveList.isEmpty());
        return activity;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
