/*
 * Runs a tower-defence game loop on its own thread and draws onto an Android SurfaceHolder canvas.
 * Each pass of run locks the canvas and first handles the latest touch recorded by doTouchEvent.
 * It then advances timers and the board in doGamePlay and paints the screen for the current game
 * status. The integer status held in the Board works as a state machine: paint drives start-up
 * from loading through the intro fades to the main menu, and useMenu moves between menus, help
 * pages, levels and end screens in answer to touches. Bitmaps and buttons are created while the
 * loading status is painted, and the drawing and touch code both rely on that having happened
 * first.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.google.ads.AdView;

import de.cyrano.util.Random;

import java.io.IOException;

/**
 * Game thread that holds the Board, the loaded bitmaps, the on-screen buttons and the touch state
 * it shares with the UI thread.
 */
class FrontierDefenceThread extends Thread {

	/**
	 * Status codes stored in the Board. The negative codes form the start-up chain: LOADING (-5),
	 * then INITIALIZING (-4), then -3, -2 and -1 for the intro texts. That chain ends at AUTOLOAD
	 * (0) and then MAINMENU.
	 */
	public static final int STATUS_AUTOLOAD = 0;
	public static final int STATUS_MAINMENU = 1;
	public static final int STATUS_INITIALIZING = -4;
	public static final int STATUS_LOADING = -5;
	
	public static final int STATUS_RUNNING = 5;
	public static final int STATUS_END_LOST = 100;
	public static final int STATUS_END_WIN = 101;
	/**
	 * Help pages advance one at a time in useMenu. The touch after HELP_4 returns to the main
	 * menu.
	 */
	public static final int STATUS_HELP_0 = 200;
	public static final int STATUS_HELP_1 = 201;
	public static final int STATUS_HELP_2 = 202;
	public static final int STATUS_HELP_3 = 203;
	public static final int STATUS_HELP_4 = 204;
	public static final int STATUS_HELP_5 = 205;
	public static final int STATUS_HELP_6 = 206;
	
    public static final int STATUS_MESSAGE = 600;
	
	/**
	 * Tower info pages. The offset from STATUS_INFO_0 is the index of the tower shown, so INFO_2
	 * describes myTower[2].
	 */
	public static final int STATUS_INFO_0 = 300;
	public static final int STATUS_INFO_1 = 301;
	public static final int STATUS_INFO_2 = 302;
	public static final int STATUS_INFO_3 = 303;
	public static final int STATUS_INFO_4 = 304;
	public static final int STATUS_INFO_5 = 305;
	public static final int STATUS_INFO_6 = 306;
	
	public static final int STATUS_HIGHSCORE = 400;
	
	public static final int STATUS_TRIALINFOS = 700;
	public static final int STATUS_LEVELINTRO = 500;
	
	/**
	 * Wall-clock time in milliseconds, taken at the start of each loop pass and passed to the
	 * sprite draw calls for animation timing. It is static, so all instances share it.
	 */
	public static long gameTime = 0;
	
	FrontierDefence activity = null;
	boolean cheatGold = false;
	boolean cheatLevel = false;
	boolean testing = false;
	
	/**
	 * gameTimer counts the frames spent in STATUS_RUNNING since startLevel reset it; monster
	 * animation and waves begin only after 40 frames. ticker counts the frames between updates of
	 * the message counters.
	 */
	public long gameTimer = 0;
	public int ticker = 0;
	public int tastendruck = 0;
	/**
	 * menuFader slides the trial button in on the main menu: useMenu sets it to 25, and it drops
	 * by one per menu frame down to 0. colFader is the grey level of the intro texts. menuDelay is
	 * the number of frames during which touches are ignored.
	 */
	public int menuFader = 25;
	public short colFader = 0;
	public int menuDelay = 0;
	
	Bitmap ImageWalkingMenu;
	Bitmap ImageActionButton;
	Bitmap ImagePause;
	Bitmap ImagePlay;
	Bitmap ImageMenuTower;
	Bitmap border_top;
	Bitmap frame0;
	Bitmap frame1;
	Bitmap layer0;
	Bitmap MenuBar;
	Bitmap image_status_1;
	Bitmap image_status_2;
	String text;
	Bitmap borderImageBottom;
	Bitmap borderImageTop;
	Bitmap LockSprite;
	
 	Menu touchMenu;
 	Button towerSelectButton;
 	Button musicButton;
 	Button soundButton;
 	Button trialButton;
 	Button trialInfoButton;
 	Button arrowButton;
 	Button actionButton;
 	Button pauseButton;
 	Button acceptButton;
 	Button declineButton;
	Button[] menuButton = new Button[4];
	
	/**
	 * Last touch point and its flag. doTouchEvent writes them on the UI thread; run reads them on
	 * this thread, and checkTouchScreen clears touched.
	 */
	int touchX = 0;
	int touchY = 0;
	boolean touched = false;
	/**
	 * Set when the quit entry of the top menu is chosen. This class only sets it and never reads
	 * it.
	 */
	boolean quitNow = false;
	
	int realDisplayHeight = 0;
	
    SurfaceHolder surfaceHolder;    
    Context context;

    /**
     * Loop condition of run. After setRunning(false), the loop ends once the current pass is done.
     */
    private boolean running = true;
    
    Board spielfeld;
    
    private final FrontierDefenceView frontierDefenceView ;

    String einTest = "nix";
    
    /**
     * When showStats equals 1, one debug line per monster is printed during play. showFlags
     * switches the upgrade badges on towers on or off.
     */
    int showStats = -1;
    boolean showFlags = true;


    /**
     * Stores the view, the holder and the context, and builds a new Board. menuButton[0] gets a
     * fixed rectangle, and its command toggles pause.
     */
    public FrontierDefenceThread(FrontierDefenceView frontierDefenceView, SurfaceHolder surfaceHolder, Context context,
            Handler handler) {
    	
    	this.frontierDefenceView = frontierDefenceView;
        this.surfaceHolder = surfaceHolder;
        this.context = context;

   		spielfeld = new Board(10, 10, 48, 48, 24, 16, context);
   		
   		menuButton[0] = new Button("meinButton", new Rect(50, 100, 200, 150), new ButtonCommand() {
   			public void doCmd() {
   				switchPause();
			}
   			
   		});
    }
    
    /**
     * Rebuilds touchMenu for menu level pMenuEbene from the labels in TEXT.menu[pMenuEbene]. Rows
     * 0 and 1 are always added, so that label row needs at least two entries. Rows 2 to 5 are
     * hidden when the row is shorter; three labels, for example, hide rows 3, 4 and 5.
     * trialButton, acceptButton and declineButton are relabelled at the end, so this must not run
     * before the loading status has created them.
     */
    public void makeMenu(int pMenuEbene) {
    	
    	// The menu area runs from TEXT.mainMenuY down to 150 pixels above the bottom of the view.
    	Rect menuRect = new Rect(50, TEXT.mainMenuY, 450, frontierDefenceView.getHeight() - 150);
    	touchMenu = new Menu(menuRect, 6);

    	// Each command writes its row into spielfeld.menuPunkt before calling useMenu, which reads
    	// menuPunkt in its main-menu branch. The arguments play no part there, so zeros are
    	// passed.
    	touchMenu.addMenu(0, TEXT.menu[pMenuEbene][0], new ButtonCommand() {
			public void doCmd() {
				einTest = "Menupunkt 1";				
				spielfeld.menuPunkt = 0;
    			useMenu(0,0,0);
    		}
		});

    	touchMenu.addMenu(1, TEXT.menu[pMenuEbene][1], new ButtonCommand() {
			public void doCmd() {
				einTest = "Menupunkt 2";				
				spielfeld.menuPunkt = 1;
    			useMenu(0,0,0);
    		}
		});

    	if (TEXT.menu[pMenuEbene].length < 3) {
    		touchMenu.hide(2);
    	} else {
    	touchMenu.addMenu(2, TEXT.menu[pMenuEbene][2], new ButtonCommand() {
			public void doCmd() {				
				spielfeld.menuPunkt = 2;
    			useMenu(0,0,0);
    		}
		});
    	}
    	
    	if (TEXT.menu[pMenuEbene].length < 4) {
    		touchMenu.hide(3);
    	} else {
    	touchMenu.addMenu(3, TEXT.menu[pMenuEbene][3], new ButtonCommand() {
			public void doCmd() {				
				spielfeld.menuPunkt = 3;
    			useMenu(0,0,0);
    		}
		});
    	}

    	if (TEXT.menu[pMenuEbene].length < 5) {
    		touchMenu.hide(4);
    	} else {
    	touchMenu.addMenu(4, TEXT.menu[pMenuEbene][4], new ButtonCommand() {
			public void doCmd() {				
				spielfeld.menuPunkt = 4;
    			useMenu(0,0,0);
    		}
		});
    	}

    	if (TEXT.menu[pMenuEbene].length < 6) {
    		touchMenu.hide(5);
    	} else {
    	touchMenu.addMenu(5, TEXT.menu[pMenuEbene][5], new ButtonCommand() {
			public void doCmd() {				
				spielfeld.menuPunkt = 5;
    			useMenu(0,0,0);
    		}
		});
    	}
    	
    	// Refreshing these labels here means a language change shows new texts on the buttons too,
    	// because useMenu always ends by calling makeMenu.
    	trialButton.setText(TEXT.getFullVersion);
        acceptButton.setText(TEXT.leaveMap) ;
        declineButton.setText(TEXT.dontLeaveMap); 
    	
    }
	
    
    /**
     * Handles one pending touch at touchX/touchY. During play, a touch counts only when menuDelay
     * is 0, and it then sets menuDelay to 5 frames. In the menus and on screens with status 100 or
     * more, the delay is 10 frames. touched is cleared first, so a touch that arrives during the
     * delay is dropped rather than queued.
     */
    public void checkTouchScreen() {
    	
    	touched = false;
    	
		// True for every status below 100 except the main menu. This includes the start-up codes,
		// but only STATUS_RUNNING acts inside this branch.
		if ((spielfeld.getGameStatus() != STATUS_MAINMENU) && (spielfeld.getGameStatus() < 100)) {
			if ((spielfeld.getGameStatus() == STATUS_RUNNING) && (menuDelay == 0)) {
    	        menuDelay = 5;
				// While paused, the sound, music, accept and decline buttons also react. Accept
				// ends the game as lost after checkHS; decline resumes play. The action, pause and
				// arrow controls below are still handled while paused.
				if (spielfeld.isGamePause()) {    		    
		    		 if (soundButton.onClick(touchX, touchY)) {
		    			 switchSound();
		    		 }
		    		 if (musicButton.onClick(touchX, touchY)) {
		    			 switchMusic();
	    		     }	    		 
		    		 // Leaving the map switches the background to image 1 and ends with
		    		 // STATUS_END_LOST. doGamePlay takes the same path when life points run out.
		    		 if (acceptButton.onClick(touchX, touchY) == true)	{
		    			 spielfeld.checkHS();
		    			 setMenuImage(1);
		    			 spielfeld.setGameStatus(STATUS_END_LOST) ;
		    		 }
		    		 if (declineButton.onClick(touchX, touchY) == true) {
		    			 switchPause();		    			 
		    		 }
	    	     }
		    	 if (actionButton.onClick(touchX, touchY) == true) {
		    		 useMenu(spielfeld.selectedMenu,spielfeld.getcX(),spielfeld.getcY());
		    	 }		    	 
		    	 if (pauseButton.onClick(touchX, touchY) == true) {
		    		 switchPause();	    		 
		    	 }		    	 
		    	 // getBorder gives a side of the arrow pad, 0 to 3. With the tower menu closed,
		    	 // each side moves the cursor and lets the board pick a menu entry. With the menu
		    	 // open, sides 1 and 3 step selectedMenu forward or back, and sides 0 and 2 close
		    	 // the menu.
		    	 int touchAction = arrowButton.getBorder(touchX, touchY);
		    	 switch (touchAction){
		    	 	case 0:
		    	 		if (spielfeld.isMenuActive() == false) {
			    	        spielfeld.moveCursor(0);
			    	 		spielfeld.autoMenuChoice(); 
	    	 			} else {
	    	 				spielfeld.setMenuActive(false) ;
	    	 			}		    	 		
		    	 		break;
		    	 	case 1:
		    	 		if (spielfeld.isMenuActive() == false) {
			    	        spielfeld.moveCursor(1);
			    	 		spielfeld.autoMenuChoice();
		    	 		} else {
		    	 			// Wraps around at the end: with maxMenu 10 and selectedMenu 9, the
		    	 			// next step gives 0.
		    	 			if (spielfeld.selectedMenu < spielfeld.maxMenu - 1) {
			    	 			spielfeld.selectedMenu++;		    	 				
			    	 	    } else {
			    	 	    	spielfeld.selectedMenu = 0;
			    	 	    }
		    	 		}
		    	 		break;
		    	 	case 2:
		    	 		if (spielfeld.isMenuActive() == false) {
			    	        spielfeld.moveCursor(2);
			    	 		spielfeld.autoMenuChoice();
		    	 		} else {
		    	 			spielfeld.setMenuActive(false) ;
		    	 		}
			    	 	break;
		    	 	case 3:
		    	 		if (spielfeld.isMenuActive() == false) {
			    	        spielfeld.moveCursor(3);
		    	 		    spielfeld.autoMenuChoice();
		    	 		} else {
		    	 			// Wraps backwards: from 0 the selection jumps to maxMenu - 1, which is
		    	 			// 9 when maxMenu is 10.
		    	 			if (spielfeld.selectedMenu > 0) {
		    				     spielfeld.selectedMenu--;	
		    	 			} else {
		    	 				spielfeld.selectedMenu = spielfeld.maxMenu - 1;		
		    	 			}
		    	 		}		    	 		
			    	 	break;
		    	 }
		    	 
		    	 // The tower selector uses the same sides differently: sides 0 and 2 run the
		    	 // selected entry at the cursor cell, and sides 1 and 3 step the selection with
		    	 // the same wrap-around.
		    	 touchAction = towerSelectButton.getBorder(touchX, touchY);
		    	 switch (touchAction){
			    	 	case 0:
			    	 	case 2:
				    	 	useMenu(spielfeld.selectedMenu,spielfeld.getcX(),spielfeld.getcY());
			    	 		break;			    	 	
			    	 	case 1:
			    	 		if (spielfeld.selectedMenu < spielfeld.maxMenu - 1) {
	    				     spielfeld.selectedMenu++;		    	 				
			    	     } else {
			    	    	spielfeld.selectedMenu = 0;
			    	     }
			    	 		break;
			    	 	case 3:
			    	 		if (spielfeld.selectedMenu > 0) {
	    				     spielfeld.selectedMenu--;	
			    	     } else {
			    	    	spielfeld.selectedMenu = spielfeld.maxMenu - 1;		
			    	     }			    	 		
				    	 	break;
			    	 }		    	 
			}
		} else if (menuDelay == 0) {
						
			// On result, help, info, highscore, intro, message and trial screens, any touch
			// advances the screen through useMenu, wherever it lands.
			if ((spielfeld.getGameStatus() >= 100)) {
				useMenu(0,0,0);
			} else {
				
		    	// In the main menu, the menu rows see the touch first; in trial mode the two trial
		    	// buttons are checked after them.
		    	touchMenu.checkMenu(touchX, touchY);
		    	if (TEXT.isTrial) {
		    		
		    		if (trialButton.onClick(touchX, touchY)) {
		    			
		    			// Opens the store page through an ACTION_VIEW intent. activity must have
		    			// been set with setActivity before a trial tap arrives.
		    			Uri uri = Uri.parse("market://details?id=com.example.frontierdefence");
		    			 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						activity.startActivity(intent);						
		    		}
		    		
		    		if (trialInfoButton.onClick(touchX, touchY)) {
		    			spielfeld.setGameStatus(STATUS_TRIALINFOS);
		    		}
		    	}
			}
		
	    	// The sound and music toggles are checked for every touch in this branch, whatever
	    	// screen is shown.
	    	if (soundButton.onClick(touchX, touchY)) {
	   			 switchSound();
	   		 }
	    	if (musicButton.onClick(touchX, touchY)) {
	   			 switchMusic();
	   		 }
	    	
	    	// A ten-frame delay lasts at least 200 ms, given the 20 ms sleep per pass, so a single
	    	// tap cannot trigger two menu steps.
	    	menuDelay = 10 ;
		}
    }

