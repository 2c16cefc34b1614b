/*
 * Holds all user-visible text in mutable static fields. changeLanguage overwrites those fields in
 * place, with German text for 0 or English text for any other value. Until it runs, most fields
 * hold empty strings or digit placeholders, so it must be called before menus or messages are
 * drawn. Both branches assign the same set of fields and the same array slots, so switching in
 * either direction replaces every translated string. Code that reads the fields or the shared
 * arrays each time sees the current language, while a String copied into another variable keeps
 * the text it had.
 */
package de.cyrano.frontierdefence;

public class TEXT {
	/**
	 * Jagged table of menu labels, one row per menu, with row lengths 6, 5, 3, 4, 1, 4 and 3.
	 * changeLanguage writes rows 0, 1, 2, 3 and 5 slot by slot. Adding a label in a branch
	 * therefore needs a longer row here, or the write throws ArrayIndexOutOfBoundsException. Rows
	 * 4 and 6 are not written by changeLanguage and keep their initial empty strings.
	 */
	public static String[][] menu = {{"","","","","",""},{"","","","",""},{"","",""},{"","","",""},{""},{"","","",""},{"","",""}};
	/**
	 * Two pages of credits text with embedded line breaks. changeLanguage never assigns them, so
	 * they read the same in both languages.
	 */
	public static String[] credits = {"\nDeveloped by\n - Sample Games -\n\nGamplay by\nMax Mustermann and Erik Mustermann\n\nGraphics by:\nMax Mustermann and Erik Mustermann\n\nProgrammed by:\nJonas Beispiel\nand Erik Mustermann","All rights reserved.\nVisit our websites for more Infos:\n\nwww.sample-games.example\nwww.tower-game.example\n\nHave fun with our games :)"};
	/**
	 * Language code as last passed to changeLanguage: 0 means German and any other value means
	 * English. It starts at 1, but that initial value fills in no text by itself; the strings stay
	 * empty until changeLanguage is called.
	 */
	public static byte sprache = 1;
	public static boolean isTrial = false;
	/**
	 * pivotX and statsX have no initializer and start at 0, as static ints do, the same as the
	 * explicitly zeroed pivotY and statsY; bottom on the next line likewise starts at 0.
	 */
	public static int pivotY = 0, pivotX, statsX, statsY = 0;
	public static short right = 0, bottom;
	public static int mainMenuY = 0;
	/**
	 * Single translated strings, all starting empty except hiscore. changeLanguage never assigns
	 * hiscore, so it keeps the same text in either language. score, ground, air, levelChanged and
	 * aktuell end with a space in both languages, so text appended to them needs no separator of
	 * its own.
	 */
	public static String youlost = "", youwin="",
	score="",ground="",air="",stage="",
	hiscore = "Hiscore", newHS="", mainMenu="", aktuell="", leaveMap="", dontLeaveMap="", buyFullVersion="", getFullVersion="", infosFullVersion="", 
	notAviable0 = "", notAviable1="", notEnough="", enoughGold="", enoughCrystals="", cannotBuild0="", cannotBuild1="", upgrade="", toLevel="",
	nothingTo="", soldFor="", levelNotUnlocked="", levelChanged="", languageChanged="", beginnt="", beginnt2="";
	/**
	 * Five tutorial pages; both branches replace all five digit placeholders.
	 */
	public static String[] tutorial = {"0","1","2","3","4"};
	/**
	 * Seven tower descriptions, indices 0 to 6, each filled by both branches.
	 */
	public static String[] tutorialTowers = {"","","","","","",""};
	/**
	 * Thirteen slots, but changeLanguage fills only indices 0 to 7. Slots 8 to 12 keep their
	 * placeholders "8" to "12" in both languages.
	 */
	public static String[] towerName = {"0","1","2","3","4","5","6","7","8","9","10","11","12"};
	/**
	 * Four intro texts, indices 0 to 3, each filled by both branches.
	 */
	public static String[] levelIntro = {"","","",""};
	
