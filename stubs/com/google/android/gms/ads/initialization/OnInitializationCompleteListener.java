// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here; an ad service).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
