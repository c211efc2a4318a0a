/*
 * Static helpers for a game built on an Android graphics library: trimming, replacing and
 * splitting strings, random numbers, reading resources, caching and freeing images, and drawing
 * images as anchored, scaled, rotated or digit strips, plus rectangle hit tests. Images named by
 * path go through getImage, which puts the path under "assets" and records each new entry in both
 * HasImage and VImageName. The String-based draw overloads and setBackGroud rely on that cache.
 * ClearImage removes an entry from the map only. clearImage walks VImageName and clears both,
 * keeping names ending in load.png or commbg.png, and isClearOver then reports done once at most
 * two names remain.
 */
package com.valroto.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * <p>
 * 类目: 组件使用公用类
 * </p>
 *
 */
public class CTool {
    // 字体对象
    // 粗黑体
    public final static LFont BOLD = LFont.getFont(0, 1, 8);
    // 小字体
    public final static LFont SMALL = LFont.getFont(0, 0, 8);
    // 中字体
    public final static LFont MEDIUM = LFont.getFont(0, 0, 0);
    // 大字体
    public final static LFont LARGE = LFont.getFont(0, 0, 16);

    /**
     * Insertion-ordered list of the cache paths that getImage loaded, kept beside the HasImage
     * keys; only clearImage removes names from it, so single ClearImage calls leave names behind.
     */
    public final static Vector<String> VImageName = new Vector<String>();

    /**
     * Map from an "assets"-prefixed path to its loaded image; getImage fills it and ClearImage
     * disposes and removes entries.
     */
    public final static HashMap<String, LImage> HasImage = new HashMap<String, LImage>();

    /**
     * Set to 1 by ClearAllImage; nothing in this class reads it, so any stepwise release it asks
     * for is done by callers.
     */
    public static int LImageDisposeAllStep = 0;
    // 水平,垂直,对齐
    /** 左上对齐(绘画锚点) */
    public static final int LEFTTOP = 20;
    /** 左边垂直居中(绘画锚点) */
    public static final int LEFTVCENTER = 6;
    /**
     * The rotating draw switches on these exact values; any other anchor takes its default case,
     * which rotates about cx, cy and draws with its top-left corner there.
     */
    public static final int LEFTBOTTOM = 36;
    public static final int RIGHTTOP = 24;
    public static final int RIGHTVCENTER = 10;
    public static final int RIGHTBOTTOM = 40;
    public static final int HCENTERTOP = 17;
    public static final int HCENTERVCENTER = 3;
    public static final int HCENTERBOTTOM = 33;

    /**
     * Shared generator behind getRandomAbs.
     */
    static Random random = new Random();

    /**
     * When the text is at least fontbufferlen wide, characters are added to a prefix while its
     * width is below the room left after the ellipsis, then the ellipsis is appended; narrower
     * text comes back unchanged. Example: width 100 and an ellipsis 12 wide keep adding characters
     * while the prefix is under 88, so the last one added may pass 88.
     */
    public static String replace(String buffer, int fontbufferlen,
                                  String ellipsis, LFont font) {
        if (font.stringWidth(buffer) >= fontbufferlen) {
            char c[] = buffer.toCharArray();
            int tmplen = fontbufferlen - font.stringWidth(ellipsis);// 从后面减去省略号大小
            StringBuffer tmp = new StringBuffer(c[0]);
            for (int i = 0; font.stringWidth(tmp.toString()) < tmplen; i++) {
                tmp.append(c[i]);
            }
            tmp.append(ellipsis);
            buffer = tmp.toString();
        }
        return buffer;
    }

    /**
     * Replaces each match in turn, scanning on from just after it, so matches never overlap and
     * the inserted text is never scanned again; any null argument returns s as given. Example:
     * "aa" to "b" in "aaaa" gives "bb".
     */
    public static String replaceString(String s, String oldStr, String newStr,
                                        boolean ignoreCase) {
        StringBuffer stringbuffer = new StringBuffer();
        if (s == null || oldStr == null || newStr == null) {
            return s;
        }
        if (ignoreCase) {
            // Only the matching ignores case; copied text keeps its own case because the
            // substrings are cut from s, not from its lowercase copy.
            for (oldStr = oldStr.toLowerCase();;) {
                int i = s.toLowerCase().indexOf(oldStr);
                if (i == -1) {
                    break;
                }
                String before = s.substring(0, i);
                String after = s.substring(oldStr.length() + i);
                stringbuffer.append(before);
                stringbuffer.append(newStr);
                s = after;
            }

        } else {
            for (;;) {
                int j = s.indexOf(oldStr);
                if (j == -1) {
                    break;
                }
                String before = s.substring(0, j);
                String after = s.substring(oldStr.length() + j);
                stringbuffer.append(before);
                stringbuffer.append(newStr);
                s = after;
            }
        }
        // Appends what follows the last match, or all of s when nothing matched.
        stringbuffer.append(s);
        return stringbuffer.toString();
    }

