/*
 * Holds game-wide settings: layout and tile sizes, shared fonts, prices, level tables, a shared
 * storage instance and view, and a pause flag. A lazily created Config instance also carries
 * editable about and help texts, a default font and a storage name. getKeyId hands out rising ids
 * starting at 300.
 */
package com.valroto.common;

import com.valroto.game.GameRms;
import com.valroto.game.screen.GuideScreen;
import com.valroto.game.screen.view.CommView;

import org.loon.framework.android.game.core.graphics.LFont;

/**
 * 公用配置类.
 */
public class Config {
    /** 1.游戏布局尺寸. */
    public final static int LWIDTH = 480;
    public final static int LHEIGHT = 800;

    public static final int PAI_WIDTH_XIAO = 28;
    public static final int PAI_HEIGHT_XIAO = 28;
    public static final int PAI_WIDTH_DA = 48;
    public static final int PAI_HEIGHT_DA = 48;

    //配置单例
    private static Config config;
    //游戏画面
    public static GuideScreen guide = null;
    //常用字体
    public final static LFont Font27 = LFont.getFont(27);
    public final static LFont Font20 = LFont.getFont(20);
    public final static LFont Font30 = LFont.getFont(30);
    public final static LFont Font35 = LFont.getFont("", 1, 35);

    //RMS
    public static final GameRms RMS = GameRms.getInstance();

    //公共View
    public static CommView commView = new CommView();

    //是否暂停游戏代码
    private static boolean isPause = false;

    //各道具每次消耗钱数
    public static final int[] DaojuPrice = {300,400,500,600,700};
    /**
     * Both price tables hold five entries, indexed by item.
     */
    public static final int[] PaiXingPrice = {300,400,500,600,700};
    //尾数组成关的值
    public static final int[][] GateValue = {
        {1,0,13,19,5,0,16,21,9},{14,2,0,4,12,6,10,8,0},{0,15,3,20,17,11,7,0,18}
    };
    //凑尾字组成关的值
    public static final int[][] MAKEUPGOODPOS = {};

    private String aboutInfo = null;
    private String helpInfo = null;
    private LFont defaultFont = Font27;
    private String rmsName = "abcd0123456";

    private static int TOUCHKEYID = 300;

    private Config() { }

    /**
     * Created on the first call; later calls return that same instance.
     */
    public static Config getConfig() {
        if (config == null){
            config = new Config();
        }
        return config;
    }

    public String getAboutInfo() {
        // A null text reads back as empty, while help falls back to a fixed default string.
        return aboutInfo == null ? "" : aboutInfo;
    }

    public void setAboutInfo(String aboutInfo) {
        this.aboutInfo = aboutInfo;
    }

    public String getHelpInfo() {
        return helpInfo == null ? "示例工作室" : helpInfo;
    }

    public void setHelpInfo(String helpInfo) {
        this.helpInfo = helpInfo;
    }

    public LFont getDefaultFont() {
        return defaultFont;
    }

    public void setDefaultFont(LFont defaultFont) {
        this.defaultFont = defaultFont;
    }

    public String getRmsName() {
        return rmsName;
    }

    public void setRmsName(String rmsName) {
        this.rmsName = rmsName;
    }

    /**
     * Returns the current id, then increments: 300 first, then 301, and so on.
     */
    public static int getKeyId(){
        return TOUCHKEYID++;
    }

    public static void setPause(boolean isPause) {
        Config.isPause = isPause;
    }

    /**
     * Static, so every caller shares one pause state.
     */
    public static boolean isPause() {
        return isPause;
    }
}
