// Stand-in for Facebook Audience Network (InterstitialAd): the code only names the type.
package com.facebook.ads;

public class InterstitialAd {
}
