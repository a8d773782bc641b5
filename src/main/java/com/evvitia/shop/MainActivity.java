/*
 * Shows a five-page tab screen on a SlidingViewPager and, once the fine-location permission is
 * held, takes a location fix whose latitude and longitude go to SPStorage. onCreate sets the
 * window flag, binds views through ButterKnife, asks for the permission and builds the pager,
 * which opens at the page in the "tabindex" extra. Tab clicks reach onViewClicked, where three
 * tabs check SPStorage.getIsFirstUse and otherwise go through LoginActivity, and onActivityResult
 * turns those returns into page changes. Each page selection restyles the tabs in
 * hintTabWithVisiTab, and two Back presses within two seconds finish the activity.
 */
package com.evvitia.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorbenex.shop.common.adapter.TabFragmentPagerAdapter;
import com.lorbenex.shop.common.base.PermissionsChecker;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.view.SlidingViewPager;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.frament.mine.MineFragment;
import com.evvitia.shop.mvp.frament.news.HomehtmlFragment;
import com.evvitia.shop.mvp.frament.news.MsgsFragment;
import com.evvitia.shop.mvp.frament.news.NewsFragment;
import com.evvitia.shop.mvp.frament.news.ShopcarsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    SlidingViewPager viewPager;
    ImageView tabview_icon1, tabview_icon2, tabview_icon4,tabview_icon5,tabviewIcon3;
    TextView tabtxtview1, tabtxtview2, tabtxtview4,tabtxtview5,tabtxtview3;
    /**
     * Page order is set in initView: 0 HomehtmlFragment, 1 MsgsFragment, 2 NewsFragment, 3
     * ShopcarsFragment, 4 MineFragment; every page index in this class follows it.
     */
    final List<Fragment> mTabChilds = new ArrayList<>(5);
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    private Unbinder mUnbinder;
    private int type = 0;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private int REQUEST_LOCATION = 1;
    /**
     * With only one entry, onRequestPermissionsResult checks just grantResults[0]; the answer
     * comes back under REQUEST_LOCATION, which is matched there as the literal 1.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,};
    private PermissionsChecker mPermissionsChecker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses the bound fields.
        mUnbinder = ButterKnife.bind(this);
        mPermissionsChecker = new PermissionsChecker(this);
        // Location starts now if the permission is already held; otherwise it starts from
        // onRequestPermissionsResult, or not at all if the permission is refused.
        requestLocationPermission();
        initView();
    }

    private void initView() {
        viewPager.setOffscreenPageLimit(0);
        viewPager.setNoScroll(true);
        mTabChilds.add(HomehtmlFragment.newInstance());
        mTabChilds.add(MsgsFragment.msgInstance());
        mTabChilds.add(NewsFragment.newInstance());
        mTabChilds.add(ShopcarsFragment.msgInstance());
        mTabChilds.add(MineFragment.newInstance());

        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mTabChilds);
        setViewPagerItem(getIntent().getIntExtra("tabindex", 0));
        // The adapter is attached on a later pass of the main message loop, after onCreate
        // returns, so setViewPagerItem above has already put the start index into the pager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setAdapter(mTabFragmentPagerAdapter);
                mTabFragmentPagerAdapter.notifyDataSetChanged();
            }
        }, 0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Starting from the intent's start page makes the first switch reset the tab that
            // setViewPagerItem highlighted, rather than tab 0.
            int pIndex = getIntent().getIntExtra("tabindex", 0);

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
    }

    /**
     * setCurrentItem has no effect while a ViewPager has no adapter, so the support ViewPager's
     * private mCurItem field is written by reflection, and the adapter attached later in initView
     * starts from it. A reflection failure is printed, and the remaining calls still run.
     * hintTabWithVisiTab(index, 0) then presses the start tab and resets tab 0; for example,
     * tabindex 3 presses tabviewIcon3. With index 0 both arguments match, and no tab changes.
     */
    private void setViewPagerItem(int index) {
        Field field = null;
        try {
            Class<?> clas = Class.forName("android.support.v4.view.ViewPager");
            field = clas.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(viewPager, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTabFragmentPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(index);
        hintTabWithVisiTab(index, 0);

    }

    private void requestLocationPermission() {
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this
                    , PERMISSIONS,
                    REQUEST_LOCATION
            );
        }else {
            initLocation();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case  1:
                // An empty grantResults, which an interrupted request gives, is handled as a
                // refusal and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                }else {
                    ShowToast.showToast(MainActivity.this,"你拒绝了定位权限");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent leaves the page unchanged. Code 1 comes from the m3 tab's login and
        // opens page 2 (NewsFragment); code 2 comes from m4 or m5 and opens page 3
        // (ShopcarsFragment).
        if (data != null) {
            if (requestCode == 1) {
                type = 2;
                viewPager.setCurrentItem(2, false);

            } else if (requestCode == 2) {
                type = 3;
                viewPager.setCurrentItem(3, false);

            }
        }

    }

    /**
     * Presses the newIndex tab (pressed icon, theme_color) and resets the oldIndex tab (normal
     * icon, text_color_dark); equal indexes change nothing, and values outside 0 to 4 are skipped.
     * Pages map to views out of name order: page 1 uses tabview_icon5, page 2 tabview_icon2, page
     * 3 tabviewIcon3 and page 4 tabview_icon4. So moving from page 0 to page 1 presses
     * tabview_icon5 and resets tabview_icon1.
     */
    private void hintTabWithVisiTab(int newIndex, int oldIndex) {
        if (newIndex != oldIndex) {
            switch (newIndex) {
                case 0:
                    tabview_icon1.setImageResource(R.mipmap.tab_recommend_pressed);
                    tabtxtview1.setTextColor(getResources().getColor(R.color.theme_color));
                    break;
                case 1:
                    tabview_icon5.setImageResource(R.mipmap.usermsg);
                    tabtxtview5.setTextColor(getResources().getColor(R.color.theme_color));
                    break;
                case 2:
                    tabview_icon2.setImageResource(R.mipmap.new_iconi);
                    tabtxtview2.setTextColor(getResources().getColor(R.color.theme_color));
                    break;
                case 3:
                    tabviewIcon3.setImageResource(R.mipmap.car_iconi);
                    tabtxtview3.setTextColor(getResources().getColor(R.color.theme_color));
                    break;
                case 4:
                    tabview_icon4.setImageResource(R.mipmap.mine_iconi);
                    tabtxtview4.setTextColor(getResources().getColor(R.color.theme_color));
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
                    tabview_icon5.setImageResource(R.mipmap.msgdefault);
                    tabtxtview5.setTextColor(getResources().getColor(R.color.text_color_dark));
                    break;
                case 2:
                    tabview_icon2.setImageResource(R.mipmap.new_icon);
                    tabtxtview2.setTextColor(getResources().getColor(R.color.text_color_dark));
                    break;
                case 3:
                    tabviewIcon3.setImageResource(R.mipmap.car_icon);
                    tabtxtview3.setTextColor(getResources().getColor(R.color.text_color_dark));
                    break;
                case 4:
                    tabview_icon4.setImageResource(R.mipmap.mine_icon);
                    tabtxtview4.setTextColor(getResources().getColor(R.color.text_color_dark));
                    break;
                default:
                    break;
            }
        }
    }

    private void initState() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older releases skip it.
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
        destroyLocation();
    }

    /**
     * Static, so it is shared by all MainActivity instances; it is true only in the two seconds
     * after a first Back press.
     */
    private static Boolean isExit = false;

    /**
     * The first press sets isExit and shows a toast, and a one-shot Timer clears the flag 2000 ms
     * later on the Timer's own thread; a press in between calls finish(). Presses at 0 and 1500 ms
     * exit, while presses at 0 and 2500 ms only show the toast twice.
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

    /**
     * m1 and m2 always switch, without animation, to pages 0 and 2. m3, m4 and m5 switch to pages
     * 3, 4 and 1 only when SPStorage.getIsFirstUse returns true. Otherwise they hand a "type"
     * bundle and a request code to Forward.forwardForSesult for LoginActivity, and any page change
     * then comes from onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m1:
                type = 0;
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.m2:
                type = 2;
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.m3:
                if (SPStorage.getIsFirstUse()) {
                    type = 3;
                    viewPager.setCurrentItem(3, false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    Forward.forwardForSesult(this, bundle, LoginActivity.class, 1);
                }
                break;
            case R.id.m4:
                if (SPStorage.getIsFirstUse()) {
                    type = 4;
                    viewPager.setCurrentItem(4, false);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    // m4 and m5 share request code 2, which onActivityResult maps to page 3.
                    Forward.forwardForSesult(this, bundle, LoginActivity.class, 2);
                }
                break;
            case R.id.m5:
                if (SPStorage.getIsFirstUse()) {
                    type = 1;
                    viewPager.setCurrentItem(1, false);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    Forward.forwardForSesult(this, bundle, LoginActivity.class, 2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A fix is stored only when it is non-null and has a district; the coordinates are kept as
     * strings by concatenation, so 31.2304 becomes "31.2304".
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if ( location.getDistrict() != null) {
                    SPStorage.setCurrentLATITUDE(location.getLatitude() + "");
                    SPStorage.setCurrentLONGITUDE(location.getLongitude() + "");
                }
            }
        }
    };

    /**
     * Runs only once the permission is held. The option from getDefaultOption replaces the field's
     * default and is applied again in startLocation.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位参数
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //启动定位
        startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPStorage.setIsFirstStart(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stopLocation checks for null because no client exists when the permission was never
        // granted.
        stopLocation();
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption(){
        // Asks for one high-accuracy fix with address data, not GPS-first, with Wi-Fi scanning and
        // the location cache on and a 30000 ms network timeout.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        // This is a static setter, so HTTP is set on AMapLocationClientOption as a whole rather
        // than on mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    private void startLocation() {
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void stopLocation() {
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }

    }

    private void destroyLocation() {
        // Nulling both fields makes a later stopLocation or destroyLocation do nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }



}
