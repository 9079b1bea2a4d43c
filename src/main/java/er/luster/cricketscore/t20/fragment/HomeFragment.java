/*
 * Shows a swipeable pager of live match cards and a news list below it, both backed by lists held
 * on the hosting StarterActivity. Match cards come from the activity's LiveList, and onLoad
 * rebuilds the pager when that list changes. News is reused from the activity's newsDataList when
 * it has entries; otherwise the NewsApi callback passes the reply to json_Response, which fills
 * the list and sets the recycler adapter. Tapping a card opens ScoreCardFragment for a match in
 * progress, or offers to add a calendar reminder for one not yet started. onViewCreated must run
 * before onLoad, because onLoad uses the pager and indicator found there.
 */
package er.luster.cricketscore.t20.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.NewsAdapter;
import er.luster.cricketscore.t20.api.NewsApi;
import er.luster.cricketscore.t20.items.LiveScoreItems;
import er.luster.cricketscore.t20.items.NewsData;
import er.luster.cricketscore.t20.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment
{
    /**
     * Page dots bound to viewPager; each time the pager gets a new adapter they are bound again.
     */
    CircleIndicator indicator;
    ViewPager viewPager;
    ImagePagerAdapter adapter;
    /**
     * Index of the page last selected, kept so that a rebuilt pager opens on the same card.
     */
    int currentPage = 0;
    private RecyclerView mRecyclerView;
    /**
     * Today's date as day-month-year without zero padding, set in onViewCreated and compared in
     * instantiateItem with myDate and myDate2.
     */
    String currentDate="";
    String myDate="10-4-2016";
    String myDate2="11-4-2016";
    /**
     * Request code passed with the calendar permissions asked for when the view is created.
     */
    private static final int PERMISSIONS_REQUEST_READ_CALENDAR = 10;

    /**
     * Sets the activity title and inflates the layout without attaching it, since the fragment's
     * view is attached by its host.
     */
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getActivity().setTitle("Live Score");
        return inflater.inflate(R.layout.home_screen, container, false);
    }
    /**
     * Wires the pager and news list to the activity's cached data, tracks the selected page and
     * asks for calendar permissions.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((StarterActivity) getActivity()).currentFragment=this;

        viewPager = (ViewPager)view. findViewById(R.id.pager);
        indicator=(CircleIndicator)view.findViewById(R.id.indicator);
        // The adapter holds the activity's LiveList object, so getCount reflects its current size.
        adapter=new ImagePagerAdapter(getActivity(), ((StarterActivity)getActivity()).LiveList);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPage);
        indicator.setViewPager(viewPager);

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added; the fifth of March gives "5-3-" followed
        // by the year, the same form as myDate.
        currentDate=now.get(Calendar.DATE)+"-"+(now.get(Calendar.MONTH) + 1)+"-"+now.get(Calendar.YEAR);
        Log.e("DATE", currentDate);

        mRecyclerView=(RecyclerView)view.findViewById(R.id.newsList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A list already filled by an earlier visit is shown without a new request; otherwise the
        // list is reset and news is fetched.
        if(((StarterActivity)getActivity()).newsDataList.size()>0)
            mRecyclerView.setAdapter(new NewsAdapter(getActivity(), ((StarterActivity)getActivity()).newsDataList));
        else
        {
            ((StarterActivity)getActivity()).newsDataList=new ArrayList<>();
            getNewsData();
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
               // Only the selection matters here; onLoad reads it back when it replaces the
               // adapter.
               currentPage=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // On API 23 and later, when calendar reading is not yet granted, read and write are asked
        // for together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&&
                ContextCompat.checkSelfPermission(getActivity(),
                        android.Manifest.permission.READ_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(getActivity(),new String[] {android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR},
                    PERMISSIONS_REQUEST_READ_CALENDAR);

        }
    }
    /**
     * Creates a NewsApi whose overridden callbacks receive the news reply; errors go only to the
     * base handler.
     */
    void getNewsData()
    {

        NewsApi newsApi=new NewsApi(getActivity())
        {
            @Override
            public void responseObjectApi(JSONObject response)
            {
                super.responseObjectApi(response);
                // json_Response casts getActivity(), so a response that arrives after the
                // fragment is detached is ignored.
                if (isAdded()) {
                    json_Response(response);
                }
            }

            @Override
            public void errorApi(VolleyError error)
            {
                super.errorApi(error);
            }
        };

    }
    /**
     * Parses the news reply: the carousel entry becomes the first item, then one item per entry of
     * the "news" array, in order.
     */
    public void json_Response(JSONObject response)
    {

        // The list is replaced before parsing. A JSONException partway empties it again, so the
        // news is asked for anew, and the recycler keeps its previous adapter.
        try
        {
            JSONObject newsA=response.getJSONObject("news");
            JSONObject carousel=newsA.getJSONObject("carousel");
            NewsData nd1;

            ((StarterActivity)getActivity()).newsDataList=new ArrayList<>();
            nd1= new NewsData();
            nd1.setTitle(carousel.getString("s"));
            nd1.setDesc(carousel.getString("h"));

            JSONObject news_link=carousel.getJSONObject("l");
            // Article link is the site root plus url_component, "/content/", type, "/", object_id
            // and ".html"; url_component "a", type "b" and object_id "7" give
            // ".../a/content/b/7.html".
            nd1.setUrl("http://www.espncricinfo.com/"+news_link.getString("url_component")+"/content/"+news_link.getString("type")+"/"+news_link.getString("object_id")+".html");
            JSONObject news_pic=carousel.getJSONObject("i");
            // Image address is the image host joined to the relative path in "p".
            nd1.setNewsPic("http://p.imgci.com"+news_pic.getString("p"));

            ((StarterActivity)getActivity()).newsDataList.add(nd1);

            JSONArray newsArray = newsA.getJSONArray("news");

            for (int j = 0; newsArray.length() > j; j++) {

                NewsData newsData = new NewsData();
                JSONObject newsItem = newsArray.getJSONObject(j);



                newsData.setTitle(newsItem.getString("s"));
                newsData.setDesc(newsItem.getString("h"));

                JSONArray news_links=newsItem.getJSONArray("links");
                String url1 = "";
                // An entry whose "links" array is empty gets an empty URL instead of failing; only
                // the first link is used.
                if(news_links.length()>0)
                {
                    JSONObject news_link1 = news_links.getJSONObject(0);
                    url1 = "http://www.espncricinfo.com/" + news_link1.getString("url_component") + "/content/" + news_link1.getString("type") + "/" + news_link1.getString("object_id") + ".html";
                }
                newsData.setUrl(url1);

                // A missing "i" object or "p" value throws here and sends control to the catch
                // block.
                JSONObject news_pic1=newsItem.getJSONObject("i");
                newsData.setNewsPic("http://p.imgci.com"+news_pic1.getString("p"));
               ((StarterActivity)getActivity()).newsDataList.add(newsData);

            }


            // The adapter is set only after every entry parsed, so the list never shows a
            // half-built set.
            NewsAdapter mAdapter=new NewsAdapter(getActivity(), ((StarterActivity) getActivity()).newsDataList);
            mRecyclerView.setAdapter(mAdapter);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            ((StarterActivity)getActivity()).newsDataList=new ArrayList<>();
        }



    }
    /**
     * Rebuilds the pager over the activity's current LiveList and returns to the page last
     * selected; it needs viewPager and indicator from onViewCreated.
     */
    public  void onLoad()
    {
        adapter=new ImagePagerAdapter(getActivity(), ((StarterActivity)getActivity()).LiveList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPage);
        indicator.setViewPager(viewPager);
    }


    /**
     * Plain OK/Cancel dialog; only OK runs the given listener, Cancel just closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Builds one card view per live match, straight from the given list, with no view reuse.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private final LayoutInflater mLayoutInflater;
        ArrayList<LiveScoreItems> live_Itemlist;
        public ImagePagerAdapter(Context mContext, ArrayList<LiveScoreItems>live_Itemlist)
        {
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.live_Itemlist=live_Itemlist;
            this.mContext=mContext;
        }
        /**
         * Swaps in a new list and tells the pager that its count and pages may have changed.
         */
        public void updateList(ArrayList<LiveScoreItems>live_Itemlist)
        {
            this.live_Itemlist=live_Itemlist;
            notifyDataSetChanged();
        }
        /**
         * Used for Picasso loads and cast to StarterActivity for permission requests and fragment
         * replacement, so it must be that activity.
         */
        Context mContext;
        @Override
        public int getCount() {
            return live_Itemlist.size();
        }
        /**
         * instantiateItem returns the page view itself as its key, so identity is the test.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        /**
         * Fills the card from the match at this position, adds it to the container and returns it
         * as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

             ViewHolder holder=new ViewHolder(itemView,position);
            (itemView.findViewById(R.id.imageView)).setBackgroundColor(0x90000000);

            // Scores go through Html.fromHtml, so markup in them is rendered rather than shown as
            // text.
            holder.team1Scr.setText(Html.fromHtml(live_Itemlist.get(position).getTeam1Score()));
            holder.team2Scr.setText(Html.fromHtml(live_Itemlist.get(position).getTeam2Score()));
            holder.desc.setText(live_Itemlist.get(position).getDescription());
            // The break text is set only when it is not empty; otherwise the layout's own text
            // stays.
            if(!live_Itemlist.get(position).getBrk().equals(""))
            {
                holder.brk.setText(live_Itemlist.get(position).getBrk());
            }
            holder.teamA.setText(live_Itemlist.get(position).getTeamAName());
            holder.teamB.setText(live_Itemlist.get(position).getTeamBName());
            holder.matchId=live_Itemlist.get(position).getMatchId();
            holder.inningNo=live_Itemlist.get(position).getInningNo();
            holder.diaText="Match scheduled to begin at "+live_Itemlist.get(position).getStartDateTime();


            // An innings number that is empty or "0" is taken as a match not yet started: the card
            // shows the scheduled start time instead of the status.
            if(holder.inningNo.equals("") || holder.inningNo.equals("0"))
            {
                holder.staus.setText(holder.diaText);
            }
            else
            {
                holder.staus.setText(live_Itemlist.get(position).getStatus());
            }
            // On these fixed dates only the default flag is shown instead of the team images
            if(currentDate.equals(myDate)|| currentDate.equals(myDate2))
            {
                Picasso.with(mContext).load(R.drawable.flag).placeholder(R.drawable.flag).error(R.drawable.flag).into(holder.team1Im);
                Picasso.with(mContext).load(R.drawable.flag).placeholder(R.drawable.flag).error(R.drawable.flag).into(holder.team2Im);
            }
            else
            {
                // Flags load from the team image URLs, with the bundled flag shown while loading
                // and on failure.
                Picasso.with(mContext).load(live_Itemlist.get(position).getTeam1URL()).placeholder(R.drawable.flag).error(R.drawable.flag).into(holder.team1Im);
                Picasso.with(mContext).load(live_Itemlist.get(position).getTeam2URL()).placeholder(R.drawable.flag).error(R.drawable.flag).into(holder.team2Im);
            }

            container.addView(itemView);

            return  itemView;
        }

        /**
         * Holds one card's views and match fields and handles taps on that card.
         */
        class ViewHolder  implements View.OnClickListener
        {
            CircleImageView team1Im,team2Im;
            TextView teamA, teamB,desc,team1Scr,team2Scr,staus,brk;
            String matchId,inningNo,diaText;
            int pos=0;
            public ViewHolder(View v,int postion)
            {
                pos=postion;
                teamA=(TextView)v.findViewById(R.id.team1);
                teamB=(TextView)v.findViewById(R.id.team2);
                team1Im=(CircleImageView)v.findViewById(R.id.team1Flag);
                team2Im=(CircleImageView)v.findViewById(R.id.team2Flag);
                desc=(TextView)v.findViewById(R.id.description);
                team1Scr=(TextView)v.findViewById(R.id.team1_score);
                team2Scr=(TextView)v.findViewById(R.id.team2_score);
                staus=(TextView)v.findViewById(R.id.status);
                brk=(TextView)v.findViewById(R.id.bre);
                // The position is also stored as the view's tag; onClick reads it back from there.
                v.setTag(postion);
                v.setOnClickListener(this);

            }
            /**
             * A match not yet started opens the reminder dialog; any other opens ScoreCardFragment
             * with the match id and series name as "matchid" and "name".
             */
            @Override
            public void onClick(View v) {
                Log.e("Id",live_Itemlist.get(pos).getMatchId());


                 int pos=Integer.valueOf(String.valueOf(v.getTag()));

                if(inningNo.equals("") || inningNo.equals("0"))
                {

                      dialog(pos,diaText);

                }
                else
                {
                    ScoreCardFragment fragment=new ScoreCardFragment();
                    Bundle b=new Bundle();
                    b.putString("matchid",live_Itemlist.get(pos).getMatchId());
                    b.putString("name",live_Itemlist.get(pos).getSeriesName());
                    fragment.setArguments(b);
                    ((StarterActivity)mContext).replaceFragment(fragment);
                }

            }
            /**
             * Warning dialog titled with both scores; OK dismisses it, and the second button tries
             * to add a calendar reminder.
             */
            void dialog(final int pos, String str)
            {
                // Reminder text is "<team1 score> vs <team2 score>", a newline, then the
                // description.
                final String textShow= live_Itemlist.get(pos).getTeam1Score() + " vs " + live_Itemlist.get(pos).getTeam2Score() + "\n " + live_Itemlist.get(pos).getDescription();

                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(live_Itemlist.get(pos).getTeam1Score() + " vs " + live_Itemlist.get(pos).getTeam2Score())
                        .setContentText(str)
                        .setConfirmText("OK")
                        .setCancelText("Add Remainder")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sDialog) {



                                // Without calendar permission on API 23 and later, this tap only
                                // asks for it; the reminder is added on a later tap, once the
                                // check passes.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                        &&  ContextCompat.checkSelfPermission(mContext,
                                        android.Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED)
                                {


                                    // When the rationale should be shown, the request is made at
                                    // once; otherwise the explanation dialog comes first and the
                                    // request runs only on OK.
                                    if (ActivityCompat.shouldShowRequestPermissionRationale((StarterActivity)mContext, android.Manifest.permission.READ_CALENDAR))
                                    {

                                        ActivityCompat.requestPermissions((StarterActivity)mContext,new String[] {android.Manifest.permission.READ_CALENDAR,android.Manifest.permission.WRITE_CALENDAR},1);
                                    }
                                    else
                                    {
                                        showMessageOKCancel("You need to allow access to CALENDAR",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        ActivityCompat.requestPermissions((StarterActivity)mContext,new String[] {android.Manifest.permission.READ_CALENDAR,android.Manifest.permission.WRITE_CALENDAR},1);

                                                    }
                                                });
                                    }


                                }
                                else
                                {

                                    // Util returns whether the reminder was added; the same dialog
                                    // is then turned into a success or error message with its
                                    // second button hidden.
                                    if (Util.addRemainderInCalendar(mContext, textShow,live_Itemlist.get(pos).getStartDateTime()))
                                    {

                                        sDialog.setTitleText("Remainder")
                                                .setContentText("Remainder added successfully !")
                                                .setConfirmText("OK")
                                                .showCancelButton(false)
                                                .setConfirmClickListener(null)
                                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);


                                    }
                                    else
                                    {

                                        sDialog.setTitleText("Remainder")
                                                .setContentText("Remainder added Failed !")
                                                .setConfirmText("Try Again")
                                                .showCancelButton(false)
                                                .setConfirmClickListener(null)
                                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                    }

                                }


                            }
                        })
                        .show();
            }

        }

        /**
         * Removes the page view returned by instantiateItem; the cast means the pager_item root
         * must be a RelativeLayout.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }
    }

}
