package com.syritro;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.a.f;
import com.google.android.gms.ads.AdListener;

import sydsvenskan.newspaper.browser.R;

/**
 * Splash screen that counts down about two seconds. It then either goes through showAdOrContinue
 * or opens MainActivity directly.
 */
public class SplashActivity extends AppCompatActivity {

TextView countdownText,
		 titleText,
		 versionText;
Integer tickCount;
String countdownMessage;
Boolean adLoaded, adClosed, adFailed;

/**
 * adsEnabled is a static Boolean that MainActivity also reads. It stays null until onCreate here
 * assigns it.
 */
public static class AdSettings
{
static Boolean adsEnabled;
}

com.google.android.gms.ads.a.d adRequest;
f interstitialAd;
CountDownTimer countdownTimer;


private void loadAd(){
    adRequest = new com.google.android.gms.ads.a.d.a().a();
    interstitialAd.a(adRequest);
}

/**
 * When a() is true, MainActivity opens later from the listener's c() callback, not from here.
 */
public void showAdOrContinue(){
	
    if (interstitialAd.a()) {
        interstitialAd.b();
    } else {
        openMainActivity();
    }
}

public void openMainActivity() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    // Finishing the splash keeps Back in MainActivity from returning to it.
    finish();
}



@Override  
protected void onCreate(Bundle savedInstanceState) {  
super.onCreate(savedInstanceState);  
setContentView(R.layout.activity_splash); 



android.support.v7.app.ActionBar actionBar = getSupportActionBar();
if (actionBar != null) {
	actionBar.show();
}


// get Version
versionText = findViewById(R.id.VersionApplication);  
versionText.setText(getResources().getString(R.string.txt6)+" 3");

//reset tick value
tickCount= 0;         
    //handle to count down TextView 
countdownText = findViewById(R.id.textViewSplash);
      
titleText = findViewById(R.id.AppTitle);        
// Must be set before the check below and before MainActivity starts.
AdSettings.adsEnabled = true;

// portrait mode
setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


// interstitial ad
adLoaded = false;
adClosed = false;
adFailed = false; 
    interstitialAd = new f(this);
    interstitialAd.a(getResources().getString(R.string.interistial_ad_unit_id));

    adRequest = new com.google.android.gms.ads.a.d.a().a();
    interstitialAd.a(new AdListener() {

    	
    	  
    @Override
    public void a() {
    }
    
        
        @Override
        public void c() {
            // The ad path continues to the main screen only through this callback.
            openMainActivity();
        }
    });


if (AdSettings.adsEnabled) //only if allowed 
{
loadAd(); 

//Start waiting to load Interstitial Advertising
countdownTimer = new CountDownTimer (2000, 1000) //2 sec waiting for the ad to load
    {  
    @Override
    public void onTick(long millisUntilFinished) 
    {  
        tickCount= tickCount+1;
        // With 2000 ms total and 1000 ms steps, usually "( 1 / 2 )" and then "( 2 / 2 )" appear.
        // The limit of 10 only matters if more ticks arrive.
        if (tickCount<10)
        {
            countdownMessage = "( " + tickCount.toString()
                    + " / 2 )";
            
            // show the current tick
            countdownText.setText(countdownMessage);
            
            
        }
    }     
    @Override
    public void onFinish() 
    {  
    //show Ad
        showAdOrContinue();
        
    }  
    }.start();   
//END OF Counting loop

}           

else {
	// IF ads not allowed
//Start waiting before opening the main screen
countdownTimer = new CountDownTimer (2000, 1000) //2 sec waiting
    {  
    @Override
    public void onTick(long millisUntilFinished) 
    {  
        tickCount= tickCount+1;
        if (tickCount<10)
        {
        	
            countdownMessage = "( " + tickCount.toString()
                    + " / 2 )";
            // show the current tick
            countdownText.setText(countdownMessage);
            
        }
    }     
    @Override
    public void onFinish() 
    {  
    // go straight to the main screen
        openMainActivity();
        
    }  
    }.start();   
//END OF Counting loop
}


} 



@Override  
public void onDestroy(){  
super.onDestroy();  
// Leaving the splash early stops the countdown, so it opens nothing afterwards.
countdownTimer.cancel();
}  

@Override  
public void onPause() {   
super.onPause();  
}


}
