/*
 * Shows one emoticon set as a row of swipeable grid pages, with a TabLayout whose tabs act as page
 * dots. bindData only stores the set. bindDataToView, called later, cuts the list into pages whose
 * size comes from getRow times getLine, builds a RecyclerView per page, and hands them to the
 * inner PagerAdapter. Grid size and gaps come from the display width, the default keyboard height
 * from Utils, and dimension resources. The item listener must be set before bindDataToView,
 * because each page adapter gets a copy of it at build time.
 */
package com.calnelin.keyboard.emoticon.view;

import android.content.Context;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnelin.keyboard.R;
import com.calnelin.keyboard.emoticon.EmoticonBean;
import com.calnelin.keyboard.emoticon.EmoticonSetBean;
import com.calnelin.keyboard.utils.Utils;

import java.util.ArrayList;

public class EmojiconRecyclerViews extends FrameLayout {


    ViewPager viewPager;//子页
    TabLayout tabLayout;//标签区

    /**
     * Copied into each page adapter when the pages are built, so changing it after bindDataToView
     * has run does not reach the existing pages.
     */
    IView mOnItemListener;

    /**
     * One RecyclerView per page, in page order; the inner adapter reads from it by position and
     * keeps the same views for the life of this layout.
     */
    private ArrayList<View> mEmoticonPageViews = new ArrayList<>();
    private EmoticonsViewPagerAdapter mEmoticonsViewPagerAdapter;

    public EmojiconRecyclerViews(Context context) {
        super(context);
        initView();
    }

    public EmojiconRecyclerViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiconRecyclerViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must be set through bindData before bindDataToView runs, since that method reads it without
     * a null check.
     */
    EmoticonSetBean emoticonSetBean;

    public void bindData(EmoticonSetBean emoticonSetBean) {
        this.emoticonSetBean = emoticonSetBean;


    }

    /**
     * Set after the first run even when the list is null, so pages are built at most once and
     * later bindData calls do not rebuild them.
     */
    private boolean bindDataToView;
    public void bindDataToView() {

        Log.d("wang", "bindDataToView-->");
        if (!bindDataToView) {
            ArrayList<EmoticonBean> emoticonList = emoticonSetBean.getEmoticonList();

            int row = getRow();
            int line = getLine();

            if (emoticonList != null) {
                int emoticonSetSum = emoticonList.size();
                // One grid cell per page is kept for the delete entry when the set shows it; for
                // example, 7 by 3 cells with a delete button leave 20 emoticons per page.
                int del = emoticonSetBean.isShowDelBtn() ? 1 : 0;
                int everyPageMaxSum = row * line - del;//每页最大数量
                int pageSum = getPageCount(emoticonSetBean);
                for (int i = 0; i < pageSum; i++) {
                    // With 20 per page and 45 emoticons, pages start at 0, 20 and 40, and the
                    // inner loop stops at the list end, so the third page holds only 5.
                    int start = i * everyPageMaxSum;

                    ArrayList<EmoticonBean> emoticonBeanArrayList = new ArrayList<>();
                    for (int j = start; j < start + everyPageMaxSum && j < emoticonSetSum; j++) {
                        emoticonBeanArrayList.add(emoticonList.get(j));
                    }



                    //有删除按钮的，将按钮最后显示在当前页
                    if (emoticonSetBean.isShowDelBtn()) {
                        // Added after the page's emoticons, so on a short last page it sits right
                        // after the last emoticon rather than in the final cell.
                        emoticonBeanArrayList.add(new EmoticonBean(1L, "drawable://icon_del", null, null));
                    }

                    RecyclerView recyclerView = new RecyclerView(this.getContext());
                    // getRow's value is used as the span count, so it is the number of columns in
                    // each grid.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), row, GridLayoutManager.VERTICAL, false);
                    RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(row, getHorizontalSpace(row), getVerticalSpace(line), true);

                    EmoticonsRecyclerAdapter emoticonsRecyclerAdapter = new EmoticonsRecyclerAdapter(emoticonBeanArrayList);

                    recyclerView.setLayoutManager(gridLayoutManager);

                    recyclerView.addItemDecoration(itemDecoration);
                    emoticonsRecyclerAdapter.setOnItemListener(mOnItemListener);

                    recyclerView.setAdapter(emoticonsRecyclerAdapter);

                    mEmoticonPageViews.add(recyclerView);

                }

                mEmoticonsViewPagerAdapter = new EmoticonsViewPagerAdapter();

                viewPager.setAdapter(mEmoticonsViewPagerAdapter);
                // setupWithViewPager creates one tab per page from the adapter count; the loop
                // then replaces each tab's look with the selector drawable.
                tabLayout.setupWithViewPager(viewPager);
                for (int i = 0; i < pageSum; i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {

                        tabAt.setIcon(getResources().getDrawable(R.drawable.indicator_point_selector));
                    }
                }
            }

            bindDataToView = true;
        }

        Log.d("wang", "bindDataToView-->end");
    }

