package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Iterator;

/**
 * Base of the analysis module views: a title and the module's lines of text. The lines are the
 * module's "tips" when it has them, else its text values, one row of values per line. A module
 * with no text is hidden.
 */
public class TitleTipsView extends LinearLayout {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    protected TextView tv_title;
    protected TextView tv_content;

    public TitleTipsView(Context context) {
        this(context, null);
    }

    public TitleTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.title_tips_view, this, true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    /** Shows title and the text of data; hides the view when data has no text. */
    public void show(String title, Object data) {
        String text = text(data);
        tv_title.setText(title == null ? "" : title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tv_content.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** The lines of text a bean, list or string holds. */
    public static String text(Object data) {
        if (data == null) {
            return "";
        }
        if (data instanceof CharSequence) {
            return data.toString();
        }
        try {
            JsonNode node = MAPPER.valueToTree(data);
            if (node.has("tips") && node.get("tips").isArray()) {
                node = node.get("tips");
            }
            StringBuilder sb = new StringBuilder();
            lines(node, sb);
            return sb.toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    private static void lines(JsonNode node, StringBuilder sb) {
        if (node.isArray()) {
            for (JsonNode child : node) {
                if (child.isValueNode()) {
                    sb.append(child.asText()).append('\n');
                } else {
                    lines(child, sb);
                }
            }
        } else if (node.isObject()) {
            StringBuilder row = new StringBuilder();
            for (Iterator<JsonNode> it = node.elements(); it.hasNext(); ) {
                JsonNode child = it.next();
                if (child.isValueNode() && !child.isNull() && !child.isBoolean() && child.asText().length() > 0) {
                    row.append(child.asText()).append("  ");
                } else if (child.isContainerNode()) {
                    lines(child, sb);
                }
            }
            if (row.length() > 0) {
                sb.append(row.toString().trim()).append('\n');
            }
        } else if (!node.isNull()) {
            sb.append(node.asText()).append('\n');
        }
    }
}
