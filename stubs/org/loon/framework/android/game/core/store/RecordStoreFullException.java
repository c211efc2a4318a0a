/* Stand-in for the LGame 2D engine (no registry serves it): J2ME-style record store error. */
package org.loon.framework.android.game.core.store;

public class RecordStoreFullException extends RecordStoreException {

	public RecordStoreFullException(String message) {
		super(message);
	}
}
