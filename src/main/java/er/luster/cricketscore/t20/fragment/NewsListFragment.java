/*
 * Shows news stories in a RecyclerView, keeping the parsed items in the hosting StarterActivity's
 * newsDataList so that a later view of the fragment reuses them without a new request.
 * onViewCreated binds a NewsAdapter to a non-empty cached list; otherwise it resets the list and
 * starts a NewsRequest. When the fragment is still attached, the success callback passes the JSON
 * to json_Response. json_Response rebuilds the list with the carousel story first and each entry
 * of the news array after it, then sets the adapter. Every path casts getActivity() to
 * StarterActivity, so the host must be that activity.
 */
package er.luster.cricketscore.t20.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.StarterActivity;
import er.luster.cricketscore.t20.adapter.NewsAdapter;
import er.luster.cricketscore.t20.api.NewsApi;
import er.luster.cricketscore.t20.items.NewsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class creates the Fragment for shows News data.
 */

public class NewsListFragment extends Fragment {

    /**
     * Defining RecyclerView Object.
     */

    private RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle("News");
        return inflater.inflate(R.layout.news_list_lay,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Finding the RecyclerView Id.
        mRecyclerView = ( RecyclerView ) view.findViewById( R.id.newsList );

        // Hold a reference to the RecyclerView and set This RecyclerView Size to be fixed
        mRecyclerView.setHasFixedSize( true );
        mRecyclerView.setLayoutManager( new LinearLayoutManager( getActivity() ) );

        // A non-empty cached list means an earlier parse finished, so it is shown straight away
        // and no request is made; an empty list, whether new or reset after a failure, leads to a
        // new request.
        if (((StarterActivity)getActivity()).newsDataList.size()>0)
        {
            mRecyclerView.setAdapter( new NewsAdapter( getActivity(),((StarterActivity)getActivity())
                    .newsDataList));
        }
        else {
            ((StarterActivity)getActivity()).newsDataList=new ArrayList<NewsData>();

            // The empty list set just above stays in place until json_Response assigns a filled
            // one.
            getNewsData();
        }
    }


    void getNewsData()
    {
        // No reference to the request is kept; results come back only through the overridden
        // callbacks of NewsRequest.
        new NewsRequest(getActivity());
    }

    /**
     * This class handles News Api Requests.
     */

    class NewsRequest extends NewsApi
    {
        NewsRequest(Context context)
        {
            super(context);
        }

        @Override
        public void responseObjectApi(JSONObject response)
        {
            // Success
            super.responseObjectApi(response);

            // Parsing runs only after the base class has handled the response, and only while
            // the fragment is still attached.
            if (isAdded()) {
                json_Response(response);
            }
        }

        /**
         * Only the base handling runs, so the cached list stays empty and the next onViewCreated
         * asks again.
         */
        @Override
        public void errorApi(VolleyError error)
        {
            //Error Response
            super.errorApi(error);
        }
    }

    /**
     * Calls on News response.
     * @param response News response
     */

   public void json_Response(JSONObject response)
    {
        try {
            // The response must hold a news object with both a carousel object and a news array;
            // if either is missing, the parse throws and ends.
            JSONObject newsA=response.getJSONObject("news");

            JSONObject carousel=newsA.getJSONObject("carousel");
            StarterActivity starterActivity=((StarterActivity)getActivity());

            // A fresh list is assigned so that items from an earlier parse never stay; on success
            // the carousel story is always at index 0.
            starterActivity.newsDataList=new ArrayList<NewsData>();
            NewsData nd1=new NewsData();
            nd1.setTitle(carousel.getString("s"));
            nd1.setDesc(carousel.getString("h"));

            JSONObject news_link=carousel.getJSONObject("l");
            // The story link joins three fields of l after a fixed host. For example,
            // url_component a, type story and object_id 7 end in a/content/story/7.html.
            nd1.setUrl("http://www.espncricinfo.com/"+news_link.getString("url_component")+"/content/"+
                    news_link.getString("type")+"/"+news_link.getString("object_id")+".html");
            nd1.setNewsPic("http://p.imgci.com"+carousel.getJSONObject("i").getString("p"));
            ((StarterActivity)getActivity()).newsDataList.add(nd1);


            JSONArray newsArray=newsA.getJSONArray("news");
            for(int i=0;i<newsArray.length();i++)
            {
                NewsData nd=new NewsData();
                JSONObject newsItem=newsArray.getJSONObject(i);
                nd.setTitle(newsItem.getString("s"));
                nd.setDesc(newsItem.getString("h"));
                JSONArray links=newsItem.getJSONArray("links");
                String url="";
                // Only the first entry of links is used; an empty links array leaves the item with
                // an empty url rather than failing.
                if(links.length()>0) {
                     url = "http://www.espncricinfo.com/" + links.getJSONObject(0).getString("url_component") + "/content/" +
                            links.getJSONObject(0).getString("type") + "/" +
                            links.getJSONObject(0).getString("object_id") + ".html";
                }
                nd.setUrl(url);

                // Unlike links, i is required, so a single entry without it throws and drops the
                // whole list.
                nd.setNewsPic("http://p.imgci.com"+newsItem.getJSONObject("i").getString("p"));
                ((StarterActivity)getActivity()).newsDataList.add(nd);

            }
            NewsAdapter mAdapter = new NewsAdapter( getActivity(),
                    ((StarterActivity)getActivity()).newsDataList );
            // The adapter is set only after every item has parsed. On a JSONException the list is
            // emptied, so the next visit asks again, and the RecyclerView gets no new adapter.
            mRecyclerView.setAdapter( mAdapter);


        } catch (JSONException e) {
            // The trace is printed and the list is reset to empty, so the half-built list is
            // discarded.
            e.printStackTrace();
            ((StarterActivity)getActivity()).newsDataList=new ArrayList<NewsData>();
        }
    }
}
