package com.talrito.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talrito.utils.Constants;

import er.luster.cricketscore.R;

import icepick.Icepick;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base fragment that reads the stored subscription status, registration id and user token once in
 * onCreate and hands them to subclasses through getters that turn missing values into empty
 * strings. It also saves and restores Icepick-annotated fields across configuration changes,
 * offers helpers to check and request phone-state, SMS and coarse-location permissions under one
 * request code, and shows a toast with the outcome. Subclasses add their Rx subscriptions to the
 * shared CompositeDisposable and clear them through disposeRequest.
 */
public class BaseFragment extends Fragment {

    private static final int READ_PHONE_REQUEST = 170;
    private static final int READ_SMS_REQUEST = 171;

    private String status, userId, userToken;
    /**
     * Shared by subclasses; once disposed it cannot be reused, because RxJava disposes anything
     * added to a disposed CompositeDisposable right away.
     */
    protected final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read only in onCreate, so values written to preferences later are not seen until the
        // fragment is created again; getPrefrences gives an empty string for a key never stored.
        status = Constants.getPrefrences(getContext(), Constants.SUBSCRIPTION_STATUS);
        userId = Constants.getPrefrences(getContext(), Constants.REGISTRATIONID);
        userToken = Constants.getPrefrences(getContext(), Constants.USERTOKEN);

        Log.e("TAG", " UserId " + userId + " status " + status);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the fields that subclasses annotate for Icepick, from the bundle written in
        // onSaveInstanceState.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * A stored id of "0" counts as no user, so both a missing and a zero id come back as an empty
     * string.
     */
    public String getUserId() {
        if (userId == null || userId.equalsIgnoreCase("0"))
            return "";
        else
            return userId;
    }

    public String getToken() {
        if (userToken == null)
            return "";
        else
            return userToken;
    }

    public boolean isAdsShow() {
        return false;
    }


    /**
     * The status bar colour can only be set from Lollipop on, so on older devices the call does
     * nothing; the fragment must be attached to its activity.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * True only when all three permissions are granted; a single missing one makes it false.
     */
    public boolean checkPermission() {
        int phone = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE);
        int sms = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_SMS);
        int location = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        return phone == PackageManager.PERMISSION_GRANTED &&
                sms == PackageManager.PERMISSION_GRANTED &&
                location == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether or not a rationale should be shown, the same three permissions are requested
     * together under READ_PHONE_REQUEST, whose answer arrives in onRequestPermissionsResult.
     */
    public void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.READ_PHONE_STATE) &&
                ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.READ_SMS) &&
                ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_SMS,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    READ_PHONE_REQUEST);
        } else {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_SMS,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    READ_PHONE_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case READ_PHONE_REQUEST:
                // The grant results follow the order of the requested array, so indexes 0, 1 and 2
                // are phone state, SMS and coarse location; all three must be granted for the
                // success toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Constants.showToast(getActivity(), Constants.TOAST_TYPE_MESSAGE, getString(R.string.permission_granted), Constants.ToastLength.SHORT);
                } else {
                    Constants.showToast(getActivity(), Constants.TOAST_TYPE_MESSAGE, getString(R.string.permission_deneid), Constants.ToastLength.SHORT);
                }
                break;
        }
    }
    public void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
