// Stand-in for Google Mobile Ads (not served here): the media of a native ad. The stand-in
// serves text-only ads, so no instance is ever made.
package com.google.android.gms.ads;

public interface MediaContent {}
