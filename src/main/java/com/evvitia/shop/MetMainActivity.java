/*
 * Shows a four-page tab screen on the activity_main layout with the m3 tab hidden, binding views
 * through ButterKnife and switching pages from tab clicks. The pages are HomehtmlFragment,
 * NewsFragment, MsgsFragment and MineFragment. Each page selection restyles the tabs in
 * hintTabWithVisiTab, which uses shop-themed resources for the pressed tab and the shared normal
 * resources on reset. Two Back presses within two seconds finish the activity.
 */
package com.evvitia.shop;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbenex.shop.common.adapter.TabFragmentPagerAdapter;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.view.SlidingViewPager;
import com.evvitia.shop.mvp.frament.mine.MineFragment;
import com.evvitia.shop.mvp.frament.news.HomehtmlFragment;
import com.evvitia.shop.mvp.frament.news.MsgsFragment;
import com.evvitia.shop.mvp.frament.news.NewsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MetMainActivity extends AppCompatActivity {

    SlidingViewPager viewPager;
    ImageView tabview_icon1, tabview_icon2, tabview_icon4, tabviewIcon3, tabview_icon5;
    TextView tabtxtview1, tabtxtview2, tabtxtview4,tabtxtview5, tabtxtview3;
    LinearLayout m3;
    /**
     * Indexes follow initView: 0 HomehtmlFragment, 1 NewsFragment, 2 MsgsFragment, 3 MineFragment.
     */
    final List<Fragment> mTabChilds = new ArrayList<>(4);
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    private Unbinder mUnbinder;
    private int type=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
        setContentView(R.layout.activity_main);
        // Binding after setContentView lets the lookups find the inflated views; initView needs
        // the bound fields, m3 included.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        // GONE removes the m3 tab from the layout, leaving four tabs for four pages; its branch in
        // onViewClicked does nothing.
        m3.setVisibility(View.GONE);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setNoScroll(true);
        mTabChilds.add(HomehtmlFragment.newInstance());
        mTabChilds.add(NewsFragment.newInstance());
        mTabChilds.add(MsgsFragment.msgInstance());
        mTabChilds.add(MineFragment.newInstance());
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mTabChilds);
        // The adapter is attached on a later pass of the main message loop, after onCreate
        // returns; no start index is set, so the pager begins at page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setAdapter(mTabFragmentPagerAdapter);
                mTabFragmentPagerAdapter.notifyDataSetChanged();
            }
        }, 0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Starts at 0 to match the first page shown, so the first selection resets tab 0.
            int pIndex = 0;

            @Override
            public void onPageSelected(int position) {
                hintTabWithVisiTab(position, pIndex);
                pIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


        });
        // Tab 0 is styled here because hintTabWithVisiTab is not reached for the starting page,
        // and it would change nothing anyway with new and old both 0.
        tabtxtview1.setTextColor(getResources().getColor(R.color.shoptheme_color));
        tabview_icon1.setImageResource(R.mipmap.shoptab_recommend_pressed);
    }

    /**
     * Presses the newIndex tab with shoptheme_color and resets the oldIndex tab to
     * text_color_dark; equal indexes change nothing, and an index outside 0 to 3 is skipped in its
     * switch. Page 2 uses tabview_icon5 and tabtxtview5, and page 3 uses tabview_icon4 and
     * tabtxtview4. So moving from page 1 to page 2 presses tabview_icon5 and resets tabview_icon2.
     */
    private void hintTabWithVisiTab(int newIndex, int oldIndex) {
        if (newIndex != oldIndex) {
            switch (newIndex) {
                case 0:
                    tabview_icon1.setImageResource(R.mipmap.shoptab_recommend_pressed);
                    tabtxtview1.setTextColor(getResources().getColor(R.color.shoptheme_color));
                    break;
                case 1:
                    tabview_icon2.setImageResource(R.mipmap.shopnew_iconi);
                    tabtxtview2.setTextColor(getResources().getColor(R.color.shoptheme_color));
                    break;
                case 2:
                    tabview_icon5.setImageResource(R.mipmap.merchantmsg);
                    tabtxtview5.setTextColor(getResources().getColor(R.color.shoptheme_color));
                    break;
                case 3:
                    tabview_icon4.setImageResource(R.mipmap.shopmine_iconi);
                    tabtxtview4.setTextColor(getResources().getColor(R.color.shoptheme_color));
                    break;
                default:
                    break;
            }
            switch (oldIndex) {
                case 0:
                    tabview_icon1.setImageResource(R.mipmap.tab_recommend_normal);
                    tabtxtview1.setTextColor(getResources().getColor(R.color.text_color_dark));
                    break;
                case 1:
                    tabview_icon2.setImageResource(R.mipmap.new_icon);
                    tabtxtview2.setTextColor(getResources().getColor(R.color.text_color_dark));
                    break;
                case 2:
                    tabview_icon5.setImageResource(R.mipmap.msgdefault);
                    tabtxtview5.setTextColor(getResources().getColor(R.color.text_color_dark));
                    break;
                case 3:
                    tabview_icon4.setImageResource(R.mipmap.mine_icon);
                    tabtxtview4.setTextColor(getResources().getColor(R.color.text_color_dark));
                    break;
                default:
                    break;
            }
        }
    }

    private void initState() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so the flag is added only there and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    /**
     * Static to this class, so it is shared by all MetMainActivity instances; it is true only in
     * the two seconds after a first Back press.
     */
    private static Boolean isExit = false;

    /**
     * A first press shows the toast, and a Timer clears isExit after 2000 ms on its own thread; a
     * press within that window finishes. Presses at 0 and 1200 ms exit, while at 0 and 2300 ms the
     * second press only shows the toast again.
     */
    private void exitBy2Click() {
        final Timer tExit;
        if (isExit == false) {
            isExit = true;
            ShowToast.showToast(this, "再按一次退出程序");
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // Ends the Timer's thread, which would otherwise wait on for more tasks.
                    tExit.cancel();
                }
            }, 2000);

        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Tab ids map to pages out of name order: m1 to 0, m2 to 1, m5 to 2 and m4 to 3; m3 is hidden
     * and ignored. Switches are unanimated, and a change of page fires onPageSelected, which
     * restyles the tabs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m1:
                type = 0;
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.m2:
                type = 3;
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.m3:
                break;
            case R.id.m4:
                type = 2;
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.m5:
                type = 1;
                viewPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }


}
