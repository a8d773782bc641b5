/*
 * Screen for editing an existing shop or registering a new one: it collects the fee, phone, name,
 * description and address, lets the user pick and upload images for four slots, reads the device
 * location, and submits everything through ShopsPresenter. Each image goes through two steps. A
 * pick (SetImg, answered in onActivityResult) stores a local path, then an upload button sends
 * that path and onUpImg files the returned value under the shared status code. SetUpShops reads
 * only those uploaded values plus the form fields, so an image that was picked but never uploaded
 * is not submitted. Results come back through the IShopsView callbacks; onError, onGetShops,
 * onUpImg and onSuccess each hide the parentview overlay that was shown when the request started.
 */
package com.evvitia.shop.mvp.activity.good;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.lorbenex.shop.common.base.LayoutData;
import com.lorbenex.shop.common.base.PermissionsChecker;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.evvitia.shop.MetMainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.mine.ShopsActivity;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.ShopsBean;
import com.evvitia.shop.mvp.bean.UpShopsBean;
import com.evvitia.shop.mvp.presenter.mine.ShopsPresenter;
import com.evvitia.shop.mvp.view.mine.IShopsView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

public class ShopsUdDeActivity extends BaseActivity<IShopsView, ShopsPresenter> implements IShopsView {
    /**
     * Intent extra key read in initUI. When true, tapping black restarts MetMainActivity in a
     * cleared task, and so does the back key when the verify status is "1".
     */
    public static final String BACK_HOME = "back_home";
    public static final int REQUEST_CODE = 101;
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    TextView black;
    TextView title;
    ImageView goodImg;
    ImageView gooddetailImg;
    EditText numberEdit;
    EditText detailEdit;
    RelativeLayout parentview;
    EditText shopPrice;
    EditText shop_address;
    EditText shop_title;

    /**
     * Local paths picked under request code 2. They are uploaded as one list by gooddetail_btn,
     * and only the first is previewed.
     */
    List<String> selectImages;
    ImageView alipayImg;
    ImageView wechatImg;
    LinearLayout line_head;
    /**
     * Kept as strings from the last successful fix, and null until one arrives. SetUpShops sends
     * them only when non-empty.
     */
    private String latitude;
    private String longitude;
    private PermissionsChecker mPermissionsChecker;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    /**
     * Tells onUpImg which slot the current upload belongs to: 1 shop image, 2 detail images, 3
     * aliimage, 4 wechatimage, the same numbers SetImg uses as request codes. Only the latest
     * upload press is remembered, so onUpImg files a result under whichever upload button was
     * tapped last.
     */
    private int status = 0;
    /**
     * Local paths of the picked single images. The empty string means nothing was picked, and then
     * the matching upload button does nothing.
     */
    private String goodimage = "";
    private String aliimage = "";
    private String wechatimage = "";
    private List<String> fsgoodimages;
    /**
     * Uploaded detail image values. It starts as an empty list so SetUpShops can test its size
     * without a null check.
     */
    private List<String> fsgoodimagesResult = new ArrayList<>();

    /**
     * Uploaded values for the single-image slots. Each is null until its upload succeeds and is
     * reset to null when a new upload of that slot starts, so a failed re-upload leaves nothing to
     * submit for that slot.
     */
    private String goodImageResult;
    private String aliImageResult;
    private String wechatImageResult;

    /**
     * Read from the "type" intent extra. 0 means edit the current shop and load it from the
     * server; any other value means register a new shop.
     */
    private int type = 0;
    /**
     * 0 means no shop id is known yet. SetUpShops only sends the id when it is nonzero.
     */
    private int ID = 0;
    private boolean backHome;

    @Override
    public void initUI() {
        // Must be non-null before any click, because gooddetail_btn checks its size.
        selectImages = new ArrayList<>();
        black.setVisibility(View.VISIBLE);
        LayoutData.setPricePoint(shopPrice);
        backHome = this.getIntent().getBooleanExtra(BACK_HOME, false);
    }

