/*
 * Lists live matches in a vertical RecyclerView through LiveAdapter, using the hosting
 * StarterActivity's shared LiveList. The fragment records itself as the activity's currentFragment
 * when its view is created. onLoad replaces the adapter so the list matches the current LiveList
 * contents.
 */
package er.luster.cricketscore.t20.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.LiveAdapter;

public class LiveMatchFragment extends Fragment {

    RecyclerView liveList_view;
    LiveAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_lay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((StarterActivity) getActivity()).currentFragment = this;

        getActivity().setTitle("Live Matches");
        liveList_view = (RecyclerView) view.findViewById(R.id.liveList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        liveList_view.setLayoutManager(manager);
        // The adapter receives the activity's LiveList object itself, not a copy.
        adapter = new LiveAdapter(getActivity(), ((StarterActivity) getActivity()).LiveList);
        liveList_view.setAdapter(adapter);
    }

    /**
     * Builds a fresh LiveAdapter rather than notifying the old one. It must only run after
     * onViewCreated, because liveList_view is null until then.
     */
    public void onLoad() {
        adapter = new LiveAdapter(getActivity(), ((StarterActivity) getActivity()).LiveList);
        liveList_view.setAdapter(adapter);
    }
}
