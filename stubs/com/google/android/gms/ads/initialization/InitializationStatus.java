// Stand-in for AdMob's InitializationStatus: what MobileAds.initialize reports. The stand-in ad
// service has no adapters to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
