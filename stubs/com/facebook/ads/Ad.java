// Stand-in for Facebook Audience Network (Ad): the common type of an ad.
package com.facebook.ads;

public interface Ad {
}
