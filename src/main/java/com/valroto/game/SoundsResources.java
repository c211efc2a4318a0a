/*
 * Loads the sound effects and the background music from the sounds/ asset folder and plays them by
 * name through two static maps. An instance must run loadResources before playSound or playMusic
 * can find anything in those maps. Each play call returns at once when its on/off switch is false.
 */
package com.valroto.game;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

/**
 * 声音播放类 播放声音和声音效果的类
 * */
public class SoundsResources {
	public static boolean musicOpen = true;// 音乐开关
	public static boolean soundOpen = true;// 音效开关

	// 游戏音效资源
	public static Sound sound = null;
	// 游戏音乐资源
	public static Music music = null;

	public static HashMap<String, Sound> HashSound = new HashMap<String, Sound>();
	public static HashMap<String, Music> HashMusic = new HashMap<String, Music>();
	// 声音对象
	SoundManager soundManager = new SoundManager();
	/**
	 * Each instance has its own managers, and the sounds and music created in loadResources are
	 * tied to them.
	 */
	MusicManager musicManager = new MusicManager();

	/**
	 * 播放音效
	 * 
	 */
	public static void playSound(String name, int loopCount) {
		if (!soundOpen)
			return;
		// The name must be one that loadResources registered, because HashMap.get returns null for
		// any other key.
		Sound s = getSound(name);
		s.setLoopCount(loopCount);
		s.play();
	}

	public static void playMusic(String name, boolean loop) {
		if (!musicOpen)
			return;
		Music s = getMusic(name);
		s.setLooping(loop);
		s.play();
	}

	// 加载资源
	public void loadResources(Activity activity) {
		// Both factories resolve the asset names below relative to sounds/.
		SoundFactory.setAssetBasePath("sounds/");
		MusicFactory.setAssetBasePath("sounds/");
		try {
			// 加载音效
			addSound(soundManager, activity, "fly.ogg");
			addSound(soundManager, activity, "error.ogg");
			addSound(soundManager, activity, "right.ogg");
			addSound(soundManager, activity, "choose.ogg");
			addSound(soundManager, activity, "naoz.wav");
			addSound(soundManager, activity, "shu.wav");
			music = MusicFactory.createMusicFromAsset(musicManager, activity, "bg.ogg");
			music.setVolume(0.5f);
			// The music is loaded from bg.ogg but registered under the key bg.mp3, so playMusic
			// must be called with "bg.mp3".
			addMusic("bg.mp3", music);
		} catch (final IOException e) {
			Log.e("Error", "sonnd", e);
		}
	}

	private void addSound(SoundManager soundManager, Activity activity, String name) {
		try {
			// If creation fails, the static sound field still holds the previously loaded effect,
			// and that effect is then registered under this name.
			sound = SoundFactory.createSoundFromAsset(soundManager, activity, name);
			sound.setVolume(1.0f);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		addSound(name, sound);
	}

	public static final void addSound(String key, Sound sound) {
		HashSound.put(key, sound);
	}

	public static final Sound getSound(String key) {
		return HashSound.get(key);
	}

	public static final void addMusic(String key, Music sound) {
		HashMusic.put(key, sound);
	}

	public static final Music getMusic(String key) {
		return HashMusic.get(key);
	}

}
