/* Stand-in for the Egame pay SDK's EgameExitListener (China Telecom SMS billing): the player's answer to the exit question asked by EgamePay.exit. */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {

	void exit();

	void cancel();
}
