/*
 * Shows the web page named by the "url" argument in a WebView, with JavaScript and automatic image
 * loading turned on. ClientLoader loads followed links in the same WebView, so navigation stays
 * inside this screen.
 */
package er.luster.cricketscore.t20.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import er.luster.cricketscore.R;

public class NewsFragment extends Fragment {

    WebView newsView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_lay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("News");
        // The fragment must be created with an arguments bundle; without one getArguments()
        // returns null and this line throws.
        String url = getArguments().getString("url");
        newsView = (WebView) view.findViewById(R.id.newsView);
        newsView.setWebViewClient(new ClientLoader());
        newsView.getSettings().setLoadsImagesAutomatically(true);
        newsView.getSettings().setJavaScriptEnabled(true);
        // Inside-overlay scrollbars draw over the page content instead of taking space beside it.
        newsView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        newsView.loadUrl(url);
    }

    private class ClientLoader extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps each clicked link inside this WebView
         * instead of passing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
