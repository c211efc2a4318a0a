/* Stand-in for the LGame 2D engine (no registry serves it): J2ME-style record store error. */
package org.loon.framework.android.game.core.store;

public class RecordStoreNotFoundException extends RecordStoreException {

	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
