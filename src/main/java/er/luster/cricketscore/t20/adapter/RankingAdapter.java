/*
 * Shows a list of ranked players in a RecyclerView, one rankinglay row per Player.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the text and image views once.
 * onBindViewHolder then fills those views from the player at the given position, and getItemCount
 * limits the positions to the list size. Player photos load through Picasso, which shows the png4
 * drawable while loading and on failure.
 */
package er.luster.cricketscore.t20.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.items.Player;

import java.util.ArrayList;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so the rows and the item count follow whatever
     * it holds.
     */
    ArrayList<Player> rankingList;
    Context mContext;

    public RankingAdapter(Context context, ArrayList<Player> itemlist){
        this.mContext = context;
        this.rankingList = new ArrayList<>();
        this.rankingList = itemlist;
    }

    @Override
    public RankingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.rankinglay, viewGroup, false);
        RankingAdapter.ViewHolder viewHolder = new RankingAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RankingAdapter.ViewHolder holder, final int position) {
        holder.rank.setText(rankingList.get(position).getRank());
        holder.title.setText(rankingList.get(position).getPlayerName());
        holder.rating.setText("Rating: "+rankingList.get(position).getRating());

        // Picasso loads asynchronously into a reused image view, so the placeholder covers the
        // previous player's photo until the new one arrives.
        Picasso.with(mContext)
                .load(rankingList.get(position).getPlayerImage())
                .placeholder(R.drawable.png4).error(R.drawable.png4)
                .into(holder.playerImage);
    }

    @Override
    public int getItemCount() {
        return rankingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * The rank, name and rating views are looked up once per row in the constructor and reused
         * on every bind.
         */
        public TextView title,rating,rank;
        public ImageView playerImage;

        public ViewHolder(View v) {
            super(v);

             title = (TextView) v.findViewById(R.id.playerName);
            rating = (TextView) v.findViewById(R.id.rating);
            rank = (TextView) v.findViewById(R.id.rank);
            playerImage = (ImageView) v.findViewById(R.id.img);


        }
    }
}
