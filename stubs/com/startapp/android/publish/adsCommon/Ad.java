// Stand-in for StartApp's Ad: no ad network here.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
