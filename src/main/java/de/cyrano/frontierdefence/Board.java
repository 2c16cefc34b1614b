package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import de.cyrano.graphics.SpriteAnimation;

public class Board {

	/**
	 * This is the top-left field of the visible window; CFX2 and CFY2 hold its exclusive right and
	 * bottom edge.
	 */
	private byte CFX, CFY;

	// Werte für Menusteuerung
	public int Volume;
	private int gameStatus = -5;

	/**
	 * Calls left before the next wave once the board is clear.
	 */
	int monsterWaveDelay = 0;

	int menuPunkt = 0;
	int menuEbene = 0;
	byte CFY2 = 0;
	int score = 0;
	private int fieldWidth = 0;
	int fieldHWidth = 0;
	int fieldPivotX = 0;
	private int fieldHeight = 0;
	/**
	 * Monster loops run over slots 0 to maxMonster - 2, so maxMonster - 1 must not exceed the 16
	 * slots of myMonster.
	 */
	int maxMonster = 16;
	int currentHgrImage = 0;
	String menuMessage = "";
	short nextMenu = 0;
	byte currentMap = 0;
	private byte currentLevel = -1;
	int actualMonsterWave = 0;
	byte lastMenuSelection = 0;
	private short showCounter = 0;
	private boolean menuActive = false, gamePause = false;
	boolean lookRight = true;
	boolean cheated = false;

	private Message[] myMessage = new Message[1];
	private CombatMessage[] myCombatMessage = new CombatMessage[3];
	int maxMenu = 10;
	// Werte für Konfiguration
	short startX = 0, startY = 1;
	private byte restartX;
	private byte restartY = 0;
	int startDir = 1;

	int showStats = -1;

	// Werte für Tonausgabe
	MediaPlayer[] towerSounds = new MediaPlayer[7];
	public boolean playMusic = true, playSound = true;
	short boardHeight = 0;
	short clipBoardHeight = 0;
	private int LP = 100;
	int oldLP = getLP();
	private int gold = 0;
	private short crystals = 0;
	int totalGold = 0;

	short totalCrystals = 0;
	/**
	 * Slot i is the monster written to layer 1 as i + 200.
	 */
	Monster[] myMonster = new Monster[16];
	Bitmap[] workerSprites = null;
	Worker worker;
	Bitmap[] hgrImages = new Bitmap[2]; // Z0: Titelbild; Z1: Menübild

	Tower[] myTower = new Tower[13];
	SpriteAnimation[] hitSprites = new SpriteAnimation[8];

	int spriteHeight = 0;
	int ySpriteDiff = 0;
	private int cY = 1, cX;
	private byte cXDiff;
	private byte cYDiff = 0;
	/**
	 * Indexed [level][map]. currentLevel starts at -1 and must be 0 to 2 before checkHS runs.
	 */
	int[][] highscore = {
		new int[4],
		new int[4],
		new int[4]
	};

	/**
	 * Indexed [level][map]. Map 0 is open on every level from the start.
	 */
	boolean[][] levelUnlock = {
		{true, true, true, true},
		{true, false, false, false},
		{true, false, false, false},
	};
	
	int selectedMenu = 0;
	
	/**
	 * Fixed at 10 by 10; only the first xFields by yFields cells are created.
	 */
	private Field[][] myField = new Field[10][10];
	Context context;

	byte xFields;
	byte yFields;

	byte CFX2, CFWidth, CFHeight;
	short clipBoardWidth, boardWidth;

	// Sprites
	SpriteAnimation treeSrc, explosionSprite, feuerSprite, menuIcons, goldSprites, shieldSprites, smallObjectSprites, // kleine
			// Objekt
			// Sprites
			bigObjectSprites, // große Objekt Sprites
			crystalSprites, badgeSprites;

	// Sounds
	MediaPlayer hgrMusic, workingSound;

