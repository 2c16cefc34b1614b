/*
 * Hosts the game. It inflates the layout, takes the game thread from the view and starts it, then
 * loads saved settings from SharedPreferences into the thread's Board. Touches and the back key
 * are forwarded to the thread, and onPause and onResume pause and resume it. onDestroy stops and
 * joins the thread before writing the same keys back. Loading and saving must use identical key
 * names, including the per-cell unlock_i_k and highscore_i_k keys, or saved progress is not found.
 */
package de.cyrano.frontierdefence;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Hauptklasse.
 */
public class FrontierDefence extends Activity {

    public static final String PREFS_NAME = "FrontierDefenceSettings";
    
    FrontierDefenceThread thread;
    FrontierDefenceView   view;
 
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);  // R.layout.main ist in "res/layout/main.xml" definiert
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	        
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        
        // Only the trial build shows the ad banner; here it is loaded and made visible.
        if (TEXT.isTrial) {
            AdView adView = this.findViewById(R.id.adView);
            adView.loadAd(new AdRequest());
            adView.setVisibility(View.VISIBLE);
        }
            
        // setContentView must run first, because the view and its thread come from the inflated
        // layout.
        view = findViewById(R.id.frontierdefence);
        thread = view.getThread();
        thread.setActivity(this);
        thread.setRunning(true);
        thread.start();
        
        
     // Restore preferences
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // A missing language key gives -1, which stays -1 after the byte cast.
        TEXT.sprache = (byte)settings.getInt("language", -1);        
        Board spielfeld = thread.getSpielfeld();
        spielfeld.playMusic = settings.getBoolean("music", true);
        spielfeld.Volume    = settings.getInt("volume", 50);
        spielfeld.setCurrentLevel((byte)settings.getInt("level", 0));
        // The inner bound uses row 0, so the matrix is taken as rectangular; every cell defaults
        // to false when no key is stored.
        for (int i=0;i<spielfeld.levelUnlock.length;i++) { 
        	for (int k=0;k<spielfeld.levelUnlock[0].length;k++) {
        		spielfeld.levelUnlock[i][k] = settings.getBoolean("unlock_"+i+"_"+k,false);
        	}
        }
        
        for (int i=0;i<spielfeld.highscore.length;i++) { 
        	for (int k=0;k<spielfeld.highscore[0].length;k++) {
        		spielfeld.highscore[i][k] = settings.getInt("highscore_"+i+"_"+k,0);
        	}
        }
               
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)  {
    	 super.onConfigurationChanged(newConfig);
    	 // Requests portrait again so that a rotation does not change the layout.
    	 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    
    
    protected void onStop() {
        super.onStop();      
    }


    /**
     * The activity closes only when the thread reports 1; otherwise the key press is swallowed,
     * since super is not called. Background music is stopped before finishing.
     */
    public void onBackPressed() {
    	if (thread.checkBackButton()==1) {
    		if (thread.spielfeld.hgrMusic!=null) thread.spielfeld.hgrMusic.stop();
    		finish();    		
    	}
    }
    
	
    @Override
    protected void onDestroy() {
    	// Join is repeated until it succeeds, so the thread has ended before its Board is read and
    	// saved.
    	boolean retry = true;
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
        
        
      // Store values between instances here
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();  // We need an Editor object to make preference changes.
        editor.putInt("language", TEXT.sprache);
        
        // Edit some values
        Board spielfeld = thread.getSpielfeld();
        editor.putBoolean("music", spielfeld.playMusic);
        editor.putInt("volume", spielfeld.Volume);
        editor.putInt("level", spielfeld.getCurrentLevel());
        for (int i=0;i<spielfeld.levelUnlock.length;i++) { 
        	for (int k=0;k<spielfeld.levelUnlock[0].length;k++) {
        		editor.putBoolean("unlock_"+i+"_"+k,spielfeld.levelUnlock[i][k]);
        	}
        }
        
        for (int i=0;i<spielfeld.highscore.length;i++) { 
        	for (int k=0;k<spielfeld.highscore[0].length;k++) {
        		editor.putInt("highscore_"+i+"_"+k,spielfeld.highscore[i][k]);
        	}
        }
        
        // Commit the edits!
        editor.commit();
    	    	
    	super.onDestroy();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// In autoload status at menu level 0, the touch first triggers checkTouchScreen. The event
    	// is still forwarded afterwards, even when quitNow leads to finish.
    	if ((thread.spielfeld.getGameStatus()==FrontierDefenceThread.STATUS_AUTOLOAD)&&(thread.spielfeld.menuEbene==0)) thread.checkTouchScreen();
    	if (thread.quitNow) finish();
    	return thread.doTouchEvent(event);
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	// The null check covers a pause that arrives without a thread.
    	if (thread!=null) thread.pause();
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		if (thread!=null) thread.unPause();
	}
    
}
