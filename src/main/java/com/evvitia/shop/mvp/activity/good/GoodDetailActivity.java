/*
 * Shows one product's detail page. initData reads the product id from the launching Intent and
 * asks GoodDetailPresenter for the detail. onGetGoodDetail then fills the text views, the image
 * banner and the shop phone number from the returned bean. One shared parameter map drives the
 * first load, pull-to-refresh and the reload after the edit screen returns. Clicks all pass
 * through onViewClicked, which adds to the cart, opens the shop, dials the shop after a CALL_PHONE
 * check, or opens a quantity card whose confirm button forwards the bean and count to
 * GoodOnePayActivity.
 */
package com.evvitia.shop.mvp.activity.good;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbenex.shop.common.dialog.CustomAlertDDialog;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.TextUtils;
import com.king.base.util.ToastUtils;
import com.evvitia.shop.MainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.LoginActivity;
import com.evvitia.shop.mvp.activity.mine.ShopsActivity;
import com.evvitia.shop.mvp.adapter.mine.BannerGoodsAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.GoodDetailBean;
import com.evvitia.shop.mvp.presenter.good.GoodDetailPresenter;
import com.evvitia.shop.mvp.view.good.IGoodDetailView;
import com.evvitia.shop.view.BannerImageLoader;
import com.evvitia.shop.view.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IGoodDetailView, so results reach this screen through onGetGoodDetail, onSuccess,
 * onError and showProgress.
 */
