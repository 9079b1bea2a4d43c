/*
 * Lists the matches of one series and handles a tap differently for matches that have or have not
 * started. Binding sets the title and scores as HTML and shows a break note when there is one. It
 * also keeps the innings number and a local-time start message on the holder. Tapping a match
 * whose innings number is empty or "0" opens a SweetAlert dialog that can add a calendar reminder
 * through Util, asking for calendar permissions first on API 23 and up. Tapping any other match
 * opens ScoreCardFragment through StarterActivity. Team flags load from their URLs unless today's
 * date string equals a fixed one.
 */
package er.luster.cricketscore.t20.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.fragment.ScoreCardFragment;
import er.luster.cricketscore.t20.items.SeriesFixtureData;
import er.luster.cricketscore.t20.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;

public class SeriesFixtureAdapter extends RecyclerView.Adapter<SeriesFixtureAdapter.ViewHolder> {

    Context mContext;
    ArrayList<SeriesFixtureData> series_Itemlist;
    /**
     * The series title given by the caller, passed to ScoreCardFragment as "name" instead of each
     * match's own title.
     */
    String titletxt = "";
    /**
     * Fixed dates in day-month-year form, compared as plain strings with currentDate in
     * onBindViewHolder.
     */
    String myDate = "16-6-2017";
    String myDate2 = "16-6-2017";

    /**
     * Built once in the constructor, so an adapter kept past midnight still compares against the
     * day it was created.
     */
    String currentDate = "";



    public SeriesFixtureAdapter(Context context, ArrayList<SeriesFixtureData> itemlist, String title) {
        this.mContext = context;
        this.series_Itemlist = new ArrayList<>();
        this.series_Itemlist = itemlist;
        titletxt = title;

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);      // 0-11 so 1 less
        int year = calendar.get(Calendar.YEAR);

