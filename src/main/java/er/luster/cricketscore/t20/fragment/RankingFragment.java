/*
 * Downloads rankings each time the view is created and lets the user switch among three formats
 * and four categories without a new request. RankingRequest's success callback calls parse. parse
 * reads the odi, test and twenty20 objects in that order into rankingODI, rankingTEST and
 * rankingT20; each holds batsman, bowler and all-rounder player lists and a team list. parse then
 * calls changeAdapter, which picks one of these twelve lists by formatIndex and categoryIndex;
 * both start at 0, so ODI batsmen show first. onClick changes one index, restyles that button row
 * and calls changeAdapter again.
 */
package er.luster.cricketscore.t20.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.RankingAdapter;
import er.luster.cricketscore.t20.adapter.TeamAdapter;
import er.luster.cricketscore.t20.api.RankingApi;
import er.luster.cricketscore.t20.items.Player;
import er.luster.cricketscore.t20.items.PlayerRankingItem;
import er.luster.cricketscore.t20.items.RankingTeam;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class does the ICC Ranking calling and shows ranking data.
 */

public class RankingFragment extends Fragment implements View.OnClickListener{

    /**
     * odi, test and t20 choose the format, stored in formatIndex. batsman, bowler, allrounder and
     * team choose the category, stored in categoryIndex.
     */
    Button odi,test,t20,batsman,bowler,allrounder,team;
    /**
     * This is the target of every changeAdapter call, which replaces both its layout manager and
     * its adapter each time.
     */
    RecyclerView list;

    /**
     * Object for Ranking data for format ODI.
     */

    PlayerRankingItem rankingODI=new PlayerRankingItem();

    /**
     * Object for Ranking data for format TEST.
     */

    PlayerRankingItem rankingTEST=new PlayerRankingItem();

    /**
     * Object for Ranking data for format T20.
     */

    PlayerRankingItem rankingT20=new PlayerRankingItem();

    /**
     * Field for storing Category Index.
     */

    int categoryIndex=0;

    /**
     * Field for storing Format Index.
     */

    int formatIndex=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only inflates the layout; the buttons, the ad and the list are wired in
        // onViewCreated once the view exists.
        return inflater.inflate(R.layout.ranking_lay,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((StarterActivity)getActivity()).currentFragment=this;

        // The line above records this fragment as the host's currentFragment, which casts
        // getActivity() and so needs a StarterActivity host.
        getActivity().setTitle("ICC Ranking");
        // An ad request with no extra settings is built and loaded into the layout's banner each
        // time the view is created.
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every button shares this fragment as its listener, and onClick tells them apart by view
        // id.
        odi=(Button)view.findViewById(R.id.odi);
        odi.setOnClickListener(this);

        test=(Button)view.findViewById(R.id.test);
        test.setOnClickListener(this);

        t20=(Button)view.findViewById(R.id.t20);
        t20.setOnClickListener(this);

        batsman=(Button)view.findViewById(R.id.batsman);
        batsman.setOnClickListener(this);

        bowler=(Button)view.findViewById(R.id.bowler);
        bowler.setOnClickListener(this);

        allrounder=(Button)view.findViewById(R.id.allrounder);
        allrounder.setOnClickListener(this);

        team=(Button)view.findViewById(R.id.team);
        team.setOnClickListener(this);

        list=(RecyclerView)view.findViewById(R.id.list);
        // The request starts only after list is bound, since the success path ends in
        // changeAdapter, which writes to list.
        getRanking();

    }

    void getRanking()
    {
        // No reference is kept; parse is reached only through the success callback of
        // RankingRequest.
        new RankingRequest(getActivity());
    }

    /**
     * This class handles Ranking Api Requests.
     */

    class RankingRequest extends  RankingApi
    {
        /**
         * Passes the context through to RankingApi; nothing else is stored here.
         */
        RankingRequest(Context context)
        {
            super(context);
        }

        @Override
        public void responseObjectApi(JSONObject response)
        {
            // Success
            super.responseObjectApi(response);

            // Parsing follows the base handling and runs on each success, rebuilding all three
            // formats.
            parse(response);

        }