public class GoodDetailActivity extends BaseActivity<IGoodDetailView, GoodDetailPresenter> implements IGoodDetailView {

    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.shop_number)
    TextView shopNumber;
    @BindView(R.id.shop_stock)
    TextView shopStock;
    @BindView(R.id.shop_pageview)
    TextView shopPageview;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.shop_detail)
    TextView shopDetail;
    @BindView(R.id.swipeLayout)
    SuperSwipeRefreshLayout swipeLayout;
    @BindView(R.id.icon_me)
    ImageView iconMe;
    @BindView(R.id.line_home)
    LinearLayout lineHome;
    @BindView(R.id.line_news)
    LinearLayout lineNews;
    @BindView(R.id.icon_col)
    ImageView iconCol;
    @BindView(R.id.line_shops)
    LinearLayout lineShops;
    @BindView(R.id.add_car)
    TextView addCar;
    @BindView(R.id.order_pay)
    TextView orderPay;
    /**
     * Overlay made visible by AddCar while the add-to-cart request runs; onSuccess, onError and
     * onGetGoodDetail hide it again.
     */
    @BindView(R.id.parentview)
    RelativeLayout parentview;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.line_head)
    LinearLayout line_head;
    /**
     * Quantity card for direct purchase; the order_pay case shows it, and a tap on it or on its
     * confirm button hides it.
     */
    @BindView(R.id.include_add_goods)
    LinearLayout includeAddGoods;

    @BindView(R.id.card_confirm)
    TextView cardConfirm;
    @BindView(R.id.card_title_tv)
    TextView cardTitleTv;
    @BindView(R.id.card_price_tv)
    TextView cardPriceTv;
    @BindView(R.id.card_subtract)
    TextView cardSubtract;
    /**
     * Holds the chosen quantity as text; the subtract and add cases parse it back, so it must
     * always contain an integer.
     */
    @BindView(R.id.card_total)
    TextView cardTotal;
    @BindView(R.id.card_add)
    TextView cardAdd;

    Banner imgBanner;
    /**
     * Quantity for direct purchase, reset to 1 each time the card opens and read by the confirm
     * listener at click time.
     */
    int total;
    private GoodDetailBean goodDetailBean;
    /**
     * Image paths last passed to setBannerData; the banner callbacks compare against it to decide
     * which height to apply.
     */
    List<String> list;
    /**
     * Product id from the Intent extra "id"; stays 0 when the extra is absent.
     */
    private int id = 0;
    private BannerGoodsAdapter imageLoopAdapter;
    BannerImageLoader bannerImageLoader;
    /**
     * Request parameters for getGoodDetail, filled once in initData and reused unchanged by
     * pull-to-refresh and by the reload in onActivityResult.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public int getRootViewId() {
        return R.layout.goodsdetail_activity;
    }

    @Override
    public void initUI() {
        black.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        // When SPStorage.getIsFirstStart() is true the bottom action bar is hidden, otherwise it
        // is shown.
        if (SPStorage.getIsFirstStart()){
            bottomLayout.setVisibility(View.GONE);
        }else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        //设置下拉刷新圆圈颜色
        swipeLayout.setColorSchemeColors(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
        //banner图片
        imgBanner = findViewById(R.id.img_banner);
        // The loader calls back with an image path and a height; only a callback for the first
        // image resizes the banner here, while later pages take their height from
        // bannerImageLoader.map in onPageSelected.
        bannerImageLoader = new BannerImageLoader(new  BannerImageLoader.IRefreshView(){

            @Override
            public void onRefresh(String image,int height) {
                // list is null until the first detail arrives, so this guard keeps an early
                // callback from reading it.
                if (list!=null&&list.size()!=0&&list.get(0).equals(image)){
                    // The cast requires the banner's parent to be a LinearLayout; any other parent
                    // type throws ClassCastException.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgBanner.getLayoutParams();
                    layoutParams.height = height;
                    imgBanner.setLayoutParams(layoutParams);
                    System.out.println("存在....IRefreshView "  );
                }
            }
        });
        imgBanner.setImageLoader(bannerImageLoader);
        // 修改轮播图播放时间间隔
        imgBanner.setDelayTime(5000);

    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        title.setText("商品详情");
        tvRight.setText("编辑");

        // The token is added only while SPStorage.getIsFirstUse() is true, the same check made
        // before cart and purchase actions; because map is reused, later refreshes do not re-check
        // it.
        if (SPStorage.getIsFirstUse()) {
            map.put("token", "" + SPStorage.getCurrentToken());
        }
        map.put("id", "" + id);
        getPresenter().getGoodDetail(map);
        // The spinner is switched on by hand for the first load; onGetGoodDetail and onError
        // switch it off.
        swipeLayout.setRefreshing(true);
        //下拉刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getGoodDetail(map);
            }
        });
    }

    @Override
    public GoodDetailPresenter createPresenter() {
        return new GoodDetailPresenter(getApp());
    }

    @Override
    public void onGetGoodDetail(GoodDetailBean bean) {
        goodDetailBean = bean;
        // Every detail response clears the overlay and the spinner, even when the bean is null.
        parentview.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        // With a null bean the previous texts, banner images and phone number stay as they were.
        if (bean != null) {
            TextUtils.SetText(shopTitle, bean.getFsgood().getName());
            TextUtils.SetText(shopAddress, bean.getFsgood().getFsgoodshops().getAddress());
            TextUtils.SetText(shopPrice, "￥" + bean.getFsgood().getFsgoodmoney());
            TextUtils.SetText(shopNumber, "月销量：" + bean.getFsgood().getTotal_sales());
            TextUtils.SetText(shopStock, "库存：" + bean.getFsgood().getStock());
            TextUtils.SetText(shopPageview, "浏览量:" + bean.getFsgood().getPersoncount());
            setBannerData(bean.getFsgood().fsgoodimages);
            // Stores the shop phone for CallPhone, replacing the placeholder number.
            number = bean.getFsgood().getFsgoodshops().getPhone();
            TextUtils.SetText(shopDetail, bean.getFsgood().getGoodexplain());
            // The edit action is revealed only when the shop's fsuserid equals the current user
            // id; initUI starts it hidden.
            if (bean.getFsgood().getFsgoodshops().fsuserid == SPStorage.getUserID()) {
                tvRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onUpImg(List<String> list, int status) {

    }

    //轮播图
    private void setBannerData(List<String> list) {
        // The list is saved even when empty so the banner callbacks compare against the latest
        // data; the banner is refilled and restarted only when there is at least one image.
        this.list = list;
        if (list != null && list.size() != 0) {
            imgBanner.setImages(this.list);
            imgBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions 0 and size+1 fall outside the image list and are skipped; position
                    // p maps to index p-1, so with 3 images position 1 reads index 0 and position
                    // 4 is ignored.
                    if (position == 0 || position == GoodDetailActivity.this.list.size() + 1) {
                        return;
                    }
                    if (imgBanner != null) {
                        String path = GoodDetailActivity.this.list.get(position - 1);
                        System.out.println("position: " + position + " path: " + path);
                        // Heights are known only for images the loader has already reported; for
                        // any other path the banner keeps its current height.
                        if (bannerImageLoader.map.containsKey(path)) {
                            int height =  bannerImageLoader.map.get(path);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgBanner.getLayoutParams();
                            layoutParams.height = height;
                            imgBanner.setLayoutParams(layoutParams);
                            System.out.println("存在...."+ String.valueOf(bannerImageLoader.map.get(path)));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            imgBanner.start();
        }
    }

    @Override
    public void onSuccess() {
        // Ends the add-to-cart wait that AddCar started.
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context, "添加购物车成功");
    }

    @Override
    public void onError(Throwable e) {
        // Hands the error message to the base class's tokenit before clearing the spinner and the
        // overlay.
        tokenit(e.getMessage());
        swipeLayout.setRefreshing(false);
        parentview.setVisibility(View.GONE);

    }

    @Override
    public void showProgress() {
        swipeLayout.setRefreshing(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the banner once; the null check in onPageSelected covers callbacks that arrive
        // after this.
        if (imgBanner != null) {
            imgBanner.releaseBanner();
            imgBanner = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen is started with request code MY_PERMISSIONS_REQUEST_CALL_PHONE in the
        // tv_right case; when it returns any data, the detail is reloaded with the same map.
        if (data != null) {
            if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                swipeLayout.setRefreshing(true);
                getPresenter().getGoodDetail(map);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler once the base onCreate has run.
        ButterKnife.bind(this);
    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Placeholder that is dialled until onGetGoodDetail stores the shop's phone.
     */
    private String number = "000-00000000";//电话号码

    @OnClick({R.id.black, R.id.tv_right, R.id.line_home, R.id.line_news, R.id.line_shops, R.id.add_car, R.id.order_pay, R.id.include_add_goods,
            R.id.card_subtract,R.id.card_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.line_home:
                // NEW_TASK together with CLEAR_TASK drops the current task, so MainActivity
                // becomes the only screen on the back stack.
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.tv_right:
                Bundle editBundle = new Bundle();
                editBundle.putInt("id", id);
                // Request code 1 is also the permission request code; onActivityResult keys the
                // reload on it.
                Forward.forwardForSesult(this, editBundle, GoodUdDeTwoActivity.class, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                break;
            case R.id.line_news: //打电话联系商家

                checkCallPermission();
                break;
            case R.id.line_shops: //进店
                // Does nothing until the detail has loaded, since the shop id comes from the bean.
                if (goodDetailBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shopid", goodDetailBean.getFsgood().getFsgoodshops().getId());
                    Forward.forward(this, bundle, ShopsActivity.class);
                }
                break;
            case R.id.add_car:

                // Adds to the cart only when getIsFirstUse() is true; otherwise it opens
                // LoginActivity.
                if (SPStorage.getIsFirstUse()) {
                    AddCar();
                } else {
                    Forward.forward(this, LoginActivity.class);
                }
                break;


            case R.id.include_add_goods: //模糊覆盖层
                includeAddGoods.setVisibility(View.GONE);
                break;
            case R.id.card_subtract:
                // Parses the current quantity back from the card; at 1 or below the tap returns
                // early, so the count never drops under 1.
                total = Integer.valueOf(cardTotal.getText().toString().trim());
                if (total<=1){ //不能少于一件
                    return;
                }
                total = total -1;
                cardTotal.setText(""+ total);
                // The price line is unit price times quantity, e.g. a unit price of 20 with
                // quantity 3 gives 60 after the currency sign.
                cardPriceTv.setText("￥"+goodDetailBean.getFsgood().getFsgoodmoney()*total);
                break;
            case R.id.card_add:
                total = Integer.valueOf(cardTotal.getText().toString().trim());
                // Same parse-and-reprice steps as subtract, with no bound check because the count
                // only rises by one per tap.
                total = total + 1;
                cardTotal.setText(""+ total);
                cardPriceTv.setText("￥"+goodDetailBean.getFsgood().getFsgoodmoney()*total);
                break;
            case R.id.order_pay: //直接购买
                if (SPStorage.getIsFirstUse()) {
                    if (goodDetailBean != null) {
                        // Opens the quantity card and resets it to one unit, discarding any count
                        // left from an earlier opening.
                        if (!includeAddGoods.isShown()){
                            includeAddGoods.setVisibility(View.VISIBLE);
                        }
                         total =1;
                        cardTotal.setText(""+total);
                        cardTitleTv.setText(goodDetailBean.getFsgood().getName());
                        cardPriceTv.setText("￥"+goodDetailBean.getFsgood().getFsgoodmoney()*total);
                        // The listener is replaced at each opening; it reads total only when
                        // confirm is tapped, so add and subtract taps made before that are
                        // included, and it passes the whole bean plus the count under
                        // GoodOnePayActivity.goods_count.
                        cardConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle payBundle= new Bundle();
                                payBundle.putSerializable("bean",goodDetailBean);
                                payBundle.putInt(GoodOnePayActivity.goods_count,total);
                                Forward.forward(GoodDetailActivity.this, payBundle, GoodOnePayActivity.class);
                                includeAddGoods.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    Forward.forward(this, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void AddCar() {
        // Builds its own map rather than reusing the detail map, sending the token and the product
        // id as fsgoodid; the overlay stays up until onSuccess or onError.
        Map map = new HashMap();
        map.put("token", "" + SPStorage.getCurrentToken());
        map.put("fsgoodid", "" + id);
        getPresenter().getAddcar(map);
        parentview.setVisibility(View.VISIBLE);
    }

    /**
     * 检查拨打电话权限
     */

    private void checkCallPermission() {
        // Three outcomes: with the permission held it dials at once; after an earlier refusal it
        // shows a toast and opens this app's settings page; otherwise it shows the system request,
        // whose answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                //曾被拒绝，弹个Toast提醒一下并打开应用设置
                ToastUtils.showToast(context.getApplicationContext(), "请授权！");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                //申请权限
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            CallPhone();
        }
    }

    private void CallPhone() {
        // Shows a confirmation with the number; the dialog's button callback then fires
        // ACTION_CALL with a tel: URI, which relies on CALL_PHONE already being granted.
        CustomAlertDDialog dDialog = new CustomAlertDDialog(context, "将要拨打电话:" + number, new CustomAlertDDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(Boolean bool) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + number));
                startActivity(intent);
            }
        });
        dDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; a grant dials straight away and anything else shows a
        // toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                //请求被取消时 grantResults 为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                } else {
                    ShowToast.showToast(context, "你关闭了所需权限");
                }
                break;
            default:
                break;
        }
    }
}
