// Stand-in for the Play In-App Review API (ReviewInfo).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
