/*
 * Binds live and upcoming match cards, showing the teams, scores, description, break note, status
 * and flags. A tap on a card either opens ScoreCardFragment through StarterActivity, or, when no
 * innings has started, shows a SweetAlert dialog. That dialog can add a calendar reminder through
 * Util.addRemainderInCalendar, asking for runtime calendar permission on Android M and later. The
 * Context must be a StarterActivity, because the click and permission code cast it. currentDate is
 * worked out once in the constructor and compared with two fixed strings when flags are bound.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.fragment.ScoreCardFragment;
import er.luster.cricketscore.t20.items.LiveScoreItems;
import er.luster.cricketscore.t20.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {

    Context mContext;
    private ArrayList<LiveScoreItems> live_Itemlist;
    /**
     * myDate and myDate2 are compared verbatim with currentDate in onBindViewHolder, so they must
     * use the same unpadded day-month-year form.
     */
    private String myDate="16-6-2017";
    private String myDate2="16-6-2017";
    private String currentDate="";
    /**
     * Request code passed to requestPermissions; the hosting activity's permission-result callback
     * gets it back.
     */
    private static final int PERMISSIONS_REQUEST_READ_CALENDAR = 1;



    public LiveAdapter(Context context, ArrayList<LiveScoreItems> itemlist){
        mContext=context;
        live_Itemlist=itemlist;

        Calendar calendar = Calendar.getInstance();
        // Builds day-month-year with no zero padding. Calendar.MONTH counts from zero, which is
        // why 1 is added. Because it is computed only here, an adapter that outlives the day keeps
        // the old date.
        currentDate=calendar.get(Calendar.DATE)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.YEAR);
        Log.e("DATE",currentDate);
    }

    /**
     * pos indexes live_Itemlist and str becomes the dialog body. The confirm button only dismisses
     * the dialog, while the cancel button, labelled "Add Remainder", tries to add the calendar
     * entry.
     */
    void dialog(final int pos,String str){
        // Reminder body: both team names joined by " vs ", then the description on a new line.
        final String textShow=live_Itemlist.get(pos).getTeamAName()+" vs "+live_Itemlist.get(pos).getTeamBName()+
                "\n "+live_Itemlist.get(pos).getDescription();
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(live_Itemlist.get(pos).getTeamAName()+" vs "+live_Itemlist.get(pos).getTeamBName())
                .setContentText(str)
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
                    public void onClick(SweetAlertDialog sDialog) {

                        // From Android M onward calendar access is a runtime permission. Below M,
                        // the else branch further down adds the reminder straight away.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                                    Manifest.permission.READ_CALENDAR);
                            // When permission is missing, this tap only asks for READ_CALENDAR and
                            // WRITE_CALENDAR. No reminder is added and the dialog is left
                            // unchanged, so the user has to tap "Add Remainder" again after
                            // granting.
                            if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                // When the system reports that a rationale should be shown, both
                                // permissions are requested at once. Otherwise an OK/Cancel
                                // message comes first, and its OK makes the same request.
                                if (ActivityCompat.shouldShowRequestPermissionRationale((StarterActivity) mContext,
                                        Manifest.permission.READ_CALENDAR)) {
                                    ActivityCompat.requestPermissions((StarterActivity) mContext,
                                            new String[]{Manifest.permission.READ_CALENDAR,
                                                    Manifest.permission.WRITE_CALENDAR},
                                            PERMISSIONS_REQUEST_READ_CALENDAR);
                                } else {
                                    showMessageOKCancel("You need to allow access to CALENDAR",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ActivityCompat.requestPermissions((StarterActivity) mContext,
                                                            new String[]{Manifest.permission.READ_CALENDAR,
                                                                    Manifest.permission.WRITE_CALENDAR},
                                                            PERMISSIONS_REQUEST_READ_CALENDAR);
                                                }
                                            });
                                }
                            }else if(Util.addRemainderInCalendar(mContext,textShow,live_Itemlist.get(pos).getStartDateTime())){
                                // On success the same dialog turns into a success alert with a
                                // single OK button; the earlier dismiss listener is cleared.
                                sDialog.setTitleText("Remainder")
                                        .setContentText("Remainder added successfully !")
                                        .setConfirmText("OK")
                                        .showCancelButton(false)
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }else {
                                //Failed
                                sDialog.setTitleText("Remainder")
                                        .setContentText("Remainder added Failed !")
                                        .setConfirmText("Try Again")
                                        .showCancelButton(false)
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            }
                        }else
                            if(Util.addRemainderInCalendar(mContext,textShow,live_Itemlist.get(pos).getStartDateTime())){
                            // Same success and failure handling as the M branch, used on versions
                            // below M where no runtime check is needed.
                            sDialog.setTitleText("Remainder")
                                    .setContentText("Remainder added successfully !")
                                    .setConfirmText("OK")
                                    .showCancelButton(false)
                                    .setConfirmClickListener(null)
                                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        }else {
                            //Failed
                            sDialog.setTitleText("Remainder")
                                    .setContentText("Remainder added Failed !")
                                    .setConfirmText("Try Again")
                                    .showCancelButton(false)
                                    .setConfirmClickListener(null)
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                })
                .show();
    }
    /**
     * Plain AlertDialog; Cancel passes a null listener, so it only closes the dialog.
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
    public LiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_items, parent, false);

        LiveAdapter.ViewHolder viewHolder = new LiveAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LiveAdapter.ViewHolder holder, int position) {


        holder.team1Scr.setText(live_Itemlist.get(position).getTeam1Score());
        holder.team2Scr.setText(live_Itemlist.get(position).getTeam2Score());
        holder.desc.setText(live_Itemlist.get(position).getDescription());
        // The break text is cleared first and only filled and made visible when getBrk is
        // non-empty. getBrk must not return null.
        holder.brk.setText("");
        if (!live_Itemlist.get(position).getBrk().equals("")){
            holder.brk.setVisibility(View.VISIBLE);
            holder.brk.setText(live_Itemlist.get(position).getBrk());
        }
        holder.teamA.setText(live_Itemlist.get(position).getTeamAName());
        holder.teamB.setText(live_Itemlist.get(position).getTeamBName());
        // The match id, innings number and start-time message are stored in the holder so that
        // onClick reuses what this bind worked out.
        holder.matchId=live_Itemlist.get(position).getMatchId();
        holder.inningNo=live_Itemlist.get(position).getInningNo();
        holder.diaText="Match scheduled to begin at "+live_Itemlist.get(position).getStartTime();
        holder.staus.setText("");

        // An innings number of "" or "0" means the match has not started, so the status shows the
        // "Match scheduled to begin at" message; otherwise the item's status is shown.
        if(holder.inningNo.equals("") || holder.inningNo.equals("0")) {
            holder.staus.setText(holder.diaText);
        }else{
            holder.staus.setText(live_Itemlist.get(position).getStatus());
        }

        // Flags load from the team URLs, with the flag drawable as placeholder and error image.
        // When currentDate equals either fixed string, both images show the local flag drawable
        // instead.
        if(!currentDate.equals(myDate)&& !currentDate.equals(myDate2)) {

            Picasso.with(mContext).load(live_Itemlist.get(position).getTeam1URL()).placeholder(R.drawable.flag)
                    .error(R.drawable.flag).into(holder.team1Im);
            Picasso.with(mContext).load(live_Itemlist.get(position).getTeam2URL()).placeholder(R.drawable.flag)
                    .error(R.drawable.flag).into(holder.team2Im);
        }else{
            Picasso.with(mContext).load(R.drawable.flag).into(holder.team1Im);
            Picasso.with(mContext).load(R.drawable.flag).into(holder.team2Im);
        }

            }

    @Override
    public int getItemCount() {
        return live_Itemlist.size();
    }

    /**
     * Listens for taps on the whole card and decides between the reminder dialog and the
     * scorecard.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        String matchId,inningNo,diaText;
        TextView teamA,teamB,desc,team1Scr,team2Scr,staus,brk;
        CircleImageView team1Im,team2Im;

        public ViewHolder(View v) {
            super(v);
            teamA=(TextView)v.findViewById(R.id.team1);
            teamB=(TextView)v.findViewById(R.id.team2);
            team1Im=(CircleImageView)v.findViewById(R.id.team1Flag);
            team2Im=(CircleImageView)v.findViewById(R.id.team2Flag);
            desc=(TextView)v.findViewById(R.id.description);

            team1Scr=(TextView)v.findViewById(R.id.team1_score);
            team2Scr=(TextView)v.findViewById(R.id.team2_score);
            staus=(TextView)v.findViewById(R.id.status);
            brk=(TextView)v.findViewById(R.id.bre);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the list is being laid out again;
            // a tap then does nothing.
            if(getAdapterPosition()==RecyclerView.NO_POSITION) return;
            Log.e("MatchId",live_Itemlist.get(getAdapterPosition()).getMatchId());
            // Uses the inningNo stored at bind time. Not started leads to the reminder dialog with
            // diaText; otherwise the scorecard opens for this match.
            if(inningNo.equals("") || inningNo.equals("0")) {
                dialog(getAdapterPosition(),diaText);
            }else {
                // Passes the match id under "matchid" and the series name under "name", then swaps
                // the fragment in through the hosting StarterActivity.
                ScoreCardFragment fragment = new ScoreCardFragment();
                Bundle b = new Bundle();
                b.putString("matchid", live_Itemlist.get(getAdapterPosition()).getMatchId());
                b.putString("name", live_Itemlist.get(getAdapterPosition()).getSeriesName());
                fragment.setArguments(b);
                ((StarterActivity) mContext).replaceFragment(fragment);
            }

        }
    }
}
