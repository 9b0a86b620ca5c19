// Stand-in for the ads service's interstitial, no network: a request loads it, and showing it
// reports it closed at once through the listener's c(), as there is nothing to show.
package com.google.android.gms.ads.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class f {

	private AdListener listener;
	private boolean loaded;

	public f(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public void a(d request) {
		loaded = true;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		listener.c();
	}
}
