/*
 * Shows ranked teams in a RecyclerView, using the same rankinglay row and view ids as the player
 * ranking list. Each row gets its rank from its position, shows the team's rating and name, and
 * loads its flag through Picasso with png4 as the placeholder and error image.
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
import er.luster.cricketscore.t20.items.RankingTeam;

import java.util.ArrayList;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {
      /**
       * The caller's list is held by reference, and its order defines the ranks shown.
       */
      ArrayList<RankingTeam> rankingList;
    Context mContext;

    public TeamAdapter(Context context, ArrayList<RankingTeam> itemlist){
        this.mContext = context;
        this.rankingList = new ArrayList<>();
        this.rankingList = itemlist;
    }

    @Override
    public TeamAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rankinglay, viewGroup, false);
        TeamAdapter.ViewHolder viewHolder = new TeamAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TeamAdapter.ViewHolder holder, final int position) {
        // The rank comes from the position, not the data: position 0 shows "1" and position 9
        // shows "10", so the list must already be in rank order.
        holder.rank.setText(""+(position+1));

        holder.rating.setText("Rating: "+rankingList.get(position).getRating());
        holder.title.setText(rankingList.get(position).getTeamName());

        Picasso.with(mContext)
                .load(rankingList.get(position).getFlag())
                .placeholder(R.drawable.png4).error(R.drawable.png4)
                .into(holder.playerImage);
    }

    @Override
    public int getItemCount() {
        return rankingList.size();
    }

    /**
     * Makes the same lookups as the player adapter's holder; here the view with id playerName
     * shows the team name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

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
