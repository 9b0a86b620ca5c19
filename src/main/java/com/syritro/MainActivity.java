/*
 * Shows a web page named by a string resource in a WebView, with a row of back, forward, reload,
 * home and close buttons and an options menu for exit, rating and sharing. onCreate has to run
 * first: it binds the views, wires the button listeners and fills the static package name and Play
 * Store URIs that the menu handlers read later. The splash screen opens this activity and sets the
 * ad flag checked here.
 */
package com.syritro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import sydsvenskan.newspaper.browser.R;

public class MainActivity extends AppCompatActivity {

	WebView webView; 
	ImageButton backButton, forwardButton, reloadButton,homeButton, closeButton;
	LinearLayout webViewLayout;
	LinearLayout adsLayout;
	LinearLayout buttonsLayout;
	LinearLayout totalLayout;
 	private AdView adView;
	/**
	 * Static Play Store URIs built in onCreate from the package name or string resources; only
	 * appMarketUri is read in this class, by the rate action.
	 */
	static Uri appMarketUri;
	static Uri app2MarketUri;
	static Uri app3MarketUri;
	static Uri app4MarketUri;
	static Uri calcMarketUri;
	/**
	 * Filled in onCreate; shareApp builds its link from it, so sharing before onCreate has run
	 * would produce "id=null".
	 */
	static String packageName;
	
	
	
	/**
	 * Sends a plain-text share whose subject is txt7 followed by BigTitle in parentheses, and
	 * whose body is the https Play Store page for this package, through the system chooser.
	 */
	public void shareApp(){
		String appUrl = null;
		android.content.Intent sendIntent = new android.content.Intent(
				android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		appUrl = "https://play.google.com/store/apps/details?id="+packageName;
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				getResources().getString(R.string.txt7)+"("+
						getResources().getString(R.string.BigTitle)+")");
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, appUrl);
		startActivity(android.content.Intent.createChooser(sendIntent, "share to:"));
		}
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.show();
		}
		
		// forcing portrait mode
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		webView = findViewById(R.id.WebView55);
		webViewLayout = findViewById(R.id.linearWEBVIEW);
		adsLayout = findViewById(R.id.linearLayout4forADS);
		buttonsLayout = findViewById(R.id.linearButtons);
		
		totalLayout = findViewById(R.id.TOTAL);
		
		// The ads area starts as GONE, so it takes no room in the layout; the check below sets the
		// same state when ads are explicitly disabled.
		adsLayout.setVisibility(View.INVISIBLE);
				adsLayout.setVisibility(View.GONE);
		

// AdSettings.adsEnabled is null when the system restores this screen without the splash; the
// check below then keeps the splash's default, ads enabled.
adView = this.findViewById(R.id.ad_view5);		
		
		
		// Hide the ads area when ads are disabled
		if (Boolean.FALSE.equals(SplashActivity.AdSettings.adsEnabled)){
				adsLayout.setVisibility(View.INVISIBLE);
					adsLayout.setVisibility(View.GONE);
			}
		
		
		
		// force webView to enable java script code to be executed
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getResources().getString(R.string.URLCALC));
		// A plain WebViewClient keeps links the user follows inside this WebView instead of
		// passing them to an external browser.
		webView.setWebViewClient(new WebViewClient());
		
				
		// set title
				setTitle(getResources().getString(R.string.BigTitle)); 


		
				
		//  get package name for the Google PLAY links
				packageName = getApplicationContext().getPackageName();

		//  get Google PLAY link of this application, used by the rate action
				appMarketUri = Uri.parse("market://details?id=" +packageName);
		//  get Google PLAY APPLICATION 2 link
				app2MarketUri = Uri.parse("market://details?id=" +getResources().getString(R.string.URL2));	
		//  get Google PLAY APPLICATION 3 link
				app3MarketUri = Uri.parse("market://details?id=" +getResources().getString(R.string.URL3));
		//  get Google PLAY APPLICATION 4 link
				app4MarketUri = Uri.parse("market://details?id=" +getResources().getString(R.string.URL4));
		//  get Google PLAY CALC APPLICATION
				calcMarketUri = Uri.parse("market://details?id=" +getResources().getString(R.string.URLCALC));
				

							
		// getting button handles
				
						
		backButton = findViewById(R.id.imageButton1);
		forwardButton = findViewById(R.id.imageButton2);
		reloadButton = findViewById(R.id.imageButton3);
		homeButton   = findViewById(R.id.imageButton4); 
		closeButton = findViewById(R.id.imageButton5); 
		
				
		backButton.setOnClickListener(new View.OnClickListener()
		   {
		           @Override
		           public void onClick(View v)
		           {
		               // Guarded so a press with no history does nothing rather than leaving the
		               // page.
		               if (webView.canGoBack())
		               {
		                   webView.goBack();
		               }
		           }
		       });
				
		forwardButton.setOnClickListener(new View.OnClickListener()
		   {
		           @Override
		           public void onClick(View v)
		           {
		               if (webView.canGoForward())
		               {
		                   webView.goForward();
		               }
		           }
		       });
				
		reloadButton.setOnClickListener(new View.OnClickListener()
		   {
		           @Override
		           public void onClick(View v)
		           {
		               webView.reload();
		           }
		       });
		
		
		homeButton.setOnClickListener(new View.OnClickListener()
		   {
		           @Override
		           public void onClick(View v)
		           {
		        	   // Home loads the start URL again, which adds a new history entry instead of
		        	   // stepping back to the first one.
		        	   webView.loadUrl(getResources().getString(R.string.URLCALC));
		        	   webView.setWebViewClient(new WebViewClient());
		           }
		       });
		
		
		closeButton.setOnClickListener(new View.OnClickListener()
		   {
		           @Override
		           public void onClick(View v)
		           {
		        	   finish();
		           }
		       });
		

	}


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater(); 
        	inflater.inflate(R.menu.menu_main, menu);
        return true;
      }   


    @Override 
   public boolean onOptionsItemSelected(MenuItem item) { 
	// Handle presses on the action bar items 

	switch (item.getItemId()) { 
	
	
 
	// Every handled case breaks out of the switch, so the method always ends by returning the
	// superclass result, including for items it has already handled.
	case R.id.action_exit :
		finish();
		break;
	
	       
	
		case R.id.action_rate :
			Intent rate_Intent ;
		// open the Google Play page of this application
	          rate_Intent = new Intent(Intent.ACTION_VIEW, appMarketUri);
	          try
	        	{
	        	  startActivity(rate_Intent);
	       
				}    	       
			catch (ActivityNotFoundException e) 
				{
					Toast.makeText(this, "Google Play are not installed", Toast.LENGTH_LONG).show();
				}
		break;
		
		

			 
		
		case R.id.action_share_appli :
			shareApp();
		break;
		
					
	}

	// Items not matched above, such as those added by the superclass, are passed on here.
	return super.onOptionsItemSelected(item); 
	} 
}
