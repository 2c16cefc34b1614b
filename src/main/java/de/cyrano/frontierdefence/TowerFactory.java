/*
 * Builds a Tower for a numeric type code. Each type's sprite frames are loaded from app resources
 * on the first request for that type and cached in static arrays. Each case decodes its bitmaps
 * only while its cache field is null, then passes the cached array to a new Tower and configures
 * it through initTower with fixed per-type values. Later towers of the same type reuse that same
 * Bitmap array, so the Context matters only on the first request for each type.
 */
package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class TowerFactory {
	/**
	 * Per-type frame caches, null until first use. Their numbers do not follow the type codes:
	 * types 1 to 6 use sprites2 to sprites7, types 7 and 8 use sprites11 and sprites12, types 9 to
	 * 11 use sprites8 to sprites10, and default uses sprites0.
	 */
	private static Bitmap[] sprites0 = null;
	private static Bitmap[] sprites2 = null;
	private static Bitmap[] sprites3 = null;
	private static Bitmap[] sprites4 = null;
	private static Bitmap[] sprites5 = null;
	private static Bitmap[] sprites6 = null;
	private static Bitmap[] sprites7 = null;
	private static Bitmap[] sprites8 = null;
	private static Bitmap[] sprites9 = null;
	private static Bitmap[] sprites10 = null;
	private static Bitmap[] sprites11 = null;
	private static Bitmap[] sprites12 = null;


	
	/**
	 * Returns a new Tower on every call, but its Bitmap array is shared with every other tower of
	 * the same type. Codes 1 to 11 pick their own case, while 0 and any other value, such as -1 or
	 * 12, reach default. board goes straight to the Tower constructor, and context is used only to
	 * reach resources while a cache is still empty.
	 */
	public static Tower getTower(int type, Board board, Context context) {
		Tower t;
		switch(type){
		case 1:
			// Decodes the four frames only on the first type-1 request. Later calls skip this
			// block even if they pass a different Context.
			if(sprites2 == null){
				Bitmap[] s = {
			BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_2_0),
			BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_2_1),
			BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_2_2),
			BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_2_3)
			};
		sprites2 = s;
			}
			// The first initTower argument repeats the case's type code here and in each case up
			// to 11.
			t = new Tower(sprites2, 1, 2, false, board);	
			t.initTower(1, 72, 1, 0, 120, 30, 0, 1, true, false, 0);
			break;
		case 2:
			if(sprites3 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_3_0),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_3_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_3_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_3_3)
			};
				sprites3 = s;
			}
			t = new Tower(sprites3, 1, 3, false, board);
			t.initTower(2, 44, 2, 0, 100, 0, 16, 2, false, false, 0);
			break;
		case 3:
			if(sprites4 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_4),
						};
				sprites4 = s;
			}
			// Type 3 uses a single frame, unlike the four-frame types 0, 1, 2 and 4.
			t = new Tower(sprites4, 15, 9, true, board);
			t.initTower(3, 104, 1, 3, 200, 44, 44, 3, false, true, 0);
			break;
		case 4:
			if(sprites5 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_5_0),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_5_1),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_5_2),
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_5_3)
			};
				sprites5 = s;
			}
			t = new Tower(sprites5, 1, 5, false, board);
			t.initTower(4, 192, 3, 4, 350, 40, 0, 4, true, false, 0);
			break;
		case 5:
			if(sprites6 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_6_0)
};
				sprites6 = s;
			}
			t = new Tower(sprites6, 15, 17, true, board);
			t.initTower(5, 92, 1, 5, 260, 30, 30, 5, true, false, 2);
			break;
		case 6:
			if(sprites7 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_7_0)
};
				sprites7 = s;
			}
			t = new Tower(sprites7, 15, 18, true, board);
			t.initTower(6, 240, 4, 7, 400, 34, 34, 6, true, true, 1);
			// Type 6 is the only case that calls setMaxNumber, with a limit of 1.
			t.setMaxNumber((short)1);
			break;
		case 7:
			if(sprites11 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_11)
};
				sprites11 = s;
			}
			t = new Tower(sprites11, 1, 1, true, board);
			t.initTower(7, 50, 2, 0, 100, 22, 22, 0, false, false, 0);
			break;
		case 8:
			if(sprites12 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_12)
};
				sprites12 = s;
			}
			t = new Tower(sprites12, 1, 3, true, board);
			t.initTower(8, 0, 0, 0, 0, 9, 0, 1, false, false, 0);
			break;
		case 9:
			if(sprites8 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_8)
};
				sprites8 = s;
			}
			t = new Tower(sprites8, 1, 1, true, board);
			// Types 9 to 11 pass 0 for every numeric setting after the type code and false for
			// both flags.
			t.initTower(9, 0, 0, 0, 0, 0, 0, 0, false, false, 0);
			break;
		case 10:
			if(sprites9 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_9)
};
				sprites9 = s;
			}
			t = new Tower(sprites9, 1, 1, true, board);
			t.initTower(10, 0, 0, 0, 0, 0, 0, 0, false, false, 0);
			break;
		case 11:
			if(sprites10 == null){
				Bitmap[] s = {
						BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_10)
};
				sprites10 = s;
			}
			t = new Tower(sprites10, 1, 1, true, board);
			t.initTower(11, 0, 0, 0, 0, 0, 0, 0, false, false, 0);
			break;
		default:
				// Also reached for type 0. The tower is initialised as type 0 whatever code was
				// passed, so getTower(12, ...) yields the same kind of tower as getTower(0, ...).
				if(sprites0 == null){
				Bitmap[] s = {
		BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_0_0),
		BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_0_1),
		BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_0_2),
		BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_0_3),
				};
			sprites0 = s;
			}
			t = new Tower(sprites0, 1, 3, false, board);
			t.initTower(0, 52, 2, 0, 80, 14, 12, 0, false, false, 0);
			break;
		}
		return t;
	}
	
}
