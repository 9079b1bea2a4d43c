/*
 * Supplies one scorecard row per batsman to a ListView-style list. getView reuses the row it is
 * offered, or inflates batsman_lay when there is none, and then hands it to init. init fills the
 * row's name, dismissal, runs with balls, fours, sixes and strike rate from the BatsMan at that
 * position. The list passed to the constructor is held by reference, so entries added to it later
 * appear once the list redraws.
 */
package er.luster.cricketscore.t20.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.items.BatsMan;

import java.util.ArrayList;

public class BatsmanAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<BatsMan> batting_side;
    LayoutInflater inflater;



    public BatsmanAdapter(Context context, ArrayList<BatsMan> bat){
        mContext=context;
        batting_side=bat;
        inflater = LayoutInflater.from(mContext);


    }

    @Override
    public int getCount() {
        return batting_side.size();
    }

    /**
     * Returns the position itself, boxed, rather than the BatsMan at that position; a caller that
     * needs the player must index batting_side.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list has no recycled row to offer; a recycled row still holds its
        // old values until init overwrites them.
        if (convertView == null) {
            convertView=inflater.inflate(R.layout.batsman_lay,parent,false);
        }

        init(convertView,position);

        return convertView;
    }

    /**
     * Looks up the row's TextViews again on every call, because the holder is local and never
     * stored on the view. Rows at even positions (0, 2, 4…) get the light gray background, which
     * stripes alternate rows.
     */
    void init(View view, int pos){
        final ViewHolder holder;
        holder=new ViewHolder();
        if(pos%2==0){
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
        }
        holder.player=(TextView)view.findViewById(R.id.batsman_name);
        holder.howout=(TextView)view.findViewById(R.id.result_txt);
        holder.run=(TextView)view.findViewById(R.id.run_in_ball);
        holder.four=(TextView)view.findViewById(R.id.fours);
        holder.six=(TextView)view.findViewById(R.id.six);
        holder.strike_rate=(TextView)view.findViewById(R.id.strike_rate);
        // The striker's name gets " *" appended, so a name "X" shows as "X *".
        if(batting_side.get(pos).isOnStrike()){
            holder.player.setText(batting_side.get(pos).getBatsManName()+" *"); //Batting
        }else{
            holder.player.setText(batting_side.get(pos).getBatsManName());
        }
        // The dismissal text turns green for either batsman at the crease, whether on strike or
        // not.
        if(batting_side.get(pos).isOnStrike()||batting_side.get(pos).isBatting()){
            holder.howout.setTextColor(ContextCompat.getColor(mContext,R.color.green)); //Batting
        }
        holder.howout.setText(batting_side.get(pos).getDismissal());
        // An empty runs string shows "-"; otherwise runs "45" and balls "30" show as "45 (30)".
        // getRuns must not return null, since equalsIgnoreCase is called on its result.
        if(batting_side.get(pos).getRuns().equalsIgnoreCase(""))//Blank
        {
            holder.run.setText("-");
        }
        else
        {
            holder.run.setText(batting_side.get(pos).getRuns()+" ("+batting_side.get(pos).getBalls()+")");
        }
        if(batting_side.get(pos).getFours().equalsIgnoreCase(""))//Blank
        {
            holder.four.setText("-");
        }
        else
        {
            holder.four.setText(batting_side.get(pos).getFours());
        }
        if(batting_side.get(pos).getSixes().equalsIgnoreCase(""))//Blank
        {
            holder.six.setText("-");
        }
        else
        {
            holder.six.setText(batting_side.get(pos).getSixes());
        }
        if(batting_side.get(pos).getStrikeRate().equalsIgnoreCase(""))//Blank
        {
            holder.strike_rate.setText("-");
        }
        else
        {
            holder.strike_rate.setText(batting_side.get(pos).getStrikeRate());
        }
    }

    class ViewHolder{
        public TextView player,run,four,six,howout,strike_rate;
    }
}
