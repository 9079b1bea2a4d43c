/*
 * Wraps the Firebase Remote Config singleton: initConfig loads the XML defaults, turns developer
 * mode off and starts a fetch that activates the new values once it succeeds, while the static
 * getters read whatever values are currently active. Until a fetch has been activated, each getter
 * sees the bundled default for its key, and for a key with neither a fetched nor a default value
 * Firebase returns an empty string or false. addAsyncListener starts another fetch with the same
 * cache window but leaves activation to the caller through activateFetched.
 */
package com.talrito.firebase.remote;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import er.luster.cricketscore.R;

public class RemoteConfig {

    private static final String TAG = RemoteConfig.class.getSimpleName();
    /**
     * Cache window in seconds passed to every fetch; a fetch within 60 seconds of the last
     * successful one may be served from the cached values instead of the server.
     */
    private static long cacheExpirationTime = 60;

    public static void initConfig() {

        final FirebaseRemoteConfig configInstance = configInstance();
        configInstance.setDefaults(R.xml.remote_config_defaults);
        configInstance.setConfigSettings(configSettings());
        cacheExpirationTime = 60;
        configInstance.fetch(cacheExpirationTime).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // A failed fetch is ignored, leaving the previously active values or the defaults
                // in place.
                if (task.isSuccessful()) {
                    Log.d(TAG, "call: Fetch successful");
                    configInstance.activateFetched();
                }
            }
        });
    }

    private static FirebaseRemoteConfig configInstance() {
        return FirebaseRemoteConfig.getInstance();
    }

    private static FirebaseRemoteConfigSettings configSettings() {
        return new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
    }

    /*
    * base url
    * */
    public static String getBaseLiveUrl() {
        return configInstance().getString("base_url_live");
    }

    public static String getBaseStagingUrl() {
        return configInstance().getString("base_url_staging");
    }


    /*
    * Database node
    * */
    public static String getLiveNode() {
        return configInstance().getString("Db_Node");
    }

    public static String getStagingNode() {
        return configInstance().getString("Db_Node_Staging");
    }


    /*
    * API autherization
    * */
    public static String getAuthUser() {
        return configInstance().getString("Auth_UserName");
    }

    public static String getAuthPassword() {
        return configInstance().getString("Auth_Password");
    }

    /**
     * Adds a listener to be run when the config is fetched.
     *
     * @param listener listener callback
     */
    public static void addAsyncListener(OnCompleteListener<Void> listener) {
        // Fetched values stay inactive until activateFetched is called, so a listener that wants
        // the new values must call it before reading any getter.
        configInstance().fetch(cacheExpirationTime).addOnCompleteListener(listener);
    }

    public static void activateFetched() {
        configInstance().activateFetched();
    }


    /**
     * Get the app version
     */
    public static String getAppVersion() {
        String app_version = configInstance().getString("update_version");
        Log.i(TAG, "app_version " + app_version);
        return app_version;
    }

    /**
     * Check and return if the current build is not supported
     */
    public static boolean isAppForceUpdate() {
        boolean app_version = configInstance().getBoolean("is_update_on");
        Log.i(TAG, "is_update_on " + app_version);
        return app_version;
    }

}
