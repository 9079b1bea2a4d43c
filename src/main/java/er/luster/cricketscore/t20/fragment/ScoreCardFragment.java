/*
 * Shows a match scorecard with one tab per innings and keeps it fresh by polling. scoreCardData
 * calls ScoreCardApi with the match id from the arguments. The reply is parsed into teamsList and
 * scoreCardItemsList, then updateLay rebuilds the innings buttons and inningScore fills the
 * extras, batsmen, bowlers and fall-of-wickets views for one innings. The handler runs run again
 * 14 s after each handled reply; onResume starts the chain and onPause cancels the pending tick.
 * The options menu opens CommentaryFragment for the same match.
 */
package er.luster.cricketscore.t20.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.baoyz.widget.PullRefreshLayout;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.BatsmanAdapter;
import er.luster.cricketscore.t20.adapter.BowlerAdapter;
import er.luster.cricketscore.t20.adapter.FowAdapter;
import er.luster.cricketscore.t20.api.ScoreCardApi;
import er.luster.cricketscore.t20.items.BatsMan;
import er.luster.cricketscore.t20.items.Bowler;
import er.luster.cricketscore.t20.items.ExtrasItems;
import er.luster.cricketscore.t20.items.FallOfWickets;
import er.luster.cricketscore.t20.items.ScoreCardItems;
import er.luster.cricketscore.t20.items.Teams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreCardFragment extends Fragment implements View.OnClickListener{
    /**
     * Read from the "matchid" argument in onViewCreated; sent with every request and passed on as
     * "id" to the commentary screen.
     */
    String matchId="";
    Context mContext;
    PullRefreshLayout layout;
    TextView battingTeam,bowlingTeam,bye,lb,nb,wb,p,extra,rr,total,noScore;
    /**
     * Rebuilt from the "team" array on each reply; inningScore finds the batting and bowling team
     * names here by team id.
     */
    ArrayList<Teams>teamsList=new ArrayList<>();
     /**
      * One entry per innings with at least one ball bowled, in reply order; an index into this
      * list is also the id of the matching innings button.
      */
     ArrayList<ScoreCardItems>scoreCardItemsList=new ArrayList<>();
    /**
     * Number of innings buttons that updateLay builds. After a full parse it equals
     * scoreCardItemsList.size(), since both grow together. inningScore indexes the list by button
     * id, so the two must stay in step.
     */
    int noOfInnings=0;
    LinearLayout inninglay,scoreHeader;
/**
 * Gate for pull-to-refresh: onRefresh fetches only while this is true. A handled reply sets it
 * false at the start of parsing and true again when done, and errorApi sets it true.
 */
boolean loading=true;
    /**
     * True when match_status in the last handled reply was "current"; handed to CommentaryFragment
     * as "isCurrent".
     */
    boolean isCurrent=true;
    /**
     * Counts poll ticks since the last interstitial; run resets it to zero on every tenth tick.
     */
    int tickCount=0;

    Handler handle=new Handler();
    /**
     * Poll tick. It fetches without the progress dialog, so a failed poll keeps the screen and
     * schedules the next tick instead of leaving.
     */
    Runnable run=new Runnable() {
        @Override
        public void run() {
            tickCount++;
            // On every tenth tick (tickCount reaches 10, 20, ...) this calls showInterstitial and
            // resets the counter, then fetches as usual.
            if (tickCount%10==0){
                ((StarterActivity)mContext).showInterstitial();
                tickCount=0;
            }
            scoreCardData(false);
        }
    };
    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending tick so no poll fires while paused; onResume posts a new one.
        handle.removeCallbacks(run);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first tick after resuming runs after 16 s, unless a successful response replaces it
        // first. Later ticks run 14 s after each successful response.
        handle.postDelayed(run, 16000);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((StarterActivity)this.getActivity()).interstitialCounter++;
        // The counter lives on the activity, so it counts view creations across fragment
        // instances. showInterstitial fires on every second creation (the 2nd, 4th, ...).
        if (((StarterActivity)this.getActivity()).interstitialCounter%2==0){
            ((StarterActivity)this.getActivity()).showInterstitial();
        }
        return inflater.inflate(R.layout.fragment_score,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binds the views, reads the match id and makes the first request before any reply has
        // filled the lists.
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu to be called and add the commentary item.
        setHasOptionsMenu(true);
        mContext=view.getContext();
        ((StarterActivity)mContext).currentFragment=this;
        // Starts empty on each view creation; updateLay and inningScore run only after a reply has
        // filled it.
        scoreCardItemsList = new ArrayList<>();
        ((Activity)mContext).setTitle("");
        matchId=this.getArguments().getString("matchid");
        inninglay=(LinearLayout)view.findViewById(R.id.inningLay);
        scoreHeader = (LinearLayout) view.findViewById(R.id.scoreheader);
        battingTeam=(TextView)view.findViewById(R.id.battingTeam);
        bowlingTeam=(TextView)view.findViewById(R.id.bowingTeam);
        bye = (TextView)view.findViewById(R.id.b);
        nb = (TextView)view.findViewById(R.id.nb);
        lb = (TextView)view.findViewById(R.id.lb);
        wb = (TextView)view.findViewById(R.id.wb);
        p = (TextView)view.findViewById(R.id.p);
        extra =(TextView) view.findViewById(R.id.extra);
        rr = (TextView) view.findViewById(R.id.rr);
        total = (TextView)view.findViewById(R.id.total);
        noScore = (TextView) view.findViewById(R.id.noScore);
        layout = (PullRefreshLayout) view.findViewById(R.id.refreshLay);
        layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(loading)
                scoreCardData(false);
            }
        });
        // Initial load with showProgress true. Only this call makes errorApi leave the screen on
        // failure.
        scoreCardData(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Issues one request; the anonymous ScoreCardApi subclass handles the reply in
     * responseObjectApi or errorApi. showProgress goes to the API and, on error, decides between
     * leaving the screen and scheduling the next poll.
     */
    void scoreCardData(final boolean showProgress){
        new ScoreCardApi(mContext, matchId, showProgress) {
            @Override
            public void responseObjectApi(JSONObject response) {
                super.responseObjectApi(response);
                try {

                    // A reply that arrives after the fragment is no longer added is ignored and
                    // nothing is rescheduled, so the polling chain stops there.
                    if (ScoreCardFragment.this.isAdded()){
                        ScoreCardFragment.this.loading=false;
                        // Any missing key below throws JSONException and jumps to the catch block,
                        // which skips the remaining innings.
                        JSONArray inningsArray=response.getJSONArray("innings");

                        JSONObject players=response.getJSONObject("player");
                        JSONArray teams = response.getJSONArray("team");
                        isCurrent=response.getJSONObject("match").getString("match_status").equals("current");
                        // Fresh lists replace the old ones here. If one of the lookups above
                        // throws first, these lines are not reached and the previous lists and
                        // noOfInnings stay as they were.
                        teamsList=new ArrayList<Teams>();
                        scoreCardItemsList=new ArrayList<ScoreCardItems>();
                        for(int t=0;t<teams.length();t++){
                            JSONObject ob=teams.getJSONObject(t);
                            Teams teams1=new Teams();
                            teams1.setNameFull(ob.getString("team_name"));
                            teams1.setNameShort(ob.getString("team_abbreviation"));
                            teams1.setTeamId(ob.getString("team_id"));


                            teamsList.add(teams1);

                        }
                        Log.e("SCORECARD",""+teamsList.size());
                        noOfInnings=0;
                        for(int i=0;i<inningsArray.length();i++){
                            ScoreCardItems scoreCardItems=new ScoreCardItems();
                            JSONObject ob=inningsArray.getJSONObject(i);


                            JSONArray batArr=ob.getJSONArray("batting");
                            ArrayList<BatsMan>batsMans=new ArrayList<BatsMan>();
                            for(int b=0;b<batArr.length();b++){
                                JSONObject bat=batArr.getJSONObject(b);
                                // Only players with batted "yes" are listed; the other entries in
                                // the array are skipped.
                                if (bat.getString("batted").equals("yes")){

                                    BatsMan batData=new BatsMan();
                                batData.setBatsManId(bat.getString("player_id"));
                                    if (bat.getString("live_current_name").equals("striker")){
                                        batData.setBatting(true);
                                    }
                                    if (bat.getString("live_current_name").equals("non-striker")){
                                        batData.setOnStrike(true);
                                    }
                                batData.setDismissal(bat.getString("dismissal_string"));
                                batData.setBalls(bat.getString("balls_faced"));
                                    batData.setRuns(bat.getString("runs"));
                                    batData.setFours(bat.getString("fours"));
                                batData.setSixes(bat.getString("sixes"));
                                batData.setStrikeRate(bat.getString("strike_rate"));
                                // Names come from the "player" object keyed by player id; an id
                                // missing there throws JSONException.
                                batData.setBatsManName(players.getJSONObject(batData.getBatsManId()).getString("name"));
                                batsMans.add(batData);}




                            }
                            scoreCardItems.setBatsMans(batsMans);

                            JSONArray ballArr=ob.getJSONArray("bowling");
                            ArrayList<Bowler>bowlers=new ArrayList<Bowler>();
                            for(int j=0;j<ballArr.length();j++){

                                JSONObject object=ballArr.getJSONObject(j);

                                // Only bowlers with bowled "yes" are kept; live_current_name
                                // "current bowler" marks the one bowling now.
                                if (object.getString("bowled").equals("yes")) {
                                    Bowler bowlerData = new Bowler();
                                    bowlerData.setBowlerId(object.getString("player_id"));
                                    bowlerData.setRuns(object.getString("conceded"));
                                    bowlerData.setMaidens(object.getString("maidens"));
                                    bowlerData.setOver(object.getString("overs"));
                                    bowlerData.setWickets(object.getString("wickets"));
                                    bowlerData.setWides(object.getString("wides"));
                                    bowlerData.setNoballs(object.getString("noballs"));
                                    bowlerData.setBowlerName(players.getJSONObject(bowlerData.getBowlerId()).getString("name"));
                                    if (object.getString("live_current_name").equals("current bowler")) {
                                        bowlerData.setBowlingNow(true);
                                    }

                                    bowlers.add(bowlerData);
                                }
                            }
                            scoreCardItems.setBowlers(bowlers);

                            JSONArray wicketsArr=ob.getJSONArray("fow");
                            ArrayList<FallOfWickets>fallOfWickets=new ArrayList<FallOfWickets>();
                            for(int j=0;j<wicketsArr.length();j++){
                                JSONObject object=wicketsArr.getJSONObject(j);
                                // Only entries of type "out" become fall-of-wickets rows.
                                if (object.getString("fow_type_name").equals("out")){
                                    FallOfWickets fallData=new FallOfWickets();
                                fallData.setBatsmanId(object.getString("out_player_id"));
                                fallData.setOver(object.getString("fow_overs"));
                                fallData.setScore(object.getString("fow_runs"));

                                fallData.setName(players.getJSONObject(fallData.getBatsmanId()).getString("name"));

                                fallOfWickets.add(fallData);}
                            }
                            scoreCardItems.setFallOfWickets(fallOfWickets);
                            // Innings totals: runs, wickets, overs, run rate and the extras
                            // breakdown, plus the batting and bowling team ids that inningScore
                            // resolves through teamsList.
                            ExtrasItems extrasItems=new ExtrasItems();
                            extrasItems.setBye(ob.getString("byes"));
                            extrasItems.setExtra(ob.getString("extras"));
                            extrasItems.setLb(ob.getString("legbyes"));
                            extrasItems.setNb(ob.getString("noballs"));
                            extrasItems.setTotal(ob.getString("runs"));
                            extrasItems.setWb(ob.getString("wides"));
                            extrasItems.setWickets(ob.getString("wickets"));
                            extrasItems.setRr(ob.getString("run_rate"));
                            extrasItems.setOver(ob.getString("overs"));


                            extrasItems.setBatId(ob.getString("batting_team_id"));
                            extrasItems.setBowlId(ob.getString("bowling_team_id"));
                            scoreCardItems.setExtras(extrasItems);
                            // innings without a ball bowled get no tab
                            if (!extrasItems.getOver().equals("0.0")){
                                noOfInnings++;

                            	scoreCardItemsList.add(scoreCardItems); }
                        }
                        // Parsing is done: pulls are accepted again, the spinner stops and the
                        // tabs are rebuilt, ending on the latest innings.
                        loading=true;
                        layout.setRefreshing(false);
                        updateLay();
                        // Polling continues from here, and this tick replaces a pending one, so one
                        // chain runs however often the screen is pulled. A malformed reply or a
                        // failed poll schedules the next tick below.
                        handle.removeCallbacks(run);
                        handle.postDelayed(run, 14000);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The tabs are cut to the innings parsed in full, and the screen still pulls
                    // and polls.
                    loading=true;
                    layout.setRefreshing(false);
                    noOfInnings=scoreCardItemsList.size();
                    updateLay();
                    handle.removeCallbacks(run);
                    handle.postDelayed(run, 14000);
                }
            }

            @Override
            public void errorApi(VolleyError error) {
                super.errorApi(error);

                // This runs whether or not the fragment is still added, so the refresh state is
                // reset on every failure.
                loading=true;
                layout.setRefreshing(false);
                // Only a failed first load leaves the screen; a failed poll or pull keeps it and
                // polls on. A reply after the screen was left does neither.
                if (ScoreCardFragment.this.isAdded()) {
                    if (showProgress) {
                        ((Activity)mContext).onBackPressed();
                    } else {
                        handle.removeCallbacks(run);
                        handle.postDelayed(run, 14000);
                    }
                }
            }
        };
    }

    /**
     * Rebuilds the innings buttons from noOfInnings. Each button sits centred in its own
     * RelativeLayout of weight 1, in a row whose weight sum is noOfInnings, so the buttons share
     * the width equally. inningScore runs for every index in order, so the last innings is left
     * showing, matching the highlighted last button. With 3 innings the buttons read "1 inn", "2
     * inn", "3 inn" and innings 3 is displayed. With zero innings no button is made and the panes
     * keep their earlier content.
     */
    void updateLay(){
        if (inninglay.getChildCount()>0){
            inninglay.removeAllViews();
        }

        inninglay.setWeightSum(noOfInnings);
for(int i=0;i<noOfInnings;i++){
    Log.e("NOOFINN",noOfInnings+"  inn"+i);
        RelativeLayout rl=new RelativeLayout(mContext);
    Button bt=new Button(mContext);
    bt.setText((i + 1) + " inn");
    bt.setGravity(Gravity.CENTER);
    bt.setPadding(5, 5, 5, 5);

    // Only the last button gets the selected background, since its innings is the one left
    // displayed after the loop.
    if (i==noOfInnings-1){
        bt.setBackgroundResource(R.drawable.selector_yello);
        bt.setTextColor(ContextCompat.getColor(mContext, R.color.white1));

    }else{
        bt.setBackgroundResource(R.drawable.selector_yello1);
        bt.setTextColor(ContextCompat.getColor(mContext, R.color.white1));

    }
// The id is the index into scoreCardItemsList that onClick passes to inningScore.
bt.setId(i);
    RelativeLayout.LayoutParams paramrl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen._25sdp));
    paramrl.addRule(RelativeLayout.CENTER_IN_PARENT);
    paramrl.setMargins(5,5,5,5);
    rl.addView(bt,paramrl);
    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    param1.weight = 1;
    inninglay.addView(rl, param1);
        bt.setOnClickListener(this);


    Log.e("NOOFINN",noOfInnings+"  inn "+i);
    inningScore(i);
}

    }


    /**
     * Resets every tab to the unselected background, then highlights the clicked one and shows its
     * innings. This relies on each child of inninglay being a RelativeLayout whose first child is
     * the button, as updateLay builds them.
     */
    @Override
    public void onClick(View v) {
for(int i=0;i<inninglay.getChildCount();i++){
    ((ViewGroup) inninglay.getChildAt(i)).getChildAt(0).setBackgroundResource(R.drawable.selector_yello1);

        ((Button) ((ViewGroup) inninglay.getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(mContext, R.color.white1));

    }

        v.setBackgroundResource(R.drawable.selector_yello);
        ((Button) v).setTextColor(ContextCompat.getColor(mContext, R.color.white1));
        inningScore(v.getId());
    }

    /**
     * Fills the panes for innings id, an index into scoreCardItemsList that must be in range. Team
     * names are found by matching the innings' team ids in teamsList; an id with no match leaves
     * the previous name in place. The title becomes the short name, total/wickets and overs: short
     * name "ABC", total 145, 6 wickets and "17.3" overs give "ABC 145/6 (17.3)".
     */
    private void inningScore(int id) {


        bye.setText(Html.fromHtml("<b> B: </b>" + scoreCardItemsList.get(id).getExtras().getBye()));
        lb.setText(Html.fromHtml("<b> LB: </b>" + scoreCardItemsList.get(id).getExtras().getLb()));
        nb.setText("Nb:" + scoreCardItemsList.get(id).getExtras().getNb());
        wb.setText("WB:"+scoreCardItemsList.get(id).getExtras().getWb());
        p.setText("Over:"+scoreCardItemsList.get(id).getExtras().getOver());
        extra.setText(Html.fromHtml("<b> Extra Run: </b>" + scoreCardItemsList.get(id).getExtras().getExtra()));
        rr.setText("RR:" + scoreCardItemsList.get(id).getExtras().getRr());
        total.setText("Total:"+scoreCardItemsList.get(id).getExtras().getTotal()+"/"+scoreCardItemsList.get(id).getExtras().getWickets());


        for(int i=0;i<teamsList.size();i++){

            if (teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(id).getExtras().getBatId())){
                battingTeam.setText(teamsList.get(i).getNameFull());
                ((Activity)mContext).setTitle(teamsList.get(i).getNameShort() + " " + scoreCardItemsList.get(id).getExtras().getTotal() + "/" + scoreCardItemsList.get(id).getExtras().getWickets() + " (" + scoreCardItemsList.get(id).getExtras().getOver() + ")");

            }
            if (teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(id).getExtras().getBowlId())){
                    bowlingTeam.setText(teamsList.get(i).getNameFull());

            }

        }

        // Rows are built with the adapters' getView and added straight into plain LinearLayouts,
        // so each list is redrawn from scratch. removeAllViews first keeps rows from piling up
        // across calls.
        LinearLayout batList = (LinearLayout) getView().findViewById(R.id.batsman_list);
        if (batList.getChildCount()>0){
            batList.removeAllViews();
        }
        BatsmanAdapter ad = new BatsmanAdapter(mContext, scoreCardItemsList.get(id).getBatsMans());
        for (int i = 0; i < ad.getCount(); i++) {

            View item = ad.getView(i, null, null);
            batList.addView(item);
        }

        LinearLayout boolList = (LinearLayout) getView().findViewById(R.id.bowler_list);
        if (boolList.getChildCount()>0){
            boolList.removeAllViews();
        }
        BowlerAdapter bw = new BowlerAdapter(mContext, scoreCardItemsList.get(id).getBowlers());
        for (int i=0;i<bw.getCount();i++){
            View item = bw.getView(i, null, null);
            boolList.addView(item);
        }
        LinearLayout fowList = (LinearLayout) getView().findViewById(R.id.fow_list);
        LinearLayout fowLay = (LinearLayout) getView().findViewById(R.id.fowlay);
        if (fowList.getChildCount()>0){
            fowList.removeAllViews();
        }
        // The fall-of-wickets section is shown only when this innings has at least one "out"
        // entry; otherwise it is hidden.
        if (scoreCardItemsList.get(id).getFallOfWickets().size()>0) {
            fowLay.setVisibility(View.VISIBLE);
            FowAdapter fow = new FowAdapter(mContext, scoreCardItemsList.get(id).getFallOfWickets());
            for (int i = 0; i < fow.getCount(); i++) {
                View item = fow.getView(i, null, null);
                fowList.addView(item);
            }
        }else {
            fowLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.comentry, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The commentary item opens the commentary screen with this match id and the isCurrent
        // flag from the last reply. Every item still returns the superclass result.
        switch (item.getItemId()) {
            case (R.id.action_commentry): {
                CommentaryFragment fragment=new CommentaryFragment();
                Bundle b=new Bundle();
                b.putString("id",matchId);
                b.putBoolean("isCurrent",isCurrent);
                fragment.setArguments(b);
                ((StarterActivity)mContext).replaceFragment(fragment);
                break;
            }

        }
        return super.onOptionsItemSelected(item);
    }
}
