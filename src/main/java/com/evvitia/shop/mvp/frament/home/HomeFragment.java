/*
 * Runs the shop's home tab: a vertical list of top-level categories, a sideways strip of the
 * chosen category's subcategories and a two-column grid of recommended goods, with taps leading to
 * goods lists or web pages. The first onResume after initUI asks HomePresenter for categories with
 * parent_id 0. onGetClass treats that reply as the top level, selects its first item and asks for
 * that item's children. The second reply fills the strip and, if the grid is empty, asks
 * YouLikePresenter for recommendations. The shared fields map and parent_id link the click
 * listener, onResume, onError and onGetClass, and parent_id decides which branch a reply takes.
 */
package com.evvitia.shop.mvp.frament.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbenex.shop.common.dialog.CustomAlertDDialog;
import com.lorbenex.shop.common.util.DensityUtil;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.NetworkUtil;
import com.lorbenex.shop.common.util.ScreenUtil;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.evvitia.shop.MainActivity;
import com.evvitia.shop.MetMainActivity;
import com.evvitia.shop.MyApplication;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.RegisterActivity;
import com.evvitia.shop.mvp.activity.good.GoodListActivity;
import com.evvitia.shop.mvp.adapter.home.ClassListAdapter;
import com.evvitia.shop.mvp.adapter.home.GoodsListAdapter;
import com.evvitia.shop.mvp.adapter.home.GoodsTitleClassAdapter;
import com.evvitia.shop.mvp.adapter.home.LikeGoodsListAdapter;
import com.evvitia.shop.mvp.base.BaseFragment;
import com.evvitia.shop.mvp.bean.ClassBean;
import com.evvitia.shop.mvp.bean.ClassGoodBean;
import com.evvitia.shop.mvp.bean.HomeBean;
import com.evvitia.shop.mvp.bean.YouLikeBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.home.HomePresenter;
import com.evvitia.shop.mvp.presenter.home.YouLikePresenter;
import com.evvitia.shop.mvp.presenter.mine.LocationUpdatePresenter;
import com.evvitia.shop.mvp.view.home.IHomeView;
import com.evvitia.shop.mvp.view.home.IYouLikeView;
import com.evvitia.shop.util.LocationUtils;
import com.evvitia.shop.util.TimeTask;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both view interfaces so it gets category replies from its own HomePresenter and
 * recommendation replies from the YouLikePresenter attached in initUI.
 */