    /**
     * Replaces only the match whose zero-based place among all matches equals index; earlier
     * matches are copied through and counted, and with too few matches the string comes back
     * unchanged. Example: "-" to "+" in "a-b-c" with index 1 gives "a-b+c".
     */
    public static String replaceString(String s, String oldStr, String newStr,
                                        boolean ignoreCase, int index) {
        StringBuffer stringbuffer = new StringBuffer();
        int count = 0;
        if (s == null || oldStr == null || newStr == null) {
            return s;
        }
        if (ignoreCase) {
            for (oldStr = oldStr.toLowerCase();;) {
                // 原字符串中没有要替换的字符串
                int i = s.toLowerCase().indexOf(oldStr);
                if (i == -1) {
                    break;
                }

                // 取得前面的字符串和后面的字符串
                String before, after;
                if (index == count) {
                    before = s.substring(0, i);
                    after = s.substring(oldStr.length() + i);
                    stringbuffer.append(before);
                    stringbuffer.append(newStr);
                    s = after;
                    break;
                }

                // 跳过不需替换的匹配
                stringbuffer.append(s.substring(0, oldStr.length() + i));
                // Resumes after the whole skipped match, so counted matches never overlap.
                s = s.substring(oldStr.length() + i);
                count++;
            }

        } else {
            for (;;) {
                // 原字符串中没有要替换的字符串
                int j = s.indexOf(oldStr);
                if (j == -1) {
                    break;
                }

                // 取得前面的字符串和后面的字符串
                String before, after;
                if (index == count) {
                    before = s.substring(0, j);
                    after = s.substring(oldStr.length() + j);
                    stringbuffer.append(before);
                    stringbuffer.append(newStr);
                    s = after;
                    break;
                }

                // 跳过不需替换的匹配
                stringbuffer.append(s.substring(0, oldStr.length() + j));
                s = s.substring(oldStr.length() + j);
                count++;
            }
        }

        stringbuffer.append(s);
        return stringbuffer.toString();
    }

    /**
     * Keeps empty pieces between adjacent separators but drops a trailing empty piece, and returns
     * null instead of an empty array. Example: "a,,b," split on "," gives {"a", "", "b"}; "" gives
     * null.
     */
    public static String[] split(String str, String pre) {
        Vector<String> veTmp = new Vector<String>();
        int index = 0;

        while ((index = str.indexOf(pre)) != -1) {
            veTmp.addElement(str.substring(0, index));
            str = str.substring(index + pre.length(), str.length());
        }
        if (str.length() > 0) {
            veTmp.addElement(str);
        }

        if (veTmp.size() != 0) {
            String[] arrTmp = new String[veTmp.size()];
            for (int i = 0; i < arrTmp.length; i++) {
                arrTmp[i] = veTmp.elementAt(i);
            }
            return arrTmp;
        } else {
            return null;
        }
    }

