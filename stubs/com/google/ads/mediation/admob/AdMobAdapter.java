// Stand-in for the AdMob mediation adapter class of Google Mobile Ads (not rebuilt here): only used as the
// key of the network-extras bundle (npa=1) in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
