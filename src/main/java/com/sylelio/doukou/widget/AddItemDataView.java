/*
 * Custom frame that shows a stack of rows, each an optional title plus a content text, appended
 * one at a time into a container inside an inflated layout. The text size, title and content
 * colours and the gap between rows are read from XML attributes once in the constructor and
 * applied to every row added later. curItemNum counts rows since the last clear, so only rows
 * after the first get a top gap. clearAllViews resets both the rows and the counter.
 */
package com.sylelio.doukou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelio.doukou.R;

public class AddItemDataView extends FrameLayout {

    /**
     * Counts rows added since the last clear and is used only to decide whether a new row gets top
     * padding.
     */
    private int curItemNum = 0;

    private LinearLayout containerLl;

    private View backView;

    private int titleColor , contentColor;

    /**
     * lineHeight is the row gap in pixels. viewTextSize is held in sp because
     * TextView.setTextSize(float) treats its value as sp.
     */
    private float lineHeight,viewTextSize;

    private Context mContext;

    public AddItemDataView(@NonNull Context context) {
        this(context,null);
    }

    public AddItemDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddItemDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddItemDataView);
        // The fallback of 10 is taken as raw pixels, not dp.
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.AddItemDataView_line_height, 10);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The attribute arrives in pixels and is divided back to sp. For example, 42px at a
        // scaledDensity of 3 gives 14, the same as the default.
        viewTextSize = typedArray.getDimension(R.styleable.AddItemDataView_view_text_size, 14 * scaledDensity) / scaledDensity;
        contentColor = typedArray.getColor(R.styleable.AddItemDataView_content_color, context.getResources().getColor(R.color.c66));
        titleColor = typedArray.getColor(R.styleable.AddItemDataView_title_color, context.getResources().getColor(R.color.c99));
        typedArray.recycle();

        mContext = context;

        initView();
    }

    private void initView() {
        // Because this view is the root and attachToRoot is true, inflate returns the root itself,
        // so backView is this frame with the layout added as its child.
        backView = LayoutInflater.from(mContext).inflate(R.layout.add_item_data_layout, this);
        containerLl = backView.findViewById(R.id.add_item_container_ll);
    }

    public void addItemView(String content) {
        addItemView(null, content);
    }

    public void addItemView(String title, String content) {
        addItemView(title, content, null, false);
    }
    public void addItemView(String title, String content,boolean isOneLine) {
        addItemView(title, content, null, isOneLine);
    }

    public void addItemView(String title, String content,String contentColor,boolean isOneLine) {
        // The row is inflated without attaching so it can be added to the container instead of to
        // this frame.
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_item_data_item_layout, this, false);
        TextView titleTv = view.findViewById(R.id.item_data_title_tv);
        TextView contentTv = view.findViewById(R.id.item_data_content_tv);

        // The title view is made visible and styled only for a non-empty title. Otherwise it keeps
        // whatever visibility the row layout gives it.
        if (title != null && title.length() != 0){
            titleTv.setVisibility(VISIBLE);
            titleTv.setText(title);
            titleTv.setTextSize(viewTextSize);
            titleTv.setTextColor(titleColor);
        }

        contentTv.setText(content);
        contentTv.setTextSize(viewTextSize);
        // End ellipsizing takes effect only in single-line mode. With isOneLine false, the content
        // wraps.
        if (isOneLine){
            contentTv.setEllipsize(TextUtils.TruncateAt.END);
        }
        contentTv.setSingleLine(isOneLine);

        // This parameter shadows the field. A non-empty string goes through Color.parseColor,
        // which throws IllegalArgumentException for text it cannot parse.
        if (contentColor != null && !contentColor.isEmpty()){
            contentTv.setTextColor(Color.parseColor(contentColor));
        }else {
            contentTv.setTextColor(this.contentColor);
        }

        // The first row gets no top gap, so the gap only ever separates rows.
        if (curItemNum != 0) {
            view.setPadding(0, (int) lineHeight, 0, 0);
        }

        containerLl.addView(view);
        curItemNum++;
    }

    /**
     * Colours content from start (inclusive) to end (exclusive) with colorStr. For content "Total
     * 12", start 6 and end 8 colour only "12". Indices outside the content make setSpan throw.
     */
    public void addItemView(String title, String content,String colorStr,int start,int end) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_item_data_item_layout, this, false);
        TextView titleTv = view.findViewById(R.id.item_data_title_tv);
        TextView contentTv = view.findViewById(R.id.item_data_content_tv);

        if (title != null && !title.isEmpty()){
            titleTv.setVisibility(VISIBLE);
            titleTv.setText(title);
            titleTv.setTextSize(viewTextSize);
            titleTv.setTextColor(titleColor);
        }

        SpannableString spannableString = new SpannableString(content);
        contentTv.setTextSize(viewTextSize);
        contentTv.setTextColor(this.contentColor);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannableString);

        if (curItemNum != 0) {
            view.setPadding(0, (int) lineHeight, 0, 0);
        }

        containerLl.addView(view);
        curItemNum++;
    }


    /**
     * Resetting the counter means the next row added is treated as the first and gets no top gap.
     */
    public void clearAllViews(){
        containerLl.removeAllViews();
        curItemNum = 0;
    }
}
