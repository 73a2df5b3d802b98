/*
 * Fills a two-column panel from an InfoBean: a title, two percentage counts, and two columns of
 * numbered items built from the first two entries of its list. Each item is its number, a "、", the
 * entry's c text and an optional link text from href_txt, with blank lines between items. When the
 * entry has an href array, every item becomes a TVClickableSpan opening href[i] and its link text
 * is underlined; otherwise the column is plain text. The layout is inflated once in initview, and
 * setViewState rewrites both columns on each call.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.bean.InfoBean;
import com.braravex.xiaoning.R;

import java.util.ArrayList;

/**
 * 支持区域
 */

public class MFSupportView2 extends RelativeLayout {
    /**
     * The count views are filled in setViewState but hidden in initview, and nothing in this class
     * makes them visible again.
     */
    private TextView leftCount,rightCount,title;
    private TextView leftText,rightText;
    private Context mContext;

    public MFSupportView2(Context context) {
        super(context);
        mContext = context;
        initview(context);
    }

    public MFSupportView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Inflates with this view as the parent, so the children attach directly and the lookups on
     * the returned view find them.
     */
    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.cubee_aiball_mfsupport_view, this);
        leftCount = (TextView) view.findViewById(R.id.left_count_text);
        rightCount = (TextView) view.findViewById(R.id.right_count_text);
        title = (TextView) view.findViewById(R.id.title_text);
        leftText = (TextView) view.findViewById(R.id.left_content);
        rightText = (TextView) view.findViewById(R.id.right_content);
        leftCount.setVisibility(GONE);
        rightCount.setVisibility(GONE);
    }

    public void setViewState(InfoBean support){
        // A null bean hides the whole panel, and a non-null one makes it visible again, so the
        // same view can switch between the two states.
        if(support==null){
            setVisibility(GONE);
            return;
        }else{
            setVisibility(VISIBLE);
            title.setText(support.getTitle());

            // Each count is written as the raw value with "%" appended, so 40 becomes "40%".
            leftCount.setText(support.getShome_fav()+"%");
            rightCount.setText(support.getSaway_fav()+"%");
            StringBuffer leftBuffer = new StringBuffer();
            ArrayList<InfoBean.ListBean> listBeans = support.getList();

            // The left column uses entry 0 and the right column uses entry 1; a list with one
            // entry fills only the left column.
            if(listBeans!=null&&listBeans.size()>0){
                String[] str = listBeans.get(0).getC();
                String [] href_txt=listBeans.get(0).getHref_txt();
                String href_txt_tag="";
                int str_length=0;
                if(str!=null&&str.length>0){
                    int i=0;
                    for (; i < str.length; i++) {
                        leftBuffer.append(i + 1 + "、");
                        // href_txt_tag is not reset between items, so when href_txt is shorter
                        // than c the last link text repeats. For example, c = [A, B] and href_txt
                        // = [x] give "1、Ax", a blank line, then "2、Bx".
                        if(href_txt!=null&&href_txt.length>i)
                            href_txt_tag = href_txt[i];
                        leftBuffer.append(str[i]+href_txt_tag);
                        if (i < str.length - 1) {
                            leftBuffer.append("\n\n");
                        }
                    }
                    // Each item reads strCheck[i], so the href array is expected to hold an entry
                    // for every item in c.
                    final String[] strCheck = listBeans.get(0).getHref();
                    if ( listBeans.get(0).getHref()!=null&& listBeans.get(0).getHref().length>0) {
                        SpannableString spannableString = new SpannableString(leftBuffer.toString());
                        // leftSpanBuffer rebuilds the items with the same blank-line separators. Its
                        // length after item i is where that item's click span ends, and the
                        // previous end is where it starts. For example, "1、A" gives the span
                        // [0,3).
                        StringBuffer leftSpanBuffer = new StringBuffer();
                        String href_txt_tag2="";
                        for (i=0; i < str.length; i++) {
                            leftSpanBuffer.append(i + 1 + "、");
                            leftSpanBuffer.append(str[i]);
                            if(href_txt!=null&&href_txt.length>i)
                                href_txt_tag2 = href_txt[i];
                            leftSpanBuffer.append(href_txt_tag2);
                            if (i < str.length - 1) {
                                leftSpanBuffer.append("\n\n");
                                if(!TextUtils.isEmpty(href_txt_tag))
                                    href_txt_tag2+="\n\n";
                            }
                            Logger.i("info", "====str_length=" + str_length + ";;leftBuffer.length()=" + leftSpanBuffer.length()+"===jump——url="+strCheck[i]);
                            // Each click span receives the buffer text up to and including this
                            // item, not only the item itself, together with href[i].
                            TVClickableSpan clickSpan = new TVClickableSpan(mContext, leftSpanBuffer.toString(), strCheck[i]);
                            spannableString.setSpan(clickSpan, str_length, leftSpanBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The underline is measured back from the buffer's end by the length
                            // of href_txt_tag2. It therefore covers the link text, plus the
                            // separator when "\n\n" was added to href_txt_tag2 above, and an empty
                            // tag gives an empty underline range.
                            int no_href_txt_lenght = leftSpanBuffer.length()-href_txt_tag2.length();
                            spannableString.setSpan(new UnderlineSpan(), no_href_txt_lenght, leftSpanBuffer.length(), 0);
                            str_length = leftSpanBuffer.length();
                        }
                        leftText.setText(spannableString );
                        // LinkMovementMethod routes taps to the ClickableSpans; without it the
                        // spans draw but do not respond.
                        leftText.setMovementMethod(LinkMovementMethod.getInstance());
                    }else{
                        // Without hrefs, the column shows the same numbered text, but nothing in
                        // it is clickable or underlined.
                        leftText.setText(leftBuffer.toString());
                    }
                }

                if (listBeans.size() < 2) return;
                StringBuffer rightBuffer = new StringBuffer();
                // The right column repeats the left column's steps using entry 1 and its own
                // href_txt and href arrays.
                str = listBeans.get(1).getC();
                String [] href_txt_right=listBeans.get(1).getHref_txt();
                String href_txt_tag_right="";
                if(str!=null&&str.length>0){
                    int i=0;
                    for (; i < str.length; i++) {
                        rightBuffer.append(i + 1 + "、");
                        if(href_txt_right!=null&&href_txt_right.length>i)
                            href_txt_tag_right = href_txt_right[i];
                        rightBuffer.append(str[i]+href_txt_tag_right);
                        if (i < str.length - 1) {
                            rightBuffer.append("\n\n");
                        }
                    }
                    // str_length still holds the left column's last end offset, so it is reset
                    // before spans are placed in the right column's own string.
                    str_length=0;
                    final String[] strCheck = listBeans.get(1).getHref();
                    if ( listBeans.get(1).getHref()!=null&& listBeans.get(1).getHref().length>0) {
                        SpannableString spannableString = new SpannableString(rightBuffer.toString() );
                        StringBuffer rightSpanBuffer =new StringBuffer();
                        String href_txt_tag2="";
                        for (i = 0; i < str.length; i++) {
                            rightSpanBuffer.append((i+1)+ "、");
                            rightSpanBuffer.append(str[i]);
                            if(href_txt_right!=null&&href_txt_right.length>i)
                                href_txt_tag2 = href_txt_right[i];
                            rightSpanBuffer.append(href_txt_tag2);
                            if (i < str.length - 1) {
                                rightSpanBuffer.append("\n\n");
                                if(!TextUtils.isEmpty(href_txt_tag_right))
                                    href_txt_tag2+="\n\n";
                            }
                            Logger.i("info", "====str_length=" + str_length + ";;leftBuffer.length()=" + rightSpanBuffer.length()+"===jump——url="+strCheck[i]);
                            TVClickableSpan clickSpan = new TVClickableSpan(mContext, rightSpanBuffer.toString(), strCheck[i]);
                            spannableString.setSpan(clickSpan, str_length, rightSpanBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int no_href_txt_lenght = rightSpanBuffer.length()-href_txt_tag2.length();
                            spannableString.setSpan(new UnderlineSpan(), no_href_txt_lenght, rightSpanBuffer.length(), 0);
                            str_length = rightSpanBuffer.length();
                        }
                        rightText.setText(spannableString );
                        rightText.setMovementMethod(LinkMovementMethod.getInstance());
                    }else{
                        rightText.setText(rightBuffer.toString());
                    }
                }

            }
        }
    }


}
