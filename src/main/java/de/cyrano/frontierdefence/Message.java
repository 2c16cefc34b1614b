package de.cyrano.frontierdefence;

/**
 * Nachricht mit drei Zeilen in der Mitte des Spielfelds. It is drawn while messageCounter is
 * above 0, and chkMessageCounter takes one off each time the thread's ticker runs over.
 */
public class Message {

	private String[] message = {"", "", ""};
	private short xPos = 0, yPos = 0;
	private int messageCounter = 0;

	public String[] getMessage() {
		return message;
	}

	public void chkMessageCounter() {
		if (messageCounter > 0) {
			messageCounter--;
		}
	}

	public void setxPos(short xPos) {
		this.xPos = xPos;
	}

	public short getxPos() {
		return xPos;
	}

	public void setyPos(short yPos) {
		this.yPos = yPos;
	}

	public short getyPos() {
		return yPos;
	}

	public void setMessageCounter(int messageCounter) {
		this.messageCounter = messageCounter;
	}

	public int getMessageCounter() {
		return messageCounter;
	}
}