    @Override
    public void initData() {
        // initLocation has to run before startLocation. Otherwise locationClient is still null,
        // and startLocation only shows its toast.
        type = this.getIntent().getIntExtra("type", 0);
        initLocation();
        fsgoodimages = new ArrayList<>();
        startLocation();
        //type不等于0为商铺注册，不用请求服务器信息
        if (type == 0) {
            title.setText("商铺信息修改");
            // Edit mode requests the shop with id "0" and the stored token. onGetShops fills the
            // form from the answer.
            Map<String, String> map = new HashMap<>();
            map.put("token", SPStorage.getCurrentToken() + "");
            map.put("id", "0");
            getPresenter().getShops(map);
            // The overlay stays visible until onGetShops or onError hides it.
            parentview.setVisibility(View.VISIBLE);
        } else {
            title.setText("注册商铺信息");
        }
    }

    @Override
    public ShopsPresenter createPresenter() {
        return new ShopsPresenter(getApp());
    }

    //网络请求失败的回调
    @Override
    public void onError(Throwable e) {
        // Runs for any failed request (fetch, upload or submit). It hides the overlay and passes
        // the message to tokenit.
        parentview.setVisibility(View.GONE);
        tokenit(e.getMessage());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result of request 5001 is checked, and a denial only shows a toast.
        if (requestCode == 5001) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ShowToast.showToast(context, "你拒绝了权限");
            }
        }
    }

    //获取商铺信息
    @Override
    public void onGetShops(ShopsBean bean) {
        // A null bean leaves the form unchanged apart from hiding the overlay.
        parentview.setVisibility(View.GONE);
        //如果返回不为null
        if (bean != null) {
            // Stored so that SetUpShops puts this id into the submitted bean.
            ID = bean.getFsgoodshops().getId();
            com.lorbenex.shop.common.util.TextUtils.SetEditText(shopPrice, bean.getFsgoodshops().getChargingfee() + "");
            com.lorbenex.shop.common.util.TextUtils.SetEditText(numberEdit, bean.getFsgoodshops().getPhone() + "");

            com.lorbenex.shop.common.util.TextUtils.SetEditText(detailEdit, bean.getFsgoodshops().getShopsexplain());

            com.lorbenex.shop.common.util.TextUtils.SetEditText(shop_address, bean.getFsgoodshops().getAddress());

            com.lorbenex.shop.common.util.TextUtils.SetEditText(shop_title, bean.getFsgoodshops().getShopsname());

            // The two QR images load only when their URLs are present, with empty_photo as the
            // fallback. The shop image below is loaded without that check.
            if (bean.getFsgoodshops().getAlipayqrcode() != null) {
                GlideUtil.into(context, bean.getFsgoodshops().getAlipayqrcode(), alipayImg, R.mipmap.empty_photo);
            }
            if (bean.getFsgoodshops().getWechatqrcode() != null) {
                GlideUtil.into(context, bean.getFsgoodshops().getWechatqrcode(), wechatImg, R.mipmap.empty_photo);
            }

            Glide.with(context).load(bean.getFsgoodshops().getShopimg()).apply(com.evvitia.shop.util.GlideUtil.getDefaultOptions()).into(goodImg);

            // Only the first detail image of the returned list is shown.
            if (bean.getFsgoodshopsimageList() != null && bean.getFsgoodshopsimageList().size() > 0) {
                Glide.with(context).load(bean.getFsgoodshopsimageList().get(0).getShopsfilepath()).apply(com.evvitia.shop.util.GlideUtil.getDefaultOptions()).into(gooddetailImg);
            }
        }
    }

    @Override
    public void onUpImg(List<String> fsgoodimagesResult) {
        // An empty result list leaves every stored value untouched, but the success toast still
        // appears.
        parentview.setVisibility(View.GONE);
        tokenit("图片上传成功");
        if (fsgoodimagesResult.size() > 0) {
            // Example: after a tap on alipay_btn, status is 3, so the first returned value becomes
            // aliImageResult.
            if (status == 1)
                goodImageResult = fsgoodimagesResult.get(0);
            // The detail slot keeps the whole returned list, replacing the one cleared when the
            // upload started.
            if (status == 2)
                this.fsgoodimagesResult = fsgoodimagesResult;
            if (status == 3)
                aliImageResult = fsgoodimagesResult.get(0);
            if (status == 4)
                wechatImageResult = fsgoodimagesResult.get(0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick that returns null data is ignored. Cases 1 to 4 are the request codes
        // SetImg passed; each keeps the returned path(s) and previews the local file without
        // uploading it.
        if (data != null) {
            switch (requestCode) {
                // 选择后回的数据
                case 1:
                    List<String> shopPaths = data.getStringArrayListExtra("select_result");
                    goodimage = shopPaths.get(0);
                    Glide.with(context).load(new File(goodimage)).apply(com.evvitia.shop.util.GlideUtil.getDefaultOptions()).into(goodImg);
                    break;
                case 2:
                    // The returned list replaces selectImages, so a new pick discards the earlier
                    // detail selection.
                    selectImages.clear();
                    selectImages = data.getStringArrayListExtra("select_result");
                    Glide.with(context).load(new File(selectImages.get(0))).apply(com.evvitia.shop.util.GlideUtil.getDefaultOptions()).into(gooddetailImg);
                    break;
                case 3:
                    List<String> alipayPaths = data.getStringArrayListExtra("select_result");
                    aliimage = alipayPaths.get(0);
                    Glide.with(context).load(new File(aliimage)).apply(com.evvitia.shop.util.GlideUtil.getDefaultOptions()).into(alipayImg);
                    break;
                case 4:
                    List<String> wechatPaths = data.getStringArrayListExtra("select_result");
                    wechatimage = wechatPaths.get(0);
                    Glide.with(context).load(new File(wechatimage)).apply(com.evvitia.shop.util.GlideUtil.getDefaultOptions()).into(wechatImg);
                    break;
            }
        }
    }

    @Override
    public void onSuccess() {
        parentview.setVisibility(View.GONE);
        tokenit("修改成功");
        // With verify status "1", the status is reset to "0" and MetMainActivity is restarted in a
        // cleared task. Otherwise result code 1 is returned to the caller.
        if (SPStorage.getVersifyStatus().equals("1")) {
            SPStorage.setVersifyStatus("0");
            Intent intent = new Intent(context, MetMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            finish();
        } else {
            setResult(1, new Intent(this, ShopsActivity.class));
            finish();
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_updateshops;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and click listeners through
        // ShopsUdDeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Taps on the image views (codes 1 to 4) open the picker, and taps on the matching upload
     * buttons upload the picked file with the same number in status. shop_btn submits the form.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_tv:
                // Starts location again, so a new fix rewrites shop_address.
                startLocation();
                break;
            case R.id.alipay_img:
                SetImg(3);
                break;
            case R.id.wechat_img:
                SetImg(4);
                break;
            case R.id.black:
                // finish runs first. When backHome is set, MetMainActivity is then started in a
                // cleared task.
                finish();
                if (backHome) {
                    Intent intent = new Intent(context, MetMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
                break;
            case R.id.good_img:
                SetImg(1);
                break;
            case R.id.gooddetail_img:
                SetImg(2);
                break;
            case R.id.shop_btn:
                SetUpShops();
                break;
            case R.id.good_btn:
                // Nothing is uploaded when no image was picked. The old result is cleared first,
                // so a failed upload submits nothing for this slot.
                if (StringUtils.isNotEmpty(goodimage)) {
                    goodImageResult = null;
                    List<String> goodimages = new ArrayList<>();
                    goodimages.add(goodimage);
                    status = 1;
                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(goodimages);
                }
                break;
            case R.id.gooddetail_btn:
                if (selectImages.size() > 0) {
                    // Clearing first means a failed detail upload leaves the list empty, so
                    // SetUpShops omits the detail images.
                    fsgoodimagesResult.clear();
                    status = 2;
                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(selectImages);
                }
                break;
            case R.id.alipay_btn:
                if (StringUtils.isNotEmpty(aliimage)) {
                    aliImageResult = null;
                    List<String> alimages = new ArrayList<>();
                    alimages.add(aliimage);
                    status = 3;
                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(alimages);
                }
                break;
            case R.id.wechat_btn:
                if (StringUtils.isNotEmpty(wechatimage)) {
                    wechatImageResult = null;
                    List<String> wechatimages = new ArrayList<>();
                    wechatimages.add(wechatimage);
                    status = 4;
                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(wechatimages);
                }
                break;
        }
    }

    /**
     * The type parameter shadows the field and becomes the picker request code that
     * onActivityResult switches on. The picker opens only after the camera and storage permissions
     * are granted; a denial shows a toast and nothing else.
     */
    private void SetImg(final int type) {
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        MultiImageSelector selector = MultiImageSelector.create();
                        selector.showCamera(true); // show camera or not
                        selector.count(1); // max select image amount
                        selector.single(); // single mode
                        selector.multi(); // multi mode
                        selector.start(ShopsUdDeActivity.this, type); // type is used as the request code
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ShowToast.showToast(context, "所需权限被拒绝");
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location stops on pause, and onResume does not restart it; a tap on address_tv restarts
        // it.
        stopLocation();//停止定位
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyLocation nulls the client, so any later start or stop call does nothing.
        destroyLocation();//销毁定位
    }

    //提交商铺信息
    private void SetUpShops() {
        // The checks run in the order fee, phone, name. The first failure returns before the
        // overlay is shown or anything is sent.
        if (StringUtils.isEmpty(shopPrice.getText())) {
            ShowToast.showToast(context, "起送费不能为空");
            return;
        }
        if (!StringUtils.isPhone(context, numberEdit)) {//判断手机号
            return;
        }
        if (!StringUtils.isNotEmpty(shop_title.getText())) {
            ShowToast.showToast(context, "商铺名称不能为空");
            return;
        }
        parentview.setVisibility(View.VISIBLE);
        UpShopsBean bean = new UpShopsBean();
        bean.setToken(SPStorage.getCurrentToken() + "");
        bean.setShopsname(shop_title.getText().toString());
        // Optional fields are set only when non-empty; otherwise the bean keeps its default for
        // them.
        if (StringUtils.isNotEmpty(aliImageResult)) {
            bean.setAlipayqrcode(aliImageResult);
        }
        if (StringUtils.isNotEmpty(wechatImageResult)) {
            bean.setWechatqrcode(wechatImageResult);
        }
        if (StringUtils.isNotEmpty(goodImageResult)) {
            bean.setShopimg(goodImageResult);
        }
        if (fsgoodimagesResult.size() > 0) {
            bean.setShopsimage(fsgoodimagesResult);
        }
        // The fee text is parsed directly; for example, "5.5" becomes 5.5.
        bean.setChargingfee(Double.parseDouble(shopPrice.getText().toString()));
        bean.setPhone(numberEdit.getText().toString());
        if (ID != 0) {
            bean.setId(ID);
        }
        if (StringUtils.isNotEmpty(detailEdit.getText())) {
            bean.setShopsexplain(detailEdit.getText().toString());
        }
        if (StringUtils.isNotEmpty(shop_address.getText())) {
            bean.setAddress(shop_address.getText().toString());
        }
        if (StringUtils.isNotEmpty(longitude)) {
            bean.setShoplongitude(longitude);
        }
        if (StringUtils.isNotEmpty(latitude)) {
            bean.setShoplatitude(latitude);
        }
        // The overlay shown above stays visible until onSuccess or onError.
        getPresenter().getShopsUpdate(bean);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous mode with a 2000 ms interval makes fixes arrive every two seconds until the
        // listener or onPause stops the client.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置为持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // setLocationProtocol is static, so it applies to all clients and not only to this option
        // object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The toast appears even when the client is null.
        Toast.makeText(ShopsUdDeActivity.this, "获取定位中...", Toast.LENGTH_SHORT).show();
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {//销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Each fix with error code 0 overwrites latitude and longitude, saves them in SPStorage and
     * replaces any text in shop_address with the fix's address. The client is stopped only once
     * that address is non-empty, so fixes without an address keep coming.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                    latitude = location.getLatitude() + "";//获取纬度
                    longitude = location.getLongitude() + "";//获取经度
                    SPStorage.setCurrentLATITUDE(location.getLatitude() + "");
                    SPStorage.setCurrentLONGITUDE(location.getLongitude() + "");
                    shop_address.setText(location.getAddress());
                    if (!TextUtils.isEmpty(location.getAddress()))
                        stopLocation();
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, and MetMainActivity is opened in a cleared task, only when
        // backHome is set and the verify status is "1". Every other case goes to the default
        // handling.
        if (backHome && SPStorage.getVersifyStatus().equals("1") && keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(context, MetMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
