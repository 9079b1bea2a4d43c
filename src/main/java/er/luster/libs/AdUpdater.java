package er.luster.libs;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Handle java thread to update ad view after 62 500ms delays time
 */
public class AdUpdater extends Thread
{
    Activity activity;
    AdView adview;
    volatile boolean isRun;

    /**
     * Initialize Object
     * @param activity activity whose UI thread loads the ad
     * @param adView ad view to reload
     */
    public AdUpdater(Activity activity, AdView adView)
    {
        this.activity = activity;
        adview = adView;
        isRun = true;
    }

    /**
     * Run new Java thread
     */
    @Override
    public void run()
    {
        super.run();

        while(isRun == true)
        {
            // 62 sleeps of 500 ms give a 31,000 ms wait before each reload.
            for(int i=0; i<62; i++) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // Interruption is swallowed, so interrupt() ends neither the wait nor the
                    // thread; only Stop() ends the loop.
                    e.printStackTrace();
                }
            }
            if (isRun) {
                LoadAd();
            }
        }
    }

    /**
     * Stop current thread
     */
    public void Stop()
    {
        // Takes effect when the current wait ends; that round posts no ad load.
        isRun = false;
    }

    /**
     * Load a new ad request into the ad view on the activity's UI thread
     * When activity or ad object is null, not update
     */
    private void LoadAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        if(activity != null) {
            // The AdView is touched only on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(adview != null) {
                        adview.loadAd(adRequest);
                    }
                }
            });
        }
    }
}
