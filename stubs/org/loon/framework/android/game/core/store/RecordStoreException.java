/* Stand-in for the LGame 2D engine (no registry serves it): J2ME-style record store error. */
package org.loon.framework.android.game.core.store;

public class RecordStoreException extends Exception {

	public RecordStoreException(String message) {
		super(message);
	}
}
