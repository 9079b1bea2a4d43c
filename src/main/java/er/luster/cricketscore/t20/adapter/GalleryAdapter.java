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
import er.luster.cricketscore.t20.items.GalleryItem;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    Context mContext;

    ArrayList<GalleryItem> galleryList;
    public GalleryAdapter(Context context,ArrayList<GalleryItem> itemlist) {
        mContext=context;
        galleryList=new ArrayList<>();
        galleryList=itemlist;
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.gallery_lay, parent, false);

        GalleryAdapter.ViewHolder viewHolder = new GalleryAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.ViewHolder holder, int position) {
        holder.copyRight.setText("© "+galleryList.get(position).getCopyRight());
        holder.heading.setText(galleryList.get(position).getHeading());
        // Picasso loads the image asynchronously into the ImageView; png4 is shown while it loads
        // and stays if loading fails.
        Picasso.with(mContext).load(galleryList.get(position).getPicture()).placeholder(R.drawable.png4)
                .error(R.drawable.png4).into(holder.picture);
    }



    @Override
    public int getItemCount() {
        return galleryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView copyRight,heading;
        ImageView picture;

        public ViewHolder(View v) {
            super(v);
            copyRight=(TextView)v.findViewById(R.id.copyright);
            heading=(TextView)v.findViewById(R.id.heading);
            picture=(ImageView)v.findViewById(R.id.picture);



        }

    }
}
