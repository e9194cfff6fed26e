// Stand-in for Google Mobile Ads' InitializationStatus (not served here; an ad service).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
