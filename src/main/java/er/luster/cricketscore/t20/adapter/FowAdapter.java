/*
 * Supplies fall-of-wicket rows to a ListView-style list. Each row shows the dismissed batsman's
 * name, the over and the score from the FallOfWickets entry, plus a wicket number taken from the
 * row's position. Rows are inflated from fow_lay only when none is offered for reuse.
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
import er.luster.cricketscore.t20.items.FallOfWickets;

import java.util.ArrayList;

public class FowAdapter extends BaseAdapter {
    Context mContext;
    /**
     * This empty list is replaced by the constructor argument, so the adapter shares the caller's
     * list.
     */
    private ArrayList<FallOfWickets> fow_list=new ArrayList<>();
    private LayoutInflater inflater;



    public FowAdapter(Context context, ArrayList<FallOfWickets> fallOfWickets){
        mContext=context;
        fow_list=fallOfWickets;
        inflater = LayoutInflater.from(mContext);


    }
    @Override
    public int getCount() {
        return fow_list.size();
    }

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
        if (convertView == null) {
            convertView=inflater.inflate(R.layout.fow_lay,parent,false);
        }
        init(convertView,position);

        return convertView;
    }



    /**
     * Looks up the views on every call, and shades even positions light gray for striping.
     */
    void init(View view, int pos){
        final ViewHolder holder;
        holder=new ViewHolder();
        if(pos%2==0){
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
        }
        holder.player=(TextView)view.findViewById(R.id.fow_batsman);
        holder.over=(TextView)view.findViewById(R.id.fow_over);
        holder.run=(TextView)view.findViewById(R.id.fow_run);
        holder.wickets=(TextView)view.findViewById(R.id.fow_wickets);
        holder.player.setText(fow_list.get(pos).getName());
        holder.over.setText(fow_list.get(pos).getOver());
        holder.run.setText(fow_list.get(pos).getScore());
        // The wicket number is the row index plus one, so row 0 shows "1". This only matches the
        // real wicket order if the list is in dismissal order. The int is turned into a String so
        // that setText treats it as text and not as a resource id.
        holder.wickets.setText((pos+1)+"");


    }

    class ViewHolder{
        public TextView player,over,run,wickets;

    }
}
