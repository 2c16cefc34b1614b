/*
 * A rectangular touch button that draws either a bitmap or a filled box with centered text, and
 * runs its ButtonCommand when a tap lands inside its bounds. It also splits those bounds into four
 * direction zones that getBorder reports. The active flag gates all three: a hidden button neither
 * draws, reacts to taps nor reports zones. The zones are separate Rects derived from bb, so moveTo
 * has to rebuild them.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Buttonklasse
 */
public class Button {
	Context context;
	/**
	 * Bounds rectangle. The caller's Rect object is kept as is, and moveTo changes it in place.
	 */
	Rect bb;
	Bitmap image;
	String Text;
	Rect[] directionBox;
	ButtonCommand cmd;
	boolean active;
	int fontSize;
	boolean showRects;
	int textColor, boxColor;
	
	public Button(String text, Rect bb, ButtonCommand cmd) {
		directionBox = new Rect[4];
		active = true;
		fontSize = 20;
		showRects = false;
		textColor = 0xff000000;
		boxColor = 0x99ffffff;
		this.bb = bb;
		this.Text = text;
		this.cmd = cmd;
		
		active = true;
		// Zone 0 is the middle third of the top half, 1 the right third, 2 the middle third of the
		// bottom half, and 3 the left third. For bb (0,0,90,60) the zones are 0=(30,0,60,30),
		// 1=(60,0,90,60), 2=(30,30,60,60) and 3=(0,0,30,60).
		directionBox[0] = new Rect(bb.left+bb.width()/3,bb.top,bb.right-bb.width()/3,bb.bottom-bb.height()/2);
		directionBox[1] = new Rect(bb.right-bb.width()/3,bb.top,bb.right,bb.bottom);
		directionBox[2] = new Rect(bb.left+bb.width()/3,bb.bottom-bb.height()/2,bb.right-bb.width()/3, bb.bottom);
		directionBox[3] = new Rect(bb.left,bb.top,bb.left+bb.width()/3, bb.bottom);
	}
	
	/**
	 * Returns true for any tap inside bb while the button is active, even when no command is
	 * attached.
	 */
	public boolean onClick(int pX, int pY) {
		if ((bb.contains(pX, pY))&&(active)) {
			if (cmd!=null) cmd.doCmd();
			return true;
		}
		return false;
	}
	
	/**
	 * Tests the zones in index order and returns the first hit, or -1 when the button is inactive
	 * or the point misses every zone; with the example above, (45,10) gives 0.
	 */
	public int getBorder(int pX,int pY) {
		if (!active) return -1;
		if (directionBox[0].contains(pX, pY)) return 0;
		if (directionBox[1].contains(pX, pY)) return 1;
		if (directionBox[2].contains(pX, pY)) return 2;
		if (directionBox[3].contains(pX, pY)) return 3;
		return -1;
	}
		
	public void setImage(Bitmap pic) {
		image = pic;
	}
	
	public void setText(String pString) {
		Text = pString;
	}
	
	public void setFontSize(int pSize) {
		fontSize = pSize;
	}
	
	public int getHeight() {
		return bb.bottom-bb.top;
	}
	
	public int getWidth() {
		return bb.right-bb.left;
	}
	
	public void moveTo(int pX,int pY) {
		int tW,tH;
		tW = bb.right-bb.left;
		tH = bb.bottom-bb.top;
		bb.top    = pY;
		bb.left   = pX;
		bb.right  = pX+tW;
		bb.bottom = pY+tH;
		// Rebuild the zones from the new bounds; otherwise getBorder would keep testing the old
		// position.
		directionBox[0] = new Rect(bb.left+bb.width()/3,bb.top,bb.right-bb.width()/3,bb.bottom-bb.height()/2);
		directionBox[1] = new Rect(bb.right-bb.width()/3,bb.top,bb.right,bb.bottom);
		directionBox[2] = new Rect(bb.left+bb.width()/3,bb.bottom-bb.height()/2,bb.right-bb.width()/3, bb.bottom);
		directionBox[3] = new Rect(bb.left,bb.top,bb.left+bb.width()/3, bb.bottom);
	}
	
	public void show() {
		active = true;
	}

	public void hide() {
		active = false;
	}
	
	public void setTextColor(int ptextColor) {
		textColor = ptextColor;
	}
	
	public void setBoxColor(int pboxColor) {
		boxColor = pboxColor;
	}
	
	
	public void draw(Canvas c) {
		Paint paint = new Paint();
		if (active) {
			paint.setARGB(150, 255, 255, 255);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(fontSize);
			paint.setAntiAlias(true);
			paint.setTextAlign(Paint.Align.CENTER);
			if (image!=null) {
				paint.setARGB(255, 0, 0, 0);
				c.drawBitmap(image, bb.left, bb.top, paint);
			} else { paint.setColor(boxColor); c.drawRect(bb, paint); }
			paint.setColor(textColor);
			// The baseline sits fontSize/3 below the middle so the glyphs look vertically
			// centered, e.g. 6 px lower for size 20.
			c.drawText(Text,bb.left+bb.width()/2,bb.top+bb.height()/2+fontSize/3, paint);
			if (showRects) {	
				paint.setStyle(Paint.Style.STROKE);
				paint.setARGB(150, 255, 0, 0);
				c.drawRect(directionBox[0],paint);
				paint.setARGB(150, 0, 255, 0);
				c.drawRect(directionBox[1],paint);
				paint.setARGB(150, 0, 0, 255);
				c.drawRect(directionBox[2],paint);
				paint.setARGB(150, 255,255, 0);
				c.drawRect(directionBox[3],paint);
			}
		}
	}
}
