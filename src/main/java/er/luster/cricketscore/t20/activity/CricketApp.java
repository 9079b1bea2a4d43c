package er.luster.cricketscore.t20.activity;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.firebase.FirebaseApp;
import com.talrito.firebase.remote.RemoteConfig;

import java.io.File;

/**
 * The Application: holds the one Volley queue that every api class sends through, and starts the
 * remote config when the app starts.
 */
public class CricketApp extends Application {

    public static final String TAG = CricketApp.class.getSimpleName();

    /**
     * The origin that the api classes name. When the system property "api.origin" is set (for
     * example http://127.0.0.1:8080), requests to this origin go there instead.
     */
    static final String API_ORIGIN = "https://api.espncricinfo.com";

    private static CricketApp mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        FirebaseApp.initializeApp(this);
        RemoteConfig.initConfig();
    }

    public static synchronized CricketApp getInstance() {
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built by hand rather than with Volley.newRequestQueue, whose branch for old
            // platforms loads the Apache HTTP client.
            HurlStack stack = new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String url) {
                    String origin = System.getProperty("api.origin");
                    if (origin != null && url.startsWith(API_ORIGIN)) {
                        return origin + url.substring(API_ORIGIN.length());
                    }
                    return url;
                }
            });
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(stack));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    /**
     * Every request is tagged with TAG, so cancelPendingRequests(TAG) drops all that are in flight.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
