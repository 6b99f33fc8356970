/*
 * Hosts an outer ViewPager with one page per emoticon set, and a TabLayout whose tabs show each
 * set's icon. setContents creates one EmojiconRecyclerViews per set, gives it the listener and the
 * set, and wraps all of them in EmojisPagerAdapter. A set's grid pages are only built when the
 * outer pager first creates that set's page, so sets that are never shown never build their grids.
 */
package com.calnelin.keyboard.emoticon.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calnelin.keyboard.R;
import com.calnelin.keyboard.emoticon.EmoticonSetBean;
import com.calnelin.keyboard.utils.EmoticonLoader;

import java.util.ArrayList;
import java.util.List;

public class EmoticonLayoutBranch extends RelativeLayout {

    /**
     * Kept so that setContents can create the child views and load tab icons with the same
     * context.
     */
    Context mContext;
    ViewPager epvContent;

    TabLayout epvTabLayout;

    IView mListener = null;

    public EmoticonLayoutBranch(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }

    public EmoticonLayoutBranch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(mContext);
    }

    public EmoticonLayoutBranch(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        mContext = context;
        init(mContext);
    }

    private void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.keyboard_bottom_emoticons_branch, this);

        epvContent = (ViewPager) findViewById(R.id.emoticon_page_view);
        epvTabLayout = (TabLayout) findViewById(R.id.emoticon_tab_view);


    }


    private List<EmoticonSetBean> mEmoticonSetBeanList;

    /**
     * 设置Emoticon Type
     */
    public void setContents(List<EmoticonSetBean> emoticonSetBeanList, IView listener) {

        Log.d("wang", "setContents-->");
        mEmoticonSetBeanList = emoticonSetBeanList;

        // Given to each set view before its grids exist, which matters because
        // EmojiconRecyclerViews copies the listener when it builds its pages.
        mListener = listener;

        // Built in the same order as the input list, so tab i, page i and set i always match.
        List<EmojiconRecyclerViews> emojiconRecyclerViewsList = new ArrayList<>(emoticonSetBeanList.size());

        for (EmoticonSetBean emoticonSetBean : emoticonSetBeanList) {

            EmojiconRecyclerViews recyclerView = new EmojiconRecyclerViews(mContext);

            recyclerView.setOnItemListener(mListener);
            recyclerView.bindData(emoticonSetBean);

            emojiconRecyclerViewsList.add(recyclerView);
        }

        EmojisPagerAdapter emojiconsPagerAdapter = new EmojisPagerAdapter(emojiconRecyclerViewsList);

        epvContent.setAdapter(emojiconsPagerAdapter);
        epvTabLayout.setupWithViewPager(epvContent);

        for (int i = 0; i < emojiconRecyclerViewsList.size(); i++) {

            TabLayout.Tab tabAt = epvTabLayout.getTabAt(i);
            EmoticonSetBean emoticonSetBean = emoticonSetBeanList.get(i);

            if (tabAt != null) {
                // The set's icon URI is resolved through EmoticonLoader; a missing tab is skipped
                // rather than failing.
                tabAt.setIcon(EmoticonLoader.getInstance(mContext).getDrawable(emoticonSetBean.getIconUri()));
            }
        }

        Log.d("wang", "setContents-->结束");
    }

    private class EmojisPagerAdapter extends PagerAdapter {

        private List<EmojiconRecyclerViews> emojiconRecyclerViewses;

        public EmojisPagerAdapter(List<EmojiconRecyclerViews> emojiconRecyclerViewses) {
            this.emojiconRecyclerViewses = emojiconRecyclerViewses;
        }

        @Override
        public int getCount() {
            return emojiconRecyclerViewses == null ? 0 : emojiconRecyclerViewses.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            EmojiconRecyclerViews emojiconRecyclerViews = emojiconRecyclerViewses.get(position);
            // Builds this set's pages the first time it is shown; the flag inside makes later
            // calls, after the page was destroyed and is created again, do nothing.
            emojiconRecyclerViews.bindDataToView();
            container.addView(emojiconRecyclerViews);

            return emojiconRecyclerViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching keeps the view in the list, so a set swiped back into view reuses its
            // built pages.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
