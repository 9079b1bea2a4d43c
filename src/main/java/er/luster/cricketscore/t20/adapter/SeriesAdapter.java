/*
 * Lists cricket series as clickable rows and opens a series' fixtures on tap. Binding styles the
 * series name as HTML, joins the start and end dates, and shows the match count, team count and a
 * completed marker. A tap reads the row's item again by adapter position. A series with "0"
 * matches only gives a toast. Any other series opens a SeriesFixture fragment, carrying the series
 * id and name, through StarterActivity's replaceFragment, so the context passed in must be that
 * activity.
 */
package er.luster.cricketscore.t20.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.fragment.SeriesFixture;
import er.luster.cricketscore.t20.items.SeriesItems;

import java.util.ArrayList;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.ViewHolder> {


    Context mContext;
    /**
     * The caller's list is held by reference, and RecyclerView positions index straight into it.
     */
    ArrayList<SeriesItems> series_Itemlist;

    public SeriesAdapter(Context context, ArrayList<SeriesItems> itemlist) {
        this.mContext = context;
        this.series_Itemlist = new ArrayList<>();
        this.series_Itemlist = itemlist;
    }

    @Override
    public SeriesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.series_itemlay, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SeriesAdapter.ViewHolder holder, final int position) {

        // Only a "tour" name that contains " tour of " goes to getHtmlText, which splits on it.
        // Every other name is rendered as one purple bold run.
        if (series_Itemlist.get(position).getSeriesTypeName().equals("tour")
                && series_Itemlist.get(position).getSeriesName().contains(" tour of ")) {
            holder.seriesName.setText(Html.fromHtml(getHtmlText(series_Itemlist.get(position).getSeriesName())));
        } else {
            String seriesName = "<font style=font-family:roboto_light size=4 color=#8757A8><b>" + series_Itemlist.get(position).getSeriesName() + "</font>";
            holder.seriesName.setText(Html.fromHtml(seriesName));
        }

        // A count of "5", for example, shows as "[ 5 matches ]".
        holder.noOfmatches.setText("[ " + series_Itemlist.get(position).getNoOfMatches() + " matches ]");
        holder.seriesDate.setText(series_Itemlist.get(position).getStartDate() + " - " + series_Itemlist.get(position).getEndDate());
        holder.noOfTeams.setText(series_Itemlist.get(position).getNoOfTeams());
        // The marker is cleared first because holders are reused; otherwise a recycled row from a
        // completed series would keep its marker on an ongoing one.
        holder.seriesStatus.setText("");
        if (series_Itemlist.get(position).getSeriesStatus().equals("complete")) {
            holder.seriesStatus.setText("[ Series Completed ]");

        }

    }

    @Override
    public int getItemCount() {
        return series_Itemlist.size();
    }

    /**
     * Keeps the five text views of one row and acts as the row's click listener, which the
     * constructor registers on the whole row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView noOfmatches, seriesName, noOfTeams, seriesDate, seriesStatus;


        public ViewHolder(View v) {
            super(v);

            seriesName = (TextView) v.findViewById(R.id.seriesName);
            noOfmatches = (TextView) v.findViewById(R.id.noOfMatches);
            noOfTeams = (TextView) v.findViewById(R.id.noofTeam);
            seriesDate = (TextView) v.findViewById(R.id.date);
            seriesStatus= (TextView) v.findViewById(R.id.seriesStatus);
            v.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {

            // The count is compared as a string, so only the exact text "0" stops the fixtures
            // from opening.
            if(series_Itemlist.get(getAdapterPosition()).getNoOfMatches().equals("0")){

                Toast.makeText(mContext,"Fixture not yet decided..",Toast.LENGTH_SHORT).show();


            }else {

                SeriesFixture mFragment = new SeriesFixture();
                Bundle extras = new Bundle();
                // The fragment receives the series id and the full series name under the keys "id"
                // and "name".
                extras.putString("id", series_Itemlist.get(getAdapterPosition()).getSeriesId());
                extras.putString("name", series_Itemlist.get(getAdapterPosition()).getSeriesName());
                mFragment.setArguments(extras);
                ((StarterActivity) mContext).replaceFragment(mFragment);
            }
        }

    }

    /**
     * Splits a name such as "England tour of India" at " tour of " into "England" and "India".
     * Both parts are wrapped in purple size-4 font and the separator in black size-3, with one
     * bold run from the first part to the end. Only pieces 0 and 1 are used, so a name with the
     * separator twice keeps just its first two pieces.
     */
    public String getHtmlText(String text) {
        String[] spltedTxt = text.split(" tour of ");

        String txt = "<font style=font-family:roboto_light size=4 color=#8757A8><b>" + spltedTxt[0] + "</font><font style=font-family:roboto_light size=3 color=#000000> tour of </font><font style=font-family:roboto_light size=4 color=#8757A8>" + spltedTxt[1] + "</b></font>";

        return txt;
    }

}
