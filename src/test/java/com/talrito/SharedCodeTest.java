/*
 * Checks the shared helpers in a Robolectric application while the score server from AppHarness
 * runs. The tests cover stored preferences and the device-bound session check, the custom toast,
 * number and date formatting, the base fragment's session and permission handling, and the remote
 * config's defaults and first fetch. The preference test writes to the shared preferences, and the
 * later tests launch StarterActivity where they need an activity context.
 */
package com.talrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.talrito.app.AppController;
import com.talrito.firebase.remote.RemoteConfig;
import com.talrito.ui.base.BaseFragment;
import com.talrito.utils.Constants;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.AppHarness;
import er.luster.cricketscore.t20.activity.StarterActivity;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SharedCodeTest extends AppHarness {

    /**
     * Reads the text of the newest toast from its R.id.toast_text view, so it only works for
     * toasts built on the custom layout. Each assertion must therefore follow its own showToast
     * call.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void preferencesKeepValuesAndTheSessionCheckClearsThemOnlyForAnotherDevice() {
        Context context = RuntimeEnvironment.getApplication();
        Constants.setPrefrences(context, Constants.REGISTRATIONID, "42");
        Constants.setPrefrences(context, Constants.IS_ON, true);
        assertEquals("42", Constants.getPrefrences(context, Constants.REGISTRATIONID));
        assertTrue(Constants.getBooleanPrefrences(context, Constants.IS_ON));
        // A null context and a key never stored both read back as "" rather than failing.
        assertEquals("", Constants.getPrefrences(null, Constants.REGISTRATIONID));
        assertEquals("", Constants.getPrefrences(context, Constants.MAIL));

        // Both calls pass "other imei" as the second argument, so only the third decides the
        // outcome. With this device's own ANDROID_ID the registration id survives; with another
        // device id it is cleared to "".
        Constants.checkUserLogin(context, "other imei", AppController.getDeviceUdid(context));
        assertEquals("42", Constants.getPrefrences(context, Constants.REGISTRATIONID));
        Constants.checkUserLogin(context, "other imei", "other device");
        assertEquals("", Constants.getPrefrences(context, Constants.REGISTRATIONID));
    }

    @Test
    public void theCustomToastShowsTheMessageOrTheTextOfItsType() {
        StarterActivity main = launch();
        Constants.showToast(main, Constants.TOAST_TYPE_MESSAGE, "Saved", Constants.ToastLength.LONG);
        assertEquals("Saved", toast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // For the error types the message argument is ignored and the type's own text is shown.
        // TOAST_TYPE_NO_SIZE_SELECTED shows empty text.
        Constants.showToast(main, Constants.TOAST_TYPE_INTERNAL_ERROR, "Saved", Constants.ToastLength.SHORT);
        assertEquals("Internal error", toast());
        Constants.showToast(main, Constants.TOAST_TYPE_NO_NETWORK, "Saved", Constants.ToastLength.SHORT);
        assertEquals("No network connection", toast());
        Constants.showToast(main, Constants.TOAST_TYPE_NO_SIZE_SELECTED, "Saved", Constants.ToastLength.SHORT);
        assertEquals("", toast());
        // With a null context the newest toast still reads "", the same as after the previous
        // call, so this check relies on that call coming first.
        Constants.showToast(null, Constants.TOAST_TYPE_MESSAGE, "Lost", Constants.ToastLength.SHORT);
        assertEquals("", toast());
    }

    @Test
    public void numbersAndDatesAreFormatted() {
        // Saves the default zone and locale and restores them in finally, so the UTC and German
        // settings made here do not leak into other tests.
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // getAddDecimal keeps one decimal place: 7 becomes "7.0" and 12.34 becomes "12.3".
            assertEquals("7.0", Constants.getAddDecimal(7));
            assertEquals("12.3", Constants.getAddDecimal(12.34));
            // 1.231 becomes 1.24, above the nearest hundredth, 1.23. A delta of 0 demands the
            // exact double.
            assertEquals(1.24, Constants.roundToDouble(1.231), 0);
            // getDoubleCRR keeps two decimals (7.256 to 7.26) and getDoubleRRR keeps three
            // (8.33333 to 8.333).
            assertEquals(7.26, Constants.getDoubleCRR(7.256), 0);
            assertEquals(8.333, Constants.getDoubleRRR(8.33333), 0);
            // Repeating both checks under Locale.GERMANY, whose decimal separator is a comma,
            // shows the results do not depend on the default locale's number format.
            Locale.setDefault(Locale.GERMANY);
            assertEquals(7.26, Constants.getDoubleCRR(7.256), 0);
            assertEquals(8.333, Constants.getDoubleRRR(8.33333), 0);
            Locale.setDefault(locale);
            // getDoublePoints sends 12.5 to 12.0 and 13.5 to 14.0: in both cases the half goes to
            // the even whole number.
            assertEquals(12.0, Constants.getDoublePoints(12.5), 0);
            assertEquals(14.0, Constants.getDoublePoints(13.5), 0);
            // toProperCase raises the first letter and lowers the rest ("iNDIA" to "India") and
            // leaves "" as "". checkNull turns null into "".
            assertEquals("India", Constants.toProperCase("iNDIA"));
            assertEquals("", Constants.toProperCase(""));
            assertEquals("", Constants.checkNull(null));
            // adjustAlpha scales only the alpha: 255 × 0.5 = 127.5, expected as 128, while red,
            // green and blue stay 10, 20 and 30.
            assertEquals(Color.argb(128, 10, 20, 30), Constants.adjustAlpha(Color.argb(255, 10, 20, 30), 0.5f));
            // The same instant is given in seconds here and in milliseconds (1797465600 × 1000) on
            // the next line, so the two methods differ in unit by a factor of 1000 and each
            // applies its own pattern under UTC.
            assertEquals("17 Dec, 2026", Constants.getRealDate(1797465600L));
            assertEquals("Dec 17,2026", Constants.getDateFormate(1797465600000L));
            // From 0 to 3 days and 1 hour, getRemainingDays gives "3", dropping the extra hour.
            // Yet at exactly 6 days it gives "0".
            assertEquals("3", Constants.getRemainingDays(0, 3 * 86400 + 3600));
            assertEquals("0", Constants.getRemainingDays(0, 6 * 86400));
            // getRemainingDaysStatus is true at 5 days and 23 hours and false at exactly 6 days,
            // so the flag flips between those two spans.
            assertTrue(Constants.getRemainingDaysStatus(0, 5 * 86400 + 82800));
            assertFalse(Constants.getRemainingDaysStatus(0, 6 * 86400));
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void baseFragmentReadsTheSessionAndReportsPermissionResults() {
        StarterActivity main = launch();
        // A stored registration id of "0" reads back from getUserId as "", so "0" counts as no
        // user, while the token comes back as stored.
        Constants.setPrefrences(main, Constants.REGISTRATIONID, "0");
        Constants.setPrefrences(main, Constants.USERTOKEN, "token");
        BaseFragment fragment = new BaseFragment();
        main.getSupportFragmentManager().beginTransaction().add(fragment, "base").commitNow();
        assertEquals("", fragment.getUserId());
        assertEquals("token", fragment.getToken());
        // checkPermission reports false in this fresh Robolectric application.
        assertFalse(fragment.checkPermission());

        int granted = PackageManager.PERMISSION_GRANTED;
        // Request code 170 with three results: when all are granted the fragment shows "Permission
        // granted", and one denial among them is enough for "Permission denied".
        fragment.onRequestPermissionsResult(170, new String[3], new int[] {granted, granted, granted});
        assertEquals("Permission granted", toast());
        fragment.onRequestPermissionsResult(170, new String[3], new int[] {granted, PackageManager.PERMISSION_DENIED, granted});
        assertEquals("Permission denied", toast());
    }

    @Test
    public void remoteConfigStartsWithTheAppOnItsDefaultsAndFetches() {
        // Before anything is activated the config reads its defaults: version "1.0", no forced
        // update and an empty live URL.
        assertEquals("1.0", RemoteConfig.getAppVersion());
        assertFalse(RemoteConfig.isAppForceUpdate());
        assertEquals("", RemoteConfig.getBaseLiveUrl());
        // A one-slot array lets the lambda store the task, since a lambda can only capture
        // effectively final locals.
        Task<?>[] fetched = {null};
        RemoteConfig.addAsyncListener(task -> fetched[0] = task);
        // settle runs pending work until the listener has fired with the fetch task.
        settle(() -> fetched[0] != null);
        assertTrue(fetched[0].isSuccessful());
        // After the fetched values are activated, the version still reads "1.0" and the task
        // carries no exception.
        RemoteConfig.activateFetched();
        assertEquals("1.0", RemoteConfig.getAppVersion());
        assertNull(fetched[0].getException());
    }
}