	/**
	 * Builds the board: towers, message slots, sprite sheets, sounds, monsters, then one Field per
	 * board cell. pxFields and pyFields must not exceed 10, the size of myField.
	 */
	public Board(int pxFields, int pyFields, int pfieldWidth,
		int pfieldHeight, int pspriteHeight, int pMaxMonster, Context pContext) {
		context = pContext;
		xFields = (byte) pxFields;
		yFields = (byte) pyFields;
		CFX2 = xFields;
		CFY2 = yFields;
		CFWidth = xFields;
		CFHeight = yFields;
		// The field size is still 0 here, so both stay 0 until setBoardClip gives them their pixel
		// size.
		clipBoardWidth = (short) (CFWidth * getFieldWidth());
		clipBoardHeight = (short) (CFHeight * getFieldHeight());
		setFieldWidth(pfieldWidth);
		fieldHWidth = pfieldWidth / 2;
		setFieldHeight(pfieldHeight);
		spriteHeight = pspriteHeight;
		fieldPivotX = getFieldWidth() / 2;
		ySpriteDiff = pspriteHeight - pfieldHeight;

		boardWidth = (short) (pxFields * pfieldWidth);
		boardHeight = (short) (pyFields * pfieldHeight);

		maxMonster = pMaxMonster;

		// TowerFactory fills slots 0 to 11; resetStats relies on slot 6.
		for (int i = 0; i < 12; i++) {
			myTower[i] = TowerFactory.getTower(i, this, pContext);
		}
		getMyMessage()[0] = new Message();

		getMyCombatMessage()[0] = new CombatMessage();
		getMyCombatMessage()[1] = new CombatMessage();
		getMyCombatMessage()[2] = new CombatMessage();

		newWorkerInstance();
		treeSrc = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.trees), 10, 10, true, 0);
		explosionSprite = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.explosion), 20, 5, false, 4);
		feuerSprite = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.fireburning), 10, 3, true, 3);
		menuIcons = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.menu_symbole), 10, 10, true, 0);
		goldSprites = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.sprite_gold), 10, 4, true, 0);
		shieldSprites = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.shield), 10, 3, true, 0);
		smallObjectSprites = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.objekte01), 10, 10, false, 0);
		bigObjectSprites = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.objekte02), 10, 10, false, 0);
		crystalSprites = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.sprite_crystals), 10, 4, true,
			0);
		badgeSprites = new SpriteAnimation(BitmapFactory.decodeResource(
			context.getResources(), R.drawable.badges), 10, 10, false, 0);

		hgrImages[0] = BitmapFactory.decodeResource(context.getResources(),
			R.drawable.intro_1);
		hgrImages[1] = BitmapFactory.decodeResource(context.getResources(),
			R.drawable.menu);

		hitSprites[0] = new SpriteAnimation(BitmapFactory
			.decodeResource(context.getResources(), R.drawable.hit_0), 10, 6,
			false, 0);
		hitSprites[1] = new SpriteAnimation(BitmapFactory
			.decodeResource(context.getResources(), R.drawable.hit_1), 10, 6,
			false, 0);
		hitSprites[2] = new SpriteAnimation(BitmapFactory
			.decodeResource(context.getResources(), R.drawable.hit_2), 10, 6,
			false, 0);
		hitSprites[3] = new SpriteAnimation(BitmapFactory
			.decodeResource(context.getResources(), R.drawable.hit_3), 10, 6,
			false, 0);
		hitSprites[4] = new SpriteAnimation(BitmapFactory
			.decodeResource(context.getResources(), R.drawable.hit_4), 10, 6,
			false, 0);
		hitSprites[5] = new SpriteAnimation(BitmapFactory
			.decodeResource(context.getResources(), R.drawable.hit_5), 10, 6,
			false, 0);
		hitSprites[6] = new SpriteAnimation(BitmapFactory
			.decodeResource(context.getResources(), R.drawable.hit_6), 10, 6,
			false, 0);

		// Sound laden
		towerSounds[0] = MediaPlayer.create(context, R.raw.arrow_hitting);
		towerSounds[1] = MediaPlayer.create(context, R.raw.kanone1);
		towerSounds[2] = MediaPlayer.create(context, R.raw.antiair_tower);
		towerSounds[3] = MediaPlayer.create(context, R.raw.elektro);
		towerSounds[4] = MediaPlayer.create(context, R.raw.sound_mortar);
		towerSounds[5] = MediaPlayer.create(context, R.raw.mage_tower);
		towerSounds[6] = MediaPlayer.create(context, R.raw.ultima_tower);
		hgrMusic = MediaPlayer.create(context, R.raw.fd_musik);
		workingSound = MediaPlayer.create(context, R.raw.working2);
		// MediaPlayer.create returns null when the resource cannot be prepared, hence the checks.
		if (hgrMusic != null)
			hgrMusic.start();
		if (hgrMusic != null)
			hgrMusic.setVolume(0.5f, 0.5f);

		// Every slot except the last gets a type 0 monster, so the loops bounded by maxMonster - 1
		// have objects to call on.
		for (int i = 0; i < myMonster.length - 1; i++) {
			myMonster[i] = MonsterFactory.getMonster(0, true, i, this, context);
		}
		for (int xi = 0; xi < xFields; xi++) {
			for (int yi = 0; yi < yFields; yi++) {
				getMyField()[xi][yi] = new Field();
			}
		}
	}

	/**
	 * Sets the visible window size in fields and moves it back to the top-left corner.
	 * clipBoardWidth and clipBoardHeight are its size in pixels.
	 */
	public void setBoardClip(int pX, int pY) {
		CFWidth = (byte) pX;
		CFHeight = (byte) pY;
		CFX = 0;
		CFY = 0;
		CFX2 = CFWidth;
		CFY2 = CFHeight;
		clipBoardWidth = (short) (CFWidth * getFieldWidth());
		clipBoardHeight = (short) (CFHeight * getFieldHeight());
	}

	public void resetBoardClip() {
		CFX = 0;
		CFY = 0;
		CFX2 = CFWidth;
		CFY2 = CFHeight;
	}

	/**
	 * The visible window spans fields CFX up to CFX2 and CFY up to CFY2, end exclusive, and is
	 * CFWidth by CFHeight fields. pDir is the direction the cursor just moved. A wrap jumps the
	 * window to the far edge. Otherwise it scrolls one field while the cursor is more than 3
	 * fields from the edge it moves away from and the window has room. Example: 10 columns with a
	 * 6 column window let CFX run from 0 to 4.
	 */
	public void chkBoardClip(int pDir) {
		// --Richtungszähler--
		// 0: hoch, 1: rechts, 2: runter, 3: links

		switch (pDir) {
			case 0:
				if (getcY() == (yFields) - 1) {
					// springe über den rand
					CFY = (byte) (yFields - CFHeight);
					CFY2 = yFields;
				} else if (CFY > 0 && getcY() < (yFields) - 4) {
					// wenn linke grosze < Board grosze und man in den vordersten 3 Spalten ist
					// verschiebe die Kamera um einen Schritt hoch
					CFY--;
					CFY2--;
				}
				break;
			case 1:

				if (cX == 0) {
					// springe über den rand
					CFX = 0;
					CFX2 = CFWidth;
				} else if (CFX2 < xFields && cX > 3) {
					// wenn rechte grosze < Board grosze und man in den vordersten 3 Spalten ist
					// verschiebe die Kamera um einen Schritt

					CFX = (byte) (CFX + 1);
					CFX2 = (byte) (CFX2 + 1);

				}
				break;

			case 2:
				if (cY == 0) {
					// springe über den Rand
					CFY = 0;
					CFY2 = CFHeight;
					break;
				} else if (CFY2 < yFields && getcY() > 3) {
					// wenn rechte grosze < Board grosze und man in den vordersten 3 Spalten ist
					// verschiebe die Kamera um einen Schritt
					CFY = (byte) (CFY + 1);
					CFY2 = (byte) (CFY2 + 1);

				}
				break;
			case 3:
				if (cX == (xFields) - 1) {
					CFX = (byte) (xFields - CFWidth);
					CFX2 = xFields;
					// springe über den rand
				} else if (CFX > 0 && cX < (xFields) - 4) {
					// wenn linke grosze < Board grosze und man in den vordersten 3 Spalten ist
					// verschiebe die Kamera um einen Schritt

					CFX = (byte) (CFX - 1);
					CFX2 = (byte) (CFX2 - 1);

				}
				break;
		}
	}

	public void startMenuNachricht(String pMessage, int pNextMenu) {
		// Status 600 shows pMessage. pNextMenu is narrowed to a byte, so only -128..127 survive.
		setGameStatus(FrontierDefenceThread.STATUS_MESSAGE);
		menuMessage = pMessage;
		nextMenu = (byte) pNextMenu;
	}

	/**
	 * Sets game status 101 and records the score through checkHS.
	 */
	public void winLevel() {

		setGameStatus(FrontierDefenceThread.STATUS_END_WIN);

		if (currentMap < levelUnlock.length) {
			levelUnlock[getCurrentLevel()][currentMap + 1] = true;
		}

		checkHS();
	}

	public void checkHS() {
		// Scores from a game with cheated set are never recorded.
		if (score > highscore[getCurrentLevel()][currentMap] && !cheated) {
			highscore[getCurrentLevel()][currentMap] = score;
		}
	}

	// BewegungsbefehlZur Spielfigur.
	// pDir = 0: hoch, 1: rechts, 2: runter, 3: links

	public void moveCursor(int pDir) {
		// The worker animation index equals the direction 0 to 3.
		worker.setCurrAnimation(pDir);
		switch (pDir) {
			// Moving past an edge wraps to the opposite side, and chkBoardClip then jumps the
			// camera to match.
			case 0:
				if (getcY() > 0) {
					setcY(getcY() - 1);
				} else {
					setcY(yFields - 1);
				}
				// cXDiff and cYDiff are a half-field offset pointing back toward the field just
				// left, e.g. -fieldWidth / 2 after a step right.
				cXDiff = 0;
				cYDiff = (byte) (getFieldHeight() / 2);
				break;
			case 1:
				if (getcX() < xFields - 1) {
					setcX(getcX() + 1);
				} else {
					setcX(0);
				}
				cXDiff = (byte) ((getFieldWidth() / 2) * -1);
				cYDiff = 0;
				lookRight = true;
				break;
			case 2:
				if (getcY() < yFields - 1) {
					setcY(getcY() + 1);
				} else {
					setcY(0);
				}
				cXDiff = 0;
				cYDiff = (byte) ((getFieldHeight() / 2) * -1);
				break;
			case 3:
				if (getcX() > 0) {
					setcX(getcX() - 1);
				} else {
					setcX(xFields - 1);
				}
				cXDiff = (byte) (getFieldWidth() / 2);
				cYDiff = 0;
				lookRight = false;
				break;
		}

		// Loot
		if (getMyField()[getcX()][getcY()].getLoot()[0] > 0) {
			// Gold is collected first. A cadaver is only cleared on a field without gold, so a
			// field with both keeps the cadaver until it is walked over again.
			addGold(getMyField()[getcX()][getcY()].getLoot()[0]);
			// The text position is in screen pixels: the field position minus the camera offset,
			// 14 pixels above the field.
			getMyCombatMessage()[0].startMessage("+"
				+ getMyField()[getcX()][getcY()].getLoot()[0] + " gold", TEXT.pivotX
				+ getcX() * getFieldWidth() - (getCFX() * getFieldWidth()),
				TEXT.pivotY + getcY() * getFieldHeight() - 14
					- (getCFY() * getFieldHeight()), 2);
			getMyField()[getcX()][getcY()].getLoot()[0] = 0;
		} else if (getMyField()[getcX()][getcY()].getCadaver() != null) {
			getMyField()[getcX()][getcY()].setCadaver(null);
		}

		if (getMyField()[getcX()][getcY()].getLoot()[1] > 0) {
			addCrystals(getMyField()[getcX()][getcY()].getLoot()[1]);
			getMyCombatMessage()[1].startMessage("+"
				+ getMyField()[getcX()][getcY()].getLoot()[1] + " crystals",
				TEXT.pivotX + getcX() * getFieldWidth() - (getCFX() * getFieldWidth()),
				TEXT.pivotY + getcY() * getFieldHeight() - (getCFY() * getFieldHeight()), 2);
			getMyField()[getcX()][getcY()].getLoot()[1] = 0;
		}

		showCounter = 15;
		// The camera is adjusted after the move, since chkBoardClip reads the new cX and cY.
		chkBoardClip(pDir);

	}

	public void startMessage(String t0, String t1, String t2, int counter) {
		getMyMessage()[0].getMessage()[0] = t0;
		getMyMessage()[0].getMessage()[1] = t1;
		getMyMessage()[0].getMessage()[2] = t2;
		getMyMessage()[0].setxPos((short) (getFieldWidth() * 5 + TEXT.pivotX));
		getMyMessage()[0].setyPos((short) (getFieldHeight() * 5 + TEXT.pivotY));
		getMyMessage()[0].setMessageCounter(counter);
	}

	// Automatisches auswählen des abbriss oder reperatur-menüs
	public void autoMenuChoice() {
		// Entries 7 and above are used while the cursor stands on a tower. The last entry below 7
		// is kept in lastMenuSelection and restored when the cursor reaches a tree.
		if (towerAt(-1, -1) != null && selectedMenu < 7) {
			lastMenuSelection = (byte) selectedMenu;
			selectedMenu = 7;
		} else if (isTreeAt(-1, -1) && selectedMenu > 6) {
			selectedMenu = lastMenuSelection;
		}
	}

	// Attackierung des Monsters
	public void shootMonster(int pNr, Tower pTower, int pReduce, int pUpgrade) {
		// Überprüfen, aus welcher Richtung der Turm das Monster angreift.
		// Richtungszähler:
		// 0: hoch, 1: rechts, 2: runter, 3: links
		int tempDamage;
		// Zunächst für die x-Achse:
		int dx = myMonster[pNr].getXPos() - pTower.getXPos();
		// Applies one hit of pTower to monster slot pNr and then checks whether it died. The steps
		// run in a fixed order: upgrade bonus, shield, armor, division by pReduce, phasing
		// halving, armor melting. Example: damage 30 at upgrade 2 becomes 30 + 10 * 2 = 50; a
		// shield of 20 absorbs 20 and drops to 0; armor 6 leaves 24; pReduce 1 keeps 24; a phasing
		// monster loses 12 LP. The tower turns toward the larger of dx and dy, so a tie picks the
		// vertical sprite.
		int dy = myMonster[pNr].getYPos() - pTower.getYPos();
		if (Math.abs(dx) > Math.abs(dy)) { // der Betrag von dx > a) wenn dx < 0 ist, befindet sich das Monster links
			// neben dem Turm; b) wenn dx > 0, rechts daneben.
			if (dx < 0) {
				pTower.setCurrAnimation(3); // Sprite, die nach links schießt
			} else {
				pTower.setCurrAnimation(1);
			}
		} else { // ansonsten großer Betrag von dy
			if (dy < 0) {
				pTower.setCurrAnimation(0);
			} else {
				pTower.setCurrAnimation(2);
			}
		}

		pTower.resetAnim();

		if (!myMonster[pNr].isFlying()) {
			tempDamage = pTower.getDamage();
		} else {
			tempDamage = pTower.getAirDamage();
		}

		if (pUpgrade > 0) {
			// Each upgrade level adds a third of the base damage, using integer division. Example:
			// base 20 at level 2 gives 20 + 6 * 2 = 32. chkDamageAt shows the player the same
			// figure.
			tempDamage = tempDamage + ((tempDamage / 3) * pUpgrade);
		}

		// The damage type is only recorded when the hit has damage before shield and armor, so a
		// tower with no damage for this target leaves the previous type in place.
		if (tempDamage > 0)
			myMonster[pNr].setDamType(pTower.getDamageType());

		// Schaden mit schild minus schaden?
		if (myMonster[pNr].getShield() >= tempDamage) {
			// Elektroturm-Bonus
			if (pTower.isElectro()) {
				// An electro hit on a shield that covers the whole hit sends a quarter straight to
				// LP and takes only the rest off the shield. Example: damage 40 on shield 50 costs
				// 10 LP and 30 shield.
				myMonster[pNr].setLP(myMonster[pNr].getLP() - (tempDamage / 4));
				tempDamage = tempDamage - (tempDamage / 4);
			}
			myMonster[pNr].setShield((short) (myMonster[pNr].getShield() - tempDamage));
			tempDamage = 0;
		} else if (myMonster[pNr].getShield() > 0) {
			tempDamage = tempDamage - myMonster[pNr].getShield();
			myMonster[pNr].setShield((short) 0);
		}

		// Schaden mit Rüstung minus Rüstungswert ?
		if (tempDamage >= myMonster[pNr].getArmor()) {

			// Elektroturm-Bonus
			if (!pTower.isElectro()) {
				// Other towers lose the full armor value, electro towers only a quarter of it.
				// Example: 24 against armor 8 leaves 16, or 22 from an electro tower.
				tempDamage -= myMonster[pNr].getArmor();
			} else {
				tempDamage = tempDamage - (myMonster[pNr].getArmor() / 4);
			}
		} else {
			// A hit smaller than the armor does no damage at all.
			tempDamage = 0;
		}

		// Splash hits pass 2 here, which halves their damage. pReduce must never be 0.
		tempDamage = tempDamage / pReduce;

		if (myMonster[pNr].isPhasing()) {
			tempDamage = tempDamage / 2;
		}

		myMonster[pNr].setLP(myMonster[pNr].getLP() - tempDamage);

		// Rüstungschmelze?
		if (pTower.getMelting() > 0) {
			// Melting lowers armor only after the damage is dealt, so it helps later hits.
			// Upgrades add half a point per level, rounded down. The result is clamped at 0 below.
			myMonster[pNr].setArmor(myMonster[pNr].getArmor() - (pTower.getMelting() + pUpgrade / 2));
		}

		if (myMonster[pNr].getArmor() < 0) {
			myMonster[pNr].setArmor(0);
		}

		// Den Schadensanimationscounter auf die
		// Framezahl setzen, ab dem das
		// Monster wieder normal angezeigt werden
		// soll
		myMonster[pNr].setDamActive(8);

		// Checken, ob Monster tot ist.
		chkMonsterLP(pNr);

	}

	// Methode, die die LP des Monsters überprüft und, falls das Monster tot ist,
	// Gold und Kristalle als Beute auf dem Feld ablegt und das Monster
	// aufteilt oder entfernt
	public void chkMonsterLP(int pNr) {

		// Only an active monster at 0 LP or less drops loot, so calling this again for a slot
		// already removed does nothing. Gold is maxLP / 10 + armor / 2, using the armor left after
		// melting. A phasing monster adds maxLP / 10 again. Example: maxLP 300 and armor 10 give
		// 30 + 5 = 35 gold, or 65 when phasing. The value is held in a byte, so it must stay
		// within -128..127.
		int tmpX, tmpY;
		// monster tot?
		if (myMonster[pNr].isActive() && myMonster[pNr].getLP() <= 0) {

			// Temporäre Variable, um den Gewinn an Gold zu speichern
			byte tempGold = (byte) (myMonster[pNr].getMaxLP() / 10 + myMonster[pNr]
				.getArmor() / 2);
			if (myMonster[pNr].isPhasing()) {
				tempGold = (byte) ((byte) (myMonster[pNr].getMaxLP() / 10) + tempGold);
			}
			// Beute wird auf dem Feld abgelegt
			getMyField()[myMonster[pNr].getXPos()][myMonster[pNr]
				.getYPos()].getLoot()[0] += tempGold;
			// Loot is added to whatever already lies on the field, so several deaths on one field
			// pile up until the worker walks over it.
			getMyField()[myMonster[pNr].getXPos()][myMonster[pNr]
				.getYPos()].getLoot()[1] += myMonster[pNr]
				.getDropCrystals();

			// Monster teilt sich auf
			if (myMonster[pNr].isSplitting()) {

				tmpX = myMonster[pNr].getXPos();
				tmpY = myMonster[pNr].getYPos();
				// A splitting monster is replaced in its own slot by what split returns, so the
				// slot stays in use and removeMonster is not called.
				myMonster[pNr] = myMonster[pNr].split(pNr, getMyField()[tmpX][tmpY], this, context);

			} else {
				removeMonster(pNr, true);
			}

		}
	}

	public int upgradeDamage(int pDamage, int pUpgradeLevel) {
		if (pUpgradeLevel > 0) {
			return (pDamage / 2) * pUpgradeLevel;
		} else {
			return pDamage;
		}
	}

	// Methode, die die Attackierung des Turm an das passende Monster tätigt.
	public int chkAttack(int pX, int pY) {

		// Temporäre Speicherung des Turms
		Tower tower = getMyField()[pX][pY].getTower();

		// Temporäre Speicherung der Turmlevels
		int pUpgrade = getMyField()[pX][pY].getUpgradeLevel();

		// The tower counter on each field follows one protocol. 0 means ready to fire. A positive
		// value counts down a wait; putTower starts it at the field width. A negative value counts
		// up a cooldown. If no monster is in range the counter is set to 5, so the tower scans
		// again only after five more calls.
		if (getMyField()[pX][pY].getTowerCounter() == 0) {

			// Setzt den TowerCounter
			getMyField()[pX][pY].setTowerCounter(5);

			// Per call only the first slot in range is attacked, and its index is returned; -1
			// means nothing was shot. This includes the area marking and splash hits around that
			// monster. Splash hits the four direct neighbours at half damage, reading the slot as
			// layer 1 minus 200.
			for (int i = 0; i < maxMonster - 1; i++) {

				if (myMonster[i].isActive()
					&& myMonster[i].hit(tower.getRange(), pX, pY,
						tower.getAirDamage(), tower.getDamage())) {

					int xMonster = myMonster[i].getXPos();
					int yMonster = myMonster[i].getYPos();

					byte damCountTemp;

					// Sound zum Schadenstyp des Turms abspielen
					if (tower.getDamageType() < 7 && tower.getDamageType() >= 0 && playSound
						&& towerSounds != null) {
						// towerSounds has seven entries, so only damage types 0 to 6 have a sound.
						towerSounds[tower.getDamageType()].start();
					}

					// Damage
					shootMonster(i, tower, 1, pUpgrade);

					if (tower.getDamageType() == 4
						|| tower.getDamageType() == 6) {
						explosionSprite.rewind();
						// Area duration grows by 20 per upgrade level and is capped at 120. Level
						// 0 gives 20, level 3 gives 80, level 5 and above 120. It must fit a byte.
						if (pUpgrade < 6) {
							damCountTemp = (byte) (pUpgrade * 20 + 20);
						} else {
							damCountTemp = 120;
						}

						// Der parameter pDamageType gibt an,
						// dass Flächenschaden gemacht wird
						// Der parameter pDamageCounter
						// gibt an,
						// bis wann der Schaden angemacht
						// werden
						// soll
						if (tower.getDamageType() == 4) {
							// Damage type 4 marks the monster's own field as type 1 with counter
							// 36. Type 6 marks it as type 2 with the upgrade-dependent counter.
							// The neighbouring fields below always become type 2, which
							// checkMonsterMoving treats as fire.
							getMyField()[xMonster][yMonster].setDamageType((byte) 1);
							getMyField()[xMonster][yMonster]
								.setDamageCounter((byte) 36);
						} else {
							getMyField()[xMonster][yMonster].setDamageType((byte) 2);
							getMyField()[xMonster][yMonster]
								.setDamageCounter(damCountTemp);
						}
						// The eight neighbouring fields are marked next. Each is marked only if it
						// lies inside the board and its layer 0 is below 6, the tile codes the
						// movement switch handles.
						getMyField()[xMonster][yMonster]
							.setDamageUpgradeLevel((byte) pUpgrade);

						// als Kreis um das Monster
						// Liegt das Monster nicht am
						// linken Spielfeldrand
						if (xMonster > 0) {
							// Liegt das Monster nicht
							// am
							// Spielfeldoberlimit
							if (yMonster > 0) {
								// Flächenschaden nur, wenn
								// Layer[0] an der Stelle < 6 ist
								if (getMyField()[xMonster - 1][yMonster
									- 1].getLayer()[0] < 6) {
									// Springe um ein
									// Feld hoch und
									// ein Feld nach
									// links
									getMyField()[xMonster - 1][yMonster - 1]
										.setDamageType((byte) 2);
									getMyField()[xMonster - 1][yMonster - 1]
										.setDamageCounter(damCountTemp);
									getMyField()[xMonster - 1][yMonster - 1]
										.setDamageUpgradeLevel((byte) pUpgrade);
								}
							}
							if (getMyField()[xMonster - 1][yMonster]
								.getLayer()[0] < 6) {
								// Springe ein Feld
								// nach links
								getMyField()[xMonster - 1][yMonster]
									.setDamageType((byte) 2);
								getMyField()[xMonster - 1][yMonster]
									.setDamageCounter(damCountTemp);
								getMyField()[xMonster - 1][yMonster]
									.setDamageUpgradeLevel((byte) pUpgrade);
							}

							if (yMonster < yFields - 1) {
								// Gegebenfalls ein
								// Feld nach links
								// unten springen
								if (getMyField()[xMonster - 1][yMonster
									+ 1].getLayer()[0] < 6) {
									getMyField()[xMonster - 1][yMonster + 1]
										.setDamageType((byte) 2);
									getMyField()[xMonster - 1][yMonster + 1]
										.setDamageCounter(damCountTemp);
									getMyField()[xMonster - 1][yMonster + 1]
										.setDamageUpgradeLevel((byte) pUpgrade);
								}
							}
						}

						// Rechts vom Monster

						// Liegt das Monster nicht am
						// Spielfeldrand?
						if (xMonster < xFields - 1) {
							// Gegebenenfalls eins
							// hoch und eins nach
							// rechts springen
							if (yMonster > 0) {
								if (getMyField()[xMonster + 1][yMonster
									- 1].getLayer()[0] < 6) {
									// Springe ein Feld
									// hoch und ein
									// Feld nach rechts
									getMyField()[xMonster + 1][yMonster - 1]
										.setDamageType((byte) 2);
									getMyField()[xMonster + 1][yMonster - 1]
										.setDamageCounter(damCountTemp);
									getMyField()[xMonster + 1][yMonster - 1]
										.setDamageUpgradeLevel((byte) pUpgrade);
								}
							}
							// Gegebenenfalls ein Feld
							// nach rechts springen
							if (getMyField()[xMonster + 1][yMonster]
								.getLayer()[0] < 6) {
								// Springe ein Feld nach
								// rechts
								getMyField()[xMonster + 1][yMonster]
									.setDamageType((byte) 2);
								getMyField()[xMonster + 1][yMonster]
									.setDamageCounter(damCountTemp);
								getMyField()[xMonster + 1][yMonster]
									.setDamageUpgradeLevel((byte) pUpgrade);
							}
							// Gegebenenfalls ein Feld
							// nach unten rechts
							// springen
							if (yMonster < yFields - 1) {
								if (getMyField()[xMonster + 1][yMonster
									+ 1].getLayer()[0] < 6) {
									// Springe ein Feld
									// nach unten und
									// nach rechts
									getMyField()[xMonster + 1][yMonster + 1]
										.setDamageType((byte) 2);
									getMyField()[xMonster + 1][yMonster + 1]
										.setDamageCounter(damCountTemp);
									getMyField()[xMonster + 1][yMonster + 1]
										.setDamageUpgradeLevel((byte) pUpgrade);
								}
							}
						}

						// Unter dem Monster

						if (yMonster < yFields - 1) {
							if (getMyField()[xMonster][yMonster + 1]
								.getLayer()[0] < 6) {
								// Springe ein Feld nach
								// unten
								getMyField()[xMonster][yMonster + 1]
									.setDamageType((byte) 2);
								getMyField()[xMonster][yMonster + 1]
									.setDamageCounter(damCountTemp);
								getMyField()[xMonster][yMonster + 1]
									.setDamageUpgradeLevel((byte) pUpgrade);
							}
						}

						// Ueber dem Monster
						if (yMonster > 0) {
							if (getMyField()[xMonster][yMonster - 1]
								.getLayer()[0] < 6) {
								// Springe ein Feld nach
								// oben
								getMyField()[xMonster][yMonster - 1]
									.setDamageType((byte) 2);
								getMyField()[xMonster][yMonster - 1]
									.setDamageCounter(damCountTemp);
								getMyField()[xMonster][yMonster - 1]
									.setDamageUpgradeLevel((byte) pUpgrade);
							}
						}

					}

					// Splasheffekt
					// handelt es sich um einen
					// Splashturm?
					if (tower.isSplash()) {
						// Liegt das Monster nicht am
						// linken Spielfeldrand
						if (xMonster > 0) {
							// Ist hier ein Monster?
							if (getMyField()[xMonster - 1][yMonster]
								.getLayer()[1] > 199) {
								// Berechnet die Nummer des
								// Monsters und greift es an

								shootMonster(
									(getMyField()[xMonster - 1][yMonster]
										.getLayer()[1] - 200),
									tower, 2, pUpgrade);

							}

						}
						// Monster nicht am rechten
						// Spielfeldrand?
						if (xMonster < xFields - 1) {
							// Ist hier ein Monster?
							if (getMyField()[xMonster + 1][yMonster]
								.getLayer()[1] > 199) {
								// Berechnet die Nummer des
								// Monsters und greift es an

								shootMonster(
									(getMyField()[xMonster + 1][yMonster]
										.getLayer()[1] - 200),
									tower, 2, pUpgrade);
							}
						}

						// Liegt das Monster nicht
						// am oberen Spielfeldrand?
						if (yMonster > 0) {
							// Ist hier ein Monster?
							if (getMyField()[xMonster][yMonster - 1]
								.getLayer()[1] > 199) {
								// Berechnet die Nummer des
								// Monsters und greift es an

								shootMonster(
									(getMyField()[xMonster][yMonster - 1]
										.getLayer()[1] - 200),
									tower, 2, pUpgrade);
							}
						}

						// Liegt das Monster nicht
						// am unteren Spielfeldrand?
						if (yMonster < yFields - 1) {
							// Ist hier ein Monster?
							if (getMyField()[xMonster][yMonster + 1]
								.getLayer()[1] > 199) {
								// Berechnet die Nummer des
								// Monsters und greift es an

								shootMonster(
									(getMyField()[xMonster][yMonster + 1]
										.getLayer()[1] - 200),
									tower, 2, pUpgrade);
							}
						}
					}

					// Turm wurde benutzt
					// Setzt TowerCounter auf
					// Coolown
					getMyField()[pX][pY].setTowerCounter(tower.getCoolDown()
						* -1);
					// Startet Animation des Turms
					getMyField()[pX][pY].setAnimCounter((byte) 8);

					// The cooldown above is stored negated, so the counter climbs back to 0. The
					// shot animation counter is started as well.
					return i;

				}

			}

		} else if (getMyField()[pX][pY].getTowerCounter() > 0) {
			// A positive counter is still waiting, either after placement or after an empty scan.
			getMyField()[pX][pY].setTowerCounter(getMyField()[pX][pY]
				.getTowerCounter() - 1);

		} else {
			// A negative counter is a cooldown after a shot, counted up to 0. The shot animation
			// counter only runs down during this phase.
			getMyField()[pX][pY].setTowerCounter(getMyField()[pX][pY]
				.getTowerCounter() + 1);
			if (getMyField()[pX][pY].getAnimCounter() > 0) {
				getMyField()[pX][pY].setAnimCounter((byte) (getMyField()[pX][pY]
					.getAnimCounter() - 1));
			}
		}
		return -1;
	}

	public void printTestBoard() {
		String zeile = "";
		for (int y = 0; y < yFields; y++) {
			for (int x = 0; x < xFields; x++) {

				if (getMyField()[x][y].getLayer()[1] > 199) {
					zeile += getMyField()[x][y].getLayer()[1];
				} else if (getMyField()[x][y].getLayer()[1] > 9) {
					zeile += " " + getMyField()[x][y].getLayer()[1];
				} else if (getMyField()[x][y].getLayer()[1] >= 0) {
					zeile += "  " + getMyField()[x][y].getLayer()[1];
				} else if (getMyField()[x][y].getLayer()[1] == -1) {
					zeile += " -1" + getMyField()[x][y].getLayer()[1];
				}
			}

			zeile = "";
		}
	}

	public void printTestMonster() {

	}

	// Lädt das Level neu
	public void initBoard(short[][] pBoard0, short[][] pBoard1) {
		// Restarts at wave 0 with 100 LP. Towers, loot, cadavers, tower and animation counters and
		// damage types on every field are cleared.
		actualMonsterWave = 0;
		setLP(100);
		for (int xi = 0; xi < xFields; xi++) {
			for (int yi = 0; yi < yFields; yi++) {

				getMyField()[xi][yi].setTower(null);
				// The input arrays are indexed [y][x] while myField is [x][y], so each row of
				// pBoard0 and pBoard1 is one board line.
				getMyField()[xi][yi].getLayer()[0] = pBoard0[yi][xi];
				getMyField()[xi][yi].getLayer()[1] = pBoard1[yi][xi];
				getMyField()[xi][yi].setTowerCounter(0);
				getMyField()[xi][yi].setUpgradeLevel(0);
				getMyField()[xi][yi].setCadaver(null);
				getMyField()[xi][yi].setAnimCounter((byte) 0);
				getMyField()[xi][yi].setDamageType((byte) 0);
				getMyField()[xi][yi].getLoot()[0] = 0;
				getMyField()[xi][yi].getLoot()[1] = 0;

			}
		}

	}

	/**
	 * Reads a value of the cursor field: 0 and 1 are the layers, 2 the tower counter, 3 the
	 * upgrade level. Any other selector returns -99.
	 */
	public int whatIsAdd(int pLayer) {
		if (pLayer == 0) {
			return getMyField()[getcX()][getcY()].getLayer()[0];
		} else if (pLayer == 1) {
			return getMyField()[getcX()][getcY()].getLayer()[1];
		} else if (pLayer == 2) {
			return getMyField()[getcX()][getcY()].getTowerCounter();
		} else if (pLayer == 3) {
			return getMyField()[getcX()][getcY()].getUpgradeLevel();
		} else {
			return -99;
		}
	}

	// Feststellen, welcher Upgradelevel der Turm hat
	public int chkUpgrade(int pX, int pY) {
		// Returns the upgrade level of the tower on the field, or -1 without a tower. pX == -1
		// selects the cursor field.
		int tmpInt;
		if (pX == -1) {
			pX = getcX();
			pY = getcY();
		}

		if (towerAt(pX, pY) != null) {
			tmpInt = getMyField()[pX][pY].getUpgradeLevel();
		} else {
			tmpInt = -1;
		}
		return tmpInt;
	}

	// Feststellen, welchen Schaden der Turm auf dem Feld macht

	public int chkDamageAt(int pX, int pY, int pDamTyp) {
		int tmpDamage = 0;

		// Überprüfen, ob der Spieler auf dem Feld einen Turm gesetzt
		// hat
		if (pX == -1) {
			pX = getcX();
			pY = getcY();
		}
		if (towerAt(pX, pY) != null) {

			// pDamTyp 0 asks for ground damage; any other value asks for air damage.
			if (pDamTyp == 0) {
				tmpDamage = getMyField()[pX][pY].getTower().getDamage();
			} else {
				tmpDamage = getMyField()[pX][pY].getTower().getAirDamage();
			}

			// This is the same upgrade bonus as in shootMonster, before shield and armor are
			// applied.
			if (getMyField()[pX][pY].getUpgradeLevel() > 0) {
				tmpDamage = tmpDamage + ((tmpDamage / 3) * getMyField()[pX][pY].getUpgradeLevel());
			}

		}
		return tmpDamage;
	}

	// Kostenberechnung für den Upgrade, wenn der Spieler ein leeres Feld
	// angewählt hat, wird -1 zurückgegeben
	public int chkUpgradeCost(int pX, int pY) {
		int tmpInt;
		if (pX == -1) {
			pX = getcX();
			pY = getcY();
		}

		if (towerAt(pX, pY) != null) {
			// The cost of the next level is (level + 1) * (cost * 4 / 10), in integer math
			// evaluated left to right. Example: a tower costing 50 gives 20 at level 0 and 60 at
			// level 2.
			tmpInt = getMyField()[pX][pY].getUpgradeLevel() + 1;
			tmpInt = tmpInt * (towerAt(pX, pY).getCost() * 4 / 10);
		} else {
			tmpInt = -1;
		}
		return tmpInt;
	}

	// Gibt den Verkaufspreis des Turms zurück, wird -1 zurückgegeben, wurde
	// kein Turm gesetzt
	public int chkSellPrice(int pX, int pY) {
		int tmpInt;
		if (pX == -1) {
			pX = getcX();
			pY = getcY();
		}
		if (towerAt(pX, pY) != null) {
			// The price is half the build cost, plus half the next upgrade price once the tower is
			// upgraded. Example: cost 50 at level 2 sells for 25 + 60 / 2 = 55.
			tmpInt = towerAt(pX, pY).getCost() / 2;

			if (getMyField()[pX][pY].getUpgradeLevel() > 0) {
				tmpInt = tmpInt + (chkUpgradeCost(pX, pY) / 2);
			}
		} else
			tmpInt = -1;
		return tmpInt;
	}

	// Scanned, ob sich auf einem Layer[1] - Feld ein Monster befindet und
	// gibt dessen Nummer aus. Ansonsten wird -1 zurückgegeben
	public int monsterAt(int pX, int pY) {
		// Layer 1 values 200 to 299 mean a monster in slot value - 200; anything else gives -1. pX
		// == -1 selects the cursor field.
		if (pX == -1) {
			pX = getcX();
			pY = getcY();
		}
		// Liegt auf dem Feld ein Monster?
		if (getMyField()[pX][pY].getLayer()[1] > 199
			&& getMyField()[pX][pY].getLayer()[1] < 300) {
			return getMyField()[pX][pY].getLayer()[1] - 200;
		} else {
			return -1;
		}
	}

	// Scanned, ob sich auf einem Feld ein Turm befindet und
	// gibt ihn zurück. Ansonsten wird null zurückgegeben
	public Tower towerAt(int pX, int pY) {
		// Negative Koordinaten stehen fuer die Cursorposition
		if (pX < 0 || pY < 0) {
			// Any negative coordinate, not only -1, falls back to the cursor.
			pX = getcX();
			pY = getcY();
		}

		return getMyField()[pX][pY].getTower();
	}

	// Scanned, ob sich auf der gewünschten Stelle ein Baum befindet. Falls ja,
	// gibt es true zurück, wenn nein false.
	public boolean isTreeAt(int pX, int pY) {
		// Baum ist auf Layer 1
		if (pX == -1) {
			pX = getcX();
			pY = getcY();
		}
		// Layer 1 values 0 to 9 are trees.
		return getMyField()[pX][pY].getLayer()[1] >= 0
			&& getMyField()[pX][pY].getLayer()[1] < 10;

	}

	// Methode zur Festlegung der Startkoordinaten des Monsters
	// Richtungszähler: 0: hoch, 1: rechts, 2: ruter, 3: links
	public void setStartPos(int pX, int pY, int pStartDir) {
		startX = (short) pX;
		startY = (short) pY;

		startDir = pStartDir;
	}

	// Methode zur Festlegung der Koordinaten, an denen die Spielfigur
	// neu startet. Sie werden danach auch als
	// cX und cY Koordinaten gesetzt
	public void setRestartPos(int pX, int pY) {
		setRestartX((byte) pX);
		setRestartY((byte) pY);
		// Also moves the cursor to the restart field.
		setcX(pX);
		setcY(pY);

	}

	// Überprüft ob ein neues Monster gespawnt werden kann oder ob der
	// Spawnpunkt noch besetzt ist.
	// Falls jedoch die Verzögerungszeit noch vorhanden ist, wird ein
	// herunterzählen der verzögerungszeit durchgeführt und abgebrochen.
	public void chkMonster() {
		// Check monster delay
		for (int i = 0; i < maxMonster - 1; i++) {
			// Wenn MonsterAtwert auf den
			// Startkoordinaten kleiner 0
			if (myMonster[i].getDelay() == 0
				&& monsterAt(myMonster[i].getXPos(), myMonster[i].getYPos()) < 0) {
				// A monster appears when its delay is exactly 0 and its own start field holds no
				// monster. It is written onto layer 1 as slot + 200.
				myMonster[i].setActive(true);

				// setzt einen Wert, mit dem das Monster später
				// identifiziert werden kann und laesst es erscheinen
				getMyField()[myMonster[i].getXPos()][myMonster[i]
					.getYPos()].getLayer()[1] = (short) (i + 200);
				// Setzt die Verzoegerungszeit des monsters auf -1,
				// damit sie nicht noch mal ausgefuehrt wird
				myMonster[i].setDelay(-1);
			} else if (monsterAt(startX, startY) < 0) { // sonst herunterzählen
				// The countdown only runs while the spawn point at startX/startY is free, so
				// queued monsters wait behind one still standing there. A spawned monster's delay
				// is -1 and only decreases further, so it never spawns twice.
				myMonster[i].setDelay(myMonster[i].getDelay() - 1);

			}
		}
	}

	// Methode, um Monster zu entfernen
	public void removeMonster(int pNr, boolean pTot) {

		// A killed monster leaves layer value -2 and a cadaver from animation 4, and adds the
		// current level to the score. An escaped one leaves 21. Either way the slot is moved off
		// the board to -55, deactivated and marked killed, which startMonsterWave waits for.
		if (pTot) {
			getMyField()[myMonster[pNr].getXPos()][myMonster[pNr]
				.getYPos()].getLayer()[1] = -2;
			getMyField()[myMonster[pNr].getXPos()][myMonster[pNr]
				.getYPos()].setCadaver(myMonster[pNr].getAnimation(4));
			score += getCurrentLevel();

		} else {
			getMyField()[myMonster[pNr].getXPos()][myMonster[pNr]
				.getYPos()].getLayer()[1] = 21;

		}
		myMonster[pNr].setXPos(-55);
		myMonster[pNr].setYPos(-55);
		myMonster[pNr].setActive(false);
		myMonster[pNr].setKilled(true);
	}

	// Methode, die alle + tote Monster entfernt
	public void removeAllMonster() {

		// Clears the board marker of each monster still placed with -1. Every slot is retired with
		// delay -1, so chkMonster never spawns it.
		for (int pNr = 0; pNr < maxMonster - 1; pNr++) {
			if (myMonster[pNr].getXPos() >= 0
				&& myMonster[pNr].getYPos() >= 0
				&& monsterAt(myMonster[pNr].getXPos(), myMonster[pNr]
					.getYPos()) > -1) {
				// Trägt -1 ein, damit kein anderes Monster auf dem
				// Feld
				// spawnt
				getMyField()[myMonster[pNr].getXPos()][myMonster[pNr]
					.getYPos()].getLayer()[1] = -1;
			}
			myMonster[pNr].setXPos(-55);
			myMonster[pNr].setYPos(-55);
			myMonster[pNr].setActive(false);
			myMonster[pNr].setDelay(-1);

			myMonster[pNr].setKilled(true);
		}
	}

	// Methode, die die LP aller Monster auf 0 setzt
	public void killAllMonster() {

		// Only sets LP to 0. Loot, splitting and removal happen when chkMonsterLP next runs for
		// each slot.
		for (int pNr = 0; pNr < maxMonster - 1; pNr++) {
			myMonster[pNr].setLP(0);
		}
	}

	// Setzt den Turm auf das angegebene Feld
	public void putTower(Tower pTower, int pX, int pY) {
		Field tempField = getMyField()[pX][pY];
		// A new tower waits as many chkAttack calls as the field is wide before its first shot.
		tempField.setTowerCounter(getFieldWidth());
		tempField.setUpgradeLevel(0);
		// Layer 1 stores 100 plus the menu entry the tower was built from.
		tempField.getLayer()[1] = (short) (selectedMenu + 100);
		pTower.setXPos(pX);
		pTower.setYPos(pY);
		tempField.setTower(pTower);

	}

	// Erzeugt die Monster der uebergebenen Welle; negative Eintraege werden uebersprungen
	public void putWave(int[] pNr) {
		for (int i = 0; i < pNr.length; i++) {
			// Entry i goes to slot i. Negative entries leave the slot's previous monster in place.
			if (pNr[i] >= 0) {
				myMonster[i] = MonsterFactory.getMonster(pNr[i], true, i, this, context);
			}
		}
	}

	/**
	 * Starts the next wave once every slot is inactive and marked killed and the wave delay has
	 * run out. The delay is only set or counted down in calls where the board is clear.
	 */
	public void startMonsterWave() {
		String tempText = "no extra Gold";
		int tempGold = 0;
		// Boolean, um zu sehen, ob alle Monster entfernt wurden
		boolean go = true;
		for (int i = 0; i < maxMonster - 1; i++) {
			// Wenn noch ein Monster lebt, setzte go auf false
			if (myMonster[i].isActive() || !myMonster[i].isKilled()) {
				go = false;
			}
		}

		if (go && monsterWaveDelay <= 0) {
			if (actualMonsterWave > 0) {
				// The bonus between waves is (wave + 5) + gold / 14. Example: wave 4 with 140 gold
				// gives 9 + 10 = 19. Wave 0 pays nothing.
				tempGold = ((actualMonsterWave + 5)
						+ (getGold() / 14));
			}
			// If LP dropped since the previous wave on a map other than 0, only level 0 still gets
			// a third of the bonus. Other levels get none, and the text stays "no extra Gold".
			if (getLP() < oldLP && currentMap != 0) {

				if (getCurrentLevel() == 0) {
					tempGold = tempGold / 3;
					tempText = "Bonusgold (" + tempGold + ")";
					addGold(tempGold);
				}
			} else {
				// Without LP loss, map 0 adds 4 and map 1 adds 2 on top.
				if (currentMap == 0 && actualMonsterWave > 0) {
					tempGold += 4;
				} else if (currentMap == 1 && actualMonsterWave > 0) {
					tempGold += 2;
				}

				tempText = "Bonusgold (" + tempGold + ")";
				addGold(tempGold);
			}

			// This is the LP baseline for the next comparison.
			oldLP = getLP();

			System.gc();
			if (actualMonsterWave > 0) {
				 startMessage(TEXT.stage + actualMonsterWave, tempText, "", 2);
			}

			// Each map has its own table with one row per wave. Each entry is a monster type
			// passed to MonsterFactory for the slot at the same position. A row may hold no more
			// entries than there are monster slots. Once the wave counter passes the last row, the
			// level is won.
			if (currentMap == 0) {
				// Array, das populiert wird und über Erstellung der
				// Monster über die Monsterfactory entscheidet
				int[][] tmpWave = {
					{ 0 },
					{ 0 },
					{ 0, 0 },
					{ 0, 0 },
					{ 0, 0, 0 },
					{ 0, 0, 0 },
					{ 0, 0, 0, 0 },
					{ 0, 0, 0, 0 },
					{ 0, 0, 0, 0, 0 },
					{ 0, 0, 0, 0, 0, 0 },
					{ 0, 0, 0, 0, 0, 0, 0 },
					{ 50 },
					{ 10, 10 },
					{ 10, 10, 10 },
					{ 10, 10, 10, 10 },
					{ 10, 10, 10, 10, 10 },
					{ 60, 10 },
					{ 10, 10, 10, 10, 10, 10, 10 },
					{ 10, 10, 10, 10, 10, 10, 10, 10 },
					{ 10, 10, 10, 10, 10, 10, 10, 10, 10 },
					{ 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 },
					{ 60, 10, 60, 10 },
					{ 1, 0, 0 },
					{ 1, 0, 0, 1, 0, 0 },
					{ 1, 0, 0, 1, 0, 0, 1, 0, 0 },
					{ 1, 1, 1, 0, 0, 0, 0 },
					{ 51 },
					{ 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0 },
					{ 1, 1, 1, 1, 1, 1, 1 },
					{ 1, 1, 1, 1, 1, 1, 1, 1 },
					{ 1, 1, 1, 1, 1, 1, 1, 1, 1 },
					{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
					{ 200 }
				};

				if (actualMonsterWave < tmpWave.length) {
					putWave(tmpWave[actualMonsterWave]);
				} else {
					winLevel();
				}
				actualMonsterWave++;
			} else if (currentMap == 1) {
				// Array, das populiert wird und über Erstellung der
				// Monster
				// über die Monsterfactory entscheidet
				int[][] tmpWave = {
					{ 10 },
					{ 10 },
					{ 10, 10 },
					{ 10, 10, 10 },
					{ 10, 10, 10 },
					{ 10, 10, 10, 10 },
					{ 10, 10, 10, 10, 10 },
					{ 0, 10, 10, 10, 10, 10 },
					{ 10, 10, 10, 10, 10, 10 },
					{ 0, 0 },
					{ 60, 10, 10 },
					{ 0, 0, 0, 10, 10, 10, 10, 10, 10 },
					{ 0, 0, 0, 0, 10, 10, 10, 10, 10, 10, 10 },
					{ 0, 0, 0, 0, 0, 10, 10, 10, 10, 10, 10, 10, 10 },
					{ 0, 0, 0, 0, 0, 0, 10, 10, 60, 10 },
					{ 11, 10, 11, 10, 11, 10 },
					{ 11, 11, 11, 11, 60, 10, 10 },
					{ 11, 11, 11, 11, 11, 11, 10, 10 },
					{ 13, 11, 11, 11, 11, 11, 10, 10 },
					{ 13, 10, 11, 10, 11, 10, 11, 10, 11, 10 },
					{ 61, 10, 10, 10, 10 },
					{ 11, 13, 11 },
					{ 5, 0, 0, 0, 0, 0, 0, 0 },
					{ 13, 11, 10, 10, 10, 13, 11, 10, 10 },
					{ 5, 0, 0, 0, 0, 5, 0, 0, 0, 0 },
					{ 50, 5 },
					{ 13, 13, 13, 11, 10, 10, 10, 10 },
					{ 50, 0, 0, 0, 5, 0, 0, 0 },
					{ 13, 5, 13, 5, 13, 11 },
					{ 13, 13, 13, 13, 11 },
					{ 60, 40, 10, 10, 10 },
					{ 13, 5, 13, 5, 13, 5 },
					{ 40, 40, 60, 40, 40 },
					{ 11, 13, 11, 13, 11, 13, 11, 11, 11 },
					{ 5, 5, 5, 5, 5, 5 },
					{ 61, 40, 40 },
					{ 2, 2, 2, 5 },
					{ 2, 2, 2, 5, 5 },
					{ 2, 2, 2, 5, 5, 5, 5 },
					{ 55, 5, 5, 5 },
					{ 55, 5, 5, 5, 5, 5 },
					{ 2, 2, 2, 2, 2, 2 },
					{ 2, 2, 5, 5, 2, 2, 5, 5 },
					{ 55, 2, 2, 2, 2, 2 },
					{ 2, 5, 2, 5, 2, 5, 2, 5, 2, 5 },
					{ 63, 61 },
					{ 13, 13, 13, 13, 13, 13, 11, 11 },
					{ 43, 61, 13 },
					{ 41, 41, 61, 11 },
					{ 43, 41, 13, 13 },
					{ 52, 2, 2, 2, 2, 2 },
					{ 13, 13, 55, 5, 5, 5, 13, 13 },
					{ 52, 2, 5, 5, 5, 5, 5 },
					{ 30, 30, 50, 30, 30, 50, 30, 30, 50, 30, 30 },
					{ 43, 63, 11, 11, 11 },
					{ 63, 11, 11, 13, 11, 11, 13, 11, 11 },
					{ 52, 2, 2, 2, 2, 2, 2, 2 },
					{ 35, 5, 5, 5, 2, 2, 5, 5, 5, 2, 2 },
					{ 63, 13, 13, 11, 55, 5, 5, 5 },
					{ 63, 61, 13, 5, 5, 5, 5, 13, 13, 11, 5, 5 },
					{ 201 }
				};

				if (actualMonsterWave < tmpWave.length) {
					putWave(tmpWave[actualMonsterWave]);
				} else {
					winLevel();
				}
				actualMonsterWave++;

			} else if (currentMap == 2) {
				// Array, das populiert wird und über Erstellung der
				// Monster über die Monsterfactory entscheidet
				int[][] tmpWave = {
					{ 1 },
					{ 10 },
					{ 10, 10 },
					{ 1, 10 },
					{ 10, 1 },
					{ 1, 10, 10 },
					{ 10, 10, 10 },
					{ 10, 10, 10, 10 },
					{ 1, 10, 10, 10 },
					{ 10, 10, 10, 10, 10 },
					{ 1, 10 },
					{ 6 },
					{ 10, 10, 10, 10, 10 },
					{ 6, 10 },
					{ 10, 6, 10 },
					{ 10, 10, 6, 10, 10 },
					{ 6, 7 },
					{ 6, 10, 10, 10, 10, 10, 10 },
					{ 6, 7, 7 },
					{ 6, 10, 10, 10, 10, 10, 10 },
					{ 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 },
					{ 6, 1, 10, 10, 10, 10, 10 },
					{ 6, 7, 7, 10, 10, 10, 10, 10 },
					{ 60, 10, 10, 10, 10, 10 },
					{ 40, 60 },
					{ 6, 6, 7 },
					{ 6, 10, 10, 7, 10, 10, 7, 10, 10 },
					{ 10, 10, 12, 10, 10 },
					{ 6, 6, 7, 1 },
					{ 6, 6, 1, 1 },
					{ 6, 7, 6, 7, 1, 1 },
					{ 6, 7, 6, 7, 6 },
					{ 6, 12, 6, 12, 6 },
					{ 7, 6, 7, 6, 7, 6, 7 },
					{ 12, 10, 10, 10, 12, 10, 10, 10 },
					{ 51, 1, 1, 1, 1, 1, 1, 1 },
					{ 6, 6, 7, 6, 6, 7 },
					{ 6, 7, 6, 7, 6, 7, 6 },
					{ 6, 7, 6, 7, 6, 7, 6, 7 },
					{ 6, 6, 6, 6, 6 },
					{ 12, 6, 6, 12, 6, 6 },
					{ 12, 12, 12 },
					{ 12, 10, 10, 12, 10, 10, 12, 10, 10 },
					{ 12, 12, 12, 12 },
					{ 12, 12, 12, 12, 12 },
					{ 14, 14, 12, 12 },
					{ 60, 40, 40 },
					{ 51, 31, 31 },
					{ 62 },
					{ 60, 31, 40, 31 },
					{ 56 },
					{ 12, 12, 12, 12, 12, 12 },
					{ 6, 6, 6, 6, 6, 6 },
					{ 12, 12, 12, 12, 12, 12, 12 },
					{ 6, 6, 6, 6, 6, 6, 6 },
					{ 6, 12, 6, 12, 6, 12, 6, 12, 6, 12, 6 },
					{ 62, 60 },
					{ 56, 56 },
					{ 62, 62 },
					{ 62, 56 },
					{ 200, 200, 200 }
				};

				if (actualMonsterWave < tmpWave.length) {
					putWave(tmpWave[actualMonsterWave]);
				} else {
					winLevel();
				}
				actualMonsterWave++;

			} else {
				// Array, das populiert wird und über Erstellung der
				// Monster über die Monsterfactory entscheidet
				int[][] tmpWave = {
					{ 0 },
					{ 0, 0 },
					{ 0, 0, 0 },
					{ 0, 0, 0, 0 },
					{ 0, 0, 0, 0, 0 },
					{ 0, 0, 0, 0, 0, 0 },
					{ 1, 0, 0, 0, 0, 0 },
					{ 1, 1, 0, 0 },
					{ 1, 1, 1, 0, 0, 0 },
					{ 1, 1, 1, 0, 0, 0, 0, 0 },
					{ 50, 1, 0, 0 },
					{ 1, 1, 1, 0, 0, 0, 10, 10 },
					{ 1, 10, 10, 1, 10, 10 },
					{ 1, 10, 10, 10, 1, 10, 10, 10 },
					{ 1, 10, 10, 10, 10, 1, 10, 10, 10, 10 },
					{ 60, 10, 10, 10, 10, 10 },
					{ 3, 3, 1, 1, 0, 0, 0, 0 },
					{ 3, 3, 1, 1 },
					{ 1, 1, 1, 1, 1, 1 },
					{ 1, 1, 1, 1, 1, 1, 1 },
					{ 0, 0, 0, 50, 0, 0, 0 },
					{ 3, 3, 3, 3, 3, 3, 3, 1, 1, 1 },
					{ 3, 1, 3, 1, 3, 1, 3, 1, 1 },
					{ 1, 1, 3, 3, 3, 1, 1, 3, 3, 3 },
					{ 30, 0, 0, 0, 1, 1, 1, 1 },
					{ 51, 1, 1, 1, 0, 0, 0 },
					{ 11, 60 },
					{ 11, 11 },
					{ 11, 11, 40 },
					{ 13, 11, 11, 11 },
					{ 200 },
					{ 2, 2 },
					{ 2, 2, 2 },
					{ 2, 2, 2, 1, 1 },
					{ 2, 2, 2, 2, 1, 1 },
					{ 53 },
					{ 41 },
					{ 5, 5, 1, 1, 1 },
					{ 13, 11, 13, 11 },
					{ 5, 5, 5, 1, 1, 1, 1 },
					{ 61, 11 },
					{ 5, 5, 5, 5, 1, 1, 1 },
					{ 13, 11, 13, 11, 11 },
					{ 5, 5, 5, 5, 5, 5, 1 },
					{ 13, 13, 13, 11, 11 },
					{ 61, 35 },
					{ 30, 30, 30, 30, 30 },
					{ 51, 31, 31 },
					{ 31, 1, 1, 1, 31, 1, 1, 1, 31, 1, 1, 1 },
					{ 30, 30, 30, 30, 30, 30, 30, 0, 0, 0, 0, 0, 0, 0 },
					{ 200, 30, 30, 30, 30, 30 },
					{ 12, 40, 12, 40 },
					{ 12, 5, 12, 5, 12, 5 },
					{ 12, 12, 12, 12 },
					{ 12, 12, 40, 12, 12 },
					{ 12, 12, 40, 60, 12, 12, 40, 60 },
					{ 12, 12, 2, 12, 2, 12, 2, 2, 2, 2 },
					{ 2, 2, 2, 2, 33 },
					{ 2, 2, 33, 2, 2, 33 },
					{ 4, 2, 2, 2, 2 },
					{ 52, 2 },
					{ 4, 4, 2, 2, 2 },
					{ 4, 4, 4, 4 },
					{ 4, 53, 2, 4 },
					{ 4, 33, 4, 33, 4 },
					{ 55, 35, 4, 4 },
					{ 31, 31, 31, 31, 31 },
					{ 30, 30, 30, 30, 30, 30, 30, 30 },
					{ 31, 31, 31, 31, 31, 31, 31, 31, 31, 31 },
					{ 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30 },
					{ 310 },
					{ 12, 13, 12, 13, 12 },
					{ 13, 13, 12, 13, 13, 12 },
					{ 63, 13 },
					{ 41, 40, 41, 40, 41 },
					{ 61, 63, 31, 13, 31, 13 },
					{ 4, 4, 31, 4, 4, 31 },
					{ 34, 4, 4, 4 },
					{ 4, 4, 4, 4, 4, 4 },
					{ 54, 4, 4, 4, 4 },
					{ 201 },
					{ 12, 40, 12, 40, 12, 40, 12 },
					{ 12, 40, 40, 10, 10, 12, 40, 40, 10, 10 },
					{ 62, 40, 40, 60, 10, 10, 10 },
					{ 12, 12, 12, 12, 12, 12, 12, 12, 12, 12 },
					{ 62, 63 },
					{ 42, 41, 42 },
					{ 42, 12, 13, 42, 12, 13, 5 },
					{ 63, 13, 13, 13, 13, 13, 5, 5 },
					{ 43, 13, 13, 13, 13, 13, 13, 13 },
					{ 14, 14, 14 },
					{ 54, 4, 4, 4, 35, 35, 35 },
					{ 34, 35, 4, 35, 4, 5, 4, 5 },
					{ 34, 4, 4, 54, 4, 4 },
					{ 4, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4, 5 },
					{ 54, 34, 54 },
					{ 54, 2, 4, 2, 4, 2, 4, 2 },
					{ 34, 2, 54, 2, 4, 2, 4, 2 },
					{ 34, 52 },
					{ 34, 4, 2, 4, 52, 4, 2, 4 },
					{ 202 },
					{ 64, 40, 40, 40, 40, 14, 40, 40, 40, 40 },
					{ 42, 62, 40, 40, 40, 40, 40, 40, 40 },
					{ 62, 14, 14, 14 },
					{ 64, 62, 40, 40, 40 },
					{ 64, 14, 14 },
					{ 54, 34, 4, 4, 4, 4, 4, 4, 35 },
					{ 54, 34, 4, 4, 4, 4, 4, 4, 35, 35 },
					{ 54, 34, 54, 4, 4, 4, 4, 4, 35, 35 },
					{ 54, 34, 54, 34 },
					{ 311 },
					{ 300, 30, 30, 30, 30, 30, 30, 30 },
					{ 300, 30, 30, 30, 310, 30, 30, 30, 30, 30 },
					{ 300, 30, 30, 30, 300, 30, 30, 30, 310, 30, 30, 30 },
					{ 54, 34, 54, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5 },
					{ 63, 34, 43, 14 },
					{ 64, 63, 64 },
					{ 63, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13 },
					{ 64, 63, 64, 64 },
					{ 64, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14 },
					{ 311, 310, 310 }
				};
				if (actualMonsterWave < tmpWave.length) {
					putWave(tmpWave[actualMonsterWave]);
				} else {
					winLevel();
				}
				actualMonsterWave++;
			}
		}

		if (go && monsterWaveDelay == 0) {
			// This is the delay before the next wave, counted in calls while the board is clear.
			// Example: after the counter reaches 6 it is 6 * 3 + 20 = 38, minus the one taken off
			// in the same call.
			monsterWaveDelay = actualMonsterWave * 3 + 20;
		}
		if (go && monsterWaveDelay > 0) {
			monsterWaveDelay--;

		}
	}

	// Methode, die überprüft ob und welche Animation beim Monster
	// getätigt werden muss.
	public void checkMonsterAnim() {

		for (int i = 0; i < maxMonster - 1; i++) {
			myMonster[i].animMonster();

			// Animations keep running during a pause, but the hit-flash counter set by
			// shootMonster only counts down while the game runs.
			if (myMonster[i].getDamActive() > 0 && !isGamePause()) {
				myMonster[i].setDamActive(myMonster[i].getDamActive() - 1);
			}
		}
	}

	// Methode, die die Werte des Spiels während des Spiels zurücksetzt
	public void resetStats() {
		setGold(0);
		totalGold = 0;
		crystals = 0;
		totalCrystals = 0;

		score = 0;
		actualMonsterWave = -1;
		monsterWaveDelay = 0;
		// Also retires every monster slot.
		removeAllMonster();
		myTower[6].setMaxNumber((short) 1);
	}

	// Methode, die den spielerparameter Gold um den gegebenen Wert erhöht.
	public void addGold(int pGold) {
		setGold(getGold() + pGold);
		totalGold += pGold;
		// Each gold gained adds half as much to the score, rounded down, e.g. 25 gold adds 12.
		// removeGold takes it off the same way.
		score += (pGold / 2);
	}

	// Methode, die den spielerparameter Crystals um den gegebenen Wert erhöht.
	public void addCrystals(int pCrystals) {
		crystals += pCrystals;
		totalCrystals += pCrystals;
		// Each crystal counts 10 points, both when added and when removed.
		score += (pCrystals * 10);
	}

	// Methode, die den spielerparameter Gold um den gegebenen Wert
	// verringert.
	public void removeGold(int pGold) {
		setGold(getGold() - pGold);
		totalGold -= pGold;
		score -= (pGold / 2);
	}

	// Methode, die den spielerparameter Crystals um den gegebenen Wert
	// verringert.
	public void removeCrystals(int pCrystals) {
		crystals -= pCrystals;
		totalCrystals -= pCrystals;
		score -= (pCrystals * 10);
	}

	// Methode, die die Bewegungen der einzelnen Monstern bewerkstelligt
	// und checkt, ob das Monster das Map-Ende erreicht hat
	public void checkMonsterMoving(int pNr) {

		// This is how many pixels per call the drawing offsets move back toward 0. A step sets the
		// offset to plus or minus one field size, so a field 32 pixels wide takes 16 calls to
		// slide. Field sizes must be even for the offsets to settle at 0.
		final int PXSPEED = 2;

		// Inactive slots are neither slid nor moved.
		if (myMonster[pNr].isActive()) {

			// Grafische bewegung

			if (myMonster[pNr].getYDif() > 0) {
				myMonster[pNr].setYDif(myMonster[pNr].getYDif() - PXSPEED);
			} else if (myMonster[pNr].getYDif() < 0) {
				myMonster[pNr].setYDif(myMonster[pNr].getYDif() + PXSPEED);
			}

			if (myMonster[pNr].getXDif() > 0) {
				myMonster[pNr].setXDif(myMonster[pNr].getXDif() - PXSPEED);
			} else if (myMonster[pNr].getXDif() < 0) {
				myMonster[pNr].setXDif(myMonster[pNr].getXDif() + PXSPEED);
			}

			// Monsterbewegung

			if (myMonster[pNr].getMoveSpeedCounter() == 0) {

				// speichert die alte Koordinate des Monsters
				int oldX = myMonster[pNr].getXPos();
				int oldY = myMonster[pNr].getYPos();

				// setzt die neuen Koordinaten
				int newX = oldX;
				int newY = oldY;

				// speichert die aktuelle Laufrichtung.
				short moveDir = (short) myMonster[pNr].getMoveDir();

				// entscheidet anhand des Layers, in
				// welcher Richtung das Monster laufen
				// muss
				switch (getMyField()[oldX][oldY].getLayer()[0]) {
					// Layer 0 holds the path tile under the monster. Tile 0 turns a monster moving
					// up to the right and any other monster down. Tiles 1 and 3 are straight
					// pieces; 2, 4 and 5 are corners. With a code outside 0 to 5, newX and newY
					// stay unchanged: the monster stays put, but its field is still cleared and
					// rewritten.
					case 0:
						// nach oben laufend: nach rechts, sonst nach unten
						if (moveDir == 0) {
							newX++;
							myMonster[pNr].setMoveDir(1);
							myMonster[pNr].setXDif(getFieldWidth() * -1);
						} else {
							newY++;
							myMonster[pNr].setMoveDir(2);
							myMonster[pNr].setYDif(getFieldHeight() * -1);
						}
						break;

					case 1:
						// waagerecht: nach rechts oder nach links weiter
						if (moveDir == 1) {
							newX++;
							myMonster[pNr].setXDif(getFieldWidth() * -1);
						} else {
							newX--;
							myMonster[pNr].setXDif(getFieldWidth());
						}
						break;

					case 2:
						// nach rechts laufend: nach unten, sonst nach links
						if (moveDir == 1) {
							newY++;
							myMonster[pNr].setMoveDir(2);
							myMonster[pNr].setYDif(getFieldHeight() * -1);
						} else {
							newX--;
							myMonster[pNr].setMoveDir(3);
							myMonster[pNr].setXDif(getFieldWidth());
						}
						break;

					case 3:
						// senkrecht: nach oben oder nach unten weiter
						if (moveDir == 0) {
							newY--;
							myMonster[pNr].setYDif(getFieldHeight());
						} else {
							newY++;
							myMonster[pNr].setYDif(getFieldHeight() * -1);
						}
						break;

					case 4:
						// nach rechts laufend: nach oben, sonst nach links
						if (moveDir == 1) {
							newY--;
							myMonster[pNr].setMoveDir(0);
							myMonster[pNr].setYDif(getFieldHeight());
						} else {
							newX--;
							myMonster[pNr].setMoveDir(3);
							myMonster[pNr].setXDif(getFieldWidth());
						}
						break;

					case 5:
						// nach links laufend: nach oben, sonst nach rechts
						if (moveDir == 3) {
							newY--;
							myMonster[pNr].setMoveDir(0);
							myMonster[pNr].setYDif(getFieldHeight());
						} else {
							newX++;
							myMonster[pNr].setMoveDir(1);
							myMonster[pNr].setXDif(getFieldWidth() * -1);
						}
						break;
				}

				// Layer[1] an der alten Position freigeben
				getMyField()[oldX][oldY].getLayer()[1] = -1;

				// Überprüft, ob sich das Monster auskerhalb der
				// Mapgrenze befindet.
				if (newX > xFields - 1 || newX < 0 || newY > yFields - 1
					|| newY < 0) {

					// The old field is freed before this point. A step off the board costs the
					// player LP: 5 for types 0 and 10, 10 for other types below 200, and 40 for
					// types 200 and up.
					byte tmpLP;
					if (myMonster[pNr].getTyp() == 0
						|| myMonster[pNr].getTyp() == 10) {
						tmpLP = 5;
					} else if (myMonster[pNr].getTyp() < 200) {
						tmpLP = 10;
					} else {
						tmpLP = 40;
					}

					setLP(getLP() - tmpLP);
					getMyCombatMessage()[2].startMessage("-" + tmpLP + "LP",
						TEXT.pivotX + getRestartX() * getFieldWidth() - (getCFX() * getFieldWidth()), TEXT.pivotY
							+ getRestartY() * getFieldHeight() - 14 - (getCFY() * getFieldHeight()), 2);

					// Monster wird entfernt
					removeMonster(pNr, false);

					// Monster befindet sich innerhalb der Mapgrenze
				} else {

					// Trampler-Effekt: steht der Arbeiter auf dem Feld, stirbt er
					if (getMyField()[newX][newY].getLayer()[1] == 110) {

						// legt den Tot  fest
						getMyField()[newX][newY].setCadaver(worker.getAnimation(4));
						// Layer value 110 on the target field counts as the worker standing there.
						// He leaves a cadaver from his death animation and a fresh worker is
						// created.
						newWorkerInstance();

					}

					// Speichert zukünftige Monsterposition auf Layer[1]
					getMyField()[newX][newY].getLayer()[1] = (short) (pNr + 200);
					// Stellt die Werte für die neue Position fest
					myMonster[pNr].setXPos(newX);
					// The monster's new field now holds pNr + 200, which monsterAt and the splash
					// code decode back to the slot.
					myMonster[pNr].setYPos(newY);

					// Ist das Monster im "Feuer"?
					if (getMyField()[newX][newY].getDamageType() == 2) {
						// A field marked with damage type 2 hits a monster as it arrives, using
						// tower 8 from TowerFactory at the upgrade level stored on the field.
						shootMonster(pNr, TowerFactory.getTower(8, this, context), 1,
							getMyField()[newX][newY].getDamageUpgradeLevel());
						chkMonsterLP(pNr);

					}
				}
				// Setzt den MoveSpeedCounter auf den für das Monster
				// bestimmten
				// MoveSpeed
				myMonster[pNr].setMoveSpeedCounter(myMonster[pNr].getMoveSpeed());

			} else {
				// Wenn das Monster noch nicht das gewünschte Feld
				// erreicht hat,
				// wird der MoveSpeedCounter herunter gezählt
				myMonster[pNr]
					.setMoveSpeedCounter(myMonster[pNr].getMoveSpeedCounter() - 1);

			}
		}
	}

	public void setCurrentLevel(byte currentLevel) {
		this.currentLevel = currentLevel;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setShowCounter(short showCounter) {
		this.showCounter = showCounter;
	}

	public short getShowCounter() {
		return showCounter;
	}

	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	public int getGameStatus() {
		return gameStatus;
	}

	public void setcYDiff(byte cYDiff) {
		this.cYDiff = cYDiff;
	}

	public byte getcYDiff() {
		return cYDiff;
	}

	public void setcXDiff(byte cXDiff) {
		this.cXDiff = cXDiff;
	}

	public byte getcXDiff() {
		return cXDiff;
	}

	public void setLP(int lP) {
		LP = lP;
	}

	public int getLP() {
		return LP;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getGold() {
		return gold;
	}

	public void setcY(int cY) {
		this.cY = cY;
	}

	public int getcY() {
		return cY;
	}

	public void setMyField(Field[][] myField) {
		this.myField = myField;
	}

	public Field[][] getMyField() {
		return myField;
	}

	public void setcX(int cX) {
		this.cX = cX;
	}

	public int getcX() {
		return cX;
	}

	public void setCrystals(short crystals) {
		this.crystals = crystals;
	}

	public short getCrystals() {
		return crystals;
	}

	public void setRestartX(byte restartX) {
		this.restartX = restartX;
	}

	public byte getRestartX() {
		return restartX;
	}

	public void setRestartY(byte restartY) {
		this.restartY = restartY;
	}

	public byte getRestartY() {
		return restartY;
	}

	public void setMyCombatMessage(CombatMessage[] myCombatMessage) {
		this.myCombatMessage = myCombatMessage;
	}

	public CombatMessage[] getMyCombatMessage() {
		return myCombatMessage;
	}

	public void setFieldWidth(int fieldWidth) {
		this.fieldWidth = fieldWidth;
	}

	public int getFieldWidth() {
		return fieldWidth;
	}

	public void setCFX(byte cFX) {
		CFX = cFX;
	}

	public byte getCFX() {
		return CFX;
	}

	public void setFieldHeight(int fieldHeight) {
		this.fieldHeight = fieldHeight;
	}

	public int getFieldHeight() {
		return fieldHeight;
	}

	public void setCFY(byte cFY) {
		CFY = cFY;
	}

	public byte getCFY() {
		return CFY;
	}

	public void setMenuActive(boolean menuActive) {
		this.menuActive = menuActive;
	}

	public boolean isMenuActive() {
		return menuActive;
	}

	public boolean getPlaySound() {
		return playSound;
	}

	public boolean getPlayMusic() {
		return playMusic;
	}

	public void setPlaySound(boolean pState) {
		playSound = pState;
	}

	public void setPlayMusic(boolean pState) {
		playMusic = pState;
	}

	public void setGamePause(boolean gamePause) {
		this.gamePause = gamePause;
	}

	public boolean isGamePause() {
		return gamePause;
	}

	public void setMyMessage(Message[] myMessage) {
		this.myMessage = myMessage;
	}

	public Message[] getMyMessage() {
		return myMessage;
	}

	public void newWorkerInstance() {
		// Sprites für den Arbeiter
		if (workerSprites == null) {

			// The sheets are decoded once and shared by every later worker. Indexes 0 to 3 are the
			// walking directions used by moveCursor. Index 4 is the death sheet used for the
			// cadaver and is the only one that does not loop.
			workerSprites = new Bitmap[] {
				BitmapFactory.decodeResource(context.getResources(),
					R.drawable.worker_0), // Richtung
				// oben
				BitmapFactory.decodeResource(context.getResources(),
					R.drawable.worker_1), // Richtung
				// rechts
				BitmapFactory.decodeResource(context.getResources(),
					R.drawable.worker_2), // Richtung
				// unten
				BitmapFactory.decodeResource(context.getResources(),
					R.drawable.worker_3), // Richtung
				// links
				BitmapFactory.decodeResource(context.getResources(),
					R.drawable.worker_tot)
			};
		}
		// Frames per Sekunde
		int[] fps = {
			16, 16, 16, 16, 16
		};
		// Anzahl der Bilder im Spritesheet
		int[] frames = {
			15, 15, 15, 15, 10
		};
		// endlose Animationen
		boolean[] infinite = {
			true, true, true, true, false
		};
		// einmalige Animationen
		int[] stoppFrame = {
			0, 0, 0, 0, 15
		};

		// A new Worker object is created on every call, so its animation state starts over.
		worker = new Worker(workerSprites, fps, frames, infinite, stoppFrame, this);
	}
}
