/*
 * Shows the series list held by the host StarterActivity in a vertical RecyclerView. onCreateView
 * sets the activity title and inflates the layout; onViewCreated then registers this fragment as
 * the activity's currentFragment, sets a vertical layout manager and hands the activity's
 * seriesList to a SeriesAdapter. The host must be a StarterActivity, or the casts throw
 * ClassCastException.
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

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.SeriesAdapter;

public class Seriesfragment extends Fragment {
    RecyclerView seriesList_view;

    public Seriesfragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set on each view creation, so coming back to this fragment puts its title back.
        getActivity().setTitle("SERIES");

        View rootView = inflater.inflate(R.layout.series_lay, container,
                false);


        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((StarterActivity) getActivity()).currentFragment = this;

        // The seriesList id must exist in series_lay, or the layout manager call below
        // dereferences null.
        seriesList_view = (RecyclerView) view.findViewById(R.id.seriesList);


        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        seriesList_view.setLayoutManager(layoutManager);

        // Calling size() here needs the activity's seriesList to be non-null before the view is
        // built.
        Log.e("Size starter", " items " + ((StarterActivity) getActivity()).seriesList.size());

        // The adapter gets the activity's list reference itself, so the list must already be
        // filled when this runs.
        seriesList_view.setAdapter(new SeriesAdapter(getActivity(), ((StarterActivity) getActivity()).seriesList));

    }
}
