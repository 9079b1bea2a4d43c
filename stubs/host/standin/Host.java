// The host's part of running the app, with Robolectric standing in for Android: what a device
// and a person do around the app's own code. Used by StartApp and by the tests.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import er.luster.cricketscore.t20.activity.SplashActivity;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

public class Host {

    /** Points the app's API origin at the stand-in server, as the "api.origin" setting. */
    public static void pointAt(ScoreServer server) {
        System.setProperty("api.origin", server.origin());
    }

    /** Lets the main looper and Volley's replies run until the condition holds (20 s at most). */
    public static void settle(BooleanSupplier condition) {
        settle(condition, 20);
    }

    /**
     * The same, with the main looper's clock moved on by clockStep ms a round: frames (layout,
     * list binding) fall due a few ms on, so 20 keeps the clock near real time, and 0 stops it, so
     * that no timer of the app falls due.
     */
    public static void settle(BooleanSupplier condition, long clockStep) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStep));
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("the app did not get there in 20 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches SplashActivity and returns the intent with which it opens the main screen. */
    public static Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) throw new AssertionError("the splash finished without opening a screen");
        return next;
    }

    /** Starts the app at its launcher and waits for the main screen and its first live poll. */
    public static StarterActivity launch(ScoreServer server) {
        int polls = server.count("/3/match/home_scores");
        StarterActivity main = Robolectric.buildActivity(StarterActivity.class, splash()).setup().get();
        settle(() -> server.count("/3/match/home_scores") > polls && !main.LiveList.isEmpty());
        return main;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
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
