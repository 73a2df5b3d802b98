package com.braravex.deepcube.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Coloured message text.
 */
public class DeepCubeStrUtil {

    /**
     * The parts of the message written in braces, {like this}, take the colours in turn (colors
     * is a comma separated list such as "#ff0000,#00aa00"; the last one repeats); the braces are
     * dropped. A message without braces takes the first colour as a whole.
     */
    public static CharSequence setStrGroupColors(String msg, String colors) {
        if (msg == null) {
            return "";
        }
        String[] list = colors == null ? new String[0] : colors.split(",");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int group = 0;
        int i = 0;
        boolean anyGroup = false;
        while (i < msg.length()) {
            int open = msg.indexOf('{', i);
            int close = open < 0 ? -1 : msg.indexOf('}', open);
            if (open < 0 || close < 0) {
                sb.append(msg.substring(i));
                break;
            }
            anyGroup = true;
            sb.append(msg, i, open);
            int start = sb.length();
            sb.append(msg, open + 1, close);
            Integer c = color(list, group++);
            if (c != null) {
                sb.setSpan(new ForegroundColorSpan(c), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = close + 1;
        }
        if (!anyGroup) {
            Integer c = color(list, 0);
            if (c != null && sb.length() > 0) {
                sb.setSpan(new ForegroundColorSpan(c), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    private static Integer color(String[] list, int index) {
        if (list.length == 0) {
            return null;
        }
        String c = list[Math.min(index, list.length - 1)].trim();
        if (!c.startsWith("#")) {
            c = "#" + c;
        }
        try {
            return Color.parseColor(c);
        } catch (Exception e) {
            return null;
        }
    }
}
