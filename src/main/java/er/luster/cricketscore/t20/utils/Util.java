/*
 * Static helpers: converting date text, adding a calendar event with a reminder, a network check
 * that also shows an error dialog, and intents to open the store, rate the app and share it. The
 * two GMT helpers read yyyy-MM-dd HH:mm:ss as UTC, while changeDate reads dd MMM yyyy in the
 * device locale. moreApps, rate and share each call isNetConnected first, so when offline they
 * start nothing and the user sees the dialog instead. Each launching helper adds
 * FLAG_ACTIVITY_NEW_TASK so it can start an activity from a non-activity context.
 */
package er.luster.cricketscore.t20.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.CalendarContract;

import cn.pedant.SweetAlert.SweetAlertDialog;

import er.luster.cricketscore.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Util {


    /**
     * Turns text matching dd MMM yyyy into dd MMM, dropping the year. Month names are parsed and
     * printed in the default locale, so names in another language fail to parse.
     */
    public static String changeDate(String dateBeforeTrimmed) {

        // Starting from the input means text that fails to parse is returned as given rather than
        // lost.
        String outputDateStr = dateBeforeTrimmed;

        SimpleDateFormat fmtOld = new SimpleDateFormat(
                "dd MMM yyyy", Locale.getDefault());

        Date d1 = null;
        try {
            d1 = fmtOld.parse(dateBeforeTrimmed);
            SimpleDateFormat fmtNew = new SimpleDateFormat(
                    "dd MMM", Locale.getDefault());
            outputDateStr = fmtNew.format(d1);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDateStr;
    }

    /**
     * Adds an event titled title to calendar ID 1, plus an alert reminder. date is the match's GMT
     * start, "yyyy-MM-dd HH:mm:ss". Returns false when the date can't be read or the calendar
     * takes no event, else true.
     */
    public static boolean addRemainderInCalendar(Context ctx, String title, String date) {
        long timeInMilliseconds = 0;
        try {
            // Locale.US keeps parsing of this numeric pattern independent of the device language.
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            formatDate.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            Date d = formatDate.parse(date);//catch exception
            timeInMilliseconds = d.getTime();


        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        // The provider root ends in a slash, so appending "events" gives the events table URI.
        Uri EVENTS_URI = Uri.parse(getCalendarUriBase(true) + "events");
        ContentResolver cr = ctx.getContentResolver();
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues values = new ContentValues();

        // The calendar ID is fixed at 1 rather than looked up.
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, "Battle begin Start watching.");
        values.put(CalendarContract.Events.ALL_DAY, 0);

        // event starts one minute after the given time
        values.put(CalendarContract.Events.DTSTART, timeInMilliseconds+(1000*60*1));

        // ends two minutes after the given time
        values.put(CalendarContract.Events.DTEND, timeInMilliseconds+(1000*60*2));
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri event = cr.insert(EVENTS_URI, values);

        Uri REMINDERS_URI = Uri.parse(getCalendarUriBase(true) + "reminders");

        values = new ContentValues();

        // The inserted event's URI ends in its numeric id; when that segment is missing no
        // reminder can be linked, so false is returned.
        if (event == null || event.getLastPathSegment() == null) {
            return false;
        }
        // parseLong throws NumberFormatException for a non-numeric segment, and nothing here
        // catches it.
        long eventID = Long.parseLong(event.getLastPathSegment());
        // The alert fires 10 minutes before DTSTART; since DTSTART is the given time plus one
        // minute, that is 9 minutes before it.
        values.put(CalendarContract.Reminders.MINUTES, 10);
        values.put(CalendarContract.Reminders.EVENT_ID, eventID);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // This insert's result is not checked, so true is returned even if the reminder was not
        // stored.
        cr.insert(REMINDERS_URI, values);

        return true;
    }

    /**
     * Returns the provider root when eventUri is true, otherwise the calendars table URI; the
     * callers here pass only true.
     */
    private static String getCalendarUriBase(boolean eventUri) {

        Uri calendarURI = null;

        try {
            if (eventUri) {
                calendarURI = Uri.parse("content://com.android.calendar/");
            } else {
                calendarURI = Uri.parse("content://com.android.calendar/calendars");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        assert calendarURI != null;
        return calendarURI.toString();
    }


    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as UTC and prints only the 24-hour time in the device's default
     * zone, dropping the date. In a UTC+05:30 zone, 12:30:00 UTC prints as 18:00:00. Text that
     * can't be read is returned unchanged.
     */
    public static String gmtToLocal(String date) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        inputFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));

        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        Date parsed = null;
        try {
            parsed = inputFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return outputFormat.format(parsed);
    }

    /*This method helps to know whether Net is connected or not*/
    public static boolean isNetConnected(final Context ctx) {
        boolean connected = true;
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the first test catches that
        // before the later calls dereference it.
        if ((cm.getActiveNetworkInfo() == null || !cm
                .getActiveNetworkInfo().isAvailable())
                || !cm.getActiveNetworkInfo().isConnected()) {
            connected = false;


            // Every failed check shows this dialog as a side effect, so each caller that checks
            // connectivity shows it again.
            new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Enable Internet Connection")
                    .setContentText("Check Your Internet Connection!")
                    .setConfirmText("Try Again")
                    .showCancelButton(false)
                    .setConfirmClickListener(null)
                    .show();


        }
        return connected;
    }

    /**
     * Opens a store search for the publisher name through the market scheme; the name is appended
     * without encoding.
     */
    public static void moreApps(Context ctx, String publishername) {
        if (isNetConnected(ctx)) {
            Intent pubPage = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:"
                            + publishername));
            pubPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx. startActivity(pubPage);
        }

    }

    /**
     * Opens this app's own store page, built from the running package name.
     */
    public static void rate(Context ctx) {
        if (isNetConnected(ctx)) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id="
                            + ctx.getPackageName())). addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Sends plain text with the app name as subject and a store link to this package through a
     * chooser; the chooser is what gets started, so the new-task flag goes on it.
     */
    public static void share(Context ctx) {
        if (isNetConnected(ctx)) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey Guys try this awesome Cricket App for super fast score \n" + "#LiveCricScore" + "\n" + "https://play.google.com/store/apps/details?id=" + ctx.getPackageName());
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent i = Intent.createChooser(sharingIntent, "Share using");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        }
    }


}
