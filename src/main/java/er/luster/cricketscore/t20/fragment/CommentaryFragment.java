/*
 * Shows a match's ball-by-ball commentary in a RecyclerView with pull-to-refresh. onViewCreated
 * reads the match id and isCurrent flag from the arguments, wires the refresh listener, and makes
 * the first load with a progress dialog. Each load creates an anonymous CommentaryApi. Its
 * responseArrayApi rebuilds the shared list into CommentaryItem rows and installs a fresh adapter.
 * Network errors and JSON parse failures switch to the no-data text instead. The loading flag
 * gates pull-to-refresh: it is false only while a response is being processed, and every exit path
 * sets it back to true.
 */
package er.luster.cricketscore.t20.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.baoyz.widget.PullRefreshLayout;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.CommentaryAdapter;
import er.luster.cricketscore.t20.api.CommentaryApi;
import er.luster.cricketscore.t20.items.CommentaryItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryFragment extends Fragment
{

    RecyclerView commentaryList;
    /**
     * Reused across loads and cleared before each refill, so the adapter only ever holds rows from
     * the latest non-empty response.
     */
    ArrayList<CommentaryItem> list = new ArrayList<>();
    /**
     * The default is only a placeholder; onViewCreated always overwrites it from the arguments.
     */
    boolean isCurrent = true;
    String matchId = "";
    /**
     * A pull starts a request only while this is true.
     */
    boolean loading = true;
    PullRefreshLayout layout;
    TextView nodata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ((StarterActivity) getActivity()).interstitialCounter++;
        // showInterstitial runs when the activity's counter is even after the increment above, so
        // on alternate calls if nothing else changes the counter.
        if (((StarterActivity) getActivity()).interstitialCounter % 2 == 0) {
            ((StarterActivity) getActivity()).showInterstitial();
        }
        return inflater.inflate(R.layout.commentry_lay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Commentary");
        ((StarterActivity)getActivity()).currentFragment = this;
        // The fragment must be created with an arguments Bundle; getArguments() returning null
        // would throw here.
        matchId = getArguments().getString("id");
        isCurrent = getArguments().getBoolean("isCurrent");
        commentaryList = (RecyclerView) view.findViewById(R.id.commentaryList);
        layout = (PullRefreshLayout) view.findViewById(R.id.refreshLay);
        nodata = (TextView) view.findViewById(R.id.noData);
        layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh skips the progress dialog because the pull layout shows its own
                // spinner.
                if (loading)
                    getCommentary(false);
            }
        });
        // The first load shows the dialog, since the list is still empty.
        getCommentary(true);
    }
    void getCommentary(boolean progress) {
        // CommentaryApi sends its request from the constructor, so creating this object is the
        // network call. The overrides replace the empty callbacks.
        new CommentaryApi(getActivity(), matchId, progress) {

            @Override
            public void responseArrayApi(JSONArray response) {
                // The super call reaches CommentaryApi's empty implementation and has no effect.
                super.responseArrayApi(response);
                loading = false;
                try {

                    // An empty array leaves the list and the visible views as they were; only the
                    // refresh spinner and flag are reset below.
                    if (response.length() > 0) {
                        // Current matches keep the API order, others are listed in reverse
                        if (isCurrent) {
                            list.clear();
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject data_row = response.getJSONObject(i);
                                CommentaryItem cItems = new CommentaryItem();
                                cItems.setBall_text(data_row.getString("ball_text"));
                                // An empty dismissal_string marks a non-wicket ball, which shows
                                // total_runs. Otherwise the run column shows "W" and the dismissal
                                // is appended as an HTML paragraph, e.g. "edged<p>caught
                                // behind</p>".
                                if (data_row.getString("dismissal_string").equals("")) {
                                    cItems.setRuns(data_row.getString("total_runs"));
                                    cItems.setCms_text(data_row.getString("cms_text"));
                                    cItems.setOver(data_row.getString("overs_actual"));
                                } else {
                                    cItems.setRuns("W");
                                    cItems.setCms_text(data_row.getString("cms_text") + "<p>" + data_row.getString("dismissal_string") + "</p>");
                                    cItems.setOver(data_row.getString("overs_actual"));
                                }
                                list.add(cItems);
                            }
                        } else {
                            list.clear();
                            // Walks the array from its end; for three rows it visits indexes 2, 1,
                            // 0, so the last API entry is shown first.
                            for (int i = response.length() - 1; i >= 0; i--) {
                                JSONObject data_row = response.getJSONObject(i);
                                CommentaryItem cItems = new CommentaryItem();
                                cItems.setBall_text(data_row.getString("ball_text"));
                                if (data_row.getString("dismissal_string").equals("")) {
                                    cItems.setRuns(data_row.getString("total_runs"));
                                    cItems.setCms_text(data_row.getString("cms_text"));
                                    cItems.setOver(data_row.getString("overs_actual"));
                                } else {
                                    cItems.setRuns("W");
                                    cItems.setCms_text(data_row.getString("cms_text") + "<p>" + data_row.getString("dismissal_string") + "</p>");
                                    cItems.setOver(data_row.getString("overs_actual"));
                                }
                                list.add(cItems);
                            }
                        }
                        // A new layout manager and adapter are installed on every load rather than
                        // notifying the existing adapter.
                        if(list.size()>0){
                            nodata.setVisibility(View.GONE);
                            commentaryList.setVisibility(View.VISIBLE);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            commentaryList.setLayoutManager(manager);
                            commentaryList.setAdapter(new CommentaryAdapter(getActivity(), list));
                        }else{
                            nodata.setVisibility(View.VISIBLE);
                            commentaryList.setVisibility(View.GONE);
                        }

                    }
                    // Reached after any parsed response, including an empty one, so the spinner
                    // always stops.
                    loading = true;
                    layout.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading = true;
                    layout.setRefreshing(false);
                    nodata.setVisibility(View.VISIBLE);
                    commentaryList.setVisibility(View.GONE);
                }


            }

            @Override
            public void errorApi(VolleyError error) {
                // Any Volley failure, including the three-minute timeout, ends here. It shows the
                // no-data text and re-enables refresh.
                super.errorApi(error);loading = true;
                layout.setRefreshing(false);
                nodata.setVisibility(View.VISIBLE);
                commentaryList.setVisibility(View.GONE);
            }
        };
    }
}
