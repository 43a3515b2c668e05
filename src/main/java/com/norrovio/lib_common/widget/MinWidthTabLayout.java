/*
 * A TabLayout whose minimum scrollable tab width is overwritten through reflection after each
 * constructor runs.
 */
package com.norrovio.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class MinWidthTabLayout extends TabLayout {
    public MinWidthTabLayout(Context context) {
        super(context);
        initWidth();
    }

    public MinWidthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidth();
    }

    public MinWidthTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidth();
    }

    private void initWidth(){
        try {
            Field field = TabLayout.class.getDeclaredField("scrollableTabMinWidth");
            field.setAccessible(true);
            // The private field receives 20 as is, with no dp conversion. On any reflection
            // failure, the stack trace is printed and TabLayout's own minimum stays.
            field.set(this,20);
            field.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
