/*
 * Drives the app under Robolectric from its launcher activity. The splash screen counts up and
 * then starts the browser activity, whose toolbar buttons and menu items are checked against the
 * web view's shadow and the intents they start. startSplash resolves the launcher from the package
 * manager. openBrowser advances the paused main looper so the splash's timed hand-off runs, then
 * builds MainActivity from the intent the splash started. Every browser test goes through
 * openBrowser, so each one asserts that hand-off again.
 */
package com.syritro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.a.f;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import sydsvenskan.newspaper.browser.R;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The Robolectric application for the current test; expected values are read from its
	 * resources, so assertions follow the app's own strings.
	 */
	Application app = RuntimeEnvironment.getApplication();

	SplashActivity startSplash() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Builds whatever activity the launch intent names, so the cast below fails if the
		// manifest's launcher is not SplashActivity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return (SplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();
	}

	MainActivity openBrowser(SplashActivity splash) {
		// Runs the main-thread work queued within the next two seconds, which must include the
		// splash starting MainActivity; otherwise getNextStartedActivity gives null and the next
		// line throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Passes on the intent the splash started, so MainActivity is created exactly as the app
		// launched it.
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	MainActivity openBrowser() throws Exception {
		return openBrowser(startSplash());
	}

	ShadowWebView web(MainActivity main) {
		return shadowOf((WebView) main.findViewById(R.id.WebView55));
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void splashCountsThenOpensBrowserThroughAd() throws Exception {
		SplashActivity splash = startSplash();
		assertEquals(app.getString(R.string.BigTitle), text(splash, R.id.AppTitle));
		assertEquals(app.getString(R.string.txt6) + " 3", text(splash, R.id.VersionApplication));
		// The counter starts at step 1 of 2 and reaches 2 of 2 after one second on the looper.
		assertEquals("( 1 / 2 )", text(splash, R.id.textViewSplash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("( 2 / 2 )", text(splash, R.id.textViewSplash));
		// With the stub f, a() is true only once a request has been passed in, so this proves the
		// splash requested the interstitial before handing off.
		assertTrue(splash.interstitialAd.a());
		openBrowser(splash);
	}

	@Test
	public void splashOpensBrowserDirectlyWithoutAd() throws Exception {
		SplashActivity splash = startSplash();
		// A fresh f has never received a request, so a() is false and the splash has to reach
		// MainActivity without showing an ad.
		splash.interstitialAd = new f(splash);
		openBrowser(splash);
	}

	@Test
	public void browserShowsStartPage() throws Exception {
		MainActivity main = openBrowser();
		assertEquals(app.getString(R.string.BigTitle), main.getSupportActionBar().getTitle());
		assertEquals(View.GONE, main.findViewById(R.id.linearLayout4forADS).getVisibility());
		WebView webView = main.findViewById(R.id.WebView55);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals(app.getString(R.string.URLCALC), web(main).getLastLoadedUrl());
		assertTrue(web(main).getWebViewClient() != null);
		// Clears the shared static setting and builds MainActivity with no intent from the splash,
		// checking that the start page still loads when that setting is unknown.
		SplashActivity.AdSettings.adsEnabled = null;
		MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(app.getString(R.string.URLCALC), web(restored).getLastLoadedUrl());
	}

	@Test
	public void backGoesBackOnlyWithHistory() throws Exception {
		MainActivity main = openBrowser();
		// A fresh web view has no history, so the back button must not call goBack.
		main.findViewById(R.id.imageButton1).performClick();
		assertEquals(0, web(main).getGoBackInvocations());
		web(main).pushEntryToHistory("https://www.example.com/a");
		web(main).pushEntryToHistory("https://www.example.com/b");
		// Two pushed entries leave one page behind the current one, so exactly one goBack is
		// expected.
		main.findViewById(R.id.imageButton1).performClick();
		assertEquals(1, web(main).getGoBackInvocations());
	}

	@Test
	public void forwardGoesForwardOnlyWithPageAhead() throws Exception {
		MainActivity main = openBrowser();
		WebView webView = main.findViewById(R.id.WebView55);
		web(main).pushEntryToHistory("https://www.example.com/a");
		web(main).pushEntryToHistory("https://www.example.com/b");
		// With b the newest entry there is no page ahead, so the URL stays on b; after goBack the
		// same click must move forward again to b.
		main.findViewById(R.id.imageButton2).performClick();
		assertEquals("https://www.example.com/b", webView.getUrl());
		webView.goBack();
		main.findViewById(R.id.imageButton2).performClick();
		assertEquals("https://www.example.com/b", webView.getUrl());
	}

	@Test
	public void reloadReloads() throws Exception {
		MainActivity main = openBrowser();
		main.findViewById(R.id.imageButton3).performClick();
		assertEquals(1, web(main).getReloadInvocations());
	}

	@Test
	public void homeLoadsStartPage() throws Exception {
		MainActivity main = openBrowser();
		((WebView) main.findViewById(R.id.WebView55)).loadUrl("https://www.example.com/a");
		main.findViewById(R.id.imageButton4).performClick();
		assertEquals(app.getString(R.string.URLCALC), web(main).getLastLoadedUrl());
	}

	@Test
	public void closeFinishes() throws Exception {
		MainActivity main = openBrowser();
		main.findViewById(R.id.imageButton5).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuExitFinishes() throws Exception {
		MainActivity main = openBrowser();
		shadowOf(main).clickMenuItem(R.id.action_exit);
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateOpensStoreOrToasts() throws Exception {
		MainActivity main = openBrowser();
		shadowOf(main).clickMenuItem(R.id.action_rate);
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
		// Before checkActivities, Robolectric records any started intent without looking for a
		// handler, so no toast appears.
		assertNull(ShadowToast.getTextOfLatestToast());
		// From here a started intent with no matching activity throws, as on a device without the
		// store, so the app must catch that and show the toast.
		shadowOf(app).checkActivities(true);
		shadowOf(main).clickMenuItem(R.id.action_rate);
		assertEquals("Google Play are not installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsStoreLink() throws Exception {
		MainActivity main = openBrowser();
		shadowOf(main).clickMenuItem(R.id.action_share_appli);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals("share to:", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(app.getString(R.string.txt7) + "(" + app.getString(R.string.BigTitle) + ")", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
