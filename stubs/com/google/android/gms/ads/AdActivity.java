// Stand-in for Google Mobile Ads (not served by any registry): the SDK's ad screen. The stand-in never starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {}
