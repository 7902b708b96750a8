/*
 * Compound row inflated from item_head_title, with an optional head image, a title, a content line
 * and a right icon. The constructor finds the child views and applies text sizes and colors from
 * the title_content_view attributes, and the setters change them later. Clicks on the inner
 * rel_item_title_content layout go to the listener set through OnItemClickListener.
 */
package com.eltavia.everyday.reader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridario.book.reader.free.R;

public class HeadTitleView extends RelativeLayout {
    private ImageView mRightIcon;
    private TextView mTitle;
    private TextView mContent;
    private ImageView mHead;
    private RelativeLayout mRelativeLayout;
    private OnItemClickListener listener;

    /**
     * The listener is read when a click happens, so it may be set or replaced at any time after
     * construction; null disables forwarding.
     */
    public void OnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public void setTitleAndContent(String title, String content, int rightIcon){
        mTitle.setText(title);
        mContent.setText(content);
        // rightIcon is passed straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
        mRightIcon.setVisibility(rightIcon);
    }

    public void setHeadAndTitle(int imgHead, String head, int rightIcon){
        mTitle.setText(head);
        // A resource id of 0 hides the head image; any other value is shown as its drawable.
        if (imgHead==0){
            mHead.setVisibility(GONE);
        }else {
            mHead.setImageResource(imgHead);
        }
        mRightIcon.setVisibility(rightIcon);
    }

    public void setHeadAndTitle(int imgHead, String head,String content, int rightIcon){
        mTitle.setText(head);
        if (imgHead==0){
            mHead.setVisibility(GONE);
        }else {
            mHead.setImageResource(imgHead);
        }
        mContent.setText(content);
        mRightIcon.setVisibility(rightIcon);
    }

    public void setTitleColor(int color){
        mTitle.setTextColor(color);
    }
    public void setContentColor(int colr){
        mContent.setTextColor(colr);
    }
    /**
     * TextView.setTextSize(float) reads the value in sp, unlike the pixel sizes applied from XML
     * in the constructor.
     */
    public void setTitleSize(float size){
        mTitle.setTextSize(size);
    }
    public void setContentSize(float size){
        mContent.setTextSize(size);
    }
    public void setContent(String content){
        mContent.setText(content);
    }
    public HeadTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated layout as children of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_title, this);
        mHead=findViewById(R.id.iv_head);
        mTitle = view.findViewById(R.id.tv_title);
        mContent = view.findViewById(R.id.tv_content);
        mRightIcon = view.findViewById(R.id.iv_right_arrow);
        mRelativeLayout=findViewById(R.id.rel_item_title_content);
        mRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(view);
                }
            }
        });
        TypedArray rightIcon = context.obtainStyledAttributes(attrs, R.styleable.title_content_view);
        // Index 1 is the title size, 3 the content size, 2 the title color and 0 the content
        // color; getDimension returns pixels, hence COMPLEX_UNIT_PX below.
        float titleSize = rightIcon.getDimension(1, 0);
        float contentSize = rightIcon.getDimension(3, 0);
        int titleColor = rightIcon.getColor(2, 0x38ad5a);
        int contentColor = rightIcon.getColor(0, 0x38ad5a);
        // Each value is applied only when the attribute is set, so the defaults passed above are
        // never used.
        if (rightIcon.hasValue(1)) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (rightIcon.hasValue(3)) {
            mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        }
        if (rightIcon.hasValue(2)) {
            mTitle.setTextColor(titleColor);
        }
        if (rightIcon.hasValue(0)) {
            mContent.setTextColor(contentColor);
        }
        rightIcon.recycle();
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
