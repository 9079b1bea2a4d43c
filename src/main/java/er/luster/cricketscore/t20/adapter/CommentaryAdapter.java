/*
 * Feeds ball-by-ball commentary into a RecyclerView. onCreateViewHolder inflates commentary_item,
 * and the ViewHolder looks up its four TextViews once. onBindViewHolder then colours the runs
 * marker and fills the over, ball text and commentary text for each CommentaryItem.
 */
package er.luster.cricketscore.t20.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.items.CommentaryItem;

import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.ViewHolder> {

    Context mContext;
    private ArrayList<CommentaryItem> commentaryList;

    public CommentaryAdapter(Context context, ArrayList<CommentaryItem> itemlist){
        mContext=context;
        commentaryList=itemlist;
    }

    @Override
    public CommentaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commentary_item, parent, false);

        CommentaryAdapter.ViewHolder viewHolder = new CommentaryAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CommentaryAdapter.ViewHolder holder, int position) {


            // The colour is reset to colorPrimary first because holders are recycled. Without the
            // reset, a holder that last showed a "4" would keep the four colour when it is bound
            // to a dot ball.
            holder.run.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            // Runs are matched exactly against "4", "6" and "W". Any other value, such as "1" or
            // "0", keeps colorPrimary.
            if(commentaryList.get(position).getRuns().equals("4")){
                holder.run.setTextColor(ContextCompat.getColor(mContext, R.color.four));
            }else if(commentaryList.get(position).getRuns().equals("6")){
                holder.run.setTextColor(ContextCompat.getColor(mContext, R.color.six));
            }else if(commentaryList.get(position).getRuns().equals("W")){
                holder.run.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            }
        holder.run.setText(commentaryList.get(position).getRuns());
        // The ball and commentary strings are parsed as HTML, so any markup in them renders as
        // styled text instead of literal tags.
        holder.balltext.setText(Html.fromHtml(commentaryList.get(position).getBall_text()));
        holder.cmstext.setText(Html.fromHtml(commentaryList.get(position).getCms_text()));
        holder.over.setText(commentaryList.get(position).getOver());

        }

    @Override
    public int getItemCount() {
        return commentaryList.size();
    }

    /**
     * Caches the row's TextViews at creation, so binding does not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView run,balltext,cmstext,over;
        public ViewHolder(View v) {
            super(v);
            run=(TextView)v.findViewById(R.id.run_in_ball);
            balltext=(TextView)v.findViewById(R.id.ballText);
            cmstext=(TextView)v.findViewById(R.id.cmsText);
            over=(TextView)v.findViewById(R.id.over);

        }

    }
}
