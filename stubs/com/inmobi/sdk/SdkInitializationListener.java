package com.inmobi.sdk;

import androidx.annotation.Nullable;

/**
 * Stand-in for the InMobi ads SDK (an ad service): hears the end of the SDK's init.
 */
public interface SdkInitializationListener {
    /** error: null when init succeeded. */
    void onInitializationComplete(@Nullable Error error);
}
