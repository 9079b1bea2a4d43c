/*
 * Supplies one bowling-figures row per bowler to a ListView-style list. getView inflates
 * bowler_lay only when no recycled row is offered, and init fills the name, overs, runs, maidens
 * and wickets from the Bowler at that position. The bowler list is held by reference, not copied.
 */
package er.luster.cricketscore.t20.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.items.Bowler;

import java.util.ArrayList;

public class BowlerAdapter extends BaseAdapter {
    Context mContext;
    private ArrayList<Bowler> bowler_side;
    private LayoutInflater inflater;


    public BowlerAdapter(Context context, ArrayList<Bowler> bowlers){
        mContext=context;
        bowler_side=bowlers;
        inflater = LayoutInflater.from(mContext);


    }
    @Override
    public int getCount() {
        return bowler_side.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the Bowler; callers must index bowler_side for the
        // object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView=inflater.inflate(R.layout.bowler_lay,parent,false);
        }
        init(convertView,position);

        return convertView;
    }



    /**
     * Finds the row's views on every call, since the holder is not kept on the view. Even
     * positions get the light gray background, so rows 0, 2, 4 are shaded.
     */
    void init(View view, int pos){
        final ViewHolder holder;
        holder=new ViewHolder();
        if(pos%2==0){
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
        }
        holder.player=(TextView)view.findViewById(R.id.bowler_name);
        holder.over=(TextView)view.findViewById(R.id.bowler_over);
        holder.run=(TextView)view.findViewById(R.id.bowler_run);
        holder.meden=(TextView)view.findViewById(R.id.bowler_meden);
        holder.wickets=(TextView)view.findViewById(R.id.bowler_wicket);
        holder.player.setText(bowler_side.get(pos).getBowlerName());
        // Only the bowler currently bowling has the name drawn in red.
        if(bowler_side.get(pos).isBowlingNow()) {
            holder.player.setTextColor(Color.RED);
        }
        holder.over.setText(bowler_side.get(pos).getOver());
        holder.run.setText(bowler_side.get(pos).getRuns());
        holder.meden.setText(bowler_side.get(pos).getMaidens());
        holder.wickets.setText(bowler_side.get(pos).getWickets());
    }

    class ViewHolder{
        public TextView player,over,run,meden,wickets;

    }
}
