/*
 * Stacks up to six buttons vertically in one rect. Each slot is rect.height()/anzahl tall with a 5
 * px gap at its bottom; for top 100, height 300 and three entries, entry 1 spans 200 to 295.
 * Drawing and hit testing stop at the first inactive entry, so hiding one entry also hides all
 * entries below it.
 */
package de.cyrano.frontierdefence;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Menuklasse
 */
public class Menu {
	
	Button[] menuButton;
	Rect rect;
	int anzahl;
	
	public Menu(Rect pRect, int pAnzahl) {
		anzahl = pAnzahl;
		menuButton = new Button[6];
		rect = pRect;
		
		// Placeholders keep every counted slot non-null. They are active, so they draw until
		// addMenu replaces them. pAnzahl must not exceed six, the array length.
		for (int i=0;i<anzahl;i++) {
			menuButton[i] = new Button("", new Rect(1,1,2,2), null);
		} 
		
	}
	
	
	public void addMenu(int pNumber, String pName, ButtonCommand pCmd) {
		
		menuButton[pNumber] = new Button(pName, new Rect(rect.left,
				                                         rect.top+(rect.height()/anzahl)*pNumber,
				                                         rect.right,
				                                         rect.top-5+(rect.height()/anzahl)*pNumber+rect.height()/anzahl),
                                         pCmd);		
	}
	
	
	public void drawMenu(Canvas c) {
		for (int i=0;i<anzahl;i++) {
			if (menuButton[i].active==true) menuButton[i].draw(c); else break;
		} 		
	}
	
	public void checkMenu(int pX, int pY) {
		for (int i=0;i<anzahl;i++) {
			if (menuButton[i].active==true) menuButton[i].onClick(pX, pY); else break;
		} 		
			
	}
	
	public void show(int pNr) {
		menuButton[pNr].active = true;
	}
	
	public void hide(int pNr) {
		menuButton[pNr].active = false;
	}

}