        // MONTH counts from 0, so day 5 with MONTH 2 gives "5-3-" plus the year, with no zero
        // padding, the same form as myDate.
        currentDate = "" + day + "-" + (month + 1) + "-" + year;
        Log.e("DATE", currentDate);
    }

    /**
     * Shows the pre-start dialog for position pos with content as its body, normally the holder's
     * diaText. The title repeats the two score strings. The confirm button only closes the dialog,
     * while the cancel button, labelled for a reminder, runs the permission check and the reminder
     * insertion.
     */
    void dialog(final int pos, final String content) {


        // Event text for the calendar reminder: the two score strings joined by " vs ", then the
        // description on a new line.
        String textShow = "" + series_Itemlist.get(pos).getTeam1Score() + " vs " + series_Itemlist.get(pos).getTeam2Score()
                + "\n " + series_Itemlist.get(pos).getDescription();

        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("" + series_Itemlist.get(pos).getTeam1Score() + " vs " + series_Itemlist.get(pos).getTeam2Score())
                .setContentText(content)
                .setConfirmText("OK")
                .setCancelText("Add Remainder")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        // On API 23+ without calendar read access, this tap only requests the
                        // permissions with request code 1 and adds no reminder, so the user has to
                        // tap again after granting. The result goes to StarterActivity, so the
                        // context must be that activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale((StarterActivity) mContext, Manifest.permission.READ_CALENDAR)) {
                                ActivityCompat.requestPermissions((StarterActivity) mContext, new String[]{Manifest.permission.READ_CALENDAR,
                                        Manifest.permission.WRITE_CALENDAR}, 1);
                            } else {
                                showMessageOKCancel("You need to allow access to CALANDER", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions((StarterActivity) mContext, new String[]{Manifest.permission.READ_CALENDAR,
                                                Manifest.permission.WRITE_CALENDAR}, 1);
                                    }
                                });
                            }


                        } else if (Util.addRemainderInCalendar(mContext, textShow, series_Itemlist.get(pos).getStartDateTime())) {
                            // This is reached only when the permission is already held or the
                            // device is below API 23. Util's boolean result chooses between the
                            // two updates, and each one changes the open dialog's text and type in
                            // place and hides its cancel button.
                            sweetAlertDialog.setTitleText("Remainder").setContentText("Remainder added successfully !")
                                    .setConfirmText("OK").showCancelButton(false)
                                    .setConfirmClickListener(null).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        } else {
                            sweetAlertDialog.setTitleText("Remainder").setContentText("Remainder added Failed !")
                                    .setConfirmText("Try Again").showCancelButton(false)
                                    .setConfirmClickListener(null).changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        }

                    }
                })
                .show();
    }


    /**
     * A plain AlertDialog that explains the permission need; OK runs okListener and Cancel only
     * closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public SeriesFixtureAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.series_fixture_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SeriesFixtureAdapter.ViewHolder holder, final int position) {

        // The title and both scores are parsed as HTML, while the description is set as plain
        // text.
        holder.title.setText(Html.fromHtml(series_Itemlist.get(position).getTitle()));
        holder.team1Scr.setText(Html.fromHtml(series_Itemlist.get(position).getTeam1Score()));
        holder.team2Scr.setText(Html.fromHtml(series_Itemlist.get(position).getTeam2Score()));
        holder.desc.setText(series_Itemlist.get(position).getDescription());
        // The break view is only made visible and filled when the break text is non-empty, and
        // hidden again on a reused row.
        if (!series_Itemlist.get(position).getBrk().equals("")) {
            holder.brk.setVisibility(View.VISIBLE);
            holder.brk.setText(series_Itemlist.get(position).getBrk());
        } else {
            holder.brk.setVisibility(View.GONE);
        }

        // Saved on the holder so onClick can choose its action without reading the list; these
        // values are overwritten each time the holder is rebound.
        holder.matchId = series_Itemlist.get(position).getMatchId();
        holder.inningNo = series_Itemlist.get(position).getInningNo();
        holder.diaText = "Match scheduled to begin at " + Util.gmtToLocal(series_Itemlist.get(position).getStartDateTime());
        // An empty or "0" innings number marks a match that has not started, so its status line
        // shows the scheduled local start instead of the feed status.
        if (holder.inningNo.equals("") || holder.inningNo.equals("0")) {

            holder.staus.setText(holder.diaText);

        } else {
            holder.staus.setText(series_Itemlist.get(position).getStatus());

        }

        // On either fixed date, both flags show the bundled drawable and no URL is fetched.
        // Otherwise Picasso loads each team's URL, with that drawable as the placeholder and the
        // error image.
        if (currentDate.equals(myDate) || currentDate.equals(myDate2)) {
            Picasso.with(mContext)
                    .load(R.drawable.flag)
                    .into(holder.team1Im);

            Picasso.with(mContext)
                    .load(R.drawable.flag)
                    .into(holder.team2Im);
        } else {
            Picasso.with(mContext)
                    .load(series_Itemlist.get(position).getTeam1URL())
                    .placeholder(R.drawable.flag).error(R.drawable.flag)
                    .into(holder.team1Im);

            Picasso.with(mContext)
                    .load(series_Itemlist.get(position).getTeam2URL())
                    .placeholder(R.drawable.flag).error(R.drawable.flag)
                    .into(holder.team2Im);
        }
    }


    @Override
    public int getItemCount() {
        return series_Itemlist.size();
    }

    /**
     * Holds one fixture row's views plus the match state copied during binding, and handles taps
     * on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title, desc, team1Scr, team2Scr, staus, brk;
        public ImageView team1Im, team2Im;
        public String matchId, inningNo, diaText;


        public ViewHolder(View v) {
            super(v);

            title = (TextView) v.findViewById(R.id.title);
            desc = (TextView) v.findViewById(R.id.desc);
            team1Scr = (TextView) v.findViewById(R.id.team1Scr);
            team2Scr = (TextView) v.findViewById(R.id.team2Scr);
            staus = (TextView) v.findViewById(R.id.staus);
            brk = (TextView) v.findViewById(R.id.brk);
            team1Im = (ImageView) v.findViewById(R.id.team1Im);
            team2Im = (ImageView) v.findViewById(R.id.team2Im);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {


            Log.e("SeriesId", "" + series_Itemlist.get(getAdapterPosition()).getMatchId());
            // Uses the inningNo from the last bind, the same test as the status line. A row
            // showing the start time opens the dialog, and a row showing a status opens the
            // scorecard.
            if (inningNo.equals("") || inningNo.equals("0")) {

                dialog(getAdapterPosition(), diaText);

            } else {

                ScoreCardFragment mFragment = new ScoreCardFragment();
                Bundle extras = new Bundle();
                // The match id is read from the list at the current adapter position, and the
                // series title goes in as the name.
                extras.putString("matchid", series_Itemlist.get(getAdapterPosition()).getMatchId());
                extras.putString("name", titletxt);
                mFragment.setArguments(extras);
                ((StarterActivity) mContext).replaceFragment(mFragment);
            }


        }
    }



}
