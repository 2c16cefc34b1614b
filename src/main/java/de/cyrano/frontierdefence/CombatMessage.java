package de.cyrano.frontierdefence;

/**
 * Kurze Kampfnachricht ("+12 gold", "-5LP") at a screen position. The thread prints it every
 * running frame whatever the counter, so the text is empty, never null, while nothing is shown.
 */
public class CombatMessage {

	String message = "";
	int xPos = 0, yPos = 0;
	int messageCounter = 0;

	public void startMessage(String pMessage, int pX, int pY, int pCounter) {
		message = pMessage;
		xPos = pX;
		yPos = pY;
		messageCounter = pCounter;
	}

	// The text is emptied when the counter runs out.
	public void chkMessageCounter() {
		if (messageCounter > 0) {
			messageCounter--;
			if (messageCounter == 0) {
				message = "";
			}
		}
	}
}
