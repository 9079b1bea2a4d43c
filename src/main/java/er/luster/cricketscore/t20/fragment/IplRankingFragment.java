/*
 * Shows a points table in a vertical RecyclerView. getRanking constructs an IplRankingApi whose
 * response is parsed into IplRankItem rows, each holding team name, wins, losses, matches, net run
 * rate and points as strings. The fragment builds on the platform android.app.Fragment rather than
 * the support library version used by the other screens.
 */
package er.luster.cricketscore.t20.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.api.IplRankingApi;
import er.luster.cricketscore.t20.items.IplRankItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class IplRankingFragment extends Fragment {

    RecyclerView list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ipl_ranking, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list gets its layout manager here; no adapter is set in this class.
        list = (RecyclerView) view.findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
    }

    /**
     * Only constructs the API object; parsing happens in responseObjectApi when the response
     * arrives.
     */
    void getRanking() {
        new IplRankingApi(getActivity()) {
            @Override
            public void responseObjectApi(JSONObject response) {
                super.responseObjectApi(response);
                // Any exception, whether a missing key, a wrong type or another error, is caught
                // here, so a bad row stops parsing of the rows after it without crashing.
                try {
                    JSONArray jsonArray = response.getJSONObject("table").getJSONArray("");
                    // Rows are gathered in a list that exists only inside this callback.
                    ArrayList<IplRankItem> rankItems = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        IplRankItem item = new IplRankItem();
                        item.setTeam_name(json.getString("team_name"));
                        item.setWon(json.getString("won"));
                        item.setLost(json.getString("lost"));
                        item.setMatches(json.getString("matches"));
                        item.setNet_runrate(json.getString("net_runrate"));
                        item.setPoints(json.getString("points"));
                        rankItems.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorApi(VolleyError error) {
                // Failures only go to the base handler.
                super.errorApi(error);
            }
        };
    }
}
