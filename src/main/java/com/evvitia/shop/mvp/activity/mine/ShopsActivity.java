/*
 * Shows one shop's details. initData reads the shop id from the launching intent, builds the
 * request map and asks ShopsPresenter for the shop, and onGetShops then fills in the images, the
 * text, the payment codes and the banner. The edit action in the header appears only for the
 * shop's owner and opens ShopsUdDeActivity for a result; when that result returns with data, the
 * same map is sent again to refresh the screen. Any error is reported through tokenit and closes
 * the screen. Views are bound in onCreate.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbenex.shop.common.base.LayoutData;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.StringUtils;
import com.lorbenex.shop.common.util.TextUtils;
import com.jude.rollviewpager.RollPagerView;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.good.ShopsUdDeActivity;
import com.evvitia.shop.mvp.adapter.mine.ImageLoopAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.ShopsBean;
import com.evvitia.shop.mvp.presenter.mine.ShopsPresenter;
import com.evvitia.shop.mvp.view.mine.IShopsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopsActivity extends BaseActivity<IShopsView, ShopsPresenter> implements IShopsView {
    TextView black;
    TextView title;
    ImageView shopsPhoto;
    TextView shopsTitle;
    TextView shopsAddress;
    TextView shopsPhone;
    TextView shopsDetail;
    TextView tvRight;
    TextView shopsPrice;
    RollPagerView recyImg;
    ImageView alipay_img;
    ImageView wechat_img;
    LinearLayout line_head;
    /**
     * id stays 0 when the intent has no shopid extra, and that 0 is then sent in the request.
     */
    private int id = 0;
    /**
     * The map is kept as a field so that onActivityResult can repeat the exact request built in
     * initData.
     */
    Map<String, String> map = new HashMap<>();
    private ImageLoopAdapter imageLoopAdapter;
    @Override
    public int getRootViewId() {
        return R.layout.activity_shopsdetail;
    }

    @Override
    public void initUI() {
        // Hidden until onGetShops confirms that the current user owns the shop.
        tvRight.setVisibility(View.GONE);
        black.setVisibility(View.VISIBLE);
        // imageLoopAdapter is created once here; onGetShops only replaces its URL list.
        LayoutData.banner(recyImg,context);
        imageLoopAdapter = new ImageLoopAdapter(context, recyImg);
        recyImg.setAdapter(imageLoopAdapter);
    }

    @Override
    public void initData() {
        title.setText("商铺信息");
        tvRight.setText("编辑");
        id = getIntent().getIntExtra("shopid", 0);
        // The token is sent only while SPStorage reports first use; PasswordActivity clears that
        // flag after a password change, and from then on this request carries only the id.
        if (SPStorage.getIsFirstUse()){
            map.put("token", "" + SPStorage.getCurrentToken());
        }
        // Example: a shopid extra of 42 gives {"id": "42"}, plus the token when it was added
        // above.
        map.put("id", "" + id);
        getPresenter().getShops(map);
    }

    @Override
    public ShopsPresenter createPresenter() {
        return new ShopsPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Throwable throwable) {
        tokenit(throwable.getMessage());
        finish();
    }

    @Override
    public void onUpImg(List<String> list) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onGetShops(ShopsBean shopsBean) {
        GlideUtil.loadRoundImage(context,GlideUtil.getImageUrl(shopsBean.getFsgoodshops().getShopimg()),R.mipmap.empty_photo,10,shopsPhoto);
        // A missing payment code hides its image instead of showing the placeholder.
        if (StringUtils.isNotEmpty(shopsBean.getFsgoodshops().getAlipayqrcode())){
            GlideUtil.into(context,GlideUtil.getImageUrl(shopsBean.getFsgoodshops().getAlipayqrcode()),alipay_img,R.mipmap.empty_photo);
        }else {
            alipay_img.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(shopsBean.getFsgoodshops().getWechatqrcode())){
            GlideUtil.into(context,GlideUtil.getImageUrl(shopsBean.getFsgoodshops().getWechatqrcode()),wechat_img,R.mipmap.empty_photo);
        }else {
            wechat_img.setVisibility(View.GONE);
        }
        TextUtils.SetText(shopsTitle, shopsBean.getFsgoodshops().getShopsname());
        TextUtils.SetText(shopsPhone, shopsBean.getFsgoodshops().getPhone());
        TextUtils.SetText(shopsAddress, shopsBean.getFsgoodshops().getAddress());
        TextUtils.SetText(shopsDetail, shopsBean.getFsgoodshops().getShopsexplain());
        // The fee is appended as is after the currency sign, so a fee of 15 shows as ￥15.
        shopsPrice.setText("￥" + shopsBean.getFsgoodshops().getChargingfee());
        // An empty image list hides the banner; otherwise the adapter receives the list.
        if (shopsBean.getFsgoodshopsimageList().size() == 0) {
            recyImg.setVisibility(View.GONE);
        } else {
            imageLoopAdapter.setUrlList(shopsBean.getFsgoodshopsimageList());
        }
        // only the shop's owner may edit it
        if (shopsBean.getFsgoodshops().fsuserid == SPStorage.getUserID()) {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.tv_right:
                Bundle bundle=new Bundle();
                // type 0 is passed to ShopsUdDeActivity, and request code 1 ties its result to the
                // check in onActivityResult.
                bundle.putInt("type",0);
                Forward.forwardForSesult(this,bundle,ShopsUdDeActivity.class,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // A result with no Intent triggers no reload.
            if (data != null) {
                if (requestCode == 1) {
                    getPresenter().getShops(map);
                }
            }
        }

    /**
     * The binding calls this after onViewClicked(View) on each edit tap; it does nothing.
     */
    public void onViewClicked() {
    }
}
