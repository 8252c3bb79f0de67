// Stand-in for AdMob's InterstitialAd: the app only declares a field of this type and never loads
// one; the stand-in ad service has no interstitial to serve.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