	/**
	 * Switches all translated text to one language by overwriting static fields and existing array
	 * slots. No new arrays are created, so any reference held to a menu row or to tutorial,
	 * towerName and the others sees the new strings at once. The branch tests the int argument
	 * itself: exactly 0 selects German, and every other value, such as 1, 2 or -1, selects
	 * English.
	 */
	public static void changeLanguage(int sp)
	{
		// Recorded before any text is written, narrowed to a byte by the cast; the choice of
		// branch below is made on sp, not on this stored value.
		sprache = (byte)sp;
		if(sp == 0)
		{
			mainMenu = "Hauptmen\u00fc";
			menu[0][0] = "Kartenwahl";
			menu[0][1] = "Optionen";
			menu[0][2] = "Infos";
			menu[0][3] = "Bestenliste";
			menu[0][4] = "Schwierigkeit";
			menu[0][5] = "Spiel verlassen";
			
			menu[1][0] = "Bauernh\u00f6fe";
			menu[1][1] = "Die Landstrasse";
			menu[1][2] = "auf dem Friedhof";
			menu[1][3] = "die finale Schlacht";
			menu[1][4] = "Zur\u00fcck";
						
			// language menu
			menu[2][0] = "Deutsch";
			// The labels in menu[2] are in the same order as the codes this method tests: German
			// at index 0, English at index 1.
			menu[2][1] = "Englisch";
			menu[2][2] = "Fertig";
			
			
			// info menu
			menu[3][0] = "Einf\u00fchrung";
			menu[3][1] = "Die T\u00fcrme";
			menu[3][2] = "Impressum";
			menu[3][3] = "Zur\u00fcck";
			
			// level
			
			menu[5][0] = "Einfach";
			menu[5][1] = "Normal";
			menu[5][2] = "Heroisch";
			menu[5][3] = "Fertig";
			
			score = "Punkte: ";
			ground = "Boden: ";
  			air = "Luft: ";
  			stage = "Welle";
  			
  			youlost="Mission gescheitert!";
  			youwin="Mission erfolgreich!";
  			newHS = "neuer highscore";
  			
  			beginnt = "beginnt...";
  			beginnt2 = "Auf zu den Waffen!";
  			
  			leaveMap = "verlassen";
  			dontLeaveMap= "weiterspielen";
  			notAviable0 = "Nicht mehr";
  			notAviable1= "verf\u00fcgbar!";
  			// Some messages are split across two fields, and the two languages split them
  			// differently. German keeps "genug" in enoughGold and enoughCrystals, while English
  			// puts "enough" into notEnough. Each pair therefore reads correctly only when both
  			// parts are shown together.
  			notEnough = "Du hast nicht";
  			enoughGold= "genug Gold!";
  			enoughCrystals = "genug Kristalle!";
  			cannotBuild0 = "Ein Turm kann nur auf einem";
  			cannotBuild1 = "Baum errichtet werden!";
  			upgrade = "upgraden";
  			toLevel="auf Level";
  			nothingTo="nichts zum";
  			soldFor="verkauft f\u00fcr";
  			buyFullVersion = "nur in der Vollversion";
			getFullVersion = "Vollversion kaufen";
			
  			levelNotUnlocked="Die Karte ist noch nicht freigeschaltet!";
  			levelChanged="Schwierigkeitsgrad: ";
  			languageChanged = "Sprache: Deutsch";
  			aktuell = "aktuell: ";
  			
  			// TOWER TUTORIAL
  			tutorialTowers[0] = "Der Pfeilturm\ngreift Boden und Luft\nEinheiten an, verursacht\naber relativ\nwenig Schaden,\nbesonders bei fliegenden\nMonstern";
  			tutorialTowers[1] = "Der Kanonenturm\nist ideal gegen Massen, an\nMonstern, da er mehrer\naufeinmal trifft!";
  			tutorialTowers[2] = "Am besten geeignet gegen\nfliegende Biester ist\nder Speerturm.";
  			tutorialTowers[3] = "Der Elektroturm\nmacht enorm viel Schaden\nauf einzelne, fliegende\nund laufende Monster und\nignoriert dessen R\u00fcstung.";
  			tutorialTowers[4] = "Der M\u00f6rser\nist die m\u00e4chtigere Variante\ndes Kanonenturms, da\ner weiter schiesst und\nmehr Schaden verursacht.";
  			tutorialTowers[5] = "Der Magierturm trifft\n mehrer fliegende und nicht\nfliegende Monster auf\neinmal und verringert\ndessen R\u00fcstung";
  			tutorialTowers[6] = "Die ultimative Waffe ist,\nwie der Name schon sagt,\nder Ultimaturm!\nEr vereint alle anderen\nT\u00fcrme in einem einzigen,\nkann aber nur einmal pro\nKarte gebaut werden.";

  			// Only indices 0 to 7 are set, in the same order in both branches, so an index names
  			// the same tower in either language.
  			towerName[0] = "Speerturm";
			towerName[1] = "Kanonenturm";
			towerName[2] = "Flugabwehr";
			towerName[3] = "Elektroturm";
			towerName[4] = "M\u00f6rser";
			towerName[5] = "Magierturm";
			towerName[6] = "Ultimaturm";
			towerName[7] = "Soldat";
  			
			// GAME TUTORIAL
  			tutorial[0] = "Du kannst deine Spielfigur\nfrei \u00fcber das Spielfeld bewegen\nund \u00fcberall dort, wo ein Baum\nsteht einen Turm bauen. T\u00fcrme\nk\u00f6nnen aufgewertet und wieder,\nmit Verlust, verkauft werden.\nAchte auf herannahende Monster,\nda du bei Ber\u00fchrung stirbst und\ndein Dorf einen Bewohner weniger\n hat.";
  			tutorial[1] = "Wenn ein Monster das Dorf\nerreicht t\u00f6tet es ebenfalls\neine bestimmte Anzahl an\nEinwohnern.\nWenn du keine mehr hast, ist\ndas Spiel verloren. Versuche\ntaktisch vorzugehen, da die\nMonster unterschiedliche\nSt\u00e4rken und Schw\u00e4chen haben.\n";
  			tutorial[2] = "Informiere dich \u00fcber die\nEigenarten der T\u00fcrme, um besser\ndarauf eingehen zu k\u00f6nnen.\nEinige T\u00fcrme ben\u00f6tigen Kristalle,\num gebaut werden zu k\u00f6nne, welche\nnur selten von besonders schweren\nMonster hinterlassen werden.\nDu solltest sie daher mit\nBedacht einsetzen.";
  			tutorial[3] = "Es sind regelm\u00e4\u00dfige\nUpdates f\u00fcr Frontier\nDefence geplant. Unter\nanderem, neue\nAngriffswellen und neue\nMonster. In K\u00fcrze:\nSpeichern Sie Ihren\npers\u00f6nlichen Highscore\nauf der offiziellen\nWebsite von Frontier\nDefence.\nhttp://www.tower-game.example\nVergleichen Sie Ihre\nbesten Ergebnisse mit\nSpielern aus aller Welt !";
  			tutorial[4] = "Sample Games w\u00fcnscht\nIhnen viel Spa\u00df bei Ihren\nverschiedenen Strategien!";
  			

  			levelIntro[0] = "General!\nEin Rudel Monster hat soeben\nunsere Landesgrenze\n\u00fcberschritten!\nEs gab bereits erste Opfer.\nDer K\u00f6nig hat\neuch unsere Landesverteidigung\nin die H\u00e4nde gelegt. Die\nM\u00f6gen die G\u00f6tter euch\nbeistehen!";
  			levelIntro[1] = "General, wir haben ein\nProblem! Nachdem wir\ndie ersten Angriffe\nerfolgreich abgewendet\nhaben, schicken sie nun\nihre fliegenden Kampf-\nverb\u00e4nde. Bereitet euch\nauf Luftangriffe vor!\nVergesst aber sp\u00e4ter\nnicht die Verteidigung\ngegen Boden Einheiten.";
  			levelIntro[2] = "Das gibts doch gar nicht!\nSir, unsere scouts haben\nherausgefunden, dass\nunsere Gegner auch\nNekromanten haben!\nSie haben Massen an\nZombies beschworen!\nSie sind bereits auf dem\nWeg hierher. Zu den Waffen!";
  			levelIntro[3] = "General, seht!\nDort bei den H\u00fcgeln!\nDer Feind hat seine gesamte\nArmee f\u00fcr den finalen Angriff\nger\u00fcstet. Die wollen uns\nkomplett ausl\u00f6schen!\nDiese Schlacht wird\nbestimmt Tage dauern!\nIch versuche den M\u00e4nnern\nMut zu machen. M\u00f6ge\neure Taktik uns in diesem\nletzten Kampf zum Sieg\nf\u00fchren!";
			
  			// One multi-line string in which a double \n leaves a blank line between items.
  			infosFullVersion = "In der Vollversion erhalten Sie u.a.:\n" +
  					"\nzahlreiche neue Monster" +
  					"\nmit einzigartigen F\u00e4higkeiten" +
  					"\n\nrund 50 Stunden Spielspa\u00df in" +
  					"\n3 komplett neuen Szenarien" +
  					"\nmit unz\u00e4hligen Monsterangriffen" +
  					"\n\nkeine Bannerwerbung" +
  					"\n\nunbegrenzte Updates,"+
  					"\nmit neuem Inhalt" +
  					"\nund neuen Features"+
  					"\n\nund vieles mehr";
  			
		}else
		{
			// Reached for every sp other than 0. Assigns the same fields as the German branch, in
			// a different order, ending with score, ground, air and stage.
			mainMenu = "main menu";
			menu[0][0] = "choose map";
			menu[0][1] = "options";
			menu[0][2] = "info";
			menu[0][3] = "highscore";
			menu[0][4] = "level";
			menu[0][5] = "quit game";
			
			menu[1][0] = "homesteads";
			menu[1][1] = "country road";
			menu[1][2] = "at the cemetery";
			menu[1][3] = "final battle";
			menu[1][4] = "back";
						
			// language menu
			menu[2][0] = "german";
			menu[2][1] = "english";
			menu[2][2] = "accept";
			
			
			// info menu
			menu[3][0] = "introduction";
			menu[3][1] = "the towers";
			menu[3][2] = "credits";
			menu[3][3] = "back";
			
			// level
			
			menu[5][0] = "easy";
			menu[5][1] = "normal";
			menu[5][2] = "heroic";
			menu[5][3] = "accept";
			
  			youlost="mission failed";
  			youwin="mission successful";
  			newHS = "new highscore";
  			levelNotUnlocked="map not unlocked";
  			levelChanged="level changed to ";
  			languageChanged = "language: english";
  			beginnt = "begins...";
  			beginnt2 = "to the arms";
  			
  			notAviable0 = "not";
  			notAviable1="aviable";
  			notEnough = "not enough";
  			enoughGold="gold!";
  			enoughCrystals = "crystals";
  			cannotBuild0 = "You can only build";
  			cannotBuild1="towers on trees!";
  			upgrade = "upgrade";
  			toLevel="to level";
  			nothingTo="nothing to";
  			soldFor="sold for";
  			
  			aktuell = "now: ";
  			leaveMap= "leave";
  			dontLeaveMap = "resume game";
  			buyFullVersion = "pleasy buy full version first";
  			getFullVersion = "buy full version";
			
			// TOWER TUTORIAL
			tutorialTowers[0] = "The speer tower\nattacks ground and air\nunits. It makes\nmajor damage\n";
  			tutorialTowers[1] = "The cannon tower\nmakes splash damage\nagainst ground\nunits";
  			tutorialTowers[2] = "This is the best tower\nagainst air.";
  			tutorialTowers[3] = "The electro tower\ndeals high damagen\nagainst single targets.\nIgnores armor.";
  			tutorialTowers[4] = "The mortar\nmakes splash damage\nagainst ground units.\nLarge range and\nhigh damage.";
  			tutorialTowers[5] = "The magetower hits\nflying and ground units\nwith splash damage\ndecrease armor.";
  			tutorialTowers[6] = "The ultimate weapon\nas the name suggests\nis the ultima tower\nIt combines all the \nother towers in one\nIt can be build\n only once";
			
  			towerName[0] = "speer tower";
			towerName[1] = "cannon tower";
			towerName[2] = "antiair tower";
			towerName[3] = "electro tower";
			towerName[4] = "mortar";
			towerName[5] = "magetower";
			towerName[6] = "ultimate weapon";
			towerName[7] = "warrior";
			
			// GAME TUTORIAL
			tutorial[0] = "A land of mythic creatures\nis under attack!\nTake your hero and defend\nyour land with a couple of\ndifferent tower. You have the\nchoice. Build cannon tower,\nspear tower, magic tower or\nthe legendary ultima tower.\nUse the whole arsenal to\nprotect your homeland\nagainst the horde of\nmonster.\nYour tactic will decide your\nfate! ";
  			tutorial[1] = "\nUse your worker to build or\nupgrade tower. You can\nstill build tower or\nleave the\ngame in pause mode. Try\nto evade the monster or\nyou will\nloose a life. You\ncan only build on fields\nwith trees. Killed monster\ndrop gold and crystals.\nYou will need it to build\ndifferent tower.";
  			tutorial[2] = "All monster a different.\nFlying monster cannot be\nhit by cannot tower or\nmortars. Some have great\narmor and other drop\nanother monster which you\nhave to kill again. Use the\nmage tower to decrease\nthe armor of your foes.\nTry to beat them all!";
  			tutorial[3] = "Some foes have a\nmighty shield which you\nhave to deactivate before\nyou can hit them directly.\nMany of them drops some\nof the rare crystals.\nWithout crystals you can\nonly build standart tower\nlike the arrow tower, spear\ntower and antiair tower.";
  			tutorial[4] = "We provide many regular\nupdates. Check it out\nin the online market where\nyou bought this game.";
  			
  			levelIntro[0] = "A horde of monster\nis attacking our frontier!\nThey already killed some\npeople.\nThe king gave the order\nthat you are responsible\nfor the defense.\nOur soldier are ready to\nfight!\nThey are awaiting your\norder. May the gods be\nwith you!";
  			levelIntro[1] = "We have a problem\ngeneral! After we killed\nthe first waves of attack,\nthey send their flying\ncombat units now!\nBe prepared and build\ntower against them.";
  			levelIntro[2] = "Thats unbelievable general!\nOur scouts told me that\nour enemy have even\nnecromancer in their army.\nThey already summoned\na whole army of\nundead.\nPrepare the area for the\ncoming attack!";
  			levelIntro[3] = "That's our end general!\nLook! Our enemy has a\ntremendous army. Our\nscouts failded to inform\nus about this.\nThis battle may take\nmany days. I try to\nbolster our soldiers.\nI hope you can make\nthis war to end!\nGood luck!";
  			
  			infosFullVersion = "In the full version you get:\n" +
			"\na lot of new monster" +
			"\nwith unique skills" +
			"\n\nabout 50 hours of gameplay" +
			"\n3 brand new szenarios" +
			"\nwith uncountable monsterwaves" +
			"\n\nno advertising" +
			"\n\nunlimited updates,"+
			"\nwith new content" +
			"\nand new features"+
			"\n\nand a lot of more...";
			
  			score = "score: ";
  			ground = "ground: ";
  			air = "air: ";
  			stage = "wave";
		}
	}
}
