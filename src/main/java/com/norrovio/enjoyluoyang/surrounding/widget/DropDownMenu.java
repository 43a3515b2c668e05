package com.norrovio.enjoyluoyang.surrounding.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrovio.enjoyluoyang.surrounding.R;

import java.util.List;

/**
 * Filter bar over a content view: a row of headers, and under it the content. Tapping a header
 * opens its popup view over the content behind a dim mask; tapping it again, or the mask, closes
 * it. The views declared inside it in a layout become its content.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final View maskView;
    private final FrameLayout popupMenuViews;
    /**
     * The header whose popup is open, -1 when none is.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.drop_down_mask));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu(true));
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout come after the header row and the container: they move under
        // the popups.
        while (getChildCount() > 2) {
            View content = getChildAt(2);
            removeViewAt(2);
            containerView.addView(content, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Replaces the headers and their popups (same count and order). The content view joins the
     * menu unless it is already its content.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        closeMenu(false);
        tabMenuView.removeAllViews();
        popupMenuViews.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.home_tab));
            tab.setText(tabTexts.get(i));
            int position = i;
            tab.setOnClickListener(v -> switchMenu(position));
            tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            View popup = popupViews.get(i);
            if (popup.getParent() != null) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (contentView.getParent() != containerView) {
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            containerView.addView(contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void switchMenu(int position) {
        if (currentTabPosition == position) {
            closeMenu(true);
            return;
        }
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
    }

    /**
     * Closes the open popup, fading it out when animate is set.
     */
    public void closeMenu(boolean animate) {
        if (animate && popupMenuViews.getVisibility() == VISIBLE) {
            AlphaAnimation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(200);
            popupMenuViews.startAnimation(fade);
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }

    /**
     * Shows the header row again after goneDropDownMenu.
     */
    public void showDropDownMenu() {
        tabMenuView.setVisibility(VISIBLE);
    }

    /**
     * Hides the header row; the content stays.
     */
    public void goneDropDownMenu() {
        tabMenuView.setVisibility(GONE);
    }

    /**
     * Labels the header whose popup is open (nothing when none is).
     */
    public void setTabMenuText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /**
     * Labels the header whose popup is open, like setTabMenuText.
     */
    public void setStyle(String text) {
        setTabMenuText(text);
    }

    /**
     * The setTabColor methods mark the first to fourth header: a nonzero flag shows it in the
     * picked colour, 0 in the plain one. Headers the menu does not have are skipped.
     */
    public void setTabColor(int flag) {
        markTab(0, flag);
    }

    public void setTabColor2(int flag) {
        markTab(1, flag);
    }

    public void setTabColor3(int flag) {
        markTab(2, flag);
    }

    public void setTabColor4(int flag) {
        markTab(3, flag);
    }

    private void markTab(int index, int flag) {
        if (index < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(index)).setTextColor(ContextCompat.getColor(getContext(), flag != 0 ? R.color.scenic_desc : R.color.home_tab));
        }
    }
}