    /**
     * Only records the touch; the game thread does the work later. It returns true for every
     * event, so the view keeps receiving the gesture.
     */
    public boolean doTouchEvent(MotionEvent event) {    	
    	
    	// shift the touch position from display coordinates into view coordinates
    	WindowManager mWinMgr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    	// Example: with a display height of 800 and a view height of 762, the event is moved up by
    	// 38 pixels.
    	event.offsetLocation(0, (mWinMgr.getDefaultDisplay().getHeight()-frontierDefenceView.getHeight())*-1);
    	
        touchX = (int)event.getX();
        touchY = (int)event.getY();
        
    	// Set after the coordinates, because run reads touchX and touchY as soon as it sees this
    	// flag.
    	touched = true;
        
        return true;
    }
    
    public void setActivity(FrontierDefence pActivity) {
    	activity = pActivity;
    }
    
    /**
     * Each pass locks the whole canvas. Then, under the holder's lock, it handles touch, game
     * logic and drawing in that order, so a touch takes effect in the frame it is drawn in.
     * lockCanvas returns null while the surface is not available; the logic still runs, but
     * nothing is drawn.
     */
    public void run() {
    	
        while (running) {
           Canvas c = null;
            try {
                c = surfaceHolder.lockCanvas(null);
                synchronized (surfaceHolder) {
               	 
                	gameTime = System.currentTimeMillis();
                	
                	if (touched){
                		checkTouchScreen();
                	}
                	
                	doGamePlay();
                	if (c != null) doDraw(c);
                	
                }
           
                // The pause happens while the canvas is still locked, and the frame is posted
                // afterwards in finally. Each pass therefore lasts at least 20 ms plus the work,
                // which caps the loop at about 50 frames per second.
                Thread.sleep(20);
           } catch (InterruptedException ie) {
            } finally {
                // Posting in finally releases the canvas even when drawing throws or the sleep is
                // interrupted.
                if (c != null) {
                    surfaceHolder.unlockCanvasAndPost(c);
                }
            }
        }

    }
    
    /**
     * Per-frame logic. The show counter and menuDelay count down in every status. Everything else
     * runs only in STATUS_RUNNING, and the wave start and chkMonster are skipped while paused.
     * Monster movement and tower attacks are driven from paint, not from here.
     */
    public void doGamePlay (){
    	 
    	if (spielfeld.getShowCounter() > 0) {
   		 spielfeld.setShowCounter((short)(spielfeld.getShowCounter()-1));   
   	    }
    	
        	if (menuDelay > 0) {
        		menuDelay--;
        	}
           
           if (spielfeld.getGameStatus() == STATUS_RUNNING) {
           
           	gameTimer++;
           	
           	// Eases the worker's drawing offset back towards its cell by 6 pixels per frame: an
           	// offset of -24 becomes -18, -12, -6 and then 0 over four frames. The offset reaches
           	// exactly 0 only when it starts at a multiple of 6.
           	if (spielfeld.getcYDiff() > 0) { 
           		spielfeld.setcYDiff(((byte)(spielfeld.getcYDiff()-6)));
           	} else if (spielfeld.getcYDiff() < 0) {
            		spielfeld.setcYDiff(((byte)(spielfeld.getcYDiff()+6)));
           	}
        	 
           	if (spielfeld.getcXDiff() > 0) { 
           		spielfeld.setcXDiff(((byte)(spielfeld.getcXDiff()-6)));
           	} else if (spielfeld.getcXDiff() < 0) {
           		spielfeld.setcXDiff(((byte)(spielfeld.getcXDiff()+6)));
           	}
           	
           	// Life points at or below zero end the level as lost. checkHS runs and the background
           	// image is switched before the status changes.
           	if (spielfeld.getLP() <= 0) {
           		
           		spielfeld.checkHS();
    			setMenuImage(1);
           		spielfeld.setGameStatus(STATUS_END_LOST);           		
           	}
           	
           	// the worker was hit by a monster: drop loot and respawn
           	if (spielfeld.monsterAt(-1, -1) > -1)
           	{
           		
           	    // The gold and crystals the worker carried are left as loot on the cell where it
           	    // was hit, then removed from the player. paint later draws this loot as a pile
           	    // sized by the amount.
           	    spielfeld.getMyField()[spielfeld.getcX()][spielfeld.getcY()].getLoot()[0] = (short) spielfeld.getGold()  ;
           	    spielfeld.getMyField()[spielfeld.getcX()][spielfeld.getcY()].getLoot()[1] = spielfeld.getCrystals() ;
           	    
           		spielfeld.getMyField()[spielfeld.getcX()][spielfeld.getcY()].setCadaver(spielfeld.worker.getAnimation(4)) ;
           		spielfeld.newWorkerInstance();
           	spielfeld.resetBoardClip();
           		spielfeld.removeGold(spielfeld.getGold()) ;
           	 spielfeld.removeCrystals(spielfeld.getCrystals());
           		
           		// The new worker restarts at the map's restart position and loses 10 life points.
           		// The "- 10 LP" message is placed at that cell relative to the visible clip
           		// (CFX/CFY), 14 pixels higher.
           		spielfeld.setcX(spielfeld.getRestartX()) ;
                spielfeld.setcY(spielfeld.getRestartY()) ;
                spielfeld.getMyCombatMessage()[2].startMessage("- 10 LP", TEXT.pivotX + (spielfeld.getcX()*spielfeld.getFieldWidth() - ((spielfeld.getCFX()*spielfeld.getFieldWidth()))), TEXT.pivotY + ((spielfeld.getcY()*spielfeld.getFieldHeight() - 14) - (spielfeld.getCFY()*spielfeld.getFieldHeight())), 2) ; 
                spielfeld.setLP(spielfeld.getLP() - 10) ;
                // The worker starts half a field above its cell so the easing above slides it into
                // place. With a field height of 48, for example, the offset is -24 and is used up
                // in four frames.
                spielfeld.setcYDiff((byte)(spielfeld.getFieldHeight()/2*-1));
                spielfeld.setcXDiff((byte)0);
                spielfeld.setMenuActive(false) ;
           	}
           	
        	// Waves start only after 40 frames in the level, counted from the reset of gameTimer
        	// in startLevel.
        	if (gameTimer > 40) {
        		spielfeld.checkMonsterAnim();
        		if (!spielfeld.isGamePause()) {
        	 			spielfeld.startMonsterWave();               
        		}
         	}
           	
           	// Messages are aged once every getFieldWidth() + 2 frames, not every frame. With a
           	// field width of 48, ticker counts from 0 to 49, so the counters update on every 50th
           	// frame.
           	if (ticker > spielfeld.getFieldWidth()) {
        		spielfeld.getMyMessage()[0].chkMessageCounter();
        		for (int i=0; i<spielfeld.getMyCombatMessage().length; i++) {
                    spielfeld.getMyCombatMessage()[i].chkMessageCounter();
        		}               
           		ticker = 0;
           	} else {
           		ticker++;
           	}
           	
        	if (!spielfeld.isGamePause()) {
	        	spielfeld.chkMonster();
        	}
        	
           }
    }
    
    /**
     * The key handlers consume every key event without acting on it.
     */
    public boolean doKeyDown(int keyCode, KeyEvent msg) {
        
        return true;
    }

    public boolean doKeyUp(int keyCode, KeyEvent msg) {
        
        return true;
    }

    public boolean doKeyMultiple(int keyCode, int repeatCount, KeyEvent msg) {
        return true;
    }


    /**
     * Pause state lives in the Board, and these two methods lock on the Board object while
     * changing it.
     */
    public void pause() {
        synchronized (spielfeld) {
        	spielfeld.setGamePause(true);
        }
    }
    
    
    public void unPause() {
        synchronized (spielfeld) {
        	spielfeld.setGamePause(false);
        }
    }
    
   /**
    * Clearing this flag stops run after its current pass. A Java thread cannot be started again
    * once run has returned.
    */
   public void setRunning(boolean b) {
	   running = b;
   } 

   public boolean isRunning() {
	   return running; 
   }
   
    /**
     * Picks the background bitmap that paint uses outside play: 0 selects image 0, and every other
     * value selects image 1.
     */
    public void setMenuImage(int pImgNr) {
	  switch (pImgNr) {
	  
	  case 0:
		  spielfeld.currentHgrImage = 0;
		  break;
	  
	  case 1:
		  spielfeld.currentHgrImage = 1;
		  break;

	  case 2:
		  spielfeld.currentHgrImage = 1;
		  break;
		  
	  default: 
		  spielfeld.currentHgrImage = 1;
	  
	  }
	  
    }

    public void drawEndScreen(Canvas c, boolean pWin) {
    }
    
    /**
     * Shades the square of cells within pRadius of the cursor in translucent green, clipped to the
     * 10 by 10 board. Example with field width 48, pivotX 0, cursor column 2 and radius 3: pX1 =
     * 96 - 144 = -48 and pX2 = 48 - 48 + 288 = 288. pX1 is then clamped to 0, so columns 0 to 5
     * are covered.
     */
    public void drawRadius(Canvas c, int pRadius) {
    	
    	Paint paint = new Paint();
    	paint.setARGB(50, 0, 255, 0);
    	 
    	int pX1 = (spielfeld.getcX()*spielfeld.getFieldWidth()) - (spielfeld.getFieldWidth()*pRadius) + TEXT.pivotX;
    	int pX2 =  spielfeld.getFieldWidth() + pX1 + (pRadius*2*spielfeld.getFieldWidth());
    	int pY1 = (spielfeld.getcY()*spielfeld.getFieldHeight()) - (spielfeld.getFieldHeight()*pRadius) + TEXT.pivotY;
    	int pY2 = spielfeld.getFieldHeight() + pY1 + (pRadius*2*spielfeld.getFieldHeight());
    	
    	// The far edges were computed from the unclamped near edges, so clamping here does not
    	// move them.
    	if (pX1 < TEXT.pivotX) {
    		pX1 = TEXT.pivotX;
    	}

    	if (pY1 < TEXT.pivotY) {
    		pY1 = TEXT.pivotY;
    	}
    	
    	// The limit assumes a board of 10 fields in each direction.
    	if (pX2 > TEXT.pivotX + spielfeld.getFieldWidth()*10) {
    		pX2 = TEXT.pivotX + spielfeld.getFieldWidth()*10;
    	}

    	if (pY2 > TEXT.pivotY + spielfeld.getFieldHeight()*10) {
    		pY2 = TEXT.pivotY + spielfeld.getFieldHeight()*10;
    	}
    	
    	RectF re = new RectF(pX1, pY1, pX2, pY2);
        
    	paint.setStyle(Paint.Style.FILL);
        c.drawRoundRect(re, 30, 30, paint); 	
    }
    
