package er.luster.cricketscore.t20;

import static org.junit.Assert.assertEquals;

import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.fragment.Hone_FragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest extends AppHarness {

    @Test
    public void startsOnHome() {
        StarterActivity activity = launch();
        assertEquals(Hone_FragmentNew.class, activity.currentFragment.getClass());
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
