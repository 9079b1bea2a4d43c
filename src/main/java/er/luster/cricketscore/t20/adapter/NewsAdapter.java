/*
 * Binds news articles to a RecyclerView. Each row shows an HTML-rendered title, a plain
 * description and a thumbnail loaded by Picasso. Tapping a row opens NewsFragment in the hosting
 * StarterActivity with that article's URL. The list given to the constructor is the one read on
 * every bind and click.
 */
package er.luster.cricketscore.t20.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.fragment.NewsFragment;
import er.luster.cricketscore.t20.items.NewsData;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    Context mContext;

    ArrayList<NewsData> newsList;
    public NewsAdapter(Context context,ArrayList<NewsData> itemlist) {
        mContext=context;
        // The fresh list is replaced at once by the caller's list, which the adapter then shares.
        newsList=new ArrayList<>();
        newsList=itemlist;
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_row, parent, false);

        NewsAdapter.ViewHolder viewHolder = new NewsAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewsAdapter.ViewHolder holder, int position) {
        // Only the title is parsed as HTML; the description is set as plain text.
        holder.title.setText(Html.fromHtml(newsList.get(position).getTitle()));
        holder.desc.setText(newsList.get(position).getDesc());
        // Loads the thumbnail asynchronously, with png4 shown while loading and on failure.
        Picasso.with(mContext).load(newsList.get(position).getNewsPic()).placeholder(R.drawable.png4)
                .error(R.drawable.png4).into(holder.newsPic);
        holder.url=newsList.get(position).getUrl();
    }



    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        public TextView title,desc;
        public ImageView newsPic;
        String url;

        public ViewHolder(View v) {
            super(v);
            title=(TextView)v.findViewById(R.id.new_title);
            desc=(TextView)v.findViewById(R.id.news_desc);
            newsPic=(ImageView)v.findViewById(R.id.newPic);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Reads the URL from newsList at the holder's current adapter position, passes it to
            // NewsFragment under "url", and replaces the current fragment through StarterActivity,
            // which mContext must be.
            NewsFragment fragment = new NewsFragment();
            Bundle b = new Bundle();
            b.putString("url", newsList.get(getAdapterPosition()).getUrl());
            fragment.setArguments(b);
            ((StarterActivity) mContext).replaceFragment(fragment);
        }
    }
}
