/*
 * Reusable title bar that inflates its own layout showing a title, a back area and two right-side
 * controls. Tapping the back area finishes the hosting Activity directly. The right image and the
 * right text pass taps to listener fields that the owner fills through setClickTitleRight1 and
 * setClickTitleRight2. Each handler reads its field at tap time, so whichever listener was set
 * last is the one that runs.
 */
package com.valsanor.photocompression.customView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsanor.photocompression.R;

/**
 * 实现界面布局标题栏的通用性，自由添加返回键和右侧按键
 */
public class TitleBackBar extends LinearLayout {

    public TextView titleText;
    public ImageView rightImage1;
    public TextView rightText2;
    public RelativeLayout backLayout;

    public interface BackClickListener {
    }
    public BackClickListener clickTitleBack;


    public interface RightOneClickListener {
        void onRightOneClick();
    }
    public RightOneClickListener clickTitleRight1;



    public interface RightTwoClickListener {
        void onRightTwoClick();
    }
    public RightTwoClickListener clickTitleRight2;



    /**
     * 加载标题栏布局并设置返回键与右侧按键的点击事件
     * @param context
     * @param attrs
     */
    public TitleBackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout's children to the bar, so the
        // findViewById lookups below only work after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.titlebackbar, this);
        titleText = (TextView) findViewById(R.id.titlebackbar_titletext);
        backLayout = (RelativeLayout) findViewById(R.id.titlebackbar_back);
        rightText2=(TextView)findViewById(R.id.titlebackbar_righttext);
        rightImage1=(ImageView)findViewById(R.id.titlebackbar_rightimage);
        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.titlebackbar_rightlayout);

        // The cast assumes the bar was created with an Activity context; any other Context makes
        // the tap throw ClassCastException.
        backLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();

            }
        });

         rightImage1.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Called without a null check, so setClickTitleRight1 must be called before the
                 // image can be tapped, or this throws NullPointerException.
                 clickTitleRight1.onRightOneClick();
             }
         });

        rightText2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Likewise, setClickTitleRight2 must be called before the right text is tapped.
                clickTitleRight2.onRightTwoClick();
            }
        });
    }

    /**
     * 设置返回键的监听器
     */
    public void setClickTitleBack(BackClickListener clickTitleBack) {
        this.clickTitleBack = clickTitleBack;
    }
    public BackClickListener getClickTitleBack() {
        return clickTitleBack;
    }

    public void setClickTitleRight1(RightOneClickListener clickTitleRight) {
        this.clickTitleRight1 = clickTitleRight;
    }
    public RightOneClickListener getClickTitleRight1() {
        return clickTitleRight1;
    }

    /**
     * 设置TitleBar 右侧的二号键的点击事件
     * @param clickTitleRight2
     */
    public void setClickTitleRight2(RightTwoClickListener clickTitleRight2) {
        this.clickTitleRight2 = clickTitleRight2;
    }

    public RightTwoClickListener getClickTitleRight2() {
        return clickTitleRight2;
    }



    /**
     * 设置右侧Image 为图片
     * @param resid
     */
    public void setRight1Image(int resid){rightImage1.setImageResource(resid);}

    /**
     * 设置TitleBar的标题文字
     * @param text
     */
    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * 隐藏掉右侧的text
     */
    public final void hideRightText2(){
        // GONE rather than INVISIBLE removes the text from layout, so it no longer takes space in
        // the bar.
        rightText2.setVisibility(GONE);
    }

}
