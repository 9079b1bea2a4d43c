/*
 * Builds the home screen: an ad banner, a swipeable pager of live-match cards taken from the
 * hosting StarterActivity's shared LiveList, and a vertical list of gallery pictures fetched over
 * the network. onViewCreated records this fragment as the activity's currentFragment, wires the
 * pager and its indicator, computes today's date string and starts the gallery request. onLoad
 * rebuilds the pager from the same LiveList and returns to the last selected page. Tapping a card
 * opens a ScoreCardFragment once an innings has begun, or otherwise shows a dialog that can add a
 * calendar reminder after calendar permission is granted. summaryapi parses a match summary into
 * batsman and bowler lists stored on one LiveList entry.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.CricketApp;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.GalleryAdapter;
import er.luster.cricketscore.t20.api.GetGalleryApi;
import er.luster.cricketscore.t20.api.SummaryApi;
import er.luster.cricketscore.t20.items.BatsMan;
import er.luster.cricketscore.t20.items.Bowler;
import er.luster.cricketscore.t20.items.GalleryItem;
import er.luster.cricketscore.t20.items.LiveScoreItems;
import er.luster.cricketscore.t20.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by a StarterActivity: the code casts getActivity() and the adapter's context to
 * that class, and a different host throws ClassCastException.
 */
public class Hone_FragmentNew extends Fragment {

    CircleIndicator indicator;
    ViewPager viewPager;
    ImagePagerAdapter adapter;
    /**
     * Selected pager page, updated by the page-change listener and reapplied after every
     * setAdapter call, so that a rebuild in onLoad returns to the same card instead of the first
     * one.
     */
    int currentPage = 0;

    RecyclerView galleryList;

    /**
     * myDate and myDate2 are compared with currentDate in instantiateItem, so they must use the
     * same day-month-year form with no zero padding; on a match both team flags show the bundled
     * flag drawable instead of the remote images.
     */
    String myDate = "16-6-2017";
    String myDate2 = "16-6-2017";
    String currentDate = "";

    /**
     * Replaced by a new list on each gallery response rather than appended to.
     */
    ArrayList<GalleryItem> galleryItem = new ArrayList<>();