    public void setOnItemListener(IView listener) {
        mOnItemListener = listener;
    }

    private boolean isPortrait() {

        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;

    }

    /**
     * Splits the width left over after the side padding and all items into row + 1 equal gaps, one
     * at each edge and one between items. Example: 1080 px wide, 20 px padding, 140 px items, 7
     * columns gives (1040 - 980) / 8 = 7 after integer division. Returns 0 when the items fill the
     * width.
     */
    private int getHorizontalSpace(int row) {

        int width = Utils.getDisplayWidthPixels(getContext())
                - (getResources().getDimensionPixelOffset(R.dimen.emoji_item_horizontal_padding)) * 2;

        int widthAll = getResources().getDimensionPixelOffset(R.dimen.emoji_item_width) * row;

        int interval;
        if (width > widthAll) {
            interval = (width - widthAll) / (row + 1);
        } else {
            interval = 0;
        }
        return interval;
    }

    private int getVerticalSpace(int line) {

        int pubWindowHeight = Utils.getDefKeyboardHeight(getContext());

        int emojiItemWidth = getResources().getDimensionPixelOffset(R.dimen.emoji_item_width);
        int barHeight = getResources().getDimensionPixelOffset(R.dimen.bar_height);
        int indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.indicator_height);
        int horizontalspitViewHeight = getResources().getDimensionPixelOffset(R.dimen.horizontalspit_view_height);

        int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.emoji_item_vertical_padding);

        // Same idea as getLine, but the height left after the grid's rows is shared into line + 1
        // gaps. With the getLine example, (618 - 4 * 140) / 5 = 11.
        int intervalHeight = (pubWindowHeight - barHeight - indicatorHeight
                - (line * emojiItemWidth)
                - horizontalspitViewHeight
                - 2 * verticalPadding) / (line + 1);

        if (intervalHeight <= 0) {
            intervalHeight = 0;
        }

        return intervalHeight;
    }

    private String getKeyForConfiguration(boolean portrait) {
        return "keyboard_height_" + portrait;
    }

    private void initView() {
        // Inflating with this as root attaches the layout to this view, so the returned view is
        // this and the lookups search the inflated children.
        View emoticonGridView  = LayoutInflater.from(getContext()).inflate(R.layout.emojicon_grid, this);

        viewPager = (ViewPager) emoticonGridView.findViewById(R.id.emoticon_child_page_view);
        tabLayout = (TabLayout) emoticonGridView.findViewById(R.id.emoticon_child_tab_view);
    }


    public int getPageCount(EmoticonSetBean item) {
        int pageSum = 0;
        if (item != null && item.getEmoticonList() != null) {
            int del = item.isShowDelBtn() ? 1 : 0;
            int everyPageMaxSum = getRow() * getLine() - del;//每页最大数量
            //将emoticonlist进行分页处理
            pageSum = (int) Math.ceil(((double) item.getEmoticonList().size()) / everyPageMaxSum);
        }
        return pageSum;

    }


    public int getRow() {
        int row;

        //通过计算的方式得到横向item数量
        int emojiconPaddingWidth = getResources().getDimensionPixelOffset(R.dimen.emoji_item_horizontal_padding);
        int emoticonItemWidth = getResources().getDimensionPixelOffset(R.dimen.emoji_item_width);

        int width = Utils.getDisplayWidthPixels(getContext());

        // Integer division floors, so a part-width column is dropped. Example: (1080 - 40) / 140 =
        // 7.
        row = (width - 2 * emojiconPaddingWidth) / (emoticonItemWidth);


        return row;
    }


    public int getLine() {
        int line;

        //通过计算的方式得到竖向item数量

        int barHeight = getResources().getDimensionPixelOffset(R.dimen.bar_height);
        int indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.indicator_height);

        int horizontalspitViewHeight = getResources().getDimensionPixelOffset(R.dimen.horizontalspit_view_height);
        int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.emoji_item_vertical_padding);
        int pubWindowHeight = Utils.getDefKeyboardHeight(getContext());

        int emojiItemWidth = getResources().getDimensionPixelOffset(R.dimen.emoji_item_width);

        // The item width also stands for the item height, so cells are treated as square. Example:
        // keyboard 800, bar 100, indicator 40, split 2, padding 20 gives (800 - 100 - 40 - 2 - 40)
        // / 140 = 4.
        line = (pubWindowHeight - barHeight - indicatorHeight - horizontalspitViewHeight - 2 * verticalPadding) / emojiItemWidth;


        return line;
    }

    private class EmoticonsViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mEmoticonPageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view rather than building a new one, so a page keeps its scroll
            // position and adapter across swipes.
            container.addView(mEmoticonPageViews.get(position));
            return mEmoticonPageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mEmoticonPageViews for reuse.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
