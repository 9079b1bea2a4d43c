/*
 * Loads the cricket series list while the splash layout is shown, then opens StarterActivity with
 * it. onCreate records the screen size in Constants, checks connectivity and, only when online,
 * starts a SeriesLoader; when offline, a dialog's button repeats that check. The loader's success
 * callback filters the JSON array into seriesListHome. Both the success and the error callback end
 * in seriesDone, which hands the list over as the "Series" extra and closes this activity.
 */
package er.luster.cricketscore.t20.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.api.SeriesApi;
import er.luster.cricketscore.t20.items.SeriesItems;
import er.luster.cricketscore.t20.others.Constants;
import er.luster.cricketscore.t20.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Replaced by a new list on each successful response, and empty until one arrives.
     */
    public ArrayList<SeriesItems> seriesListHome = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // get  displayHeight and displayWidth
        DisplayMetrics mc = getResources().getDisplayMetrics();
        // Kept in static fields of Constants, so the values are shared beyond this activity.
        Constants.displayHeight = mc.heightPixels;
        Constants.displayWidth = mc.widthPixels;
        // check net connection
        if (isNetConnected(this)) {
            seriesApi();
        }
    }

    public void seriesDone() {
        Intent home = new Intent(SplashActivity.this, StarterActivity.class);
        // The receiving screen must read the same "Series" key to get the list.
        home.putExtra("Series", seriesListHome);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        // finish() takes the splash off the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }

    public boolean isNetConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isnetConnected = true;
        // Any of three cases counts as offline: no active network, one that is not available, or
        // one that is not connected. The null test comes first, so the later two calls are made
        // only when a network was reported.
        if (conMgr.getActiveNetworkInfo() == null || !conMgr.getActiveNetworkInfo().isAvailable() || !conMgr.getActiveNetworkInfo().isConnected()) {
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Enable Internet Connection")
                    .setContentText("Check Your Internet Connection!")
                    .setConfirmText("Try Again")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Try again: still offline shows this dialog anew.
                            if (isNetConnected(SplashActivity.this)) {
                                seriesApi();
                            }
                        }
                    })
                    .show();
            // The dialog does not block, so false is returned at once and any retry runs later
            // from the button.
            isnetConnected = false;
        }
        return isnetConnected;
    }

    void seriesApi() {
        // The loader object is not kept; results come back only through its overridden callbacks.
        new SeriesLoader(this, false);
    }

    class SeriesLoader extends SeriesApi {
        SeriesLoader(Context context, boolean progress) {
            super(context, progress);
        }

        @Override
        public void responseArrayApi(JSONArray response) {
            super.responseArrayApi(response);
            // Starts from a fresh list, so entries from any earlier response are not kept.
            seriesListHome = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                try {
                    JSONObject seriesJsonObject = response.getJSONObject(i);
                    SeriesItems seriesItems = new SeriesItems();
                    JSONObject series = seriesJsonObject.getJSONObject("series");
                    // && binds tighter than ||, so an entry is kept when it is international with
                    // an id below 5, or domestic with id "6". For example, "int"/"3" and "dom"/"6"
                    // are kept, while "int"/"5" and "dom"/"2" are dropped.
                    if (series.getString("class_type").equals("int") && Integer.parseInt(series.getString("class_id")) < 5 ||
                            series.getString("class_type").equals("dom") && series.getString("class_id").equals("6")) {
                        seriesItems.setSeriesId(seriesJsonObject.getString("object_id"));
                        seriesItems.setClassId(series.getString("class_id"));
                        seriesItems.setClassType(series.getString("class_type"));
                        seriesItems.setSeriesStatus(series.getString("series_status"));
                        seriesItems.setSeriesTypeName(series.getString("series_type_name"));
                        seriesItems.setSeriesName(series.getString("series_name"));
                        seriesItems.setNoOfMatches(series.getString("number_of_matches"));
                        seriesItems.setStartDate(Util.changeDate(series.getString("start_date")));
                        seriesItems.setEndDate(Util.changeDate(series.getString("end_date")));
                        // Stored as display text; for example, a teams array of length 2 gives
                        // "Teams 2".
                        seriesItems.setNoOfTeams("Teams " + seriesJsonObject.getJSONArray("teams").length());
                        seriesListHome.add(seriesItems);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed entry is skipped; the later series are still read.
                }
            }
            // When no series passes the filter, the empty list is passed on as after a failed
            // request, and the main screen asks for the series itself.
            seriesDone();
        }

        @Override
        public void errorApi(VolleyError error) {
            super.errorApi(error);
            // Errors also move on to the next screen, passing whatever seriesListHome last held.
            seriesDone();
        }
    }
}