    /**
     * Adds the absolute remainder of a random int modulo the span to min, giving a value from min
     * to max inclusive; equal bounds return min without drawing. Example: min 3 and max 5 give
     * span 3, remainders 0 to 2, results 3 to 5.
     */
    public static int getRandomAbs(int min, int max) {
        if (min < 0 || max < 0 || min > max) {
            new IllegalArgumentException();
        }

        if (min != max) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            min += Math.abs(random.nextInt() % (max - min + 1));
        }
        return min;
    }

    /**
     * Looks the image up through the cache, then draws the given source rectangle with the
     * transform at the anchored screen point.
     */
    public static void draw(LGraphics g, String name, int modX, int modY, int w, int h, int transform, int screenX, int screenY, int anchor) {
        g.drawRegion(getImage(name), modX, modY, w, h, transform, screenX, screenY, anchor);
    }

    public static void draw(LGraphics g, LImage name, int modX, int modY, int w, int h, int transform, int screenX, int screenY, int anchor) {
        g.drawRegion(name, modX, modY, w, h, transform, screenX, screenY, anchor);
    }

    /**
     * Draws the whole image with transform 0.
     */
    public static void draw(LGraphics g, LImage image, int screenX, int screenY, int anchor) {
        g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0,
                screenX, screenY, anchor);
    }

    /**
     * 可缩放比例的图片绘画
     * @param g  绘画画布
     * @param image 绘画基本图片
     * @param screenX 在画布x坐标
     * @param screenY 在画布y坐标
     * @param scale 缩放比例
     * @param anchor 对齐方式
     */
    public static void drawScale(LGraphics g, LImage image, float screenX, float screenY, float scale, int anchor) {
        drawScale(g, image, (int) screenX, (int) screenY, scale, anchor);
    }
    /**
     * 可缩放比例的图片绘画
     * @param g 绘画画布
     * @param image 绘画基本图片
     * @param screenX 在画布x坐标
     * @param screenY 在画布y坐标
     * @param scale 缩放比例
     */
    public static void drawScale(LGraphics g, LImage image, float screenX, float screenY, float scale) {
        // Passes anchor 0 to the int overload.
        drawScale(g, image, (int) screenX, (int) screenY, scale, 0);
    }
    /**
     * 可缩放比例的图片绘画
     * @param g 绘画画布
     * @param image 绘画基本图片
     * @param screenX x坐标
     * @param screenY y坐标
     * @param scale 图片缩放比例
     * @param anchor 对齐方式
     */
    public static void drawScale(LGraphics g, LImage image, int screenX,
                                 int screenY, float scale, int anchor) {
        // Scales the canvas, divides the target point by the scale so it lands where given on
        // screen, draws, then scales back by the reciprocal; a zero scale draws nothing, since
        // both steps would divide by zero. Example: scale 2 at (100, 40) draws at (50, 20) in
        // scaled units, which is (100, 40) on screen.
        if (scale != 0) {// 当缩放大小不为0时缩放
            g.scale(scale);
            g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0,
                    (int) (screenX / scale), (int) (screenY / scale), anchor);
            g.scale(1f / scale);
        }
    }

    public static void draw(LGraphics g, String file, int screenX, int screenY, int anchor) {
        LImage image = getImage(file);
        g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0,
                screenX, screenY, anchor);
    }

    /**
     * Looks the name up as a class-path resource and closes the stream at once; true only when a
     * stream came back, false for a null name.
     */
    public static final boolean exists(String name) {
        boolean z = false;
        if (name != null) {
            InputStream in = name.getClass().getResourceAsStream(name);
            if (in != null) {
                z = true;
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return z;
    }

    /**
     * Reads the whole resource into memory one byte at a time; a read error becomes a
     * RuntimeException carrying the name and message, and the finally block closes the stream on
     * every exit.
     */
    public static final byte[] getResource(String name) {
        InputStream in = name.getClass().getResourceAsStream(name);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        try {
            do {
                try {
                    b = in.read();
                } catch (IOException e) {
                    throw new RuntimeException("[" + name + "" + e.getMessage());
                }
                if (b < 0) {
                    return buf.toByteArray();
                }
                buf.write(b);
            } while (true);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads to end of stream in the same way but never closes it; the caller keeps ownership.
     */
    public static final byte[] getResource(InputStream in) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b=0;
        do {
            try {
                b = in.read();
            } catch (IOException e) {
                throw new RuntimeException(e.getMessage());
            }
            if (b < 0) {
                return buf.toByteArray();
            }
            buf.write(b);
        } while (true);
    }

    /**
     * Adds "assets/" in front, or "assets" before a leading slash, unless the path already starts
     * with "assets", so "bg.png" and "/bg.png" share the key "assets/bg.png". A cached image is
     * returned while still open; a closed one is disposed, dropped from the map and loaded again
     * by the recursive call.
     */
    public static final LImage getImage(String name) {
        if (!name.startsWith("assets")) {
            if (name.startsWith("/")) {
                name = "assets" + name;
            } else {
                name = "assets/" + name;
            }
        }

        LImage image;
        if (HasImage.containsKey(name)) {
            image = HasImage.get(name);
            if (!image.isClose()) {
                return image;
            } else {
                ClearImage(name);
                return getImage(name);
            }

        } else {
            image = LImage.createImage(name);
            HasImage.put(name, image);
            VImageName.add(name);
        }
        return image;
    }

    /**
     * Only raises the step flag; no image is released here.
     */
    public static final void ClearAllImage() {
        LImageDisposeAllStep = 1;

    }

    /**
     * After a removal at i, both i and size step back, so the name that shifted into slot i is
     * checked and the loop stops at the new end.
     */
    public static final void clearImage() {
        String name;
        int size = VImageName.size();
        for (int i = 0; i < size; i++) {
            name = VImageName.elementAt(i);
            if (name.endsWith("load.png") || name.endsWith("commbg.png")) {
                continue;
            }
            ClearImage(name);
            VImageName.removeElementAt(i);
            i--;
            size--;
        }
    }

    /**
     * Counts names only: true once at most two remain, which matches the two kinds clearImage
     * keeps.
     */
    public static boolean isClearOver() {
        if (VImageName.size() <= 2) {
            return true;
        }
        return false;
    }

    /**
     * Builds the key the same way as getImage so either form of a name finds the entry; unknown
     * names are ignored, and VImageName is left as is.
     */
    public static final void ClearImage(String name) {
        if (!name.startsWith("assets")) {
            if (name.startsWith("/")) {
                name = "assets" + name;
            } else {
                name = "assets/" + name;
            }
        }
        if (HasImage.containsKey(name)) {
            HasImage.get(name).dispose();
            HasImage.remove(name);
        }
    }

    /**
     * Clears each name in order; a null array does nothing.
     */
    public static final void ClearImage(String names[]) {
        if (names != null) {
            int i = 0;
            do {
                if (i >= names.length) {
                    break;
                }
                ClearImage(names[i]);
                i++;
            } while (true);
        }
    }

    /**
     * True when keyCode shares any bit with deskey, so deskey may combine several key masks.
     */
    public static final boolean isKeyP(int keyCode, int deskey) {
        return (keyCode & deskey) != 0;
    }

    /**
     * Draws the named image at (0, 0) with anchor 0.
     */
    public static final void setBackGroud(LGraphics g, String img) {
        draw(g, getImage(img), 0, 0, 0);
    }

    /**
     * @param g
     *            Graphics对象
     * @param img
     *            图片
     * @param hasMask
     *            字符底图是否包括数字的每个字符最后一帧为MASK
     * @param value
     *            绘制的数字
     * @param cx
     *            绘制坐标
     * @param cy
     *            绘制坐标
     * @param anchor
     *            anchor
     */
    public static final void DrawNum(LGraphics g, LImage img, boolean hasMask, int value[], int cx, int cy, int anchor) {
        // The strip holds ten frames, plus one when hasMask is set, each an equal slice of the
        // image width. Example: a 220-wide strip with hasMask gives 11 frames 20 wide.
        int imglen = 10;
        if (hasMask) {
            imglen++;
        }

        int cw = img.getWidth() / imglen;
        int ch = img.getHeight();

        // 底部对齐 / 垂直居中
        if ((anchor & LGraphics.BOTTOM) != 0) {
            cy -= ch;
        } else if ((anchor & LGraphics.VCENTER) != 0) {
            cy -= ch >> 1;
        }
        // 水平居中 / 右对齐
        if ((anchor & LGraphics.HCENTER) != 0) {
            // The whole run of digits moves, so the shift uses cw times the digit count. Example:
            // three digits 20 wide centred at x 100 start at 70.
            cx -= cw * value.length >> 1;
        } else if ((anchor & LGraphics.RIGHT) != 0) {
            cx -= cw * value.length;
        }

        for (int i = 0; i < value.length; i++) {
            // Wraps each value to a frame and writes it back into the caller's array; 10, the
            // minus mark from IntToDigits, shows frame 10 only with hasMask and frame 0 otherwise.
            value[i] %= imglen;
            // Anchor 0 because the offsets above are already applied.
            draw(g, img, cw * value[i], 0, cw, ch, 0, cx, cy, 0);
            cx += cw;
        }
    }

    /**
     * @param g
     *            Graphics对象
     * @param img
     *            图片
     * @param mask
     *            字符底图是否包括数字的每个字符最后一帧为MASK
     * @param value
     *            绘制的数值
     * @param cx
     *            绘制坐标
     * @param cy
     *            绘制坐标
     * @param anchor
     *            anchor
     */
    public static final void DrawNum(LGraphics g, LImage img, boolean mask, int value, int cx, int cy, int anchor) {
        DrawNum(g, img, mask, IntToDigits(value), cx, cy, anchor);
    }

    /**
     * 把Int拆成各位数字的数组, 负数时首位为10
     */
    public static final int[] IntToDigits(int i) {
        int temps[];
        if (i < 0) {
            i = -i;
            // One slot per digit of the absolute value plus a leading 10. Example: -305 gives {10,
            // 3, 0, 5}, and 0 gives {0}.
            temps = new int[String.valueOf(i).length() + 1];
            temps[0] = 10;
            for (int j = temps.length - 1; j > 0; j--) {
                temps[j] = i % 10;
                i /= 10;
            }
            return temps;
        }
        temps = new int[String.valueOf(i).length()];
        for (int j = temps.length - 1; j >= 0; j--) {
            temps[j] = i % 10;
            i /= 10;
        }
        return temps;
    }

    /**
     * Rectangles are {x, y, width, height}; they collide when the overlap box has no negative
     * side, so rectangles that only share an edge count, and a null gives false. Example:
     * {0,0,10,10} and {10,0,5,5} collide since minx and maxx are both 10.
     */
    public static boolean collision(int r1[], int r2[]) {
        boolean ff = true;
        if (r1 == null || r2 == null) {
            ff = false;
        } else {
            int minx = Math.max(r1[0], r2[0]);
            int miny = Math.max(r1[1], r2[1]);
            int maxx = Math.min(r1[0] + r1[2], r2[0] + r2[2]);
            int maxy = Math.min(r1[1] + r1[3], r2[1] + r2[3]);
            if (minx > maxx || miny > maxy) {
                ff = false;
            }
        }
        return ff;
    }

    /**
     * Both edges are inclusive, so x equal to r1[0] + r1[2] still hits.
     */
    public static boolean collision(int r1[], int x, int y) {
        if (r1 != null) {
            if (x <= r1[0] + r1[2] && y <= r1[1] + r1[3]) {
                if (x >= r1[0] && y >= r1[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when either class lookup succeeds or total memory equals the constant below exactly; a
     * missing class is swallowed and leaves the result false.
     */
    public static final boolean isEmulator() {
        boolean rtn = false;
        if (!rtn) {
            try {
                String b = new String(new byte[]{});
                if (Class.forName(b) != null) {
                    rtn = true;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        if (!rtn) {
            try {
                String b = new String(new byte[]{});
                if (Class.forName(b) != null) {
                    rtn = true;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        if (!rtn && Runtime.getRuntime().totalMemory() == 8000000L) {
            rtn = true;
        }
        return rtn;
    }

    /**
     * Turns seconds into four frame indices for DrawNum: ones digit of the minutes, 10, then tens
     * and ones of the seconds. Example: 125 gives {2, 10, 0, 5}; minutes above 9 keep only their
     * last digit.
     */
    public static final int[] ChangeTimemode(int time) {
        int tmp[] = new int[4];
        tmp[0] = (time / 60) % 10;
        tmp[1] = 10;
        int data = time % 60;
        tmp[2] = data / 10;
        tmp[3] = data % 10;
        return tmp;

    }

    /**
     * 旋转函数：专用于此游戏 ，以图片中心为旋转点
     *
     * @param g 绘画画布
     * @param img 绘画图片
     * @param cx x坐标
     * @param cy y坐标
     * @param degrees 旋转角度
     * @param anchor 对齐方式
     */

    public static final void draw(LGraphics g, LImage img, float cx, float cy, float degrees, int anchor) {
        float cliporgx = cx;
        float cliporgy = cy;
        float clipw = img.getWidth();
        float cliph = img.getHeight();
        // Paired with the restore after drawing, so the rotation does not carry over to later
        // draws.
        g.getCanvas().save();

        float tx = cx;
        float ty = cy;
        // tx and ty become the image centre used as the pivot, while cliporgx and cliporgy become
        // its top-left corner. Example: a 40 by 20 image with HCENTERVCENTER at (100, 50) turns
        // about (100, 50) and draws from (80, 40).
        switch (anchor) {
            case LEFTTOP:
                tx += clipw / 2;
                ty += cliph / 2;
                break;
            case LEFTVCENTER:
                tx += clipw / 2;
                cliporgy -= cliph / 2;
                break;

            case LEFTBOTTOM:
                tx += clipw / 2;
                ty -= cliph / 2;
                cliporgy -= cliph;
                break;

            case RIGHTTOP:
                tx -= clipw / 2;
                ty += cliph / 2;
                cliporgx -= clipw;
                break;
            case RIGHTVCENTER:
                tx -= clipw / 2;
                cliporgx -= clipw;
                cliporgy -= cliph / 2;
                break;
            case RIGHTBOTTOM:
                tx -= clipw / 2;
                ty -= cliph / 2;
                cliporgx -= clipw;
                cliporgy -= cliph;
                break;
            case HCENTERTOP:
                ty += cliph / 2;
                cliporgx -= clipw / 2;
                break;
            case HCENTERVCENTER:
                cliporgx -= clipw / 2;
                cliporgy -= cliph / 2;
                break;
            case HCENTERBOTTOM:
                ty -= cliph / 2;
                cliporgx -= clipw / 2;
                cliporgy -= cliph;
                break;
            default:
                break;
        }
        g.getCanvas().rotate(degrees, tx, ty);
        g.drawImage(img, (int) cliporgx, (int) cliporgy);
        g.getCanvas().restore();
    }

}
