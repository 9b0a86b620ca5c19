// Stand-in for the support library's action bar; it wraps the framework's ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {

	private final ActionBar actionBar;

	a(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public void b() {
		actionBar.show();
	}
}
