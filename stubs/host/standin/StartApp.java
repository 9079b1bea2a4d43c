// The start: runs the app under Robolectric (the host here) against the stand-in score server.
//   mvn -q test -Dtest=StartApp [-Ddata=<data folder>]
// It serves the data folder (default stubs/data) on a free port of 127.0.0.1, sets the app's
// "api.origin" setting to it, registers the stand-in calendar provider, grants the calendar
// permission as a user would, and launches SplashActivity. Once the splash has loaded the series
// and the first live poll has filled the Home screen, it prints the screen's title and texts and
// writes a picture of it to target/screen.png.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ScoreServer server = new ScoreServer(Paths.get(System.getProperty("data", "stubs/data")), 0);
        try {
            Host.pointAt(server);
            Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
            shadowOf(RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            StarterActivity main = Host.launch(server);
            ViewPager pager = main.findViewById(R.id.pager);
            RecyclerView gallery = main.findViewById(R.id.galleryList);
            Host.settle(() -> pager.getAdapter().getCount() > 0 && gallery.getAdapter() != null);

            View screen = main.getWindow().getDecorView();
            System.out.println("Screen: " + main.toolbar.getTitle());
            for (String text : Host.texts(screen)) {
                System.out.println("  " + text.replace('\n', ' '));
            }
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            Path png = Paths.get("target/screen.png");
            try (OutputStream out = Files.newOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png);
        } finally {
            server.stop();
        }
    }
}