    /**
     * Request code for the calendar permission request made in onViewCreated; the reminder dialog
     * requests the same permissions with code 1, so a result handler can tell the two apart.
     */
    private static final int PERMISSIONS_REQUEST_READ_CALENDAR = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity's title is set here, while the view is being created, so it changes
        // each time this fragment is shown.
        getActivity().setTitle("Live Score");
        return inflater.inflate(R.layout.home_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((StarterActivity) getActivity()).currentFragment = this;

        // The banner request is built with default options and loads on its own, separate from the
        // score and gallery data.
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        galleryList = (RecyclerView) view.findViewById(R.id.galleryList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        galleryList.setLayoutManager(manager);
        // The adapter is given the activity's LiveList object itself, so it sees later changes to
        // that list, but the pager only redraws when notified or rebuilt.
        adapter = new ImagePagerAdapter(getActivity(), ((StarterActivity) getActivity()).LiveList);
        viewPager.setAdapter(adapter);
        // currentPage is 0 on a fresh fragment; on later calls it restores the page the user last
        // selected.
        viewPager.setCurrentItem(currentPage);
        // The indicator reads the page count from the pager's adapter, so it is attached only
        // after setAdapter.
        indicator.setViewPager(viewPager);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; the numbers are joined without zero padding
        // to match the fixed date strings.
        currentDate = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

        Log.e("DATE", currentDate);

        // The gallery list has no adapter until this request answers, so it stays empty until then
        // or after an error.
        getGalleyAPi();

        // Only onPageSelected does work; it keeps currentPage in step with the user's swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runtime permission checks exist only from Android M upward; on older versions the
        // calendar permissions come from the manifest at install. Read and write access are asked
        // for together whenever read access is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR},
                        PERMISSIONS_REQUEST_READ_CALENDAR);
            }
        }
    }

    /**
     * Rebuilds the pager from the current LiveList instead of notifying the old adapter, then
     * restores currentPage and reattaches the indicator. It may run only after onViewCreated,
     * because viewPager and indicator are still null before that.
     */
    public void onLoad() {
        adapter = new ImagePagerAdapter(getActivity(), ((StarterActivity) getActivity()).LiveList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPage);
        indicator.setViewPager(viewPager);
    }

    /**
     * One card per LiveScoreItems entry. Each page's inflated view is also the key object returned
     * from instantiateItem, which is why isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private final LayoutInflater mLayoutInflater;
        ArrayList<LiveScoreItems> live_Itemlist;
        Context mContext;

        public ImagePagerAdapter(Context mContext, ArrayList<LiveScoreItems> items) {
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            this.live_Itemlist = items;
            this.mContext = mContext;
        }

        /**
         * Swaps in a new list and notifies the pager. Because getItemPosition is not overridden,
         * PagerAdapter's default keeps pages that are already built, so only the page count
         * changes at once.
         */
        public void updateList(ArrayList<LiveScoreItems> items) {
            this.live_Itemlist = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The page count follows the list size; an empty LiveList gives a pager with no cards.
            return live_Itemlist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            // Inflated with attachToRoot false and added to the container by hand before
            // returning, as PagerAdapter expects from instantiateItem.
            final View itemView = mLayoutInflater.inflate(R.layout.paget_item_new, container, false);

            final ViewHolder holder = new ViewHolder(itemView, position);

            // Scores go through Html.fromHtml, so any markup in the score strings shows as styled
            // text rather than as raw tags.
            holder.team1Scr.setText(Html.fromHtml(live_Itemlist.get(position).getTeam1Score()));
            holder.team2Scr.setText(Html.fromHtml(live_Itemlist.get(position).getTeam2Score()));
            holder.desc.setText(live_Itemlist.get(position).getDescription());
            // An over count is shown only when it is neither null nor empty; for example "12.3"
            // becomes "12.3 Ov", and otherwise the view keeps the text from its layout.
            if (live_Itemlist.get(position).getTeam1Over() != null && !live_Itemlist.get(position).getTeam1Over().equals("")) {
                Log.e("OVER", "1 = " + live_Itemlist.get(position).getTeam1Over());
                holder.team1Over.setText(live_Itemlist.get(position).getTeam1Over() + " Ov");
            }

            if (live_Itemlist.get(position).getTeam2Over() != null && !live_Itemlist.get(position).getTeam2Over().equals("")) {
                Log.e("OVER", "2 = " + live_Itemlist.get(position).getTeam2Over());
                holder.team2Over.setText(live_Itemlist.get(position).getTeam2Over() + " Ov");
            }
            holder.teamA.setText(live_Itemlist.get(position).getTeamAName());
            holder.teamB.setText(live_Itemlist.get(position).getTeamBName());
            holder.matchId = live_Itemlist.get(position).getMatchId();
            holder.inningNo = live_Itemlist.get(position).getInningNo();
            // Built before the status check so that the same scheduled-start text serves both as
            // the status line and as the dialog text for a match that has not begun.
            holder.diaText = "Match scheduled to begin at " + live_Itemlist.get(position).getStartTime();
            // An inning number that is neither empty nor "0" counts as play having begun: the
            // status shows the break text when one is set and the match status otherwise. Any
            // other value shows the scheduled start time.
            if (!holder.inningNo.equals("") && !holder.inningNo.equals("0")) {
                if (live_Itemlist.get(position).getBrk().equals("")) {
                    holder.staus.setText(live_Itemlist.get(position).getStatus());
                } else {
                    holder.staus.setText(live_Itemlist.get(position).getBrk());
                }
            } else {
                holder.staus.setText(holder.diaText);
            }

            // On either fixed date both flags come from the bundled drawable; on every other date
            // they load from the team image URLs, and the same drawable is used as placeholder and
            // on error.
            if (currentDate.equals(myDate) || currentDate.equals(myDate2)) {
                Picasso.with(mContext).load(R.drawable.flag)
                        .placeholder(R.drawable.flag).error(R.drawable.flag)
                        .into(holder.team1Im);

                Picasso.with(mContext).load(R.drawable.flag)
                        .placeholder(R.drawable.flag).error(R.drawable.flag)
                        .into(holder.team2Im);
            } else {
                Picasso.with(mContext).load(live_Itemlist.get(position).getTeam1URL())
                        .placeholder(R.drawable.flag).error(R.drawable.flag)
                        .into(holder.team1Im);

                Picasso.with(mContext).load(live_Itemlist.get(position).getTeam2URL())
                        .placeholder(R.drawable.flag).error(R.drawable.flag)
                        .into(holder.team2Im);
            }
            container.addView(itemView);

            // The returned view is the key that isViewFromObject and destroyItem later receive.
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of the card layout to be a RelativeLayout; a different
            // root type throws ClassCastException when a page is removed.
            container.removeView((RelativeLayout) object);
        }

        //Inner Class
        class ViewHolder implements View.OnClickListener {
            TextView teamA, teamB;
            CircleImageView team1Im, team2Im;
            TextView desc;
            TextView team1Scr, team2Scr;
            TextView team1Over, team2Over;
            TextView staus;
            String matchId, inningNo;
            int pos = 0;
            String diaText;

            public ViewHolder(View v, int postion) {
                pos = postion;
                teamA = (TextView) v.findViewById(R.id.team1Name);
                teamB = (TextView) v.findViewById(R.id.team2Name);
                team1Im = (CircleImageView) v.findViewById(R.id.team1Flag);
                team2Im = (CircleImageView) v.findViewById(R.id.team2Flag);
                desc = (TextView) v.findViewById(R.id.description);
                team1Scr = (TextView) v.findViewById(R.id.team1_score);
                team2Scr = (TextView) v.findViewById(R.id.team2_score);
                team1Over = (TextView) v.findViewById(R.id.team1_over);
                team2Over = (TextView) v.findViewById(R.id.team2_over);
                staus = (TextView) v.findViewById(R.id.status);
                // The tag carries the position so that onClick can read it back from the clicked
                // view.
                v.setTag(postion);
                v.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                Log.e("Id", live_Itemlist.get(pos).getMatchId());

                // This local pos hides the field of the same name; both hold the position given to
                // the constructor.
                int pos = Integer.valueOf(String.valueOf(v.getTag()));
                // Uses the same started-innings rule as the status text. Pending requests under
                // CricketApp.TAG are cancelled before switching, and the score card gets the match
                // id and series name as arguments.
                if (!inningNo.equals("") && !inningNo.equals("0")) {
                    CricketApp.getInstance().cancelPendingRequests(CricketApp.TAG);
                    ScoreCardFragment fragment = new ScoreCardFragment();
                    Bundle b = new Bundle();
                    b.putString("matchid", live_Itemlist.get(pos).getMatchId());
                    b.putString("name", live_Itemlist.get(pos).getSeriesName());
                    fragment.setArguments(b);
                    ((StarterActivity) mContext).replaceFragment(fragment);
                } else {
                    dialog(pos,diaText);
                }

            }

            /**
             * Warning dialog for a match that has not started. textShow, made of the team names
             * and the description, becomes the text of the calendar reminder. Confirm only closes
             * the dialog, and the cancel button is used as the add-reminder action.
             */
            void dialog(final int pos, String text) {
                final String textShow = live_Itemlist.get(pos).getTeamAName() + " vs " + live_Itemlist.get(pos).getTeamBName()
                        + "\n" + live_Itemlist.get(pos).getDescription();
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(live_Itemlist.get(pos).getTeamAName() + " vs " + live_Itemlist.get(pos).getTeamBName())
                        .setContentText(text)
                        .setConfirmText("OK")
                        .setCancelText("Add Remainder")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Without calendar permission on M or later, the permission is
                                // asked for again: directly when the system reports that a
                                // rationale should be shown, and after an explanation dialog
                                // otherwise. No reminder is added on this tap.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                        && ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_CALENDAR)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    if (ActivityCompat.shouldShowRequestPermissionRationale((StarterActivity) mContext,
                                            android.Manifest.permission.READ_CALENDAR)) {
                                        ActivityCompat.requestPermissions((StarterActivity) mContext,
                                                new String[]{android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR},
                                                1);
                                    } else {
                                        showMessageOKCancel("You need to allow access to CALENDAR", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityCompat.requestPermissions((StarterActivity) mContext,
                                                        new String[]{android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR},
                                                        1);
                                            }
                                        });
                                    }
                                } else if (Util.addRemainderInCalendar(mContext, textShow,
                                        live_Itemlist.get(pos).getStartDateTime())) {
                                    sweetAlertDialog.setTitleText("Remainder")
                                            .setContentText("Remainder added successfully !")
                                            .setConfirmText("OK")
                                            .showCancelButton(false)
                                            .setConfirmClickListener(null)
                                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                } else {
                                    sweetAlertDialog.setTitleText("Remainder")
                                            .setContentText("Remainder added Failed !")
                                            .setConfirmText("Try Again")
                                            .showCancelButton(false)
                                            .setConfirmClickListener(null)
                                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                }
                            }
                        }).show();
            }
        }
    }

    /**
     * Plain OK and Cancel dialog; Cancel has no listener and only closes it, so permission is
     * requested only through the OK listener.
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
     * This method only constructs a SummaryApi; the parsed data arrives later through the
     * overridden callbacks. pos indexes the activity's LiveList, so that entry must still exist
     * when the response comes in.
     */
    public void summaryapi(final String matchId, final int pos) {
        new SummaryApi(getActivity(), matchId) {
            @Override
            public void responseObjectApi(JSONObject response) {
                super.responseObjectApi(response);
                try {
                    Log.e("MATCH", "" + matchId + " = " + pos);
                    // A missing key anywhere throws JSONException, which ends parsing at that
                    // point. A list already stored on the LiveList entry stays, and the rest is
                    // skipped.
                    JSONArray inningArr = response.getJSONArray("innings");
                    JSONObject playerArr = response.getJSONObject("player");

                    for (int i = 0; i < inningArr.length(); i++) {
                        JSONObject json = inningArr.getJSONObject(i);
                        // Only the innings whose innings_number is the string "3" is read; the
                        // other innings are ignored.
                        if (json.getString("innings_number").equals("3")) {
                            JSONArray jsonArr = json.getJSONArray("batting");
                            ArrayList<BatsMan> batsMans = new ArrayList<>();
                            for (int j = 0; j < jsonArr.length(); j++) {
                                JSONObject jData = jsonArr.getJSONObject(j);
                                BatsMan batsman = new BatsMan();
                                batsman.setDismissal(jData.getString("dismissal"));
                                batsman.setBatsManId(jData.getString("player_id"));
                                // Player names are looked up in the "player" object by player_id,
                                // so each batting and bowling id must have an entry there.
                                batsman.setBatsManName(playerArr.getJSONObject(batsman.getBatsManId()).getString("name"));
                                batsman.setRuns(jData.getString("runs"));
                                batsman.setStrikeRate(jData.getString("strike_rate"));
                                batsman.setFours(jData.getString("fours"));
                                batsman.setSixes(jData.getString("sixes"));
                                // A batsman is added only when the dismissal string equals "12";
                                // all other batting rows are parsed and then dropped.
                                if (batsman.getDismissal().equals("12")) {
                                    batsMans.add(batsman);
                                }
                            }
                            ((StarterActivity) getActivity()).LiveList.get(pos).setBatsManArrayList(batsMans);

                            ArrayList<Bowler> bowlers = new ArrayList<>();
                            JSONArray bowingArr = json.getJSONArray("bowling");
                            for (int k = 0; k < bowingArr.length(); k++) {
                                JSONObject bow = bowingArr.getJSONObject(k);
                                Bowler bowler = new Bowler();
                                bowler.setLive_current_name(bow.getString("live_current_name"));
                                bowler.setBowlerId(bow.getString("player_id"));
                                bowler.setBowlerName(playerArr.getJSONObject(bowler.getBowlerId()).getString("name"));
                                bowler.setOver(bow.getString("overs"));
                                bowler.setMaidens(bow.getString("maidens"));
                                bowler.setRuns(bow.getString("conceded"));
                                bowler.setWickets(bow.getString("wickets"));
                                // Only rows marked "current bowler" or "previous bowler" are kept,
                                // so at most those entries reach the LiveList item.
                                if (bowler.getLive_current_name().equals("current bowler") ||
                                        bowler.getLive_current_name().equals("previous bowler")) {
                                    bowlers.add(bowler);
                                }
                            }
                            ((StarterActivity) getActivity()).LiveList.get(pos).setBowlerArrayList(bowlers);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorApi(VolleyError error) {
                super.errorApi(error);
            }
        };
    }

    /**
     * Only constructs a GetGalleryApi; the results arrive through responseArrayApi.
     */
    void getGalleyAPi() {
        new GetGalleryApi(getActivity()) {
            @Override
            public void responseArrayApi(JSONArray array) {
                super.responseArrayApi(array);
                galleryItem = new ArrayList<>();
                // Each element has its own try block, so an element missing "c", "h", "i.p" or
                // "uc" is logged and skipped while the other elements are kept.
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject jData = array.getJSONObject(i);
                        GalleryItem gallery_Item = new GalleryItem();
                        gallery_Item.setCopyRight(jData.getString("c"));
                        gallery_Item.setHeading(jData.getString("h"));

                        // The image field "i.p" holds a path that is joined to a fixed host to
                        // form the full picture URL.
                        gallery_Item.setPicture("http://p.imgci.com" + jData.getJSONObject("i").getString("p"));

                        gallery_Item.setUc(jData.getString("uc"));
                        galleryItem.add(gallery_Item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A new GalleryAdapter is set on every response, even one with no elements, and
                // that gives an empty list.
                galleryList.setAdapter(new GalleryAdapter(getActivity(), galleryItem));
            }

            @Override
            public void errorApi(VolleyError error) {
                // Errors only go to the base handler; the gallery list is left without an adapter.
                super.errorApi(error);
            }
        };
    }
}
