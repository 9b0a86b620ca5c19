// Stand-in for the ads service's ad request and its builder a.
package com.google.android.gms.ads.a;

public class d {

	public static class a {

		public d a() {
			return new d();
		}
	}
}
