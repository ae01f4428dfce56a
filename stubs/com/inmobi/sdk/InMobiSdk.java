package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the InMobi ads SDK (an ad service): init checks the account id only.
 */
public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        listener.onInitializationComplete(null == accountId || accountId.isEmpty()
                ? new Error("Account id cannot be null or empty") : null);
    }
}
