/*
 * Lists the fixtures of one series. onViewCreated reads the series id and name from the arguments,
 * sets the name as the activity title and calls getFixtureApi. The response goes to json_Response,
 * which turns each entry of "data" into a SeriesFixtureData row and then sets a
 * SeriesFixtureAdapter on the RecyclerView. A failed request only runs the API's own error
 * handling, so the list stays empty.
 */
package er.luster.cricketscore.t20.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.SeriesFixtureAdapter;
import er.luster.cricketscore.t20.api.SeriesFixtureApi;
import er.luster.cricketscore.t20.items.SeriesFixtureData;
import er.luster.cricketscore.t20.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Series List Page With Status As Fixtures
 */

public class SeriesFixture extends Fragment {
    private RecyclerView mRecyclerView;
    /**
     * Created empty in onViewCreated before the request, so it exists when json_Response appends
     * rows to it.
     */
    private ArrayList<SeriesFixtureData> seriesFixtureDatas;
    private String seriesID = "";
    /**
     * Series name from the "name" argument; used as the activity title and handed to the adapter.
     */
    String title = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.series_fixture, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((StarterActivity) getActivity()).currentFragment = SeriesFixture.this;
        // Both arguments must be present, since getArguments() is dereferenced directly.
        seriesID = getArguments().getString("id");
        title = getArguments().getString("name");
getActivity().setTitle(title);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        seriesFixtureDatas = new ArrayList<>();
        getFixtureApi();
    }

    public void getFixtureApi() {
Log.e("SeriesId",seriesID);
        new SeriesFixtureApi(getActivity(),seriesID) {
            @Override
            public void responseObjectApi(JSONObject response) {
                super.responseObjectApi(response);

                json_Response(response);
            }

            @Override
            public void errorApi(VolleyError error) {
                super.errorApi(error);
            }
        };
    }

    /**
     * Builds one fixture row per entry in "data". Team names and flags come from the "team" map
     * keyed by team id, under "n" and "f". A fixture with a missing key is skipped; without "team"
     * or "data" no adapter is set.
     */
    public void json_Response(JSONObject response){
        try {
            JSONObject team= response.getJSONObject("team");
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                try {
                SeriesFixtureData sfd = new SeriesFixtureData();
                JSONObject da = data.getJSONObject(i);
              JSONObject st= da.getJSONObject("live");
                // The live break and status strings are stored as given for the adapter to use.
                sfd.setBrk(st.getString("break"));
                sfd.setStatus(st.getString("status"));
                JSONArray score = da.getJSONArray("innings");
               JSONObject teamsID= da.getJSONObject("match");
                sfd.setMatchStatus(teamsID.getString("match_status"));
                sfd.setMatchId(da.getString("object_id"));
                sfd.setDescription(da.getString("description"));
                String dateStr =teamsID.getString("start_datetime_gmt");
                // The GMT start is kept as given; date-only values get a default time appended
                if (dateStr.length() > 12) {
                    sfd.setStartDateTime(dateStr);
                } else {
                	// A date-only value of up to 12 characters gets this fixed time appended.
                	// Longer values are treated as already holding a time.
                	sfd.setStartDateTime(dateStr + " 00:10:50"); 
                }
                // The two team ids are used to look up names and flags in the team map and to give
                // each innings' score to a side.
                String t1 = teamsID.getString("team1_id");
                String t2 = teamsID.getString("team2_id");
                sfd.setInningNo(teamsID.getString("live_innings_number"));
                JSONObject tN1 = team.getJSONObject(t1);
                JSONObject tN2 = team.getJSONObject(t2);
                String tName1 = tN1.getString("n");
                String tName2 = tN2.getString("n");
                String tFlag1 = tN1.getString("f");
                String tFlag2 = tN2.getString("f");
                // Flag paths from the team map are appended to a fixed image host to form the flag
                // URLs.
                sfd.setTeam1URL("http://p.imgci.com" + tFlag1);
                sfd.setTeam2URL("http://p.imgci.com" + tFlag2);

                // Empty names become "TBD". This happens before the title and scores are built, so
                // both use the replacement.
                if (tName1.equals("")){
                    tName1 = "TBD";
                }
                if (tName2.equals("")){
                    tName2 = "TBD";
                }
                // The title is HTML markup with both team names in bold, joined by " vs ".
                sfd.setTitle("<font size=5 ><b>" + tName1 + "</font></b><font size=5 color=#000000> vs <b></font><font size=5>" + tName2 + "</b></font>");
                String Scr1 = "";
                String Scr2 = "";
                int counter1 = 0, counter2 = 0;
                // Each innings goes to the team whose id matches its batting_team_id; an innings
                // for neither team is dropped. A team's innings are joined with " & ": team 1
                // batting 250/10 then 180/3 yields "250/10 & 180/3". Team 1's name comes before
                // its score and team 2's after it, e.g. "X 250/10 & 180/3" and "210/10 Y".
                if (score.length() > 0) {
                    for (int i1 = 0; i1 < score.length(); i1++) {
                        JSONObject d= score.getJSONObject(i1);
                        String batID=d.getString("batting_team_id");
                        if (batID.equals(t1)) {
                            counter1++;
                            String score1 = d.getString("runs") + "/" + d.getString("wickets");
                            if (counter1 == 1) {
                                Scr1 = Scr1 + score1;
                            } else {
                                Scr1 = Scr1 + " & " + score1;
                            }
                        } else if (batID.equals(t2)) {
                            counter2++;
                            String score2 = d.getString("runs") + "/" + d.getString("wickets");
                            if (counter2 == 1) {
                                Scr2 = Scr2 +score2;
                            } else {
                                Scr2 = Scr2 + " & " + score2;
                            }
                        }
                    }
                    sfd.setTeam1Score( tName1 + " " + Scr1);
                    sfd.setTeam2Score(Scr2 + " " + tName2);

                } else {

                    // With no innings each row shows only the names; team 1 keeps a trailing
                    // space, as in the scored case.
                    sfd.setTeam1Score(tName1 + " ");
                    sfd.setTeam2Score(tName2);


                }
                // Added last, so a fixture that throws partway through is left out, and the rest
                // still load.
                seriesFixtureDatas.add(sfd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The adapter is set once, after all rows are parsed.
            SeriesFixtureAdapter mAdapter = new SeriesFixtureAdapter(getActivity(), seriesFixtureDatas,title);
            mRecyclerView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
