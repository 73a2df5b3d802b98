/*
 * Summarizes a team's recent form. initAnalysisLast_6 takes up to the first six past matches and
 * scores each as a win, draw or loss from the team's home or away side through scoreMatch. It
 * stores the list and a count string in static fields, which callers read after the call.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.List;

public class AnalysisUtils {
    /**
     * Set only when a non-empty list is passed; otherwise it keeps its previous value, and all
     * instances share it.
     */
    public static String analysis_6;
    public static List<AnalysisMatch.AnalysisLastChild> analysisLast_6;

    public void initAnalysisLast_6(Context context, List<AnalysisMatch.AnalysisLastChild> child) {
        if (child != null && child.size() > 0) {
            if (child.size() > 6) {
                // subList returns a view backed by the caller's list, so later changes to child
                // show through here.
                analysisLast_6 = child.subList(0, 6);
            } else {
                analysisLast_6 = child;
            }
            int win = 0, lose = 0, deuce = 0;//平局
            for (int i = 0; i < analysisLast_6.size(); i++) {
                AnalysisMatch.AnalysisLastChild lastChild = analysisLast_6.get(i);
                String homeaway = lastChild.getHomeaway();
                // Stays -1 when homeaway is neither "home" nor "away", or when the score is
                // invalid, so the match adds to no total.
                int recordEnum = -1;
                if (!TextUtils.isEmpty(homeaway) && homeaway.equals("away")) {
                    recordEnum = scoreMatch(context, lastChild.getScore(), null, 2);
                } else if (!TextUtils.isEmpty(homeaway) && homeaway.equals("home")) {
                    recordEnum = scoreMatch(context, lastChild.getScore(), null, 1);
                }
                switch (recordEnum) {
                    case 0:
                        lose++;
                        break;
                    case 1:
                        deuce++;
                        break;
                    case 3:
                        win++;
                        break;
                }
            }
            // The label says six even when fewer matches were given; for example, 4 matches with 2
            // wins, 1 draw and 1 loss give 近6场2胜1平1负.
            analysis_6 = "近6场" + win + "胜" + deuce + "平" + lose + "负";
        }
    }

    // 返回 3 胜、1 平、0 负，比分无效时返回 -1
    private int scoreMatch(Context context, String score, TextView tv_score, int flag) {
        // Java's split drops trailing empty parts, so "2:" yields one part and returns -1, as does
        // "2:1:0".
        if (score == null || score.split(":") == null || score.split(":").length != 2) {
            return -1;
        }
        String[] split = score.split(":");
        switch (flag) {
            case 1:
                //主队
                if (StrUtil.toInt(split[0]) > StrUtil.toInt(split[1])) {
                    return 3;
                } else if (StrUtil.toInt(split[0]) < StrUtil.toInt(split[1])) {
                    return 0;
                } else {
                    return 1;
                }
            // Away side reverses the comparison: "2:1" is a loss (0) here but a win (3) under flag
            // 1.
            case 2:
                //客队
                if (StrUtil.toInt(split[0]) > StrUtil.toInt(split[1])) {
                    return 0;
                } else if (StrUtil.toInt(split[0]) < StrUtil.toInt(split[1])) {
                    return 3;
                } else {
                    return 1;
                }
        }

        return -1;
    }
}
