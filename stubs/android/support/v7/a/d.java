// Stand-in for the support library's activity base class; the framework's Activity does the work.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class d extends Activity {

	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	public a g() {
		ActionBar actionBar = getActionBar();
		return actionBar == null ? null : new a(actionBar);
	}
}
