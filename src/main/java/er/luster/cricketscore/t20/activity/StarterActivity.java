/*
 * Hosts the app's main screen: a toolbar and navigation drawer around one content container, whose
 * fragment is swapped on each drawer selection, plus an interstitial ad shown on some selections.
 * While the activity is resumed, a main-thread Handler polls live scores. The runnable checks
 * connectivity, liveData sends the request, a worker thread parses the reply into a fresh list,
 * and LiveDone on the UI thread tells the current fragment to reload. onResume starts the polling,
 * onPause cancels it, and each reply schedules the next poll only while the activity is still
 * resumed. The series list comes from the launching intent or, when that is empty, from seriesApi.
 */
package er.luster.cricketscore.t20.activity;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.api.LiveScoreApi;
import er.luster.cricketscore.t20.api.SendDeviceId;
import er.luster.cricketscore.t20.api.SeriesApi;
import er.luster.cricketscore.t20.fragment.Hone_FragmentNew;
import er.luster.cricketscore.t20.fragment.LiveMatchFragment;
import er.luster.cricketscore.t20.fragment.NewsListFragment;
import er.luster.cricketscore.t20.fragment.RankingFragment;
import er.luster.cricketscore.t20.fragment.Seriesfragment;
import er.luster.cricketscore.t20.items.LiveScoreItems;
import er.luster.cricketscore.t20.items.NewsData;
import er.luster.cricketscore.t20.items.SeriesItems;
import er.luster.cricketscore.t20.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarterActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * setTitle writes to this, so setTitle must not run before onCreate assigns it.
     */
    public Toolbar toolbar;
    public FragmentManager fragmentManager;
    /**
     * Holds the last fragment set by replaceFragment or picked in the drawer, and LiveDone and
     * onBackPressed decide by its type. Popping the back stack does not update it.
     */
    public Fragment currentFragment;
    public ArrayList<SeriesItems> seriesList=new ArrayList<>();
    /**
     * Written from the parsing thread and read on the UI thread. Each poll assigns a whole new
     * list rather than changing the old one.
     */
    public ArrayList<LiveScoreItems> LiveList=new ArrayList<>();
    public ArrayList<NewsData> newsDataList=new ArrayList<>();
    /**
     * Delay between polls in milliseconds. The next poll is scheduled only after a reply arrives,
     * so polls are 12 seconds apart plus the request's round trip.
     */
    public int liveTimer=12000;
    /**
     * Created with the activity on the main thread, so the runnable runs there even when the
     * worker thread posts it.
     */
    Handler live=new Handler();
    /**
     * One poll step. When offline it drops queued polls; isNetConnected has already shown a dialog
     * whose Try Again posts this runnable again.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            if(isNetConnected(StarterActivity.this)){
                liveData();
            }else{
                live.removeCallbacks(runnable);
            }
        }
    };
InterstitialAd mInterstitialAd;
    /**
     * Returns true only when an active network exists and is both available and connected.
     * Otherwise it shows an error dialog and returns false, so each failed check shows a new
     * dialog.
     */
    public boolean isNetConnected(Context ctx){
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(ctx.CONNECTIVITY_SERVICE);
        if ((cm.getActiveNetworkInfo() != null)
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Enable Internet Connection")
                    .setContentText("Check Your Internet Connection!")
                    .setConfirmText("Try Again")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Runs the poll at once. If the device is still offline, the check
                            // fails again and another dialog appears.
                            live.postDelayed(runnable,0);
                        }
                    })
                    .show();
            return false;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starter);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Initializes the ads SDK with the app ID before the interstitial below is created and
        // loaded.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's home button. syncState then sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Must be set before the replaceFragment call at the end of onCreate.
        fragmentManager=getSupportFragmentManager();

        seriesList=new ArrayList<>();
        // Takes the series list passed in the launching intent under "Series". When it is empty,
        // seriesApi fetches it.
        seriesList= (ArrayList<SeriesItems>) getIntent().getSerializableExtra("Series");

        if(seriesList.size()<=0){
            seriesApi();
        }
        // A single interstitial is reused. It is loaded once here and reloaded after each close by
        // the listener.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_page));
        // Load the next ad as soon as one is closed, so a later showInterstitial has one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        newsDataList=new ArrayList<>();
        // Home is the start screen. onBackPressed finishes the activity from here instead of
        // popping this first transaction, which would leave the container empty.
        replaceFragment(new Hone_FragmentNew());
    }

    /**
     * Shows the ad only if a load has finished. Otherwise the call does nothing and no retry is
     * made.
     */
    public void showInterstitial(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Starts loading a fresh ad into the shared interstitial. isLoaded turns true only once that
     * load completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Runs on the UI thread after a poll publishes LiveList. Only the home and live-match
     * fragments are told to reload, and only while they are attached.
     */
    public void LiveDone(){
        if(currentFragment instanceof Hone_FragmentNew){
            Log.e("Country23",LiveList.size()+"  SIZE");
            if(currentFragment.isAdded()){
                ((Hone_FragmentNew)currentFragment).onLoad();
            }
        }else if(currentFragment instanceof LiveMatchFragment){
            if(currentFragment.isAdded()){
                ((LiveMatchFragment)currentFragment).onLoad();
            }
        }

    }


    /**
     * Records the fragment as current before committing. Each call adds a back-stack entry, so
     * Back steps through earlier screens. commitAllowingStateLoss lets the commit run even after
     * the activity's state was saved, though such a change may not survive a restore.
     */
    public void replaceFragment(Fragment fragment) {
        currentFragment=fragment;
        fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The order matters. An open drawer closes first, the home screen finishes the activity,
        // and any other screen pops the back stack to the previous fragment.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if(currentFragment instanceof Hone_FragmentNew){
            finish();
        } else{
            super.onBackPressed();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
       toolbar.setTitle(title);
    }
/**
 * Counts every drawer selection, including rate, share and more, which never show an ad themselves
 * but still move the count. For example, picking share first and news second tries the ad on news.
 */
public int interstitialCounter=0;
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        interstitialCounter=interstitialCounter+1;
        int id = item.getItemId();
        // Screen items set a new currentFragment. Rate, share, more and any unlisted id leave it
        // unchanged, yet the code after the switch still closes the drawer and passes it to
        // replaceFragment, which adds another back-stack entry.
        switch (id){
            case R.id.home:
                currentFragment=new Hone_FragmentNew();
                // An interstitial is tried on every second selection (interstitialCounter = 2, 4,
                // 6...) and only for items that open a screen.
                if(interstitialCounter%2==0) showInterstitial();
                break;
            case R.id.live:
                // Cancels a queued poll. A request already in flight still schedules the next poll
                // when it replies; otherwise polling restarts only at the next onResume or on a
                // Try Again.
                live.removeCallbacks(runnable);
                currentFragment=new LiveMatchFragment();
                if(interstitialCounter%2==0) showInterstitial();
                break;
            case R.id.live_matches:
                currentFragment=new LiveMatchFragment();
                if(interstitialCounter%2==0) showInterstitial();
                break;
            case R.id.news:
                currentFragment=new NewsListFragment();
                if(interstitialCounter%2==0) showInterstitial();
                break;
            case R.id.rankings:
                currentFragment=new RankingFragment();
                if(interstitialCounter%2==0) showInterstitial();
                break;
            case R.id.series:
                currentFragment=new Seriesfragment();
                if(interstitialCounter%2==0) showInterstitial();
                break;
            case R.id.rate:
                Util.rate(this);
                break;
            case R.id.share:
                Util.share(this);
                break;
            case R.id.more:
                Util.moreApps(this,"ExampleStudio");
                break;
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        replaceFragment(currentFragment);
        return true;
    }

    /**
     * Requests live scores. The callback parses them off the main thread, then, while the activity
     * is resumed, reschedules the next poll on success, on a parse error and on a network error.
     */
    void liveData(){
        // LiveScoreApi is subclassed inline. Its reply arrives in responseObjectApi and a network
        // failure in errorApi.
        new LiveScoreApi(StarterActivity.this,false){
            @Override
            public void responseObjectApi(final JSONObject response) {
                super.responseObjectApi(response);
                // Each reply is parsed on a new thread. UI work goes back through runOnUiThread,
                // and the next poll through the main-thread Handler.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        Log.e("Country",response+"  res");
                        JSONObject series;
                        JSONObject team;
                        // This local list shadows the field, so LiveDone never sees a half-built
                        // list. It is published only at the end of the passes or on a parse error.
                        ArrayList<LiveScoreItems> LiveList=new ArrayList<>();
                        // Pass 0 reads the "dom" section and pass 1 reads "int", and pass 1 then
                        // also reads "spl". A JSONException in pass 0 ends both passes, so no
                        // "int" or "spl" matches are read for that reply.
                        for(int p=0;p<2;p++){
                            try {
                                JSONObject match=response.getJSONObject("matches");
                                JSONObject inter;
                                if(p==0){
                                    inter=match.getJSONObject("dom");
                                }else {
                                    inter=match.getJSONObject("int");
                                }
                                team=inter.getJSONObject("team");
                                series=inter.getJSONObject("series");
                                JSONArray data=inter.getJSONArray("data");
                                Log.e("JSONException","length---"+data.length());

                                for(int i=0;i<data.length();i++){
                                    LiveScoreItems liveItems=new LiveScoreItems();
                                    JSONObject da=data.getJSONObject(i);
                                    JSONObject st=da.getJSONObject("live");
                                    liveItems.setBrk(st.getString("break"));
                                    liveItems.setStatus(st.getString("status"));
                                    JSONArray score=da.getJSONArray("innings");
                                    JSONObject teamsID=da.getJSONObject("match");
                                    Log.e("JSONException",i+"---"+teamsID);
                                    // Domestic matches are kept only when series_id is "12210". In
                                    // pass 1, p!=0 bypasses the check, so every international
                                    // match is kept.
                                    if(teamsID.getString("series_id").equals("12210")||p!=0){
                                    liveItems.setMatchStatus(teamsID.getString("match_status"));
                                    liveItems.setMatchId(da.getString("object_id"));
                                    // The section's series table maps series_id to a display name.
                                    // A missing id throws, which ends parsing for this reply.
                                    liveItems.setSeriesName(series.getString(teamsID.getString("series_id")));
                                    liveItems.setDescription(da.getString("description"));
                                    String dateStr=teamsID.getString("start_datetime_gmt");
                                    // A value longer than 12 characters is taken as a full
                                    // date-time. A shorter one, such as a 10-character date alone,
                                    // gets " 00:00:00" appended before conversion, so both start
                                    // fields carry a time.
                                    if(dateStr.length()>12){
                                        liveItems.setStartTime(Util.gmtToLocal(dateStr));
                                        liveItems.setStartDateTime(dateStr);
                                    }else{
                                        liveItems.setStartDateTime(dateStr+" 00:00:00");
                                        liveItems.setStartTime(Util.gmtToLocal(dateStr+" 00:00:00"));
                                    }
                                    String t1 = teamsID.getString("team1_id");
                                    String t2 = teamsID.getString("team2_id");
                                    liveItems.setInningNo(teamsID.getString("live_innings_number"));

                                    // The match's team ids are looked up in the section's team
                                    // table to get each name ("n") and flag path ("f").
                                    JSONObject tN1 = team.getJSONObject(t1);
                                    JSONObject tN2 = team.getJSONObject(t2);

                                    String tName1 = tN1.getString("n");
                                    String tName2 = tN2.getString("n");
                                    String tFlag1 = tN1.getString("f");
                                    String tFlag2 = tN2.getString("f");
                                    // Each flag path is appended to a fixed image host to form the
                                    // team's image address.
                                    liveItems.setTeam1URL("http://p.imgci.com"+tFlag1);
                                    liveItems.setTeam2URL("http://p.imgci.com"+tFlag2);
                                    // An empty team name is shown as "TBD".
                                    if(tName1.equals("")) tName1="TBD";
                                    if(tName2.equals("")) tName2="TBD";
                                    liveItems.setTeamAName(tName1);
                                    liveItems.setTeamBName(tName2);
                                    // Builds HTML markup for the title: both names in bold, with "
                                    // vs " in a separate colour.
                                    String title="<font size=5 ><b>"+tName1+"</font></b><font size=5 color=#EDB23E> vs <b></font><font size=5>"+tName2+"</b></font>";
                                    liveItems.setTitle(title);
                                    // fill the score
                                    int counter1=0;int counter2=0;
                                    String Scr1="";String Scr2="";
                                    // Each innings is matched to a side by batting_team_id, and
                                    // innings for any other id are ignored. Each match overwrites
                                    // that side's score and overs, so the last innings listed
                                    // wins. For example, team 1 with 150/10 in 45.2 and then 80/3
                                    // in 20.0 ends with 80/3 and 20.0, while Scr1 becomes "150/10
                                    // | 45.2", a line break, then "80/3".
                                    if(score.length()>0){
                                    for (int j = 0; j < score.length(); j++) {
                                        JSONObject d = score.getJSONObject(j);
                                        String batID = d.getString("batting_team_id");
                                        if (batID.equals(t1)) {
                                            counter1 += 1;
                                            String score1 = d.getString("runs") + "/" + d.getString("wickets");
                                            String Over1 = d.getString("overs");
                                            liveItems.setTeam1Score(score1);
                                            liveItems.setTeam1Over(Over1);
                                            if (counter1 == 1) {

                                                Scr1 = Scr1 + score1 + " | " + Over1;
                                            } else {
                                                Scr1 = Scr1 + "\n" + score1;
                                            }
                                        } else if (batID.equals(t2)) {
                                            counter2 += 1;
                                            String score2 = d.getString("runs") + "/" + d.getString("wickets");
                                            String Over2 = d.getString("overs");
                                            liveItems.setTeam2Score(score2);
                                            liveItems.setTeam2Over(Over2);
                                            if (counter2 == 1) {
                                                Scr2 = Scr2 + score2 + " | " + Over2;
                                            } else {
                                                Scr2 = Scr2 + "\n" + score2;
                                            }
                                        }
                                    }
                                        // In this section, a match with innings is added after the
                                        // loop, and one without innings is added with empty scores
                                        // and overs. Each kept match therefore yields one item.
                                        LiveList.add(liveItems);
                                    }
                                    else{
                                        liveItems.setTeam1Score("");
                                        liveItems.setTeam2Score("");
                                        liveItems.setTeam1Over("");
                                        liveItems.setTeam2Over("");
                                        LiveList.add(liveItems);
                                    }
                                    }
                                }

                                // The "spl" section, the publishing and the next poll come once per
                                // reply, after the "int" pass.
                                if(p==0) continue;
                                // The "spl" section has its own team and series tables.
                                JSONObject spl=match.getJSONObject("spl");
                                JSONObject team_spl=spl.getJSONObject("team");
                                JSONObject series_spl=spl.getJSONObject("series");
                                JSONArray data_spl=spl.getJSONArray("data");
                                for (int i = 0; i < data_spl.length(); i++) {
                                    LiveScoreItems liveItems=new LiveScoreItems();
                                    JSONObject da = data_spl.getJSONObject(i);
                                    // From "spl", only entries whose class is "6" and whose
                                    // match_status is not forthcoming (in any letter case) become
                                    // items.
                                    if (da.getString("class").equals("6")) {
                                        JSONObject st = da.getJSONObject("live");
                                        liveItems.setBrk(st.getString("break"));
                                        liveItems.setStatus(st.getString("status"));
                                        JSONArray score = da.getJSONArray("innings");
                                        JSONObject teamsID = da.getJSONObject("match");

                                   if (!teamsID.getString("match_status").equalsIgnoreCase("forthcoming")) {
                                       liveItems.setMatchStatus(teamsID.getString("match_status"));
                                       liveItems.setMatchId(da.getString("object_id"));
                                       liveItems.setSeriesName(series_spl.getString(teamsID.getString("series_id")));
                                       liveItems.setDescription(da.getString("description"));
                                       String dateStr = teamsID.getString("start_datetime_gmt");
                                       if (dateStr.length() > 12) {
                                           liveItems.setStartTime(Util.gmtToLocal(dateStr));
                                           liveItems.setStartDateTime(dateStr);
                                       } else {
                                           liveItems.setStartTime(Util.gmtToLocal(dateStr + " 00:00:00"));
                                           liveItems.setStartDateTime(dateStr + " 00:00:00");
                                       }
                                       String t1 = teamsID.getString("team1_id");
                                       String t2 = teamsID.getString("team2_id");
                                       liveItems.setInningNo(teamsID.getString("live_innings_number"));

                                       JSONObject tN1 = team_spl.getJSONObject(t1);
                                       JSONObject tN2 = team_spl.getJSONObject(t2);

                                       String tName1 = tN1.getString("n");
                                       String tName2 = tN2.getString("n");
                                       String tFlag1 = tN1.getString("f");
                                       String tFlag2 = tN2.getString("f");
                                       liveItems.setTeam1URL("http://p.imgci.com" + tFlag1);
                                       liveItems.setTeam2URL("http://p.imgci.com" + tFlag2);
                                       if (tName1.equals("")) tName1 = "TBD";
                                       if (tName2.equals("")) tName2 = "TBD";
                                       liveItems.setTeamAName(tName1);
                                       liveItems.setTeamBName(tName2);
                                       String title = "<font size=5 ><b>" + tName1 + "</font></b><font size=5 color=#EDB23E> vs <b></font><font size=5>" + tName2 + "</b></font>";
                                       liveItems.setTitle(title);
                                       // fill the score
                                       int counter1 = 0;
                                       int counter2 = 0;
                                       String Scr1 = "";
                                       String Scr2 = "";
                                       if (score.length() > 0) {
                                           for (int j = 0; j < score.length(); j++) {
                                               JSONObject d = score.getJSONObject(j);
                                               String batID = d.getString("batting_team_id");
                                               if (batID.equals(t1)) {
                                                   counter1 += 1;
                                                   String score1 = d.getString("runs") + "/" + d.getString("wickets");
                                                   String Over1 = d.getString("overs");
                                                   if (counter1 == 1) {

                                                       Scr1 = Scr1 + score1 + " | " + Over1;
                                                   } else {
                                                       Scr1 = Scr1 + "\n" + score1;

                                                   }
                                                   liveItems.setTeam1Score(score1);
                                                   liveItems.setTeam1Over(Over1);
                                               } else if (batID.equals(t2)) {
                                                   counter2 += 1;
                                                   String score2 = d.getString("runs") + "/" + d.getString("wickets");
                                                   String Over2 = d.getString("overs");
                                                   if (counter2 == 1) {
                                                       Scr2 = Scr2 + score2 + " | " + Over2;

                                                   } else {
                                                       Scr2 = Scr2 + "\n" + score2;
                                                   }
                                                   liveItems.setTeam2Score(score2);
                                                   liveItems.setTeam2Over(Over2);
                                               }
                                           }
                                       } else {
                                           liveItems.setTeam1Score("");
                                           liveItems.setTeam2Score("");
                                           liveItems.setTeam1Over("");
                                           liveItems.setTeam2Over("");


                                       }
                                       // Unlike the passes above, this single add sits after the
                                       // innings branch and covers both cases.
                                       LiveList.add(liveItems);
                                   }
                                    }
                                }
                                // Live Done
                                Log.e("Country",LiveList.size()+"  SIZE");
                                // An empty result leaves the field and the screen showing the
                                // previous scores.
                                if(LiveList.size()>0){
                                    StarterActivity.this.LiveList=LiveList;
                                    // LiveDone touches fragments, so it must run on the UI thread,
                                    // not on this worker.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LiveDone();
                                        }
                                    });
                                }
                                // Schedule the next poll after a successful reply, unless the
                                // activity paused meanwhile; onResume polls again.
                                if(isResumedNow()) live.postDelayed(runnable,liveTimer);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse error keeps what was gathered so far. Matches from
                                // earlier passes, and entries before the failing one, are still
                                // published.
                                if(LiveList.size()>0){
                                    StarterActivity.this.LiveList=LiveList;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LiveDone();
                                        }
                                    });
                                }
                                Log.e("JSONException","",e);
                                System.gc();
                                if(isResumedNow()) live.postDelayed(runnable,liveTimer);
                                // Ends the pass loop after this catch has scheduled the next poll.
                                // Each reply therefore schedules at most one poll, whether it
                                // parses fully or fails in either pass.
                                break;
                            }
                        }
                    }
                }.start();
            }

            @Override
            public void errorApi(VolleyError error) {
                super.errorApi(error);
                // After a network failure, polling continues at the same interval while resumed,
                // and the screen keeps the last scores.
                if(isResumedNow()) live.postDelayed(runnable,liveTimer);
            }
        };

    }

    /**
     * Rebuilds seriesList from the reply array, keeping only series that pass the class filter.
     */
    void seriesApi(){
        new SeriesApi(StarterActivity.this,false){
            @Override
            public void responseArrayApi(JSONArray response) {
                super.responseArrayApi(response);
                // The list is replaced before parsing, so any reply discards the old list, even
                // when no entry passes the filter.
                seriesList=new ArrayList<>();
                for(int i=0;i<response.length();i++){
                    try {
                        JSONObject series=response.getJSONObject(i);
                        SeriesItems seriesItems=new SeriesItems();
                        JSONObject seriesA = series.getJSONObject("series");
                        try{
                            // A series is kept for class_type "int" with class_id below 5, or
                            // "dom" with class_id exactly 6. For example, int 3 and dom 6 pass,
                            // while int 5 and dom 3 do not.
                            if((seriesA.getString("class_type").equals("int")&&Integer.parseInt(seriesA.getString("class_id"))<5)||(seriesA.getString("class_type").equals("dom")&&Integer.parseInt(seriesA.getString("class_id"))==6)){
                                seriesItems.setSeriesId(series.getString("object_id"));
                                seriesItems.setClassId(seriesA.getString("class_id")); // Class Id
                                seriesItems.setClassType(seriesA.getString("class_type")); // Class type
                                seriesItems.setSeriesStatus(seriesA.getString("series_status")); // Series Status
                                seriesItems.setSeriesTypeName(seriesA.getString("series_type_name")); // Series type name
                                seriesItems.setSeriesName(seriesA.getString("series_name"));
                                seriesItems.setNoOfMatches(seriesA.getString("number_of_matches"));
                                seriesItems.setStartDate(Util.changeDate(seriesA.getString("start_date")));
                                seriesItems.setEndDate(Util.changeDate(seriesA.getString("end_date"))); // End date
                                // Shows the team count as text, for example "Teams 8" for an
                                // eight-entry teams array.
                                seriesItems.setNoOfTeams("Teams "+series.getJSONArray("teams").length());
                                seriesList.add(seriesItems);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        // If an array element or its "series" object cannot be read, the loop
                        // stops and keeps the series gathered before it.
                        e.printStackTrace();
                        break;
                    }
                }
            }

            @Override
            public void errorApi(VolleyError error) {
                // On failure, seriesList stays as it was received from the intent.
                super.errorApi(error);
            }
        };

    }

    /**
     * A SendDeviceId subclass whose callbacks only forward to the parent's handlers.
     */
    class DeviceIdSender extends SendDeviceId{

        DeviceIdSender(Context context) {
            super(context);
        }

        @Override
        public void responseObjectApi(JSONObject response) {
            super.responseObjectApi(response);
        }

        @Override
        public void errorApi(VolleyError error) {
            super.errorApi(error);
        }
    }

    /**
     * True from onResume to onPause. A poll's reply schedules the next poll only then.
     */
    boolean isResumedNow(){
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any queued poll. A reply already in flight then finds isResumedNow false and does
        // not reschedule, so polling stops until onResume.
        live.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a poll at once, and the reply callbacks keep it going from there.
        live.postDelayed(runnable,0);
    }
}