        /**
         * Only the base handling runs; the three ranking objects and the shown adapter stay as
         * they were.
         */
        @Override
        public void errorApi(VolleyError error)
        {
            //Error Response
            super.errorApi(error);
        }
    }

    /**
     * Parse the whole ranking response.
     * @param response full ranking response
     */

    void parse(JSONObject response)
    {
        // Each format gets a new PlayerRankingItem assigned before its lists are filled. A
        // JSONException at any point skips changeAdapter, and the formats reached so far keep
        // partial data.
        try {

            // Parsing ICC ranking of player and team in ODI format.

            rankingODI=new PlayerRankingItem();
            // Each format object must hold four arrays, for all-rounders, batsmen, bowlers and
            // teams; a missing array throws.
            JSONObject odi = response.getJSONObject("odi");

            // Parsing ICC ranking for AllRounder.

            JSONArray allRounder = odi.getJSONArray("allrounder");
            // Every field is read as a string, rank and ratings included, so a number such as 1 is
            // stored as the text 1; a single entry missing a key ends the whole parse.
            ArrayList<Player> allRounderODIList=new ArrayList<Player>();
            for (int i = 0; i < allRounder.length(); i++) {
                JSONObject obj = allRounder.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                // The path is taken from index 1 of player_image. A player with fewer than two
                // entries gets no image set, and the parse goes on.
                JSONArray imgArr=obj.getJSONArray("player_image");
                if(imgArr.length()>1)
                    player.setPlayerImage("http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                allRounderODIList.add(player);
            }
            // The list is stored only in the new rankingODI; a later failure still leaves ODI with
            // the lists parsed up to that point.
            rankingODI.setAllRounder(allRounderODIList);

            // Parsing ICC ranking for BatsMan.

            JSONArray batsManOdi = odi.getJSONArray("batsman");
            ArrayList<Player> batsManODIList=new ArrayList<Player>();

            // This uses the same field mapping as the all-rounder loop, and array order is kept,
            // so the adapter shows entries in the order the response lists them.
            for (int i = 0; i < batsManOdi.length(); i++) {
                JSONObject obj = batsManOdi.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                JSONArray imgArr=obj.getJSONArray("player_image");
                if(imgArr.length()>1)
                    player.setPlayerImage("http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                batsManODIList.add(player);
            }
            rankingODI.setBatsman(batsManODIList);

            // Parsing ICC ranking for Bowler.

            JSONArray bowlerOdi = odi.getJSONArray("bowling");

            ArrayList<Player> bowlerODIList=new ArrayList<Player>();

            // ODI bowlers come from the key bowling, while test and T20 read bowler; the key must
            // match for each format, or the parse stops here.
            for (int i = 0; i < bowlerOdi.length(); i++) {
                JSONObject obj = bowlerOdi.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                JSONArray imgArr=obj.getJSONArray("player_image");

                if(imgArr.length()>1) {

                    player.setPlayerImage("http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                }
                bowlerODIList.add(player);
            }
            rankingODI.setBowler(bowlerODIList);

            // Parsing ICC ranking for Teams.

            JSONArray teamOdi = odi.getJSONArray("team");

            ArrayList<RankingTeam> teamODIList=new ArrayList<RankingTeam>();

            // Teams carry points, team name, rank, ratings and team_id instead of player fields,
            // and no image array is read.
            for (int i = 0; i < teamOdi.length(); i++) {
                JSONObject obj = teamOdi.getJSONObject(i);
                RankingTeam rankingTeam = new RankingTeam();
                rankingTeam.setPoints(obj.getString("points"));
                rankingTeam.setTeamName(obj.getString("team"));
                rankingTeam.setRank(obj.getString("rank"));
                rankingTeam.setRating(obj.getString("ratings"));
                rankingTeam.setTeamId(obj.getString("team_id"));
                // The flag address is built from the team id just stored, as a fixed path plus the
                // id plus .jpg; team_id 6 ends in teams/6.jpg.
                rankingTeam.setFlag("http://i.imgci.com/espncricinfo/teams/" + rankingTeam.getTeamId() + ".jpg");
                teamODIList.add(rankingTeam);
            }
            rankingODI.setTeams(teamODIList);

            // Parsing ICC ranking of player and team in Test format.

            rankingTEST=new PlayerRankingItem();
            // ODI data is complete at this point; from here on, a failure leaves rankingTEST or
            // rankingT20 partly filled.
            JSONObject test = response.getJSONObject("test");

            // Parsing ICC ranking for AllRounder.

            JSONArray allRounderTEST = test.getJSONArray("allrounder");

            // This uses the same per-player mapping as the ODI loops, including the rule that an
            // image is set only when player_image has at least two entries.
            ArrayList<Player> allRounderTESTList=new ArrayList<Player>();

            for (int i = 0; i < allRounderTEST.length(); i++) {
                JSONObject obj = allRounderTEST.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                JSONArray imgArr=obj.getJSONArray("player_image");
                if(imgArr.length()>1)
                    player.setPlayerImage("http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                allRounderTESTList.add(player);
            }
            rankingTEST.setAllRounder(allRounderTESTList);

            // Parsing ICC ranking for BatsMan.

            JSONArray batsManTEST = test.getJSONArray("batsman");
            ArrayList<Player> batsManTESTList=new ArrayList<Player>();

            for (int i = 0; i < batsManTEST.length(); i++) {
                JSONObject obj = batsManTEST.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                JSONArray imgArr=obj.getJSONArray("player_image");
                if(imgArr.length()>1)
                    player.setPlayerImage("http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                batsManTESTList.add(player);
            }
            rankingTEST.setBatsman(batsManTESTList);

            // Parsing ICC ranking for Bowler.

            JSONArray bowlerTEST = test.getJSONArray("bowler");

            ArrayList<Player> bowlerTESTList=new ArrayList<Player>();

            for (int i = 0; i < bowlerTEST.length(); i++) {
                JSONObject obj = bowlerTEST.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                JSONArray imgArr=obj.getJSONArray("player_image");
                if(imgArr.length()>1)
                    player.setPlayerImage("http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                bowlerTESTList.add(player);
            }
            rankingTEST.setBowler(bowlerTESTList);

            // Parsing ICC ranking for Teams.

            JSONArray teamTEST = test.getJSONArray("team");

            // Test teams get their flags the same way as ODI teams, from team_id.
            ArrayList<RankingTeam> teamTESTList=new ArrayList<RankingTeam>();

            for (int i = 0; i < teamTEST.length(); i++) {
                JSONObject obj = teamTEST.getJSONObject(i);
                RankingTeam rankingTeam = new RankingTeam();
                rankingTeam.setPoints(obj.getString("points"));
                rankingTeam.setTeamName(obj.getString("team"));
                rankingTeam.setRank(obj.getString("rank"));
                rankingTeam.setRating(obj.getString("ratings"));
                rankingTeam.setTeamId(obj.getString("team_id"));
                rankingTeam.setFlag("http://i.imgci.com/espncricinfo/teams/" + rankingTeam.getTeamId() + ".jpg");
                teamTESTList.add(rankingTeam);
            }
            rankingTEST.setTeams(teamTESTList);

            // Parsing ICC ranking of player and team in T20 format.

            rankingT20=new PlayerRankingItem();
            // The T20 format is read from the key twenty20, not t20.
            JSONObject t20 = response.getJSONObject("twenty20");

            // Parsing ICC ranking for AllRounder.

            JSONArray allRounderT20 = t20.getJSONArray("allrounder");

            // The T20 loops repeat the ODI and test mapping; only the source arrays and the target
            // rankingT20 differ.
            ArrayList<Player> allRounderT20List=new ArrayList<Player>();

            for (int i = 0; i < allRounderT20.length(); i++) {
                JSONObject obj = allRounderT20.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                JSONArray imgArr=obj.getJSONArray("player_image");
                if(imgArr.length()>1)
                    player.setPlayerImage( "http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                allRounderT20List.add(player);
            }
            rankingT20.setAllRounder(allRounderT20List);

            // Parsing ICC ranking for BatsMan.

            JSONArray batsManT20 = t20.getJSONArray("batsman");
            ArrayList<Player> batsManT20List=new ArrayList<Player>();

            for (int i = 0; i < batsManT20.length(); i++) {
                JSONObject obj = batsManT20.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                JSONArray imgArr=obj.getJSONArray("player_image");

                if(imgArr.length()>1) {

                    player.setPlayerImage("http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                }
                batsManT20List.add(player);
            }
            rankingT20.setBatsman(batsManT20List);

            // Parsing ICC ranking for Bowler.

            JSONArray bowlerT20 = t20.getJSONArray("bowler");

            ArrayList<Player> bowlerT20List=new ArrayList<Player>();

            // T20 bowlers, like test bowlers, come from the key bowler.
            for (int i = 0; i < bowlerT20.length(); i++) {
                JSONObject obj = bowlerT20.getJSONObject(i);
                Player player = new Player();
                player.setPlayerId(obj.getString("player_object_id"));
                player.setPlayerName(obj.getString("player"));
                player.setRank(obj.getString("rank"));
                player.setRating(obj.getString("ratings"));
                player.setCountry(obj.getString("country_name"));
                JSONArray imgArr=obj.getJSONArray("player_image");
                if(imgArr.length()>1)
                    player.setPlayerImage("http://api.espncricinfo.com/" + imgArr.getJSONObject(1).getString("path"));
                bowlerT20List.add(player);
            }
            rankingT20.setBowler(bowlerT20List);

            // Parsing ICC ranking for Teams.

            JSONArray teamT20 = t20.getJSONArray("team");

            ArrayList<RankingTeam> teamT20List=new ArrayList<RankingTeam>();

            for (int i = 0; i < teamT20.length(); i++) {
                JSONObject obj = teamT20.getJSONObject(i);
                RankingTeam rankingTeam = new RankingTeam();
                rankingTeam.setPoints(obj.getString("points"));
                rankingTeam.setTeamName(obj.getString("team"));
                rankingTeam.setRank(obj.getString("rank"));
                rankingTeam.setRating(obj.getString("ratings"));
                rankingTeam.setTeamId(obj.getString("team_id"));
                rankingTeam.setFlag("http://i.imgci.com/espncricinfo/teams/" + rankingTeam.getTeamId() + ".jpg");
                teamT20List.add(rankingTeam);
            }
            // After this call all three formats hold fresh lists.
            rankingT20.setTeams(teamT20List);

           // Only a full parse reaches this line, and the list then shows the data for whatever
           // formatIndex and categoryIndex hold at that moment.
           changeAdapter();

        } catch (JSONException e) {
            // The trace is only printed; no adapter is set here, and the lists stay as far as they
            // got.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The three format buttons set formatIndex to 0 through 2 and the four category buttons
        // set categoryIndex to 0 through 3; each case resets its own row, highlights the clicked
        // button and redraws.
        switch (v.getId())
        {
            // Changing format leaves categoryIndex alone; for example, from T20 bowlers at (2, 1),
            // clicking odi gives (0, 1), which shows ODI bowlers.
            case R.id.odi:
                formatIndex=0;
                // changeiconTop must run before the clicked button is styled, or its selector2
                // reset would undo the highlight.
                changeiconTop();
                v.setBackgroundResource(R.drawable.selector1);
                ((Button)v).setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
                changeAdapter();
                break;
            case R.id.test:
                formatIndex=1;
                changeiconTop();
                v.setBackgroundResource(R.drawable.selector1);
                ((Button)v).setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
                changeAdapter();
                break;
            case R.id.t20:
                formatIndex=2;
                changeiconTop();
                v.setBackgroundResource(R.drawable.selector1);
                ((Button)v).setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
                changeAdapter();
                break;
            // Category buttons reset only their own row through changeicon, so the chosen format
            // stays highlighted.
            case R.id.batsman:
                categoryIndex=0;
                changeicon();
                v.setBackgroundResource(R.drawable.selector1);
                ((Button)v).setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
                changeAdapter();
                break;
            case R.id.bowler:
                categoryIndex=1;
                changeicon();
                v.setBackgroundResource(R.drawable.selector1);
                ((Button)v).setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
                changeAdapter();
                break;
            case R.id.allrounder:
                categoryIndex=2;
                changeicon();
                v.setBackgroundResource(R.drawable.selector1);
                ((Button)v).setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
                changeAdapter();
                break;
            // Index 3 is the only category for which changeAdapter switches to TeamAdapter.
            case R.id.team:
                categoryIndex=3;
                changeicon();
                v.setBackgroundResource(R.drawable.selector1);
                ((Button)v).setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
                changeAdapter();
                break;
        }
    }

    /**
     * Resets the three format buttons to selector2. Text colour is set to white1 here and on the
     * clicked button alike, so only the background marks the choice.
     */
    void changeiconTop()
    {
        odi.setBackgroundResource(R.drawable.selector2);
        test.setBackgroundResource(R.drawable.selector2);
        t20.setBackgroundResource(R.drawable.selector2);

        odi.setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
        test.setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
        t20.setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));

    }

    /**
     * Does the same reset as changeiconTop for the four category buttons and never touches the
     * format row.
     */
    void changeicon()
    {
        batsman.setBackgroundResource(R.drawable.selector2);
        bowler.setBackgroundResource(R.drawable.selector2);
        allrounder.setBackgroundResource(R.drawable.selector2);
        team.setBackgroundResource(R.drawable.selector2);

        batsman.setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
        bowler.setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
        allrounder.setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
        team.setTextColor(ContextCompat.getColor(getActivity(),R.color.white1));
    }

    /**
     * Picks the list for the current formatIndex and categoryIndex. It is called after parsing and
     * after every click.
     */
    void changeAdapter()
    {
        // A new vertical LinearLayoutManager is built on every call and set before the adapter.
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation( LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);

        // formatIndex 0 is ODI and 1 is test. Any other value falls through to the T20 branch.
        if(formatIndex==0) {
            /*
            * Setting ICC ranking for ODI
            * */
            switch (categoryIndex) {
                // Cases 0 to 2 use a RankingAdapter over a player list; a categoryIndex outside 0
                // to 3 matches no case and leaves the old adapter in place.
                case 0:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingODI.getBatsman()));
                    break;
                case 1:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingODI.getBowler()));
                    break;
                case 2:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingODI.getAllRounder()));
                    break;
                case 3:
                    // For example, formatIndex 0 with categoryIndex 3 shows ODI teams.
                    list.setAdapter(new TeamAdapter(getActivity(), rankingODI.getTeams()));
                    break;
            }
        }
       else if(formatIndex==1) {
            /*
            * Setting ICC ranking for TEST
            * */
            switch (categoryIndex) {
                case 0:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingTEST.getBatsman()));
                    break;
                case 1:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingTEST.getBowler()));
                    break;
                case 2:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingTEST.getAllRounder()));
                    break;
                case 3:
                    list.setAdapter(new TeamAdapter(getActivity(), rankingTEST.getTeams()));
                    break;
            }
        }
        else
        {
            /*
            * Setting ICC ranking for T20
            * */
            switch (categoryIndex) {
                // This branch is reached for formatIndex 2, the value set by the t20 button; for
                // example, (2, 0) shows T20 batsmen.
                case 0:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingT20.getBatsman()));
                    break;
                case 1:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingT20.getBowler()));
                    break;
                case 2:
                    list.setAdapter(new RankingAdapter(getActivity(), rankingT20.getAllRounder()));
                    break;
                case 3:
                    list.setAdapter(new TeamAdapter(getActivity(), rankingT20.getTeams()));
                    break;
            }
        }
    }
}
