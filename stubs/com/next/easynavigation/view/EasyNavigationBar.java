/*
 * Shows a tab's fragment by adding it under the tag "tab" plus its index the first time that tab
 * is chosen, and by hiding or showing it after that. On each change it recolours the icon and
 * title of every tab.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Stand-in for the EasyNavigation library's bar: a content area showing one fragment at a time
 * above a row of tabs (icon and title), a tap on a tab showing its fragment.
 */
public class EasyNavigationBar extends LinearLayout {
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#999999");
    private static final int SELECT_TEXT_COLOR = Color.parseColor("#28B0AE");
    private static final String TAG = "tab";

    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;

    private FrameLayout contentLayout;
    private ImageView[] iconViews;
    private TextView[] titleViews;
    private boolean[] added;
    private int selectedIndex = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Lays out the content area and the tabs, and shows the first tab's fragment. Tab fragments the
     * system restored after a re-creation are removed first, so only the given ones stay.
     */
    public EasyNavigationBar build() {
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG + i);
            if (fragment != null) {
                restored.remove(fragment);
            }
        }
        restored.commitNow();
        removeAllViews();
        contentLayout = new FrameLayout(getContext());
        contentLayout.setId(View.generateViewId());
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout tabLayout = new LinearLayout(getContext());
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int count = titleItems.length;
        iconViews = new ImageView[count];
        titleViews = new TextView[count];
        added = new boolean[count];
        int iconSize = dp(24);
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(4), 0, dp(4));
            iconViews[i] = new ImageView(getContext());
            tab.addView(iconViews[i], new LayoutParams(iconSize, iconSize));
            titleViews[i] = new TextView(getContext());
            titleViews[i].setText(titleItems[i]);
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(titleViews[i]);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
        return this;
    }

    private void select(int index) {
        if (index == selectedIndex) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i != index && added[i]) {
                transaction.hide(fragmentList.get(i));
            }
        }
        if (added[index]) {
            transaction.show(fragmentList.get(index));
        } else {
            transaction.add(contentLayout.getId(), fragmentList.get(index), TAG + index);
            added[index] = true;
        }
        transaction.commit();
        selectedIndex = index;
        for (int i = 0; i < titleViews.length; i++) {
            iconViews[i].setImageResource(i == index ? selectIconItems[i] : normalIconItems[i]);
            titleViews[i].setTextColor(i == index ? SELECT_TEXT_COLOR : NORMAL_TEXT_COLOR);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
