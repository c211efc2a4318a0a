/* Stand-in for the LGame 2D engine (no registry serves it): J2ME-style records, ids from 1, kept in a file of the app's private storage. */
package org.loon.framework.android.game.core.store;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.loon.framework.android.game.core.LSystem;

/**
 * Each openRecordStore call reads the whole file into a new store of its own, and every add or set
 * rewrites the file from that copy, so two stores opened on one name miss each other's changes;
 * J2ME's RecordStore returns the same open store instead.
 */
public class RecordStore {

	private final File file;

	private final ArrayList<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	public static RecordStore openRecordStore(String name, boolean create)
			throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException {
		File file = new File(LSystem.getActivity().getFilesDir(), name + ".rms");
		if (!file.exists() && !create) {
			throw new RecordStoreNotFoundException(name);
		}
		RecordStore rs = new RecordStore(file);
		if (file.exists()) {
			rs.read();
		}
		return rs;
	}

	public int getNumRecords() {
		return records.size();
	}

	/** Returns the new record's id. */
	public int addRecord(byte[] data, int offset, int length) throws RecordStoreException {
		records.add(Arrays.copyOfRange(data, offset, offset + length));
		write();
		return records.size();
	}

	public byte[] getRecord(int id) throws RecordStoreException {
		return records.get(index(id)).clone();
	}

	public void setRecord(int id, byte[] data, int offset, int length) throws RecordStoreException {
		records.set(index(id), Arrays.copyOfRange(data, offset, offset + length));
		write();
	}

	/** Every change is written at once, so closing has nothing left to do. */
	public void closeRecordStore() throws RecordStoreException {
	}

	private int index(int id) throws RecordStoreException {
		if (id < 1 || id > records.size()) {
			throw new RecordStoreException("no record " + id);
		}
		return id - 1;
	}

	private void read() throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				for (int n = in.readInt(); n > 0; n--) {
					byte[] r = new byte[in.readInt()];
					in.readFully(r);
					records.add(r);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(file.getName() + ": " + e.getMessage());
		}
	}

	private void write() throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(records.size());
				for (byte[] r : records) {
					out.writeInt(r.length);
					out.write(r);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(file.getName() + ": " + e.getMessage());
		}
	}
}
