/*
 * Collects app-wide keys and codes with static helpers used across screens. User data is stored as
 * strings in the private preference file "CMAZA", written synchronously by setPrefrences and read
 * by getPrefrences, which BaseFragment and checkUserLogin use with the same keys; only the
 * Firebase instance id goes to the default preference file. Other helpers show the custom toast
 * layout, format epoch timestamps, round doubles for display, measure how many days a subscription
 * has left, check that the stored login belongs to this device and open the app's system settings
 * page.
 */
package com.talrito.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrito.app.AppController;

import er.luster.cricketscore.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Constants {

    public static final int TOAST_TYPE_MESSAGE = 1;
    public static final int TOAST_TYPE_INTERNAL_ERROR = 2;
    public static final int TOAST_TYPE_NO_NETWORK = 3;
    public static final int TOAST_TYPE_NO_SIZE_SELECTED = 5;
    public static final String SOMETHING_WENT_WRONG = "Something went wrong!";
    public static final String NO_ITERNET = "No Internet";
    public static final String REGISTRATIONID = "id";
    public static final String PLAYERID = "PLAYERID";
    public static final String USERNAME = "name";
    public static final String MOBILE = "mob";
    public static final String USERTOKEN = "token";
    public static final String MAIL = "mail";
    public static final String IS_ON = "is_on";
    public static final String EXPIRE_POPUP = "SHOW";
    /**
     * Used as a preference key, not as a status value; the stored status lives under the key "0".
     */
    public static final String SUBSCRIPTION_STATUS = "0";
    public static final String SUBSCRIPTION_POPUP = "SBCR";
    public static final String APP = "app";
    public static final int DISPLAY_FREQUENCY = 4;
    public static final int TRIGGER_DISTANCE = 1;
    public static final String SERIESID = "SERIESID";
    public static final String GAMEID = "GAMEID";
    public static final String AGAIN = "AGAIN";
    public static final String IS_ADS_SHAOW_FIRST = "is_ads_on";
    public static final String SUBSCRIPTION_PAID = "2";
    public static final String SUBSCRIPTION_EXPIRE = "3";
    public static final String ADS_API_KEY = "YOUR_ADS_API_KEY";
    public static final String PAYTM_MODE = "2";
    public static final String PAYU_MODE = "1";
    public static final String FROM = "from";
    public static final String SPEECH_STATUS = "check_status";
    public static String POKKT_APP_ID = "YOUR_POKKT_APP_ID"; //Replace it with pokkt app id
    public static String POKKT_SECURITY_KEY = "YOUR_POKKT_SECURITY_KEY"; //Replace it with pokkt security key
    /**
     * Holds the editor from the latest setPrefrences call; each call replaces it before writing.
     */
    private static SharedPreferences.Editor sharedPreferences;
    private static ProgressDialog dialog;
    private static AlertDialog alertDialog;
    public static int REQUEST_APP_SETTINGS = 100;

    /**
     * Inflates the custom toast layout and fills its text from toastType: errorString is shown
     * only for TOAST_TYPE_MESSAGE, the internal-error and no-network types load fixed strings, and
     * any other code, TOAST_TYPE_NO_SIZE_SELECTED included, leaves the text empty.
     */
    public static void showToast(Activity act, int toastType, String errorString, Constants.ToastLength length) {

        // Without an activity there is no inflater, so the call only logs and returns.
        if (act == null) {
            Log.e("CONSTANTS", new RuntimeException() + "Called showToast with null activity.");
            return;
        }


        LayoutInflater inflater = act.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_custom,
                (ViewGroup) act.findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        ImageView toast_image = (ImageView) layout.findViewById(R.id.toast_image);
        String toastText = "";
        Toast toast = new Toast(act);

        switch (length) {
            case SHORT:
                toast.setDuration(Toast.LENGTH_SHORT);
                break;
            case LONG:
                toast.setDuration(Toast.LENGTH_LONG);
                break;
            default:
                Log.e("CONSTANTS", "Not implemented");
                break;
        }

        switch (toastType) {
            case TOAST_TYPE_MESSAGE:
                toastText = errorString;
                break;
            case TOAST_TYPE_INTERNAL_ERROR:
                toastText = act.getString(R.string.Internal_error);
                break;
            case TOAST_TYPE_NO_NETWORK:
                toastText = act.getString(R.string.No_network_connection);
                break;
            default:

                break;
        }
        text.setText(toastText);
        // The image slot in the layout is always hidden, so every toast shows text only.
        toast_image.setVisibility(View.GONE);
        toast.setView(layout);
        toast.show();

    }

    /**
     * Stored in the default preference file, not in "CMAZA"; apply writes in the background.
     */
    public static void setFirebaseInstanceId(Context context, String token) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(context.getString(R.string.pref_firebase_instance_id_key), token);
        editor.apply();
    }

    /**
     * Returns the default string resource when no id has been stored yet.
     */
    public static String getFirebaseInstanceId(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(context.getString(R.string.pref_firebase_instance_id_key),
                context.getString(R.string.pref_firebase_instance_id_default_key));
    }

    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Checked before getDeviceId because reading it needs READ_PHONE_STATE; without that
        // permission the result is an empty string.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return "";
        else
            return telephonyManager.getDeviceId();
    }

    /**
     * Give the required colour from resource
     */
    public static int getColor(Context context, int resId) {

        // API 23 added the theme-aware overload; a null theme takes the colour as defined in
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(resId, null);
        } else {
            return context.getResources().getColor(resId);
        }
    }

    /**
     * CHECK USER LOGIN DEVICE
     */
    public static void checkUserLogin(Context context, String imei, String udid) {

        if (context == null)
            return;
        Log.e("TAG", " server iemi " + imei + " device iemi " + Constants.getIMEI(context) + " server udid " + udid + " device udid " + AppController.getDeviceUdid(context));
        // Stored user data is cleared only when both the server IMEI and the server UDID are
        // present and both differ from this device, case ignored. Example: a matching IMEI, or a
        // null UDID, leaves everything in place. Without READ_PHONE_STATE getIMEI returns an empty
        // string, so any non-empty server IMEI counts as different.
        if (imei != null && !imei.equalsIgnoreCase(Constants.getIMEI(context))) {
            if (udid != null && !udid.equalsIgnoreCase(AppController.getDeviceUdid(context))) {
                Constants.setPrefrences(context, Constants.SUBSCRIPTION_STATUS, "");
                Constants.setPrefrences(context, Constants.REGISTRATIONID, "");
                Constants.setPrefrences(context, Constants.USERTOKEN, "");
                Constants.setPrefrences(context, Constants.USERNAME, "");
                Constants.setPrefrences(context, Constants.MOBILE, "");
                Constants.setPrefrences(context, Constants.MAIL, "");
            }
        }
    }

    /**
     * Formats a millisecond timestamp as date and time
     */
    public static String getDateFormateWithTime(long dateLong) {
        // Takes milliseconds and builds the month abbreviation, day and year, then two spaces and
        // 12-hour time with AM/PM, in the device time zone and locale.
        Date date = new Date(dateLong);
        String month = (String) DateFormat.format("MMM", date);
        String year = (String) DateFormat.format("yyyy", date);
        String changeddate = (String) DateFormat.format("dd", date);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
        return month + " " + changeddate + "," + year + " " + " " + timeFormat.format(date);
    }

    /**
     * Formats a millisecond timestamp as date
     */
    public static String getDateFormate(long dateLong) {
        Date date = new Date(dateLong);
        String month = (String) DateFormat.format("MMM", date);
        String year = (String) DateFormat.format("yyyy", date);
        String changeddate = (String) DateFormat.format("dd", date);
        return month + " " + changeddate + "," + year;
    }

    /**
     * Formats an epoch in seconds as date
     */
    public static String getRealDate(long epoach) {
        // Takes seconds; because epoach is a long the product is a long and does not overflow as
        // an int would. Month names are English whatever the device locale.
        long time = 1000 * epoach;
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public static String getAddDecimal(double value) {
        // One decimal, at least one integer digit, half-even rounding and the default locale
        // separator: 3 gives "3.0" and 0.46 gives "0.5".
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        return decimalFormat.format(value);
    }

    /**
     * Formats an epoch in seconds as time and short weekday
     */
    public static String getOnlyTime(long epoach) {
        long time = 1000 * epoach;
        Date date = new Date(time);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
        // Some locales write the AM/PM marker with dots, which are stripped; EE then adds the
        // short weekday name after a comma.
        return timeFormat.format(date).replaceAll("\\.", "") + ", " + DateFormat.format("EE", date);
    }

    public static String getTime(long epoach) {
        long time = 1000 * epoach;
        Date date = new Date(time);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
        // Same time pattern as getOnlyTime without the weekday, ending in a space.
        return timeFormat.format(date).replaceAll("\\.", "") + " ";
    }

    /**
     * Both inputs are seconds; the end minus the start is handed to isPackegeExpire, so the result
     * is true when five or fewer whole days remain.
     */
    public static boolean getRemainingDaysStatus(long dateStart_Server, long dateEnd_server) {

        Date dateEnd = new Date(dateEnd_server * 1000L);
        Date dateStart = new Date(dateStart_Server * 1000L);
        long difference = dateEnd.getTime() - dateStart.getTime();
        return isPackegeExpire(difference);
    }

    private static boolean isPackegeExpire(long d) {
        long days = TimeUnit.MILLISECONDS.toDays(d);
        long hours = TimeUnit.MILLISECONDS.toHours(d);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(d) % TimeUnit.HOURS.toMinutes(1);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(d) % TimeUnit.MINUTES.toSeconds(1);
        Log.e("TAG", " Packege expire days left " + days + " date " + getRealDate(d));
        // toDays truncates, so 5 days and 23 hours still counts as 5 and returns true; an end
        // before the start gives a negative count and also returns true. Example: start 0 and end
        // 518400 seconds give 6 days and false.
        if (days <= 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same day count as getRemainingDaysStatus, returned as text: ends 432000 seconds apart give
     * "5", while anything over five days gives "0".
     */
    public static String getRemainingDays(long dateStart_Server, long dateEnd_server) {

        Date dateEnd = new Date(dateEnd_server * 1000L);
        Date dateStart = new Date(dateStart_Server * 1000L);
        long differenceDate = dateEnd.getTime() - dateStart.getTime();
        long days = TimeUnit.MILLISECONDS.toDays(differenceDate);
        if (days <= 5) {
            return String.valueOf(days);
        } else {
            return "0";
        }
    }

    public static String toProperCase(String value) {
        // Empty input returns unchanged and a null value throws NullPointerException here.
        // Example: "hELLO" becomes "Hello".
        if (value.length() == 0) return value;
        return value.substring(0, 1).toUpperCase() + value.substring(1).toLowerCase();
    }

    public static int adjustAlpha(int color, float factor) {
        // Scales only the alpha channel and keeps RGB: an opaque colour with factor 0.5 gets alpha
        // round(127.5) = 128.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static Double roundToDouble(double value) {
        // Rounding UP is away from zero: 1.231 gives 1.24. BigDecimal(double) rounds
        // the exact binary value, so 0.1, stored slightly above, gives 0.11.
        return new BigDecimal(value).setScale(2, RoundingMode.UP).doubleValue();
    }

    public static Double getDoubleCRR(double input) {
        // At most two decimals, rounded half-even: 7.256 gives 7.26 and 7.5 stays 7.5. The point is
        // written as Double.valueOf reads it, whatever the device locale.
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        String value = format.format(input);
        return Double.valueOf(value);
    }

    public static Double getDoubleRRR(double input) {
        // Like getDoubleCRR but keeps up to three decimals: 4.12345 gives 4.123.
        DecimalFormat format = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        String value = format.format(input);
        return Double.valueOf(value);
    }

    public static Double getDoublePoints(double input) {
        // Whole number, half-even, default locale symbols: 2.5 gives 2.0 and 3.5 gives 4.0.
        DecimalFormat format = new DecimalFormat("#");
        String value = format.format(input);
        return Double.valueOf(value);
    }

    /**
     * Turns null into an empty string and returns any other value as is.
     */
    public static String checkNull(String value) {
        if (value == null)
            return "";
        else
            return value;
    }

    /**
     * commit() writes synchronously, so the value is on disk when the method returns.
     */
    public static void setPrefrences(Context context, String key, String value) {
        sharedPreferences = context.getSharedPreferences("CMAZA", Context.MODE_PRIVATE).edit();
        sharedPreferences.putString(key, value);
        sharedPreferences.commit();
    }

    public static void setPrefrences(Context context, String key, boolean value) {
        sharedPreferences = context.getSharedPreferences("CMAZA", Context.MODE_PRIVATE).edit();
        sharedPreferences.putBoolean(key, value);
        sharedPreferences.commit();
    }

    /**
     * A missing key and a null context both give an empty string, so callers cannot tell an unset
     * value from an empty one.
     */
    public static String getPrefrences(Context context, String key) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("CMAZA", Context.MODE_PRIVATE);
            return sharedPreferences.getString(key, "");
        } else
            return "";
    }

    /**
     * A missing key and a null context both give false.
     */
    public static boolean getBooleanPrefrences(Context context, String key) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("CMAZA", Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(key, false);
        } else
            return false;
    }

    /**
     * Open app setting page in case permission denied
     */
    public static void goToSettings(Activity activity) {
        // Skipped for a null or finishing activity; otherwise opens this package's system details
        // page, and the result comes back to the activity with request code REQUEST_APP_SETTINGS.
        if (activity != null && !activity.isFinishing()) {
            Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" +
                    activity.getPackageName()));

            myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivityForResult(myAppSettings, REQUEST_APP_SETTINGS);
        }

    }


    /**
     * Only SHORT and LONG exist, so the default branch of the duration switch in showToast never
     * runs.
     */
    public enum ToastLength {
        SHORT,
        LONG
    }
}