    /**
     * Draws one frame for the current status, and some branches also change state. Loading creates
     * the bitmaps and buttons, and the start-up codes advance themselves. The running branch also
     * moves monsters, triggers tower attacks and ages the fire and explosion effects, so game
     * speed depends on the frame rate.
     */
    protected void paint(Canvas c) {
    	
    	 // In trial mode the ad view is hidden during play and shown on every other screen. The
    	 // change is posted to the UI thread because Android views may only be changed there.
    	 if(activity != null) {
    		 	if (TEXT.isTrial) {
    		        final AdView adView = activity.findViewById(R.id.adView) ;

    		        activity.runOnUiThread(new Runnable() {
    					
    					public void run() {
    						if (adView != null) {
    							adView.setVisibility((spielfeld.getGameStatus() == STATUS_RUNNING? View.GONE:View.VISIBLE));						
    						}
    					}
    				});
    	        }
    	 	}
        
    	Resources res = context.getResources();
    	Paint paint = new Paint();
    	paint.setAntiAlias(true);
 		paint.setARGB(255, 0, 0, 0);
 		
 		Rect src = new Rect(0,0, c.getWidth(), c.getHeight());
 		Rect dest = new Rect(0,0, c.getWidth(), c.getHeight());
 		
 		// The whole canvas is cleared to black first. Outside play, the chosen background image is
 		// then stretched over it.
 		c.drawRect(src, paint);
 		if (spielfeld.getGameStatus() != STATUS_RUNNING) {
 			c.drawBitmap(spielfeld.hgrImages[spielfeld.currentHgrImage], src, dest, null);
 		}
 		
 		switch (spielfeld.getGameStatus()) {
 		
 		// Loads every bitmap once and lays out the buttons from the canvas size. Example: on a
 		// canvas 800 pixels high with an action image 100 pixels high, the action button spans y
 		// 650 to 750 at the left edge. A pause image 80 pixels high then sits above it, from 570
 		// to 650. Any exception is only printed, and the status still moves to INITIALIZING.
 		case STATUS_LOADING:
 			paint.setStyle(Paint.Style.FILL_AND_STROKE);
 			try {
 				paint.setARGB(255, 0, 255, 0);
 				layer0 = BitmapFactory.decodeResource(res, R.drawable.map_01);
 				image_status_1 = BitmapFactory.decodeResource(res, R.drawable.status_1);
 				border_top = BitmapFactory.decodeResource(res, R.drawable.border_top);
 				LockSprite = BitmapFactory.decodeResource(res, R.drawable.lock);
 				borderImageBottom = BitmapFactory.decodeResource(res, R.drawable.border_bottom);
 				borderImageTop = BitmapFactory.decodeResource(res, R.drawable.border_top);
 				ImageMenuTower = BitmapFactory.decodeResource(res, R.drawable.menu_tower);
 				MenuBar = BitmapFactory.decodeResource(res, R.drawable.menubar_1);
 				ImageWalkingMenu = BitmapFactory.decodeResource(res, R.drawable.arrows);
 				ImageActionButton = BitmapFactory.decodeResource(res, R.drawable.actionbutton);
 				ImagePause = BitmapFactory.decodeResource(res, R.drawable.pausebutton);
 				ImagePlay = BitmapFactory.decodeResource(res, R.drawable.playbutton);
 				
 				arrowButton = new Button("", new Rect(c.getWidth() - ImageWalkingMenu.getWidth(), c.getHeight() - ImageWalkingMenu.getHeight(), c.getWidth(), c.getHeight()), null);
 				arrowButton.setImage(ImageWalkingMenu);
 				acceptButton = new Button(TEXT.leaveMap, new Rect(0, 0, 150, 40), null);
 				declineButton = new Button(TEXT.dontLeaveMap, new Rect(0, 0, 150, 40), null);
 				towerSelectButton = new Button("", new Rect(0, 0, ImageMenuTower.getWidth(), ImageMenuTower.getHeight()), null);
 				towerSelectButton.setImage(ImageMenuTower);
 				
 				int pX1 = 0;
 				int pX2 = pX1 + ImageActionButton.getWidth();
 				int pY1 = c.getHeight() - ImageActionButton.getHeight() - ImageActionButton.getHeight() / 2;
 				int pY2 = pY1 + ImageActionButton.getHeight();
 				actionButton = new Button("", new Rect(pX1, pY1, pX2, pY2), null);
 				actionButton.setImage(ImageActionButton);
 				
 				pX1 = 0;
 				pX2 = pX1 + ImagePause.getWidth();
 				pY1 -= ImagePause.getHeight();
 				pY2 = pY1 + ImagePause.getHeight();
 				pauseButton = new Button("", new Rect(pX1, pY1, pX2, pY2), null);
 				pauseButton.setImage(ImagePause);
 				
 				soundButton = new Button("sound: on", new Rect(0, 0, 100, 50), null);
 				soundButton.setFontSize(16);
 				musicButton = new Button("music: on", new Rect(0, 55, 100, 105), null);
 				musicButton.setFontSize(16);
 				
 				// The trial button takes the top-right 200 by 50 pixels, and the "?" info button
 				// sits directly to its right. Both are moved again when the main menu draws them.
 				trialButton = new Button("trial", new Rect(c.getWidth() - 200, 0, c.getWidth(), 50), null);
 				trialButton.setFontSize(24);
 				trialButton.setBoxColor(0xaaffff00);
 				trialInfoButton = new Button("?", new Rect(trialButton.bb.right + 1, trialButton.bb.top, trialButton.bb.right + 51, trialButton.bb.bottom), null);
 				trialInfoButton.setBoxColor(0xaaffff00);
 				trialInfoButton.setFontSize(26);
 			} catch (Exception e) {
 				e.printStackTrace();
 			}
 			spielfeld.setGameStatus(STATUS_INITIALIZING);
 			break;
 			
 		// Computes layout values in TEXT from the canvas and board sizes, clamping negatives to 0,
 		// then starts the intro with status -3.
 		case STATUS_INITIALIZING:
 			TEXT.mainMenuY = 200;
 			TEXT.pivotX = (c.getWidth() - spielfeld.boardWidth) / 2;
 			TEXT.pivotY = (c.getWidth() - spielfeld.boardHeight) / 2;
 			if (TEXT.pivotX < 0) {
 				TEXT.pivotX = 0;
 			}
 			if (TEXT.pivotY < 0) {
 				TEXT.pivotY = 0;
 			}
 			TEXT.bottom = (short) (TEXT.pivotY + spielfeld.boardHeight);
 			// The stats area is 176 pixels wide and centred, so a 480-wide canvas gives statsX
 			// 152. It sits 35 pixels above the bottom.
 			TEXT.statsX = (c.getWidth() - 176) / 2;
 			TEXT.statsY = c.getHeight() - 35;
 			colFader = 0;
 			spielfeld.setGameStatus(-3);
 			break;
 			
 		// Each intro text brightens by 10 grey levels per frame. Statuses -3 and -2 advance once
 		// colFader passes 300, after 31 frames; -1 advances after 500, after 51 frames. -1 + 1
 		// lands on STATUS_AUTOLOAD. Levels above 255 are drawn as white, so each text stays fully
 		// lit for a while before the next one appears.
 		case -3:
 		case -2:
 		case -1:
 			// intro texts fading in
 			if (colFader < 255) {
 				paint.setARGB(255, colFader, colFader, colFader);
 			} else {
 				paint.setARGB(255, 255, 255, 255);
 			}
 			colFader += 10;
 			if ((colFader > 300 && spielfeld.getGameStatus() < -1) || (colFader > 500 && spielfeld.getGameStatus() == -1)) {
 				spielfeld.setGameStatus(spielfeld.getGameStatus() + 1);
 				colFader = 0;
 				paint.setARGB(255, 0, 0, 0);
 			}
 			paint.setTextAlign(Paint.Align.CENTER);
 			paint.setTextSize(30);
 			if (spielfeld.getGameStatus() == -3) {
 				c.drawText("welcome to", c.getWidth() / 2, c.getHeight() / 4 - 20, paint);
 			} else if (spielfeld.getGameStatus() == -2) {
 				c.drawText("Frontier Defence", c.getWidth() / 2, c.getHeight() / 4, paint);
 			} else if (spielfeld.getGameStatus() == -1) {
 				c.drawText("by Example Studio", c.getWidth() / 2, c.getHeight() / 4 + 20, paint);
 			}
 			break;
 			
 		// Runs once after the intro: it sets the language, unlocks maps if cheatLevel is set,
 		// builds the menu and switches to the main menu. A negative TEXT.sprache opens the
 		// language menu, level 2. The menu is then built again for the level actually shown.
 		case STATUS_AUTOLOAD:
 			setMenuImage(1);
 			TEXT.changeLanguage(TEXT.sprache);
 			if (cheatLevel) {
 				spielfeld.levelUnlock[0][1] = true;
 				spielfeld.levelUnlock[0][2] = true;
 				spielfeld.levelUnlock[0][3] = true;
 			}
 			makeMenu(2);
 			if (TEXT.sprache < 0) {
 				spielfeld.menuEbene = 2;
 			}
 			// Discards any touch made during the intro so it cannot select a menu entry.
 			touched = false;
 			spielfeld.setGameStatus(STATUS_MAINMENU);
 			makeMenu(spielfeld.menuEbene);
 			break;
 			
 		// While currentLevel is negative, the top menu is replaced by menu level 5, where
 		// currentLevel is chosen. On that level, a negative currentLevel is then set to 0.
 		case STATUS_MAINMENU: {
 			if (spielfeld.getCurrentLevel() < 0 && spielfeld.menuEbene == 0) {
 				spielfeld.menuEbene = 5;
 				makeMenu(spielfeld.menuEbene);
 			}
 			paint.setARGB(255, 0, 0, 0);
 			paint.setARGB(150, 255, 0, 0);
 			paint.setStyle(Paint.Style.STROKE);
 			int xCor = 70;
 			int yCor = TEXT.mainMenuY - 55;
 			paint.setARGB(120, 255, 255, 255);
 			paint.setStyle(Paint.Style.FILL);
 			Rect rect = new Rect(xCor, yCor, xCor + 250, yCor + 49);
 			c.drawRect(rect, paint);
 			paint.setTextSize(27);
 			paint.setARGB(250, 0, 0, 0);
 			// Level 0 shows TEXT.mainMenu as its title. Deeper levels reuse the top-menu label
 			// that leads to them; menuEbene 3, for example, shows TEXT.menu[0][2].
 			if (spielfeld.menuEbene == 0) {
 				c.drawText(TEXT.mainMenu, xCor + 10, yCor + 30, paint);
 			} else {
 				c.drawText(TEXT.menu[0][spielfeld.menuEbene - 1], xCor + 10, yCor + 30, paint);
 			}
 			touchMenu.drawMenu(c);
 			// On the map list, rows 1 to 3 get a lock image when levelUnlock for the current
 			// currentLevel and that map is false. Row 0 has no lock, matching useMenu, which
 			// always starts map 0.
 			for (int i = 1; i <= 3; i++) {
 				if (spielfeld.menuEbene == 1 && !spielfeld.levelUnlock[spielfeld.getCurrentLevel()][i]) {
 					c.drawBitmap(LockSprite, touchMenu.menuButton[i].bb.left, touchMenu.menuButton[i].bb.top, null);
 				}
 			}
 			if (TEXT.isTrial && spielfeld.menuEbene != 2) {
 				paint.setARGB(100, 255, 255, 255);
 				c.drawText("Trial", xCor + 255, yCor + 30, paint);
 				// As menuFader falls from 25 to 0, the trial button slides from x = -5 to x = 20
 				// and moves up by 25 pixels, one pixel per frame.
 				trialButton.moveTo(20 - menuFader, c.getHeight() - trialButton.getHeight() - 20 + menuFader);
 				trialInfoButton.moveTo(trialButton.bb.right + 1, trialButton.bb.top);
 				trialButton.draw(c);
 				trialInfoButton.draw(c);
 			}
 			paint.setARGB(250, 0, 0, 0);
 			if (menuFader > 0) {
 				menuFader--;
 			}
 			if (spielfeld.menuEbene == 5) {
 				if (spielfeld.getCurrentLevel() < 0) {
 					spielfeld.setCurrentLevel((byte) 0);
 				}
 				int tempX = c.getWidth() - 200;
 				int tempY = c.getHeight() - 80;
 				paint.setARGB(100, 255, 255, 255);
 				c.drawRect(new Rect(tempX, tempY, c.getWidth() - 1, c.getHeight() - 1), paint);
 				paint.setARGB(255, 0, 0, 0);
 				paint.setTextAlign(Paint.Align.CENTER);
 				c.drawText(TEXT.aktuell + TEXT.menu[5][spielfeld.getCurrentLevel()], tempX + 100, tempY + 40, paint);
 			}
 			// The sound and music toggles are shown only on menu level 2 and are hidden on every
 			// other level.
 			if (spielfeld.menuEbene == 2) {
 				soundButton.show();
 				soundButton.moveTo(0, 0);
 				soundButton.draw(c);
 				musicButton.moveTo(0, soundButton.getHeight() + 2);
 				musicButton.show();
 				musicButton.draw(c);
 			} else {
 				soundButton.hide();
 				musicButton.hide();
 			}
 			break;
 		}
 			
 		// A play frame makes three passes over the board. The first draws ground items; the second
 		// draws objects, towers, monsters and the worker; the third runs logic and effects over
 		// the whole board. The drawing passes cover only the visible window, from CFX/CFY up to
 		// CFX2/CFY2.
 		case STATUS_RUNNING: {
        	paint.setARGB(255, 50, 30, 0);
	        
        	Rect boardRect = new Rect(TEXT.pivotX, TEXT.pivotY, spielfeld.boardWidth, spielfeld.boardHeight);
        	c.drawRect(boardRect, paint);
        	
        	// The board is drawn from a fixed origin of (0, 25) each frame. The later shift by the
        	// visible clip comes after the board has been drawn, and this reset undoes it on the
        	// next frame.
        	TEXT.pivotX = 0;
        	TEXT.pivotY = 25;
	        
	        drawBackground(c, TEXT.pivotX, TEXT.pivotY+15);	        

        	int zX = 0, zY = 0;
	    	
	    	for (int yi = spielfeld.getCFY(); yi < spielfeld.CFY2; yi++) {
	    		for (int xi = spielfeld.getCFX(); xi < spielfeld.CFX2; xi++) {	    	
                zX = (xi*spielfeld.getFieldWidth()) + TEXT.pivotX;
                zY = (yi*spielfeld.getFieldHeight()) + TEXT.pivotY;
                
                paint.setARGB(100, 255, 255, 255);
                paint.setStyle(Paint.Style.STROKE);
                if (testing) {
                	Rect r = new Rect(zX, zY, zX + spielfeld.getFieldWidth(), zY + spielfeld.getFieldHeight());
                	c.drawRect(r, paint);
                }

	    		// A cell with a cadaver shows it together with loot piles. Gold above 60, 30, 10
	    		// or 0 picks frame 3, 2, 1 or 0, so 45 gold gives frame 2. Crystals above 3, 2, 1
	    		// or 0 pick the same frames.
	    		if (spielfeld.getMyField()[xi][yi].getCadaver() != null) {
	        	    
	    			spielfeld.getMyField()[xi][yi].getCadaver().draw(c, zX, zY, gameTime);	    			
	    			    			
		        	if (spielfeld.getMyField()[xi][yi].getLoot()[0] > 60) {
		        		spielfeld.goldSprites.drawFrame(c, zX, zY, 3);		        			
		        	} else if (spielfeld.getMyField()[xi][yi].getLoot()[0] > 30) {
		        		spielfeld.goldSprites.drawFrame(c, zX, zY, 2);
		        	} else if (spielfeld.getMyField()[xi][yi].getLoot()[0] > 10) {
		        		spielfeld.goldSprites.drawFrame(c, zX, zY, 1);
		        	} else if (spielfeld.getMyField()[xi][yi].getLoot()[0] > 0) {
		        		spielfeld.goldSprites.drawFrame(c, zX, zY, 0);
		        	}

		        	if (spielfeld.getMyField()[xi][yi].getLoot()[1] > 3) {
		        		spielfeld.crystalSprites.drawFrame(c, zX, zY, 3);		        			
		        	} else if (spielfeld.getMyField()[xi][yi].getLoot()[1] > 2) {
		        		spielfeld.crystalSprites.drawFrame(c, zX, zY, 2);
		        	} else if (spielfeld.getMyField()[xi][yi].getLoot()[1] > 1) {
		        		spielfeld.crystalSprites.drawFrame(c, zX, zY, 1);
		        	} else if (spielfeld.getMyField()[xi][yi].getLoot()[1] > 0) {
		        		spielfeld.crystalSprites.drawFrame(c, zX, zY, 0);
		        	}
	    	 	}
	    	}
	    	}
	    	
	    	for (int yi = spielfeld.getCFY(); yi < spielfeld.CFY2; yi++) {
	    		for (int xi = spielfeld.getCFX(); xi < spielfeld.CFX2; xi++) {	
	    	       zX = (xi*spielfeld.getFieldWidth()) + TEXT.pivotX;
	    	       zY = (yi*spielfeld.getFieldHeight()) + TEXT.pivotY;
	    	     	
           	    	// The cell's layer[1] decides what is drawn. Cells that are not trees with
           	    	// values below 20 are big objects with frame layer - 10, values below 49 are
           	    	// small objects with frame layer - 20, and values of 99 or more hold towers
           	    	// and monsters. Trees and big objects are drawn 25 pixels higher than the
           	    	// cell.
           	    	if (spielfeld.isTreeAt(xi, yi)) {	    
							spielfeld.treeSrc.drawFrame(c, zX, zY - 25, spielfeld.getMyField()[xi][yi].getLayer()[1]);
           	    	} else if (spielfeld.getMyField()[xi][yi].getLayer()[1] < 20) {
           	    		spielfeld.bigObjectSprites.drawFrame(c, zX, zY-25, spielfeld.getMyField()[xi][yi].getLayer()[1]-10);
           	    	} else if (spielfeld.getMyField()[xi][yi].getLayer()[1] < 49) {
           	    		spielfeld.smallObjectSprites.drawFrame(c, zX, zY, spielfeld.getMyField()[xi][yi].getLayer()[1]-20);
           	    	} else if (spielfeld.getMyField()[xi][yi].getLayer()[1] >= 99) {	    	

	    	            	if (spielfeld.towerAt(xi, yi) != null) {
	    	            		// While a tower is animating, damage types 5 and 6 draw a beam
	    	            		// three lines wide from the top of the canvas to the bottom of the
	    	            		// tower's cell: red for type 5, yellow for type 6.
	    	            		if (spielfeld.getMyField()[xi][yi].getAnimCounter() > 0) { 
	    	            			if (spielfeld.getMyField()[xi][yi].getTower().getDamageType() == 5) {
	    	               	    	int beamX = zX + (spielfeld.getFieldWidth() / 2);
	    	        	   		    int beamBottom = zY + spielfeld.getFieldHeight();
	    	        	   		 	   		
	    	        	   		    paint.setARGB(100, 255, 0, 0);
	    	        	    		c.drawLine(beamX-1, 0, beamX-1, beamBottom, paint);
	    	        	   		    paint.setARGB(200, 255, 0, 0);
	    	        	    		c.drawLine(beamX, 0, beamX, beamBottom, paint);
	    	        	   		    paint.setARGB(100, 255, 0, 0);
	    	        	    		c.drawLine(beamX+1, 0, beamX+1, beamBottom, paint);	    	        	   		
	    	        	    		    	
	    	    					paint.setARGB(255, 0, 0, 255);
	    	            			
	    	            			} else if (spielfeld.getMyField()[xi][yi].getTower().getDamageType() == 6) {
		    	               	    	int beamX = zX + (spielfeld.getFieldWidth() / 2);
		    	        	   		    int beamBottom = zY + spielfeld.getFieldHeight();
		    	        		    	
		    	        		    paint.setARGB(100, 255, 255, 0);
		                    		    c.drawLine(beamX-1, 0, beamX-1, beamBottom, paint);
		    	        	   		paint.setARGB(200, 255, 255, 0);
		                    		c.drawLine(beamX, 0, beamX, beamBottom, paint);
		    	        	   		paint.setARGB(100, 255, 255, 0);
		                    		c.drawLine(beamX+1, 0, beamX+1, beamBottom, paint);       			        	   		    
		    	        		    
		    	    					paint.setARGB(255, 0, 0, 255);
	    	            			}
	    	            		}
	    	            		
	    	            		// The tower's grid position is set from the cell it is drawn in
	    	            		// before draw is called.
	    	            		spielfeld.getMyField()[xi][yi].getTower().setXPos(xi);
	    	            		spielfeld.getMyField()[xi][yi].getTower().setYPos(yi);

	    	            	    spielfeld.getMyField()[xi][yi].getTower().draw(c, gameTime);
	    	            	    
	    				// Upgrade badges use frame upgradeLevel - 1, capped at 9, so level 12
	    				// shows frame 9. Cells with layer 110 get no badge.
	    				if ((showFlags) && (spielfeld.getMyField()[xi][yi].getLayer()[1] != 110) && (spielfeld.getMyField()[xi][yi].getUpgradeLevel() > 0)) {	    							    					
		    							int nr = spielfeld.getMyField()[xi][yi].getUpgradeLevel()-1;
		    							if (nr > 9) nr = 9;
		    							spielfeld.badgeSprites.drawFrame(c, spielfeld.getMyField()[xi][yi].getTower().getRealX(), spielfeld.getMyField()[xi][yi].getTower().getRealY(), nr);
		    					}	    	            	               	    
	    	            } else if (spielfeld.monsterAt(xi, yi) > -1) {	    	            	
	    	            	
	    	            	// Monster cells store 200 plus the monster's index in layer[1], so 203
	    	            	// refers to myMonster[3].
	    	            	int nr = spielfeld.getMyField()[xi][yi].getLayer()[1] - 200;
	    	            	
	    			        int xx = zX+(spielfeld.myMonster[nr].getXDif());
	    			        int yy = zY - spielfeld.ySpriteDiff + spielfeld.myMonster[nr].getYDif()-1;
	    			        
	    			        if (testing == true) {
	    			        	Rect monsterBox = new Rect((spielfeld.myMonster[nr].getRealX()), (spielfeld.myMonster[nr].getRealY()), (spielfeld.myMonster[nr].getRealX() + spielfeld.myMonster[nr].anim.getWidth()),  (spielfeld.myMonster[nr].getRealY() + spielfeld.myMonster[nr].anim.getHeight()) );
	    			 	   	   	c.drawRect(monsterBox, paint);
	    			        }
	    			        
	    			        spielfeld.myMonster[nr].draw(c, gameTime);
	    			        
		    			             // Hit effects on monsters: type 5 draws a straight red beam
		    			             // down to the monster, and type 6 draws a yellow bolt with
		    			             // random sideways kinks at one third and two thirds of the
		    			             // height. Both are three lines wide.
		    			             if (spielfeld.myMonster[nr].getDamActive() > 0) {
		    			              		if (spielfeld.myMonster[nr].getDamType() == 5) {
		    			
			    	               	    	int beamX = xx + spielfeld.fieldHWidth;
			    	        	   		    paint.setARGB(100, 255, 0, 0);
			    	        	    		c.drawLine(beamX-1, 0, beamX-1, yy, paint);
			    	        	   		    paint.setARGB(200, 255, 0, 0);
			    	        	    		c.drawLine(beamX, 0, beamX, yy, paint);
			    	        	   		    paint.setARGB(100, 255, 0, 0);
			    	        	    		c.drawLine(beamX+1, 0, beamX+1, yy, paint);	    	        	   		
			    
			    	            		} else if (spielfeld.myMonster[nr].getDamType() == 6) {
			    	            			// lightning bolt with random kinks
			    	            			int xdif1 = Random.number(20) - 10;
			    	            			int xdif2 = Random.number(20) - 10;
			    	            			
			    	        			paint.setARGB(100, 255, 255, 0);
			    	        			c.drawLine(xx - 1 + spielfeld.fieldHWidth, 0, xx - 1 + spielfeld.fieldHWidth + xdif1, yy / 3, paint);
			    	        			c.drawLine(xx - 1 + spielfeld.fieldHWidth + xdif1, yy / 3, xx - 1 + spielfeld.fieldHWidth + xdif2, yy / 3 * 2, paint);
			    	        			c.drawLine(xx - 1 + spielfeld.fieldHWidth + xdif2, yy / 3 * 2, xx - 1 + spielfeld.fieldHWidth, yy, paint);
			    	            			
			    	        			paint.setARGB(200, 255, 255, 0);
			    	        			c.drawLine(spielfeld.fieldHWidth + xx, 0, spielfeld.fieldHWidth + xx + xdif1, yy / 3, paint);
			    	        			c.drawLine(spielfeld.fieldHWidth + xx + xdif1, yy / 3, spielfeld.fieldHWidth + xx + xdif2, yy / 3 * 2, paint);
			    	        			c.drawLine(spielfeld.fieldHWidth + xx + xdif2, yy / 3 * 2, spielfeld.fieldHWidth + xx, yy, paint);
			    	        			
			    	        			paint.setARGB(100, 255, 255, 0);
			    	        			c.drawLine(xx + 1 + spielfeld.fieldHWidth, 0, xx + 1 + spielfeld.fieldHWidth + xdif1, yy / 3, paint);
			    	        			c.drawLine(xx + 1 + spielfeld.fieldHWidth + xdif1, yy / 3, xx + 1 + spielfeld.fieldHWidth + xdif2, yy / 3 * 2, paint);
			    	        			c.drawLine(xx + 1 + spielfeld.fieldHWidth + xdif2, yy / 3 * 2, xx + 1 + spielfeld.fieldHWidth, yy, paint);
			    	            		}
			    	            		
			    	            		if (spielfeld.myMonster[nr].getShield() > 0) {
			    	            			spielfeld.shieldSprites.draw(c, spielfeld.myMonster[nr].getCenteredX(spielfeld.shieldSprites.getWidth()), spielfeld.myMonster[nr].getCenteredY(spielfeld.shieldSprites.getHeight()), gameTime);
			    	            		}
			    	            		
			    	            		// Hit sprite frames run backwards with damActive: 6 shows
			    	            		// frame 0 and 1 shows frame 5. A damActive of 7 or more,
			    	            		// or a damage type of 7 or more, draws no hit sprite.
			    	            		if (spielfeld.myMonster[nr].getDamType() < 7 && (spielfeld.myMonster[nr].getDamActive() < 7)) {			    			
			    	            			spielfeld.hitSprites[spielfeld.myMonster[nr].getDamType()].drawFrame(c, spielfeld.myMonster[nr].getCenteredX(spielfeld.hitSprites[0].getWidth()), spielfeld.myMonster[nr].getCenteredY(spielfeld.hitSprites[0].getHeight()), 6 - spielfeld.myMonster[nr].getDamActive());
			    	            		}
		    			             }
	       	    	}
	       	    	}
	       	    	
	       	    	// The worker is drawn when the loop reaches the cursor cell, so objects in
	       	    	// later rows are drawn over it.
	       	    	if ((xi == spielfeld.getcX()) && (yi == spielfeld.getcY())) {
	       	    		spielfeld.worker.setYPos(spielfeld.getcY());
	       	    		spielfeld.worker.setXPos(spielfeld.getcX());
	       	    		spielfeld.worker.setYDif(spielfeld.getcYDiff());
	       	    		spielfeld.worker.setXDif(spielfeld.getcXDiff());
	       	    		spielfeld.worker.draw(c, gameTime);
	       	    	}
	    		}
	    	}
	    	
	    	// Logic pass over every cell, not only the visible ones: monsters move and towers
	    	// attack unless the game is paused. It runs after the drawing passes, so its changes
	    	// appear in the next frame.
	    	for (int yi = 0; yi < spielfeld.yFields; yi++) {
	    		for (int xi = 0; xi < spielfeld.xFields; xi++) {	    			
	    			
	    			if (spielfeld.monsterAt(xi, yi) > -1 ) {
	    				int nr = spielfeld.getMyField()[xi][yi].getLayer()[1] - 200;
	    				if (!spielfeld.isGamePause()) {
	    					spielfeld.checkMonsterMoving(nr);
	    				}
	    			} else
		     	    if ( (spielfeld.towerAt(xi, yi) != null)  && (!spielfeld.isGamePause()) ) {
	    	        		spielfeld.chkAttack(xi, yi);
	    		    } 	    		   
	    			
	    			// Fire (type 2) and explosion (type 1) effects are drawn while the cell's
	    			// damage counter is above 0, and the counter drops by one per frame. Once it
	    			// reaches 0, the type is reset to 0 and the effect is gone from the next
	    			// frame. The explosion sprite is offset by 8 pixels in each direction.
	    			if (spielfeld.getMyField()[xi][yi].getDamageType() == 2) {
	    				
	    				zX = (xi*spielfeld.getFieldWidth()) + TEXT.pivotX;
	    				zY = (yi*spielfeld.getFieldHeight()) + TEXT.pivotY;
	    				
	    				if (testing == true) {
	    					paint.setARGB(255, 255, 0, 0);
	    					Rect r = new Rect(zX, zY, zX + spielfeld.getFieldWidth(), zY + spielfeld.getFieldHeight());
	    					c.drawRect(r, paint);
	    	    		}
	    				
	    				spielfeld.feuerSprite.draw(c, zX, zY, gameTime);
	    				
	    				if (spielfeld.getMyField()[xi][yi].getDamageCounter() > 0) {
	    					spielfeld.getMyField()[xi][yi].setDamageCounter((byte)(spielfeld.getMyField()[xi][yi].getDamageCounter() - 1));
	    				} else {
	    					spielfeld.getMyField()[xi][yi].setDamageType((byte)0);
	    				}
	    			} else if (spielfeld.getMyField()[xi][yi].getDamageType() == 1) {

	    				zX = (xi*spielfeld.getFieldWidth()) + TEXT.pivotX + 8;
	    				zY = (yi*spielfeld.getFieldHeight()) + TEXT.pivotY + 8;
	    				spielfeld.explosionSprite.draw(c, zX, zY, gameTime);
	    				
	    				if (testing == true) {
		    				paint.setARGB(255, 255, 255, 0);
		    				Rect r = new Rect(zX, zY, zX + spielfeld.getFieldWidth(), zY + spielfeld.getFieldHeight());
		    				c.drawRect(r, paint);
	    				}
	    				
	    				if (spielfeld.getMyField()[xi][yi].getDamageCounter() > 0) {
	    					spielfeld.getMyField()[xi][yi].setDamageCounter((byte)(spielfeld.getMyField()[xi][yi].getDamageCounter() - 1));
	    				} else {
	    					spielfeld.getMyField()[xi][yi].setDamageType((byte)0);
	    				}
	    	        }	    			
	    		}
	    	}
	    	
	    	if (showStats == 1) {
	    	for (int iTmp=0; iTmp<spielfeld.myMonster.length-1; iTmp++) {
    		     c.drawText("(" + iTmp + ":(" + spielfeld.myMonster[iTmp].getXPos() + "/" + spielfeld.myMonster[iTmp].getYPos() + ")LP:" + spielfeld.myMonster[iTmp].getLP() + "A: " + spielfeld.myMonster[iTmp].isActive(), 5, iTmp*12, paint);
    		}
	    	}  	
	    	
	    	// The range square shows the tower under the cursor once the show counter has run out.
	    	// Otherwise, when isTreeAt(-1, -1) holds and the build menu is open on a tower entry
	    	// (below 7), it shows the range of that candidate tower.
	    	if ((spielfeld.getShowCounter() == 0) && (spielfeld.towerAt(-1, -1) != null)) {
	       	    drawRadius(c, spielfeld.towerAt(-1, -1).getRange());
	         } else if ( (spielfeld.isTreeAt(-1, -1)) && (spielfeld.isMenuActive()) && (spielfeld.selectedMenu < 7)) {
	        	     drawRadius(c, spielfeld.myTower[spielfeld.selectedMenu].getRange());	
	        }
   		    
   		    if (spielfeld.isMenuActive()) {
		    	int xIndex = TEXT.pivotX + (spielfeld.getcX()*spielfeld.getFieldWidth());
                int yIndex = TEXT.pivotY + (spielfeld.getcY()*spielfeld.getFieldHeight());
   		    	printTowerMenu(c, xIndex, yIndex);
   		    } else {
   		    	towerSelectButton.hide();
   		    }
   		    
   		    // Shifts the origin by the visible clip so that message positions line up with the
   		    // cells drawn. The next play frame resets the origin.
   		    TEXT.pivotX += spielfeld.getCFX() * spielfeld.getFieldWidth();
   		    TEXT.pivotY += spielfeld.getCFY() * spielfeld.getFieldHeight();
   		    
   		    if (spielfeld.getMyMessage()[0].getMessageCounter() > 0) {
   		    	int msgX = spielfeld.getMyMessage()[0].getxPos() + 1 + TEXT.pivotX;
   		    	int msgY = spielfeld.getMyMessage()[0].getyPos() + TEXT.pivotY;
   		    	paint.setTextSize(20);
   		    	paint.setARGB(255, 255, 255, 255);
   		    	paint.setTextAlign(Paint.Align.CENTER);
   		    	c.drawText(spielfeld.getMyMessage()[0].getMessage()[0], msgX, msgY, paint);
   		    	c.drawText(spielfeld.getMyMessage()[0].getMessage()[1], msgX, msgY + 20, paint);
   		    	c.drawText(spielfeld.getMyMessage()[0].getMessage()[2], msgX, msgY + 40, paint);
   		    	paint.setTextAlign(Paint.Align.LEFT);
   		    }
   		    
   		    // Every combat message is printed each frame at its stored position, in a box 150 by
   		    // 100 pixels.
   		    for (int i = 0; i < spielfeld.getMyCombatMessage().length; i++) {
   		    	if (spielfeld.getMyCombatMessage()[i].messageCounter > 0) {
   		    		paint.setTextSize(10);
   		    	}
   		    	print(c, spielfeld.getMyCombatMessage()[i].message, spielfeld.getMyCombatMessage()[i].xPos, spielfeld.getMyCombatMessage()[i].yPos, 150, 100, false, false, 0x999999, 0);
   		    }
	        
	        	// The stats area is centred when the canvas is wider than 176 pixels and starts at
	        	// 0 otherwise.
	        	if (c.getWidth() > 176) {
	        		TEXT.statsX = (c.getWidth()-176) / 2;
	        	} else {
	        		TEXT.statsX = 0;
	        	}
	         	// On canvases less than 209 pixels high, the stats line goes to the bottom when
	         	// the cursor is in the upper half of the board and to the top otherwise.
	         	if (c.getHeight() < 209) {
	        		if (spielfeld.getcY() < spielfeld.yFields / 2) {
	        			TEXT.statsY = (c.getHeight())-35 ;
	        		} else {
	        			TEXT.statsY = 0;
	        		}         	
	         	}
	         	
	        // The status panel mode follows the open menu. Mode 1 is for a build entry, and mode 2
	        // for upgrade (entry 7) when a tower with a positive upgrade cost is under the cursor.
	        // Mode 3 is for sell (entry 8) on a tower, and mode 0 covers every other case.
	        if ( (spielfeld.isMenuActive()) && (spielfeld.selectedMenu < 7) ) {
	        	printStatus(c, c.getWidth()-100, 0, 1);
	        } else {
	        	
	        	if ( (spielfeld.isMenuActive()) && (spielfeld.selectedMenu == 7) && (spielfeld.towerAt(-1, -1) != null) && (spielfeld.chkUpgradeCost(-1, -1) > 0)) {
		        	printStatus(c, c.getWidth()-100, 0, 2);
	        		
	        	} else if ((spielfeld.isMenuActive()) && (spielfeld.selectedMenu == 8) && (spielfeld.towerAt(-1, -1) != null)) {
	        		printStatus(c, c.getWidth()-100, 0, 3);
	        		
	        	} else {
		        	printStatus(c, c.getWidth()-100, 0, 0);		        	
	        	}
	        }
	        
	        // The cursor box shows the tower under the cursor (mode 1), the candidate tower of an
	        // open build menu (mode 2), or the score and wave (mode 0).
	        if ((spielfeld.getShowCounter() == 0) && (spielfeld.towerAt(-1, -1) != null)) {
	        	printCursorStatus(c, 10, 10, 1);
	        } else if ( (spielfeld.isMenuActive()) && (spielfeld.selectedMenu < 7) ) {
	        	printCursorStatus(c, 10, 10, 2);
	        } else {
	        	printCursorStatus(c, 10, 10, 0);
	        }
	        
	        arrowButton.draw(c);
	        actionButton.draw(c);
	        pauseButton.draw(c);
	        
	        if (spielfeld.isGamePause()) {
	        	drawPauseMenu(c, c.getWidth() / 2);
	        }
	        break;
 		}
 		
 		// The result screens list the wave, the score and the stored highscore for the current
 		// currentLevel and map.
 		case STATUS_END_LOST: {
 			paint.setARGB(255, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL_AND_STROKE);
 			int xCor = c.getWidth() / 10;
 			int yCor = c.getHeight() / 3;
 			int tempX = c.getWidth() - c.getWidth() / 5;
 			int tempY = c.getHeight() - c.getHeight() / 10;
 			paint.setARGB(100, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL);
 			Rect r = new Rect(xCor, yCor, tempX, tempY);
 			c.drawRect(r, paint);
 			print(c, TEXT.youlost, xCor + 2, yCor, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			print(c, TEXT.stage + ": " + spielfeld.actualMonsterWave, xCor + 2, yCor + 20, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			print(c, TEXT.score + ": " + spielfeld.score, xCor + 2, yCor + 40, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			print(c, TEXT.hiscore + ": " + spielfeld.highscore[spielfeld.getCurrentLevel()][spielfeld.currentMap], xCor + 2, yCor + 60, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			// checkHS runs before STATUS_END_LOST is set, so a new record already equals the
 			// stored value when this compares them. A score of 0 never counts as a new record.
 			if (spielfeld.score > 0 && spielfeld.score == spielfeld.highscore[spielfeld.getCurrentLevel()][spielfeld.currentMap]) {
 				print(c, TEXT.newHS + " !", xCor + 2, yCor + 80, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			}
 			break;
 		}
 		
 		case STATUS_END_WIN: {
 			paint.setARGB(255, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL_AND_STROKE);
 			int xCor = c.getWidth() / 10;
 			int yCor = c.getHeight() / 3;
 			int tempX = c.getWidth() - c.getWidth() / 5;
 			int tempY = yCor + 100;
 			paint.setARGB(100, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL);
 			Rect r = new Rect(xCor, yCor, tempX, tempY);
 			c.drawRect(r, paint);
 			print(c, TEXT.youwin, xCor + 2, yCor, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			print(c, TEXT.stage + ": " + spielfeld.actualMonsterWave, xCor + 2, yCor + 20, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			print(c, TEXT.score + ": " + spielfeld.score, xCor + 2, yCor + 40, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			print(c, TEXT.hiscore + ": " + spielfeld.highscore[spielfeld.getCurrentLevel()][spielfeld.currentMap], xCor + 2, yCor + 60, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			if (spielfeld.score > 0 && spielfeld.score == spielfeld.highscore[spielfeld.getCurrentLevel()][spielfeld.currentMap]) {
 				print(c, TEXT.newHS + " !", xCor + 2, yCor + 80, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			}
 			break;
 		}
 		
 		// Help and credits share one layout. Statuses below 250 index TEXT.tutorial from 200, and
 		// the credit pages 350 and 351 index TEXT.credits from 350.
 		case STATUS_HELP_0:
 		case STATUS_HELP_1:
 		case STATUS_HELP_2:
 		case STATUS_HELP_3:
 		case STATUS_HELP_4:
 		case STATUS_HELP_5:
 		case STATUS_HELP_6:
 		case 350:
 		case 351: {
 			paint.setARGB(255, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL_AND_STROKE);
 			int xCor = c.getWidth() / 10;
 			int yCor = c.getHeight() / 3;
 			int tempX = c.getWidth() - c.getWidth() / 5;
 			int tempY = c.getHeight() - c.getHeight() / 10;
 			paint.setARGB(100, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL);
 			Rect r = new Rect(xCor, yCor, tempX, tempY);
 			c.drawRect(r, paint);
 			if (spielfeld.getGameStatus() < 250) {
 				print(c, TEXT.tutorial[spielfeld.getGameStatus() - STATUS_HELP_0], xCor, yCor, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			} else {
 				print(c, TEXT.credits[spielfeld.getGameStatus() - 350], xCor - 2, yCor, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			}
 			break;
 		}
 		
 		case STATUS_INFO_0:
 		case STATUS_INFO_1:
 		case STATUS_INFO_2:
 		case STATUS_INFO_3:
 		case STATUS_INFO_4:
 		case STATUS_INFO_5:
 		case STATUS_INFO_6:
 			drawHelpTowerInfo(c);
 			break;
 			
 		// Lists one line per map from TEXT.menu[1], 20 pixels apart, leaving out its last entry.
 		// Five labels, for example, give four score lines.
 		case STATUS_HIGHSCORE: {
 			paint.setARGB(255, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL_AND_STROKE);
 			int xCor = (c.getWidth() - 126) / 2;
 			int yCor = (c.getHeight() - 126) / 2;
 			int tempX = 126;
 			int tempY = 126;
 			print(c, "-- " + TEXT.menu[0][3] + " --", xCor, yCor, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			print(c, "( " + TEXT.menu[5][spielfeld.getCurrentLevel()] + " )", xCor, yCor + 20, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			for (int i = 0; i < TEXT.menu[1].length - 1; i++) {
 				print(c, TEXT.menu[1][i] + ": " + spielfeld.highscore[spielfeld.getCurrentLevel()][i], xCor, yCor + 40 + i * 20, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			}
 			break;
 		}
 		
 		// Shown after startLevel until the next touch, which starts play.
 		case STATUS_LEVELINTRO: {
 			int xCor = c.getWidth() / 10;
 			int yCor = c.getHeight() / 3;
 			int tempX = c.getWidth() - c.getWidth() / 5;
 			int tempY = c.getHeight() - c.getHeight() / 10;
 			paint.setARGB(100, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL);
 			Rect r = new Rect(xCor, yCor, tempX, tempY);
 			c.drawRect(r, paint);
 			print(c, TEXT.levelIntro[spielfeld.currentMap], xCor, yCor, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			break;
 		}
 		
 		// Shows spielfeld.menuMessage. The next touch returns to the menu level stored in
 		// nextMenu.
 		case STATUS_MESSAGE: {
 			int tempX = 10;
 			int tempY = c.getHeight() / 3;
 			paint.setARGB(40, 255, 255, 255);
 			paint.setStyle(Paint.Style.FILL);
 			Rect rect = new Rect(0, tempY, c.getWidth(), tempY + 50);
 			c.drawRect(rect, paint);
 			paint.setTextSize(25);
 			paint.setARGB(255, 255, 255, 0);
 			c.drawText(spielfeld.menuMessage, tempX, tempY + 20, paint);
 			break;
 		}
 		
 		// Shows the full-version text, with the trial button moved to just above its box.
 		case STATUS_TRIALINFOS: {
 			int xCor = c.getWidth() / 10;
 			int yCor = c.getHeight() / 3;
 			int tempX = c.getWidth() - c.getWidth() / 5;
 			int tempY = c.getHeight() - c.getHeight() / 10;
 			paint.setARGB(100, 0, 0, 0);
 			paint.setStyle(Paint.Style.FILL);
 			trialButton.moveTo(xCor, yCor - trialButton.getHeight() - 1);
 			trialButton.draw(c);
 			Rect r = new Rect(xCor, yCor, tempX, tempY);
 			c.drawRect(r, paint);
 			print(c, TEXT.infosFullVersion, xCor, yCor, tempX, tempY - spielfeld.spriteHeight, false, false, 153, 153);
 			break;
 		}
 		
 		default:
 			break;
 		}
 		
 		paint.setTextSize(25);
 		paint.setARGB(255, 255, 255, 255);
 		// When testing is set, a debug line with einTest is drawn near the bottom after every
 		// screen.
 		if (testing) {
 			c.drawText("TEST: " + einTest, 10, c.getHeight() - 50, paint);
 		}
    }
    
    /**
     * Draws the tower selector at the cursor cell, shifted left by a third of its width, with the
     * icon of the selected entry on top.
     */
    public void printTowerMenu(Canvas c, int pX, int pY) {
    	towerSelectButton.moveTo(pX - ImageMenuTower.getWidth() / 3, pY);
    	towerSelectButton.show();
    	towerSelectButton.draw(c);
    	spielfeld.menuIcons.drawFrame(c, pX, pY, spielfeld.selectedMenu);
    }
    
    /**
     * Draws the map bitmap, then the bottom border over its last 11 pixel rows and the top border
     * ending 12 pixels below its top edge. It needs layer0 to be loaded, which the loading status
     * and startLevel both do.
     */
    public void drawBackground(Canvas c, int pX, int pY) {
    	c.drawBitmap(layer0, pX, pY, null);
    	c.drawBitmap(borderImageBottom, pX, layer0.getHeight() + pY - 11, null);
    	c.drawBitmap(borderImageTop, pX, pY + 12 - borderImageTop.getHeight(), null);
    }
    
    /**
     * Draws a translucent box and up to four lines of text, 15 pixels apart. Mode 1 describes the
     * tower under the cursor with its upgrade and its ground and air damage. Mode 2 describes the
     * tower chosen in the build menu. Any other mode shows the score and actualMonsterWave minus
     * 1.
     */
    public void printCursorStatus(Canvas c, int pX, int pY, int pStatus) {
    	
    	Paint paint = new Paint();
    	String[] pText = {"empty", "", "", ""};
    	paint.setARGB(100, 255, 255, 255);
    	
    	switch (pStatus) {
    	   case 1:
    		   pText[0] = TEXT.towerName[spielfeld.towerAt(-1, -1).towerTyp] + " (+ " + spielfeld.chkUpgrade(-1, -1) + ")";
    		   pText[1] = "Upgrade: " + spielfeld.chkUpgrade(-1, -1);
    		   pText[2] = TEXT.ground + spielfeld.chkDamageAt(-1, -1, 0) + " ";
    		   pText[3] = TEXT.air + spielfeld.chkDamageAt(-1, -1, 1);
    		   c.drawRect(pX, pY, pX + 150, pY + 80, paint);
   		       break;
   		       
    	   case 2:
    		   pText[0] = "" + TEXT.towerName[spielfeld.myTower[spielfeld.selectedMenu].towerTyp];                   
    		   pText[1] = TEXT.ground + spielfeld.myTower[spielfeld.selectedMenu].getDamage();
    	      pText[2] = TEXT.air + spielfeld.myTower[spielfeld.selectedMenu].getAirDamage();
    	      pText[3] = "";
    	      c.drawRect(pX, pY, pX + 150, pY + 65, paint);
    	      break;    		   
    		   
    	   default:
    	        pText[0] = TEXT.score + spielfeld.score;
    	        pText[1] = TEXT.stage + ": " + (spielfeld.actualMonsterWave - 1);
    	        pText[2] = "";
    	        pText[3] = "";
    			c.drawRect(pX, pY, pX + 150, pY + 50, paint);     	             			
    	}
    	
        paint.setAntiAlias(true);
        paint.setARGB(155, 255, 150, 0);        
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(15);
        
    	paint.setARGB(255, 0, 0, 0);
    	c.drawText(pText[0], pX + 10, pY + 20, paint);
    	paint.setARGB(255, 0, 0, 0);
    	c.drawText(pText[1], pX + 10, pY + 35, paint);
        
    	paint.setARGB(255, 0, 0, 0);
    	c.drawText(pText[2], pX + 10, pY + 50, paint);
        
        paint.setARGB(255, 0, 0, 0);
    	c.drawText(pText[3], pX + 10, pY + 65, paint);
        
    }
    
    /**
     * Draws the status bitmap with gold, crystals and life points, right-aligned at pX + 90 in
     * three rows. Mode 1 adds the gold and crystal cost of the selected tower, mode 2 the upgrade
     * cost and mode 3 the sell price. The default mode shows life points divided by 10, so 250
     * shows as 25.
     */
    public void printStatus(Canvas c, int pX, int pY, int pStatus) {
    	
    	Paint paint = new Paint();

    	String[] pText = {"empty","",""} ;

		c.drawBitmap(image_status_1, pX, pY, null);
    	
    	switch (pStatus) {
    	   case 1:
    		   pText[0] = "" + spielfeld.getGold() + "(-" + spielfeld.myTower[spielfeld.selectedMenu].getCost() + ")" ;
    		   pText[1] = "" + spielfeld.getCrystals() + "(-" + spielfeld.myTower[spielfeld.selectedMenu].crystalCost + ")";
    		   pText[2] = "" + spielfeld.getLP();
    		   break;
    	   case 2:
    		   pText[0] = "" + spielfeld.getGold() + "(-" + spielfeld.chkUpgradeCost(-1, -1) + ")" ;
   		       pText[1] = "" + spielfeld.getCrystals();                   
   		       pText[2] = "" + spielfeld.getLP();
    		   break;
    	   case 3:
    		   pText[0] = "" + spielfeld.getGold() + "(+" + spielfeld.chkSellPrice(-1, -1) + ")" ;
   		       pText[1] = "" + spielfeld.getCrystals();                   
   		       pText[2] = "" + spielfeld.getLP();
    		   break;

    	   default:
    		   pText[0] = "" + spielfeld.getGold();
    	       pText[1] = "" + spielfeld.getCrystals();
    	       pText[2] = "" + spielfeld.getLP()/10;
    	}
    	
        paint.setAntiAlias(true);
        paint.setARGB(255, 255, 150, 0);        
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(15);
    	
    	c.drawText(pText[0], pX + 90, pY + 20, paint);

        paint.setARGB(255, 0, 0, 255);        
        c.drawText(pText[1], pX + 90, pY + 36, paint);        
        paint.setARGB(255, 0, 0, 0);
        c.drawText(pText[2], pX + 90, pY + 52, paint);        
    }
    
    
    /**
     * Draws text with an optional filled and outlined box. A string with a line break is split at
     * the first "\n": the first part is drawn, and a recursive call handles the rest one line
     * lower, without a box. Text starting at or beyond the right edge, or within 10 pixels of the
     * bottom, is skipped, which also ends the recursion at that point.
     */
    public void print(Canvas g, String str, int dest_x, int dest_y, int dest_width, int dest_height, boolean drawBox, boolean fillBox, int boxCol2, int boxCol) {
    	
    	String str2 = null;
    	
    	int nlPos = str.indexOf("\n");
    	
    	if (nlPos > -1) {
    		str2 = str.substring(nlPos+1);
    		str = str.substring(0, nlPos);    		
    	}

    	if ((dest_y >= g.getHeight()-10) || (dest_x >= g.getWidth())) {
    	} else {
        	
        	Paint p = new Paint();
        	p.setAntiAlias(true);

            // Colours are passed as RGB and made opaque by OR-ing in a full alpha byte; 153, for
            // example, becomes 0xff000099.
            p.setColor(0xff000000 | boxCol);
            Rect r = new Rect(dest_x, dest_y, dest_x + dest_width, dest_y + dest_height);
            
            if (fillBox) {
            	p.setStyle(Paint.Style.FILL);
        	    g.drawRect(r, p);
            }
            
            p.setColor(0xff000000 | boxCol2);
            if (drawBox) {
                p.setStyle(Paint.Style.STROKE);
            	g.drawRect(r, p);
            }
     
        	p.setTextSize(20);
        	
        	// getFontMetrics returns the recommended line spacing for the 20-pixel text size. That
        	// value is both the baseline offset of the first line and the step down to the next
        	// line.
        	int lineHeight = (int)p.getFontMetrics(p.getFontMetrics());
        	int tx = dest_x + 6;
        	int ty = dest_y + lineHeight;

        	p.setColor(Color.LTGRAY);   
        	
        	p.setTypeface(Typeface.SANS_SERIF);
        	g.drawText(str, tx, ty, p);
        	
            if (str2 != null) {
            	print(g, str2, dest_x, dest_y + lineHeight, dest_width, dest_height, false, false, boxCol2, boxCol);
            }
    	}
    }
  
/**
 * Tower info page. The status minus STATUS_INFO_0 selects the tower: status 302, for example,
 * shows the ground and air damage of myTower[2], TEXT.tutorialTowers[2] and icon frame 2.
 */
public void drawHelpTowerInfo(Canvas c) {
	  
	   Paint paint = new Paint();
	   paint.setAntiAlias(true);
	   
	  	int x1, y1, x2, y2;
	  	
    	x1 = c.getWidth() / 10;
    	y1 = (c.getHeight()/3);
    	x2 = c.getWidth() - c.getWidth() / 5;
    	y2 = c.getHeight() - c.getHeight()/10;
    	
    	paint.setARGB(100, 0, 0, 0);
    	paint.setStyle(Paint.Style.FILL);
    	Rect r = new Rect(x1, y1, x2, y2);
    	c.drawRect(r, paint);

	    paint.setTextSize(18);
	    paint.setARGB(255, 255, 255, 0);	    
	    c.drawText(TEXT.ground + spielfeld.myTower[spielfeld.getGameStatus() - STATUS_INFO_0].getDamage(), x1+70, y1 + 40, paint);
	    c.drawText(TEXT.air + spielfeld.myTower[spielfeld.getGameStatus() - STATUS_INFO_0].getAirDamage(), x1+70, y1 + 60, paint);

	    print(c, TEXT.tutorialTowers[spielfeld.getGameStatus() - STATUS_INFO_0], x1, y1+80, x2, y2-spielfeld.spriteHeight, false, false, 153, 153);

	    spielfeld.menuIcons.drawFrame(c, x1+1, y1+1, spielfeld.getGameStatus() - STATUS_INFO_0);	    
	    
    }

 /**
  * Draws a pause band centred vertically on pY, with a title box above it. The accept button sits
  * above the band and the decline button below it. The sound and music toggles, which
  * checkTouchScreen handles while paused, sit at the left under the band.
  */
 public void drawPauseMenu(Canvas c, int pY) {
   	 
	   Paint paint = new Paint();
	   paint.setAntiAlias(true);
	   
	   paint.setTextSize(25);
   	paint.setARGB(170, 255, 255, 255);
   	paint.setStyle(Paint.Style.FILL);
   	Rect r = new Rect(0, pY-30, c.getWidth(), pY+20);
   	c.drawRect(r, paint);
   	
   	Rect r1 = new Rect(0, pY-30-51, 250, pY-30-1);
   	c.drawRect(r1, paint);
  	
  	paint.setARGB(255, 0, 0, 0);  	
  	// TEXT.menu[0][5] is the label of top-menu entry 5, the entry that sets quitNow. Here it is
  	// reused with a question mark.
  	c.drawText(TEXT.menu[0][5] + "?", 10, pY-50 , paint);
  	
  	declineButton.moveTo(c.getWidth()-150,pY+22);
  	declineButton.draw(c);
  	acceptButton.moveTo(c.getWidth()-150,pY-72);
  	acceptButton.draw(c);
  	
  	paint.setARGB(200, 0, 0, 255);
  	paint.setTextAlign(Paint.Align.CENTER);
   	c.drawText("-- pause --", c.getWidth()/2, pY , paint);
   	
   	paint.setARGB(170, 255, 255, 255);
  	soundButton.show();
  	soundButton.draw(c);
  	soundButton.moveTo(0, pY + 22);
  	musicButton.show();
  	musicButton.draw(c);
  	musicButton.moveTo(102, pY + 22);
    }

  
   /**
    * Draws the frame through paint.
    */
   private void doDraw(Canvas canvas) {
    	
        paint(canvas);

        canvas.save();
        canvas.restore();
    }
    
   /**
    * Only type 0 recycles layer0, the map bitmap that startLevel decodes again for each map.
    */
   public void recycleMemory(int pTyp) {
	   
	   if (pTyp == 0) {
		   layer0.recycle();
	   }
   }
   
   /**
    * Acts on a selection according to the current status. During play, pX and pY name the target
    * cell and index myField directly, so they must lie on the board. Every call ends with makeMenu
    * for the menuEbene in force afterwards, so the menu labels and hidden rows always match the
    * new level.
    */
   public void useMenu(int pAktion, int pX, int pY) {
		
		switch (spielfeld.getGameStatus()) {
     		
		// The top menu (level 0) maps its rows to menu levels 1, 2, 3 and 5, the highscore screen
		// and quitting. Any main-menu action resets menuFader, so the trial button slides in
		// again.
		case STATUS_MAINMENU:
			menuFader = 25;
			switch (spielfeld.menuEbene) {
				
				case 0:
	     			switch (spielfeld.menuPunkt) {
	     			case 0:
	     				spielfeld.menuPunkt = 0;
	     				spielfeld.menuEbene = 1;	
	     				break;
	     			case 1:
	     				spielfeld.menuPunkt = 0;
	     				spielfeld.menuEbene = 2;
	     				break;
	     			case 2:
	     				spielfeld.menuPunkt = 0;
	     				spielfeld.menuEbene = 3;
	     				break;
	     			case 3:
	     				spielfeld.setGameStatus(STATUS_HIGHSCORE);
	     				break;
	     			case 4:
	     				spielfeld.menuPunkt = 0;
	     				spielfeld.menuEbene = 5;
	     				break;
	     			case 5:
	     				spielfeld.hgrMusic.stop();
	     				quitNow = true;
	     				break;	
	     			default:
	     				break;
	     			}
	     			break;
				
				// Map 0 always starts. Maps 1 to 3 need levelUnlock for the current currentLevel,
				// and in trial mode they lead to the trial info screen instead. A locked map shows
				// a message with type 1. Any other row returns to the top menu.
				case 1:
					switch (spielfeld.menuPunkt) {					
					case 0:
						startLevel(0);
						break;					
					case 1:
						if (spielfeld.levelUnlock[spielfeld.getCurrentLevel()][1]) {	
							if (!TEXT.isTrial) {
							startLevel(1);
							} else {
								spielfeld.setGameStatus(STATUS_TRIALINFOS);
								}
						} else {
							spielfeld.startMenuNachricht(TEXT.levelNotUnlocked, 1);
						}
						break;
					case 2:
						if (spielfeld.levelUnlock[spielfeld.getCurrentLevel()][2]) {
							if (!TEXT.isTrial) {
								startLevel(2);
								} else {
									spielfeld.setGameStatus(STATUS_TRIALINFOS);
									}
						} else {
							spielfeld.startMenuNachricht(TEXT.levelNotUnlocked, 1);
						}
						break;
					case 3:
						if (spielfeld.levelUnlock[spielfeld.getCurrentLevel()][3]) {
							if (!TEXT.isTrial) {
								startLevel(3);
								} else {
									spielfeld.setGameStatus(STATUS_TRIALINFOS);
									}
						} else {
							spielfeld.startMenuNachricht(TEXT.levelNotUnlocked, 1);
						}
						break;						
					default:
						spielfeld.menuPunkt = 0;
		     			spielfeld.menuEbene = 0;
					}
					break;
				// Language rows 0 and 1 switch TEXT to that language and return to the top menu
				// with a confirmation message.
				case 2:
					switch (spielfeld.menuPunkt) {					
					case 0:
						TEXT.changeLanguage(0);
						spielfeld.startMenuNachricht(TEXT.languageChanged, 0);
						spielfeld.menuPunkt = 0;
		     		 	spielfeld.menuEbene = 0;
						break;
					case 1:
						TEXT.changeLanguage(1);
						spielfeld.startMenuNachricht(TEXT.languageChanged, 0);
						spielfeld.menuPunkt = 0;
		     		 	spielfeld.menuEbene = 0;
						break;
					default:
						spielfeld.menuPunkt = 0;
		     			spielfeld.menuEbene = 0;
					}
					break;
				// Row 0 starts the help pages, row 1 the tower info pages, and row 2 the credits
				// at status 350.
				case 3:
					switch (spielfeld.menuPunkt) {					
					case 0:
						spielfeld.setGameStatus(STATUS_HELP_0); 
						break;					
					case 1:
						spielfeld.setGameStatus(STATUS_INFO_0);
						break;
					case 2:
						spielfeld.setGameStatus(350);
						break;						
					default:
						spielfeld.menuPunkt = 0;
		     			spielfeld.menuEbene = 0;
					}
					break;
				// Rows 0 to 2 set currentLevel directly and announce the change. Any other row
				// returns to the top menu.
				case 5:
					switch (spielfeld.menuPunkt) {
		     			case 0:
		     				spielfeld.setCurrentLevel((byte)0);
		     				spielfeld.startMenuNachricht(TEXT.levelChanged + TEXT.menu[5][spielfeld.getCurrentLevel()], 0);
		     				break;
		     			case 1:
		     				spielfeld.setCurrentLevel((byte)1);
		     				spielfeld.startMenuNachricht(TEXT.levelChanged + TEXT.menu[5][spielfeld.getCurrentLevel()], 0);
		     				break;
		     			case 2:
		     				spielfeld.setCurrentLevel((byte)2);
		     				spielfeld.startMenuNachricht(TEXT.levelChanged + TEXT.menu[5][spielfeld.getCurrentLevel()], 0);
		     				break;
		     			default: 
		     				spielfeld.menuPunkt = 0;
		     				spielfeld.menuEbene = 0;
					}
					break;
				default:
					break;
			}
			break;

    	// The first action opens the tower menu; the next one runs the selected entry at (pX, pY)
    	// and closes the menu. Entries below 7 build a tower, 7 upgrades, 8 sells and 9 toggles
    	// pause. Any other entry shows a not-available message.
    	case STATUS_RUNNING:
			
			if(spielfeld.isMenuActive()) {				
				
				if (spielfeld.selectedMenu < 7) {
					
					// Towers can be built only on cells whose layer[1] is 0 to 9. The checks run
					// in the order crystals, gold, remaining count, and the message names the
					// first check that fails: enough crystals but too little gold gives the gold
					// message.
					if ( ((spielfeld.getMyField()[pX][pY].getLayer()[1] >= 0) && (spielfeld.getMyField()[pX][pY].getLayer()[1] < 10)) ) {
					    
						if (spielfeld.getCrystals() >= spielfeld.myTower[spielfeld.selectedMenu].crystalCost) {
							
						if ((spielfeld.getGold() >= spielfeld.myTower[spielfeld.selectedMenu].getCost() )) {
							
							if (spielfeld.myTower[spielfeld.selectedMenu].maxNumber > 0) {
							
						    spielfeld.putTower(TowerFactory.getTower(spielfeld.myTower[spielfeld.selectedMenu].getTowerTyp(), spielfeld, context), pX, pY);
						    spielfeld.setGold(spielfeld.getGold() - spielfeld.myTower[spielfeld.selectedMenu].getCost());
						    spielfeld.setCrystals((short)(spielfeld.getCrystals() - spielfeld.myTower[spielfeld.selectedMenu].crystalCost));
						    
						    // maxNumber on the template tower limits how many towers of this type
						    // can still be built.
						    spielfeld.myTower[spielfeld.selectedMenu].maxNumber--;
						                            
							} else {
								spielfeld.startMessage(TEXT.notAviable0, TEXT.notAviable1, "", 2);														
							}
							
						} else {
							spielfeld.startMessage(TEXT.notEnough, TEXT.enoughGold, "", 2);							
						}
						} else {
							spielfeld.startMessage(TEXT.notEnough, TEXT.enoughCrystals, "", 2);
						}
					} else {
						spielfeld.startMessage(TEXT.cannotBuild0, TEXT.cannotBuild1,"",2);
					}
					// The board picks a menu entry again after every build attempt, whether or not
					// it succeeded.
					spielfeld.autoMenuChoice();
					
				} else if (spielfeld.selectedMenu == 7) {
					
					// The upgrade price comes from chkUpgradeCost and is paid in gold only. A
					// successful upgrade raises the cell's level by one and announces it.
					if ( (spielfeld.towerAt(-1, -1) != null) && (spielfeld.getMyField()[pX][pY].getUpgradeLevel() >= 0)) {
					
						 int tmpInt = spielfeld.chkUpgradeCost(-1, -1);
						
						 if (spielfeld.getGold() >= tmpInt) {
							 spielfeld.setGold(spielfeld.getGold() - tmpInt);
							if (spielfeld.getMyField()[pX][pY].getUpgradeLevel() < 0) {
								spielfeld.getMyField()[pX][pY].setUpgradeLevel(1);
							} else {
								spielfeld.getMyField()[pX][pY].setUpgradeLevel(spielfeld.getMyField()[pX][pY].getUpgradeLevel()+1);
							}
							 
							 spielfeld.startMessage( "upgrade", TEXT.toLevel + " " + spielfeld.getMyField()[pX][pY].getUpgradeLevel() , "" , 2);
							 
						     } else {
						    	 spielfeld.startMessage(TEXT.notEnough, TEXT.enoughGold,"",2);
						     }
					} else {
						spielfeld.startMessage(TEXT.nothingTo, TEXT.upgrade,"",2);
					}
					
				} else if (spielfeld.selectedMenu == 8) {

					// Selling adds chkSellPrice to the gold and clears the cell's layer and tower.
					// Cells with layer 110 cannot be sold, and nothing happens for them.
					if ( (spielfeld.towerAt(-1, -1) != null) && (spielfeld.getMyField()[pX][pY].getLayer()[1] != 110)) {

							spielfeld.setGold(spielfeld.getGold() + spielfeld.chkSellPrice(-1,-1));
							spielfeld.startMessage(TEXT.soldFor, spielfeld.chkSellPrice(-1,-1) + " gold", "", 2);
							spielfeld.getMyField()[pX][pY].getLayer()[1] = 0; 
							spielfeld.getMyField()[pX][pY].setTower(null);							
					}
				} else if (spielfeld.selectedMenu == 9) {
					if (spielfeld.isGamePause()) {
						spielfeld.setGamePause(false);
					} else {
						spielfeld.setGamePause(true);
					}
				} else {
    		    spielfeld.startMessage(TEXT.notAviable0, TEXT.notAviable1, "", 2);
    	     	}
				spielfeld.setMenuActive(false);
				} else {
					spielfeld.setMenuActive(true);
				}
			break;
		
		// A touch on a result screen returns to the main menu with menuEbene unchanged.
		case STATUS_END_LOST:
		case STATUS_END_WIN: 
			 spielfeld.setGameStatus(STATUS_MAINMENU); 
			 context.getResources();
			break;
			 
		// Help pages 200 to 203 advance by one. Page 204 returns to menu level 3.
		case STATUS_HELP_0:
		case STATUS_HELP_1:
		case STATUS_HELP_2:
		case STATUS_HELP_3:
			 spielfeld.setGameStatus(spielfeld.getGameStatus() + 1);
			 break;
			 
		case STATUS_HELP_4:
			spielfeld.setGameStatus(STATUS_MAINMENU);
			spielfeld.menuPunkt = 0;
 		 	spielfeld.menuEbene = 3;
			 break;
			
		// Info pages 300 to 305 advance by one. Page 306 returns to menu level 3.
		case STATUS_INFO_0:
		case STATUS_INFO_1:
		case STATUS_INFO_2:
		case STATUS_INFO_3:
		case STATUS_INFO_4:
		case STATUS_INFO_5:
			 spielfeld.setGameStatus(spielfeld.getGameStatus() + 1);
			 break;
			 
		case STATUS_INFO_6:
			spielfeld.setGameStatus(STATUS_MAINMENU);
			spielfeld.menuPunkt = 0;
 		 	spielfeld.menuEbene = 3;
			 break;
			 
		// The credits have two pages, 350 and 351. The second one returns to menu level 3.
		case 350:
			spielfeld.setGameStatus(spielfeld.getGameStatus() + 1); 
			break;
			
		case 351:
			spielfeld.setGameStatus(STATUS_MAINMENU);
			spielfeld.menuPunkt = 0;
 		 	spielfeld.menuEbene = 3;
			 break;		 

		// Returns to the top menu with row 3, the highscore entry, stored in menuPunkt.
		case STATUS_HIGHSCORE:
			spielfeld.menuPunkt = 3;
			spielfeld.menuEbene = 0;
			spielfeld.setGameStatus(STATUS_MAINMENU);
			break;
			
		// The level intro ends and play starts.
		case STATUS_LEVELINTRO:
			spielfeld.setGameStatus(STATUS_RUNNING);
			recycleMemory(1);
			break;
        
        case STATUS_MESSAGE:
        	spielfeld.menuPunkt = 0;
        	spielfeld.menuEbene = spielfeld.nextMenu;
        	spielfeld.setGameStatus(STATUS_MAINMENU);
			break;
			
		case STATUS_TRIALINFOS:
			spielfeld.menuPunkt = 0;
			spielfeld.menuEbene = 0;
			spielfeld.setGameStatus(STATUS_MAINMENU);
			break;
			
		default:
			break;
     }   
		
	 makeMenu(spielfeld.menuEbene);	
   }
   
    /**
     * Handles the back key. During play it toggles pause, and in a sub-menu it returns to the top
     * menu. The value 1 is returned only from the top menu itself; 0 means the key was used here.
     */
    public int checkBackButton () {
    	int backButtonPressed;
    	if (spielfeld.getGameStatus() == STATUS_RUNNING) {
			switchPause();
			backButtonPressed = 0;
		} else if (spielfeld.getGameStatus() == STATUS_MAINMENU) {
			if (spielfeld.menuEbene > 0) {
				spielfeld.menuPunkt = 0;
				spielfeld.menuEbene = 0;			
			    makeMenu(spielfeld.menuEbene);
			    backButtonPressed = 0;
			} else {
				backButtonPressed = 1;
			}				
		} else {
			backButtonPressed = 0;
		}
    	return backButtonPressed;
    }

    
	/**
	 * Toggles pause and swaps the pause button image between the pause and play icons. Touches,
	 * the back key and menuButton[0] all go through it.
	 */
	public void switchPause() {		
			if (spielfeld.isGamePause()) {
				spielfeld.setGamePause(false);
				pauseButton.setImage(ImagePause);
			}
			else
			{ 
				spielfeld.setGamePause(true);
				pauseButton.setImage(ImagePlay);
			}
	}
	
	/**
	 * Turning music off stops the player. Turning it on releases the old player, creates a new one
	 * from the raw music resource and starts it. If hgrMusic is null, only the flag and the label
	 * change. Exceptions from prepare are printed, and start is still called.
	 */
	public void switchMusic() {
		if (spielfeld.getPlayMusic()) {
			spielfeld.setPlayMusic(false);
			musicButton.setText("music: off");
			spielfeld.hgrMusic.stop();
		} else
        {
			if (spielfeld.hgrMusic != null) {
        	spielfeld.hgrMusic.release();
        	spielfeld.hgrMusic = MediaPlayer.create(context, R.raw.fd_musik);
			try {
			 spielfeld.hgrMusic.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			spielfeld.hgrMusic.start();	        				
			}
			spielfeld.setPlayMusic(true);
			musicButton.setText("music: on");
        }			
	}
	
	/**
	 * Flips the sound flag in the Board and the button label.
	 */
	public void switchSound() {
		if (spielfeld.getPlaySound()) {	    			
			spielfeld.setPlaySound(false);
			soundButton.setText("sound: off");			
		} else
        {         				
			spielfeld.setPlaySound(true);
			soundButton.setText("sound: on");			
        }			
	}
    
    /**
     * Prepares a map and sets STATUS_LEVELINTRO, so the next touch starts play. It first clears
     * monsters and resets the stats, the cursor, the menu selection and pause. For maps 0 to 3 it
     * then swaps the map bitmap, loads two 10 by 10 grids into the board and sets the starting
     * gold, crystals and positions.
     */
    public void startLevel(int pLevelNr) {
    	    	    	
    	this.spielfeld.removeAllMonster();
    	 Resources res = context.getResources();
    	 this.spielfeld.cheated = false;
    	 gameTimer = 0;
    	 ticker = 0;
    	 this.spielfeld.resetStats();
    	 this.spielfeld.setcX(1);
   	     this.spielfeld.setcY(1);
   	     this.spielfeld.selectedMenu = 0;
   	     this.spielfeld.currentMap = (byte)pLevelNr;
   	     this.spielfeld.setGamePause(false);
  
   	     this.spielfeld.setGameStatus(STATUS_LEVELINTRO);
   	     
   	     this.spielfeld.resetBoardClip();
 		
 		 // currentLevel is used as an array index, for levelUnlock and highscore among others, so
 		 // a negative value is raised to 0 here.
 		 if (this.spielfeld.getCurrentLevel() < 0){
 			 this.spielfeld.setCurrentLevel((byte)0);
 		 }
    	 
   	     switch (pLevelNr) {
   	     
   	        case 0:
        	    // The old map bitmap is recycled before the replacement is decoded.
        	    layer0.recycle();
         	   layer0 = BitmapFactory.decodeResource(res, R.drawable.map_01) ;
              this.spielfeld.initBoard(new short[][] {	{9,8,6,7,8,7,6,-1,3,8},
        			{1,1,2,8,9,8,-1,-1,3,7},
        			{7,8,3,9,8,0,1,1,4,8},
        			{-1,-1,3,8,7,3,8,7,6,-1},
        			{8,7,3,9,8,3,7,6,7,-1},
        			{9,8,3,8,9,5,1,2,6,8},
        			{9,8,3,6,6,7,6,3,6,9},
        			{8,7,3,-1,6,6,-1,3,7,8},
        			{7,-1,5,2,6,0,1,4,6,9},
        			{9,-1,-1,5,1,4,8,6,7,9}
        	   }, new short[][] {   {13, 26, -1, 7, -1, -1, 4, 5, -2, 4},
      			{-2, -2, -2, 28, -1, 29, 7, 4, -2, 5},
      			{26, 5, -2, 5, -1, -2, -2, -2, -2, 4},
      			{-1, 4, -2, 4, -1, -2, 4, -1, 18, 19},
      			{-1, -1, -2, 2, -1, -2, 3, 5, -1, 27},
      			{15, 27, -2, 3, -1, -2, -2, -2, 2, 22},
      			{29, 3, -2, 4, -1, -1, 8, -2, 4, 28},
      			{-1, 4, -2, 3, -1, 4, 2, -2, 5, 4},
      			{3, 5, -2, -2, -1, -2, -2, -2, 3, 15},
      			{-1, 4, 3, -2, -2, -2, 4, 5, 4, 14}
      	   });  	            
              
              // Map 0 starts with 140 gold and no crystals. With testing set, this becomes 10000
              // gold and 50 crystals.
              this.spielfeld.setGold(140);
              this.spielfeld.setCrystals((short)0);
              this.spielfeld.totalGold = 140;
              this.spielfeld.setStartPos(0,1,1);
              if (testing == true) {
            	  this.spielfeld.setGold(10000);
            	  this.spielfeld.setCrystals((short)50);
              }
              this.spielfeld.setRestartPos(2, 0);
              
              this.spielfeld.startMessage("'" + TEXT.menu[1][pLevelNr] + "'", TEXT.beginnt, TEXT.beginnt2,4);
              break;
              
   	        case 1:
           	  layer0.recycle();
         	   layer0 = BitmapFactory.decodeResource(res, R.drawable.map_02) ;
               this.spielfeld.initBoard(new short[][] {{8, 9, 8, 7, 6, 7, 7, 3, 9, -1},
	        			{9, 8, 0, 1, 1, 2, 6, 5, 2, -1},
	        			{8, 7, 3, 6, 6, 3, 7, 6, 3, 8},
	        			{9, 6, 3, 8, 7, 5, 2, 7, 3, 9},
	        			{1, 1, 4, 7, 8, 7, 3, 8, 3, 8},
	        			{7, 8, 9, 7, 6, 0, 4, 7, 3, 7},
	        			{6, 0, 1, 1, 1, 4, -1, 6, 3, 6},
	        			{7, 3, 6, 7, 8, 9, 8, 7, 3, 7},
	        			{6, 5, 1, 1, 1, 1, 1, 1, 4, 8},
	        			{7, 6, 7, 8, 9, 7, 6, 7, 8, 9}
        	   }, new short[][] {   {24, 24, 24, 25, 26, 8, 1, -2, 13, -1},
	      			{27, 5, -2, -2, -2, -2, 3, -2, -2, 9},
	      			{23, 22, -2, 6, 3, -2, 3, 2, -2, 1},
	      			{18, 19, -2, 5, 4, -2, -2, 6, -2, 2},
	      			{-2, -2, -2, 3, 4, 5, -2, 8, -2, 5},
	      			{23, 25, 5, 3, 5, -2, -2, 6, -2, 6},
	      			{26, -2, -2, -2, -2, -2, 5, 7, -2, 7},
	      			{3, -2, 1, 2, 3, 4, 6, 4, -2, 3},
	      			{-1, -2, -2, -2, -2, -2, -2, -2, -2, 2},
	      			{-1, -1, 7, 4, 6, 7, 2, 1, 2, 1}
	      	   });
               
               this.spielfeld.setGold(160);
               this.spielfeld.totalGold = 160;
               if (testing == true) {
           	       this.spielfeld.setGold(10000);
        	       this.spielfeld.setCrystals((short)50);
               }
               this.spielfeld.setStartPos(0,4,1);
               this.spielfeld.setRestartPos(2, 0);
              break;
              
   	        case 2:
   	         layer0.recycle();
       	     layer0 = BitmapFactory.decodeResource(res, R.drawable.map_03) ;   	          
         	 this.spielfeld.initBoard(new short[][] {{6, 7, 8, 9, 8, 7, 6, 7, 6, 7},
		        			{7, 0, 1, 1, 1, 2, 6, 0, 1, 1},
		        			{6, 3, 6, 7, 6, 3, 7, 3, 6, 7},
		        			{7, 3, 7, 8, 7, 3, 6, 3, 7, 6},
		        			{8, 3, 8, 9, 9, 3, 8, 3, 6, 8},
		        			{7, 3, 7, 8, 6, 3, 7, 5, 2, 7},
		        			{8, 5, 1, 2, 7, 3, 6, 7, 3, 7},
		        			{9, 6, 6, 3, 8, 5, 1, 1, 4, 6},
		        			{8, 9, 8, 3, 7, 6, 7, 8, 7, 6},
		        			{7, 8, 7, 3, 6, 6, 6, 7, 7, 7}
	        	   }, new short[][] {   {27, 14, 12, 22, 9, 20, 7, 8, 7, 6},
			      			{1, -2, -2, -2, -2, -2, -1, -2, -2, -2},
			      			{8, -2, 9, 1, 0, -2, -1, -2, 3, 2},
			      			{11, -2, -1, 4, -1, -2, 0, -2, 4, -1},
			      			{7, -2, -1, 8, -1, -2, 1, -2, 5, -1},
			      			{2, -2, 6, 9, 3, -2, 2, -2, -2, 6},
			      			{6, -2, -2, -2, 7, -2, 3, 2, -2, 5},
			      			{5, 7, 8, -2, 6, -2, -2, -2, -2, 4},
			      			{23, 25, -1, -2, -1, -1, 7, -1, -1, -1},
			      			{11, 15, 14, -2, 13, -1, 6, 1, -1, -1}
			      	  });
                 
         	 this.spielfeld.setGold(180);
         	 this.spielfeld.totalGold = 180;
         	 this.spielfeld.setCrystals((short)0);
         	 this.spielfeld.totalCrystals = 0;
         	 this.spielfeld.setStartPos(3,9,0);
        	 this.spielfeld.setRestartPos(2, 0);
        	 if (testing == true) {
        		 this.spielfeld.setGold(10000);
              	 this.spielfeld.setCrystals((short)50);
        	 }
              break;
              
   	        case 3:
        	 layer0.recycle();
       	     layer0 = BitmapFactory.decodeResource(res, R.drawable.map_04) ;   	          
         	 this.spielfeld.initBoard(new short[][] {{0, 1, 1, 2, 6, 6, 5, 1, 2, 6},
		        			{3, 6, 6, 5, 2, 6, 7, 6, 5, 2},
		        			{3, 7, 6, 6, 3, 7, 6, 7, 6, 3},
		        			{3, 6, 7, 8, 3, 6, 6, 0, 1, 4},
		        			{5, 1, 2, 6, 3, 6, 6, 3, 6, 6},
		        			{8, 6, 3, 7, 5, 2, 6, 5, 2, 6},
		        			{7, 6, 3, 6, 6, 3, 6, 7, 3, 7},
		        			{6, 0, 4, 7, 6, 3, 6, 6, 3, 6},
		        			{8, 3, 6, 6, 6, 5, 2, 7, 5, 2},
		        			{7, 3, 6, 7, 8, 7, 5, 1, 1, 4}
	        	   }, new short[][] {   {-2, -2, -2, -2, 9, 11, -2, -2, -2, 8},
			      			{-2, 11, 2, -2, -2, 9, 21, 9, -2, -2},
			      			{-2, 3, 8, 1, -2, 8, 5, 12, 5, -2},
			      			{-2, 7, 11, 8, -2, 6, 9, -2, -2, -2},
			      			{-2, -2, -2, 9, -2, 2, 7, -2, 4, 6},
			      			{8, 1, -2, 3, -2, -2, 8, -2, -2, 9},
			      			{1, 4, -2, 2, 9, -2, 7, 8, -2, 20},
			      			{5, -2, -2, 3, 8, -2, 7, 9, -2, 26},
			      			{23, -2, 24, 25, 6, -2, -2, 7, -2, -2},
			      			{28, -2, 16, 10, 29, 12, -2, -2, -2, -2}
			      	  });
                 
         	 this.spielfeld.setGold(160);
         	 this.spielfeld.totalGold = 160;
         	 // Map 3 gives 190 gold instead of 160 when currentLevel is 0.
         	 if (this.spielfeld.getCurrentLevel() == 0) {
         		 this.spielfeld.setGold(190);
            	 this.spielfeld.totalGold = 190;
         	 }
         	 this.spielfeld.setCrystals((short)0);
         	 this.spielfeld.totalCrystals = 0;
         	 this.spielfeld.setStartPos(1,9,0);
        	 this.spielfeld.setRestartPos(5, 0);
        	 
        	 if (testing == true) {
        		 this.spielfeld.setGold(10000);
              	 this.spielfeld.setCrystals((short)50);
        	 }
              break;
              
   	        default:
   	        	break;
        }
   	     
   	     // The cheat bonus is added after the map's own values, so it comes on top of any testing
   	     // amounts.
   	     if (this.cheatGold == true) {
        	  this.spielfeld.addCrystals(100);
        	  this.spielfeld.addGold(1000);
          }
              
         // Announces the map using its label from TEXT.menu[1].
         this.spielfeld.startMessage("'" + TEXT.menu[1][pLevelNr] + "'", TEXT.beginnt, TEXT.beginnt2,4);
    }

    /**
     * Accessors for the Board. Replacing it does not rebuild the menus or buttons.
     */
    public Board getSpielfeld() {
    	return spielfeld;
    }

    public void setSpielfeld(Board spielfeld) {
    	this.spielfeld = spielfeld;
    }
	
}