public class HomeFragment extends BaseFragment<IHomeView, HomePresenter> implements IHomeView, IYouLikeView {
    @BindView(R.id.parentview)
    RelativeLayout parentview;
    @BindView(R.id.class_rv)
    RecyclerView classRv;
    @BindView(R.id.goods_rv)
    EasyRecyclerView goodsRv;
    /**
     * Request parameters reused by every getClassList call; entries are never removed, so a
     * "token" put by onResume or blanked by onError is still sent with later requests from the
     * category click listener.
     */
    Map<String, String> map = new HashMap<>();
    private ClassListAdapter classListAdapter;
    private GoodsListAdapter goodsListAdapter;
    /**
     * 0 means the next category reply is the top level; any other value means it holds the
     * children of that id (see onGetClass).
     */
    private int parent_id = 0;
    private LocationUpdatePresenter locationPresenter;
    private YouLikePresenter youLikePresenter;
    private int checkedPosition;
    @BindView(R.id.head_name)
    TextView head_name;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.goods_add)
    LinearLayout goods_add;
    @BindView(R.id.met_tv)
    TextView met_tv;
    @BindView(R.id.user_tv)
    CircleImageView user_tv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.user_text)
    TextView user_text;
    @BindView(R.id.met_img)
    CircleImageView met_img;
    @BindView(R.id.line_class)
    View lineClass;
    @BindView(R.id.line_search)
    LinearLayout line_search;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;

    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;

    @BindView(R.id.t_recycler)
    RecyclerView tRecycler;

    private LikeGoodsListAdapter likeGoodsListAdapter;
    private GoodsTitleClassAdapter titleClassAdapter;
    Unbinder unbinder;

    /**
     * Builds the fragment with an empty argument bundle; nothing reads arguments in this class.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Stopping the timer and nulling mHandler means a tick already running sees null in the
        // TimerTask and sends nothing to a destroyed fragment.
        if (timeTask != null) {
            timeTask.stop();
            mHandler = null;
        }
    }

    /**
     * 获取app当前版本号
     *
     * @param context app上下文
     * @return app当前版本号
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }

    @Override
    public void initUI() {
        // Same check as in showSwitchState() and the switch dialogs. Verify status "0" together with role "2"
        // sends the user to login and skips all setup below, so none of the adapters, presenters
        // or listeners here are created.
        if (SPStorage.getVersifyStatus().equals("0")
                && SPStorage.getRoleId() != null && SPStorage.getRoleId().equals("2")) {
            Bundle bundle = new Bundle();
            Forward.forward(getActivity(), bundle, LoginActivity.class);
            return;
        }

        // Lets the next onResume load categories once; the early return above leaves it false, so
        // onResume then loads nothing.
        firstEnter = true;
        // Hides the normal layout and shows the layout holding the recommendation grid.
        setShowInfo();

        likeGoodsListAdapter = new LikeGoodsListAdapter(context);
        //商品列表
        GridLayoutManager likeManager = new GridLayoutManager(getActivity(), 2);
        goodsRecycler.setLayoutManager(likeManager);
        goodsRecycler.setAdapter(likeGoodsListAdapter);

        titleClassAdapter = new GoodsTitleClassAdapter(context);
        //商品分类
        LinearLayoutManager tLayoutManager = new LinearLayoutManager(getActivity());
        // The title categories scroll sideways.
        tLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tRecycler.setLayoutManager(tLayoutManager);
        tRecycler.setAdapter(titleClassAdapter);

        // Built on the application instance and attached to this fragment so its results arrive in
        // onYouLike.
        youLikePresenter = new YouLikePresenter(MyApplication.getInstance());
        youLikePresenter.attachView(this);
        locationPresenter = new LocationUpdatePresenter(MyApplication.getInstance());


        //开启定位服务
        runTask();

        // The saved theme colour doubles as the role flag: theme_color is user mode (red voice
        // icon, add-goods button hidden), any other colour is merchant mode (plain icon, button
        // shown). The same test gives roleid "1" or "2" in every request below.
        if (R.color.theme_color == SPStorage.getCurrentThemeColor()) {
            iv_audio.setImageResource(R.mipmap.icon_yuyin_red);
            goods_add.setVisibility(View.GONE);
        } else {
            iv_audio.setImageResource(R.mipmap.icon_yuyin);
            goods_add.setVisibility(View.VISIBLE);
        }

        lineClass.setBackgroundColor(getResources().getColor(SPStorage.getCurrentThemeColor()));
        line_search.setBackgroundColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));

        /*设置line_searching的高度*/
        int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());
        int searchBarHeight = DensityUtil.dip2px(getContext(), 50);
        int lineSearchHeight = statusBarHeight + searchBarHeight;

        // The cast needs line_search to sit inside a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line_search.getLayoutParams();
        params.height = lineSearchHeight;
        line_search.setLayoutParams(params);

        // Opens the add-goods web page with the current token; the button is only visible outside
        // theme_color, so roleid here works out to "2".
        goods_add.setOnClickListener(l -> {
            Intent intent = new Intent(getActivity(), HtmlActivity.class);
            intent.putExtra("html_url", HtmlUrl.HTML_GOOD + SPStorage.getCurrentToken() + "&roleid=" + (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
            startActivity(intent);
        });

        //首页“分类”列表
        LinearLayoutManager managerclass = new LinearLayoutManager(context);
        managerclass.setOrientation(LinearLayoutManager.VERTICAL);
        classRv.setLayoutManager(managerclass);
        classListAdapter = new ClassListAdapter(context);
        classRv.setAdapter(classListAdapter);

        // On a category tap, marks the row, shows its topic in the header and stores its id in
        // parent_id. Because parent_id is then nonzero, the getClassList reply goes to the
        // subcategory strip. Recommendations for the same category are requested at once, whatever
        // the grid holds.
        classListAdapter.setOnItemClickListener(position -> {
            checkedPosition = position;
            classListAdapter.setCheckItem(position);
            head_name.setText(classListAdapter.getItem(position).getTopic());
            parent_id = classListAdapter.getItem(position).getId();
            map.put("parent_id", parent_id + "");
            map.put("roleid", R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2");
            getPresenter().getClassList(map);
            Map<String, String> youlikeMap = new HashMap<>();
            youlikeMap.put("oneclassid", String.valueOf(parent_id));
            youlikeMap.put("roleid", R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2");
            youlikeMap.put("user_id", SPStorage.getUserID() + "");
            youlikeMap.put("lat", SPStorage.getCurrentLATITUDE() + "");
            youlikeMap.put("lng", SPStorage.getCurrentLONGITUDE() + "");

            youLikePresenter.youLike(youlikeMap);
        });

        // Three-column grid; close() shows its empty or error view when it has no items.
        goodsRv.setLayoutManager(new GridLayoutManager(context, 3));
        goodsListAdapter = new GoodsListAdapter(context);
        goodsRv.setAdapter(goodsListAdapter);

        //title标题-点击发送分类id传参给下一级
        goodsListAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", goodsListAdapter.getItem(position).getTopic());
            bundle.putInt("id", goodsListAdapter.getItem(position).getId());
            Forward.forward(getActivity(), bundle, GoodListActivity.class);
        });

        //title标题-点击发送分类id传参给下一级
        titleClassAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", titleClassAdapter.getItem(position).getTopic());
            bundle.putInt("id", titleClassAdapter.getItem(position).getId());
            Forward.forward(getActivity(), bundle, GoodListActivity.class);
        });

        // Merchant mode opens the product detail page by goods id, so the roleid ternary there is
        // always "2". User mode opens the shop detail page with the goods' shop id and goods id.
        likeGoodsListAdapter.setOnItemClickListener(position -> {

            if (R.color.theme_color != SPStorage.getCurrentThemeColor()) {
                Intent intent = new Intent(getActivity(), HtmlActivity.class);
                intent.putExtra("html_url", HtmlUrl.HTML_PRODUCT_DETAIL + likeGoodsListAdapter.getItem(position).getId() + "&roleid=" + (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), HtmlActivity.class);
                intent.putExtra("html_url", HtmlUrl.HTML_SHOP_DETAIL + likeGoodsListAdapter.getItem(position).getFsgoodshops().getId() + "&goodsId="
                        + likeGoodsListAdapter.getItem(position).getId());
                getContext().startActivity(intent);
            }
        });
    }


    /**
     * Null until runTask runs; onDestroy checks it before stopping.
     */
    private TimeTask timeTask;

    /**
     * Requests a location at once, then every 60000 ms. The TimerTask only posts an empty message,
     * so mHandler calls request() on the looper of the thread that built it.
     */
    public void runTask() {
        request();
        timeTask = new TimeTask(1000 * 60, new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
        timeTask.start();
    }

    /**
     * Ignores the message's content; any message triggers a new location request.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            request();
        }
    };

    /**
     * Registers a listener on LocationUtils.getInstance() and starts it. Only a success callback
     * leads to locationPresenter.locationUpdate(), and nothing here handles a failed fix.
     */
    private void request() {
        LocationUtils.getInstance()
                .setLocationListener(new LocationUtils.ILocationResult() {
                    @Override
                    public void onLocationSuccess() {
                        locationPresenter.locationUpdate();
                    }
                })
                .start();
    }

    /**
     * Same verify/role check as initUI. After it, getIsFirstUse acts as the signed-in flag, and
     * getIsFirstStart is true in merchant mode. Merchant mode shows the merchant avatar with a
     * user text label; user mode shows the user avatar with a merchant text label; signed out
     * shows both as text labels.
     */
    private void showSwitchState() {
        if (SPStorage.getVersifyStatus().equals("0")
                && SPStorage.getRoleId() != null && SPStorage.getRoleId().equals("2")) {
            Bundle bundle = new Bundle();
            Forward.forward(getActivity(), bundle, LoginActivity.class);
            return;
        }

        if (SPStorage.getIsFirstUse()) {
            if (SPStorage.getIsFirstStart()) {
                user_tv.setVisibility(View.GONE);
                user_text.setVisibility(View.VISIBLE);

                met_tv.setVisibility(View.GONE);
                met_img.setVisibility(View.VISIBLE);

                GlideUtil.into(context, SPStorage.getCurrentUserMerchantPhoto(), met_img, R.mipmap.touxiang);

                user_text.setText("用户");
            } else {
                user_tv.setVisibility(View.VISIBLE);
                user_text.setVisibility(View.GONE);

                met_tv.setVisibility(View.VISIBLE);
                met_img.setVisibility(View.GONE);

                GlideUtil.into(context, SPStorage.getCurrentUserPhoto(), user_tv, R.mipmap.touxiang);

                met_tv.setText("商户");

            }
        } else {
            user_tv.setVisibility(View.GONE);
            user_text.setVisibility(View.VISIBLE);

            met_tv.setVisibility(View.VISIBLE);
            met_img.setVisibility(View.GONE);
        }

    }

    /**
     * Only the recommendation layout is used; the normal layout stays hidden.
     */
    private void setShowInfo() {
        llNormal.setVisibility(View.GONE);
        llLike.setVisibility(View.VISIBLE);
    }

    //是否第一次进来（用户和商家切换用的）
    private boolean firstEnter = false;

    /**
     * Reloads the avatar for the current mode each time the tab becomes visible. The null checks
     * matter because this hint can arrive before the views are bound or after unbind has cleared
     * them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && context != null && met_img != null) {
            if (SPStorage.getIsFirstStart()) {
                GlideUtil.into(context, SPStorage.getCurrentUserMerchantPhoto(), met_img, R.mipmap.touxiang);
            }
        }
        if (isVisibleToUser && context != null && user_tv != null) {
            if (!SPStorage.getIsFirstStart()) {
                GlideUtil.into(context, SPStorage.getCurrentUserPhoto(), user_tv, R.mipmap.touxiang);
            }
        }
    }


    /**
     * parentview serves as a loading overlay; onGetBanner and close() hide it.
     */
    @Override
    public void showProgress() {
        parentview.setVisibility(View.VISIBLE);
    }

    /**
     * On the login-expired message, marks the user signed out and blanks the token. It then
     * repeats the category request with the current parent_id and shows both role switches as text
     * labels. With parent_id nonzero, that reply refills the strip instead of the top level.
     */
    @Override
    public void onError(Throwable e) {
        toast(e.getMessage());
        if (("登录失效！").equals(e.getMessage())) {
            SPStorage.setIsFirstUse(false);
            map.put("token", "");
            map.put("parent_id", parent_id + "");
            map.put("roleid", R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2");
            getPresenter().getClassList(map);
            user_tv.setVisibility(View.GONE);
            user_text.setVisibility(View.VISIBLE);

            met_tv.setVisibility(View.VISIBLE);
            met_img.setVisibility(View.GONE);
        }
        close();
    }

    /**
     * Uses the application from getApp() so the presenter does not hold this fragment's context.
     */
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getApp());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView, so view fields are null until the
        // view is created again.
        unbinder.unbind();
    }

    @Override
    public void onGetBanner(HomeBean data) {
        parentview.setVisibility(View.GONE);
    }

    /**
     * Worked example: the first reply holds ids 5 and 9 while parent_id is 0, so the list is
     * filled, parent_id becomes 5, and children of "5" are requested. The next reply fills the
     * strip and, with an empty grid, asks recommendations for oneclassid "5". An empty first reply
     * leaves parent_id at 0 and requests nothing more.
     */
    @Override
    public void onGetClass(List<ClassBean> classBeans) {
        if (parent_id == 0) {
            classListAdapter.clear();
            classListAdapter.addAll(classBeans);
            if (classListAdapter.getCount() > 0) {
                parent_id = classListAdapter.getItem(0).getId();
                head_name.setText(classListAdapter.getItem(0).getTopic());
                map.put("parent_id", parent_id + "");
                map.put("roleid", R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2");
                getPresenter().getClassList(map);
            }
        } else {
            titleClassAdapter.clear();
            titleClassAdapter.addAll(classBeans);

            //商品显示
            if (likeGoodsListAdapter.getAllData() == null || likeGoodsListAdapter.getAllData().size() <= 0) {
                Map<String, String> youlikeMap = new HashMap<>();
                youlikeMap.put("oneclassid", String.valueOf(parent_id));
                youlikeMap.put("roleid", R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2");
                youlikeMap.put("user_id", SPStorage.getUserID() + "");
                youlikeMap.put("lat", SPStorage.getCurrentLATITUDE() + "");
                youlikeMap.put("lng", SPStorage.getCurrentLONGITUDE() + "");

                youLikePresenter.youLike(youlikeMap);
            }
        }
        close();
    }

    @Override
    public void onGetGoodClass(ClassGoodBean classGoodBean) {

    }

    /**
     * Replaces the grid's whole content with the new recommendation list.
     */
    @Override
    public void onYouLike(YouLikeBean youLikeBean) {
        likeGoodsListAdapter.clear();
        likeGoodsListAdapter.addAll(youLikeBean.getLikeGoods());
    }

    /**
     * Shows the returned text in a dialog whose confirm action does nothing; an empty string shows
     * no dialog.
     */
    @Override
    public void onGetVersion(String data) {
        if (StringUtils.isNotEmpty(data)) {
            new CustomAlertDDialog(context, data, confirmed -> {
            }).show();
        }
    }

    /**
     * Does its work only on the first resume after initUI. It resets parent_id to 0 so the reply
     * is the top level, and adds the token only when signed in, then refreshes the role switches.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!firstEnter) {
            return;
        }

        firstEnter = false;

        parent_id = 0;
        if (SPStorage.getIsFirstUse()) {
            map.put("token", "" + SPStorage.getCurrentToken());
        }
        map.put("parent_id", parent_id + "");
        map.put("roleid", R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2");
        getPresenter().getClassList(map);
        showSwitchState();

    }

    /**
     * Hides the loading overlay. With an empty grid, it shows the empty view when a network is
     * available and the error view when none is.
     */
    private void close() {
        parentview.setVisibility(View.GONE);
        if (goodsListAdapter.getCount() == 0) {
            if (NetworkUtil.isNetWorkAvailable(context))
                goodsRv.showEmpty();
            else
                goodsRv.showError();
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.frament_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views inflated by the base class; the Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Search opens the web search page with the role id. The user label, when signed in with
     * current ID 2 or 3, asks to confirm the switch to user mode. Both branches of that check
     * build the same dialog. On confirm, the verify/role check may send the user to login;
     * otherwise it saves user mode and the theme_color theme, then restarts in MainActivity. When
     * signed out, it opens registration with type 1. Any other current ID does nothing.
     */
    @OnClick({R.id.rela_search, R.id.user_text, R.id.met_tv, R.id.con_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_search:
            case R.id.con_edit:
                Intent intent = new Intent(getActivity(), HtmlActivity.class);
                intent.putExtra("html_url", HtmlUrl.HTML_SEARCH + "?roleid=" + (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
                startActivity(intent);
                break;
            case R.id.user_text:
                if (SPStorage.getIsFirstUse()) {
                    if (SPStorage.getCurrentID() == 2 || SPStorage.getCurrentID() == 3) {
                        if (SPStorage.getIsFirstStart()) {
                            new CustomAlertDDialog(context, "确认要切换到用户状态吗？", confirmed -> {
                                //用户状态进行登录验证
                                if (SPStorage.getVersifyStatus().equals("0")
                                        && SPStorage.getRoleId() != null && SPStorage.getRoleId().equals("2")) {
                                    Bundle bundle = new Bundle();
                                    Forward.forward(getActivity(), bundle, LoginActivity.class);
                                } else {
                                    SPStorage.setIsFirstStart(false);
                                    SPStorage.setCurrentThemeColor(R.color.theme_color);
                                    Forward.forwardAndFinished(getActivity(), MainActivity.class);
                                }
                            }).show();
                        } else {
                            new CustomAlertDDialog(context, "确认要切换到用户状态吗？", confirmed -> {
                                //用户状态进行登录验证
                                if (SPStorage.getVersifyStatus().equals("0")
                                        && SPStorage.getRoleId() != null && SPStorage.getRoleId().equals("2")) {
                                    Bundle bundle = new Bundle();
                                    Forward.forward(getActivity(), bundle, LoginActivity.class);
                                } else {
                                    SPStorage.setIsFirstStart(false);
                                    SPStorage.setCurrentThemeColor(R.color.theme_color);
                                    Forward.forwardAndFinished(getActivity(), MainActivity.class);
                                }
                            }).show();
                        }
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("register_type", 1);
                    Forward.forward(getActivity(), bundle, RegisterActivity.class);
                }
                break;
            // The merchant label mirrors the user label. From user mode it confirms and switches
            // to merchant mode with shoptheme_color, restarting in MetMainActivity. Already in
            // merchant mode it only shows a toast. When signed out, it opens registration with
            // type 2.
            case R.id.met_tv:
                if (SPStorage.getIsFirstUse()) {
                    if (SPStorage.getCurrentID() == 2 || SPStorage.getCurrentID() == 3) {
                        if (!SPStorage.getIsFirstStart()) {
                            new CustomAlertDDialog(context, "确认要切换到商家状态吗？", confirmed -> {
                                //商家状态进行登录验证
                                if (SPStorage.getVersifyStatus().equals("0")
                                        && SPStorage.getRoleId() != null && SPStorage.getRoleId().equals("2")) {
                                    Bundle bundle = new Bundle();
                                    Forward.forward(getActivity(), bundle, LoginActivity.class);
                                } else {
                                    SPStorage.setIsFirstStart(true);
                                    SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
                                    Forward.forwardAndFinished(getActivity(), MetMainActivity.class);
                                }
                            }).show();
                        } else {
                            ShowToast.showToast(context, "当前处于商家状态");
                        }
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("register_type", 2);
                    Forward.forward(getActivity(), bundle, RegisterActivity.class);
                }
                break;

            default:
                break;
        }
    }
}
