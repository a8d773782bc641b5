/*
 * Shows the order list as four swipeable tabs, each backed by a MetOrderFragment created with its
 * tab's index. initUI fills two parallel lists, one of titles and one of fragments, hands both to
 * a ViewPagerFragmentAdapter, links the pager to the TabLayout and colors the tabs from the
 * current theme. The view fields are filled by MetOrderActivity_ViewBinding, which also routes
 * taps on black to onViewClicked.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.king.base.adapter.ViewPagerFragmentAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.frament.mine.MetOrderFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/********************
 *订单列表
 ********************/
public class MetOrderActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView black;
    TextView title;
    LinearLayout line_head;

    //需要用一个容器装我的Fragment
    private List<Fragment> listData;
    //需要用一个容器装我的标题
    private List<CharSequence> listTitle;
    //适配器
    private ViewPagerFragmentAdapter fragmentAdapter;

    Unbinder unbinder;

    private Map<String, String> map = new HashMap<>();

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Builds the tabs once. After the adapter is set, the pager opens on index 1, the 待发货 tab. An
     * offscreen limit of 3 with four pages keeps every fragment alive while swiping.
     * setupWithViewPager takes its tab labels from the adapter's titles, so it runs after
     * setAdapter. Unselected tab text is colorTextG3, while the selected text and the indicator
     * use the theme color.
     */
    @Override
    public void initUI() {
        title.setText("订单列表");
        black.setVisibility(View.VISIBLE);

        // Titles and fragments must be added in pairs and in the same order, because the adapter
        // matches them by position.
        listTitle = new ArrayList<>();
        listData = new ArrayList<>();

        listTitle.add("全部");
        // Each fragment's argument equals its tab position, from 0 for 全部 to 3 for 已完成.
        listData.add(MetOrderFragment.newInstance(0));
        listTitle.add("待发货");
        listData.add(MetOrderFragment.newInstance(1));
        listTitle.add("已发货");
        listData.add(MetOrderFragment.newInstance(2));
        listTitle.add("已完成");
        listData.add(MetOrderFragment.newInstance(3));


        //创建Adapter
        fragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), listData, listTitle);
        //给ViewPager设置适配器
        viewPager.setAdapter(fragmentAdapter);

        //默认显示待发货
        viewPager.setCurrentItem(1);

        //ViewPager缓存页数
        viewPager.setOffscreenPageLimit(3);
        //将ViewPager与TabLayout关联
        tabLayout.setupWithViewPager(viewPager);

        //指示文字选择颜色
        tabLayout.setTabTextColors(context.getResources().getColor(R.color.colorTextG3), context.getResources().getColor(SPStorage.getCurrentThemeColor()));
        //下标选择颜色
        tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_metorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills tabLayout, viewPager, black, title and line_head through
        // MetOrderActivity_ViewBinding and installs the click handler on black.
        ButterKnife.bind(this);
    }

    /**
     * Called by the binding when black is tapped, and closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
