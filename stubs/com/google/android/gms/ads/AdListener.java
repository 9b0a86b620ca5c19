// Stand-in for the ads service's listener; c() is called when the interstitial closes.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}

	public void c() {
	}
}
