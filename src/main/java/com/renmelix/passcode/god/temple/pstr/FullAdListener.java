/*
 * Ad listener whose callbacks all do nothing, so a subclass overrides only the events it needs; it
 * keeps the given context in a field.
 */
package com.renmelix.passcode.god.temple.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class FullAdListener extends AdListener {

    private Context mContext;

    public FullAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
