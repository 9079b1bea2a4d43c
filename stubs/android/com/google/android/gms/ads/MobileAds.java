// Stand-in for Google Mobile Ads (not served by the registry): a plain stand-in for the ad
// service, with only the members the app calls. No ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
