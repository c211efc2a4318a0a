/*
 * Keeps per-level progress in a twenty-int array and stores it as record 1 of a RecordStore whose
 * name comes from Config. getInstance creates the single instance and loads it through init.
 * saveScore updates the array and writes it back through save. Both init and save open the store,
 * work on it and close it in a finally block, and closeRms sets rs back to null.
 */
package com.valroto.game;

import com.valroto.common.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.loon.framework.android.game.core.store.RecordStore;
import org.loon.framework.android.game.core.store.RecordStoreException;
import org.loon.framework.android.game.core.store.RecordStoreFullException;
import org.loon.framework.android.game.core.store.RecordStoreNotFoundException;

/**
 * 关卡成绩存储
 */
public class GameRms {
	/**
	 * Index 0 starts unlocked at 0 and every other index starts locked at -1. The array is written
	 * as twenty ints, 80 bytes.
	 */
	private int[] data = { 
		0, -1, -1, -1, -1, -1, -1, -1, -1, -1, 
		-1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	private static GameRms instance = null;
	private String strRecordName = "";
	RecordStore rs = null;

	private GameRms() {
		this.strRecordName = Config.getConfig().getRmsName();
	}

	public static GameRms getInstance() {
		if (instance == null) {
			instance = new GameRms();
			instance.init();
		}
		return instance;
	}

	/**
	 * 读取记录
	 */
	public void init() {
		openRms();
		try {
			// An empty store gets the defaults as its first record, so later loads and saves find
			// it as record 1.
			if (getRs().getNumRecords() == 0) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(bos);
				for (int i = 0; i < this.data.length; i++) {
					dos.writeInt(data[i]);
				}
				byte[] d = bos.toByteArray();
				getRs().addRecord(d, 0, d.length);
			} else {
				// Any read error is swallowed by the catch below, which leaves the entries not yet
				// read at their previous values.
				byte[] d = getRs().getRecord(1);
				ByteArrayInputStream bais = new ByteArrayInputStream(d);
				DataInputStream dis = new DataInputStream(bais);
				for (int i = 0; i < this.data.length; i++) {
					data[i] = dis.readInt();
				}
			}
		} catch (Exception e) {
			// 读取失败时保留默认数据
		} finally {
			closeRms();
		}
	}

	public void save() {
		openRms();
		try {
			if (getRs().getNumRecords() == 0) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(bos);
				for (int i = 0; i < this.data.length; i++) {
					dos.writeInt(data[i]);
				}
				byte[] d = bos.toByteArray();
				getRs().addRecord(d, 0, d.length);
			} else {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(bos);
				for (int i = 0; i < this.data.length; i++) {
					dos.writeInt(data[i]);
				}
				byte[] d = bos.toByteArray();
				getRs().setRecord(1, d, 0, d.length);
			}
		} catch (Exception e) {
			// 保存失败时忽略
		} finally {
			closeRms();
		}
	}

	/**
	 * 保存成绩
	 */
	public boolean saveScore(int id, int level) {
		System.out.println("level" + level);
		// Only a higher level replaces the stored one, and an id outside 0..19 throws. Example:
		// with data[2]=1 and level 3, data[2] becomes 3, and if data[3] was -1 it becomes 0. The
		// save below runs even when nothing changed.
		if (level > data[id]) {
			data[id] = level;
			if (level > 0 && id < data.length - 1) {// 解锁下一关
				if (data[id + 1] < 0)
					data[id + 1] = 0;
			}
		}
		save();
		return false;
	}

	public int[] getGate() {
		return data;
	}

	/**
	 * 打开Rms库
	 * 
	 */
	protected void openRms() {
		// The store name must have at least two characters, otherwise nothing is opened.
		if (strRecordName == null || strRecordName.length() < 2) {
			throw new IllegalArgumentException("Rms 库名未设置 或者 库名长度 <2");
		}
		// If opening fails, the exception is printed and rs stays null. getRs then returns null,
		// and the resulting exception in init or save is caught there.
		if (rs == null) {
			try {
				this.rs = RecordStore.openRecordStore(strRecordName, true);
			} catch (RecordStoreFullException e) {
				e.printStackTrace();
			} catch (RecordStoreNotFoundException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 关闭Rms
	 * 
	 */
	protected void closeRms() {
		if (rs != null) {
			try {
				rs.closeRecordStore();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
			rs = null;
		}
	}

	/**
	 * 得到记录
	 * 
	 */
	private RecordStore getRs() {
		if (rs == null) {
			openRms();
		}
		return rs;
	}

}
