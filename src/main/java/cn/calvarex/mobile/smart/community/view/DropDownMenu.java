/*
 * Vertical layout with a row of equal-width text tabs, a thin line, and a frame that holds the
 * content view, a grey mask and a stack of popup menus. setDropDownMenu creates the mask and popup
 * frame and rebuilds all of it, resetting to no open tab, so it must run before any tab can be
 * tapped. Tapping a tab shows the popup with the same index at the top of the content, highlights
 * the tab and shows the mask; tapping the same tab or the mask closes it. current_tab_position is
 * the one state that ties the highlight, the visible popup and the mask together.
 */
package cn.calvarex.mobile.smart.community.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.activity.R;

import java.util.List;

/**
 * 下拉筛选菜单：上面一排标签，点标签在内容上方展开对应的菜单，点遮罩或再点标签收起
 */
public class DropDownMenu extends LinearLayout {
    private static final int TEXT_UNSELECTED = Color.parseColor("#111111");

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Created in setDropDownMenu, and null until then, together with maskView.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    //当前展开的标签，-1 为都收起
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        // The tab row height is fixed at 44dp.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#e6e6e6"));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param tabTexts    标签文字
     * @param popupViews  每个标签对应的菜单，顺序同 tabTexts
     * @param contentView 菜单下面的内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabMenuView.removeAllViews();
        // tabTexts and popupViews must have the same size and order, because tab i shows child i
        // of the popup frame.
        for (int i = 0; i < tabTexts.size(); i++) {
            // A 1px divider goes before every tab except the first, which puts tabs at even child
            // indices; getTab relies on this.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#e6e6e6"));
                LayoutParams lp = new LayoutParams(1, LayoutParams.MATCH_PARENT);
                lp.topMargin = lp.bottomMargin = dp(10);
                tabMenuView.addView(divider, lp);
            }
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setSingleLine();
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TEXT_UNSELECTED);
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        containerView.removeAllViews();
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.parseColor("#88888888"));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Child order in the frame sets the stacking: the mask sits above the content and the
        // popups above the mask, so the mask greys out the content but not the open menu.
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popupView : popupViews) {
            // Every popup starts hidden, and switchMenu shows one at a time.
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Reset because the old tab views were removed.
        current_tab_position = -1;
    }

    /**
     * 改变当前展开的标签的文字
     */
    public void setTabText(String text) {
        // Changes only the open tab's label; with no tab open it does nothing.
        if (current_tab_position != -1) {
            ((TextView) getTab(current_tab_position)).setText(text);
        }
    }

    public void closeMenu() {
        // The early return makes repeated closes harmless, including before any menu has been
        // opened.
        if (current_tab_position == -1) return;
        ((TextView) getTab(current_tab_position)).setTextColor(TEXT_UNSELECTED);
        popupMenuViews.getChildAt(current_tab_position).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        current_tab_position = -1;
    }

    /**
     * Tab i is child 2*i because a divider precedes every tab except the first; for example, tab 2
     * is child 4.
     */
    private View getTab(int position) {
        //标签之间隔着分割线
        return tabMenuView.getChildAt(position * 2);
    }

    private void switchMenu(int position) {
        // Tapping the open tab again toggles it closed.
        if (current_tab_position == position) {
            closeMenu();
            return;
        }
        // Closes any other open tab first, so only one popup and one highlight show at a time.
        closeMenu();
        current_tab_position = position;
        ((TextView) getTab(position)).setTextColor(getResources().getColor(R.color.drop_down_selected));
        // The popup index equals the tab index.
        popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }
}
