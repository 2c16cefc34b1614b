package de.cyrano.frontierdefence;

/**
 * Befehl eines Buttons oder Menupunkts: doCmd wird beim Klick ausgefuehrt.
 */
public interface ButtonCommand {

	public void doCmd();

}
