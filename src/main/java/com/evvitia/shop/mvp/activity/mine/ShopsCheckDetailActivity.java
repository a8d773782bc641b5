/*
 * Shows one shop's details and lets the reviewer pass or reject it. initUI hides both buttons
 * unless the caller set CHECK_STATUS to true. initData puts the shop id, and under one condition
 * the token, into the shared map and asks the presenter for the shop; onGetShops then fills the
 * views. A pass or reject tap adds reviewtype to that same map and calls shopCheck, so the review
 * request carries the same id. A successful review sets MODIFY_SUCCESS and closes the screen, and
 * the list screen reloads when it sees that code.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbenex.shop.common.base.LayoutData;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.StringUtils;
import com.lorbenex.shop.common.util.TextUtils;
import com.jude.rollviewpager.RollPagerView;
import com.king.base.util.ToastUtils;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.adapter.mine.ImageLoopAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.ShopsBean;
import com.evvitia.shop.mvp.presenter.mine.ShopsCheckDetailsPresenter;
import com.evvitia.shop.mvp.view.mine.IShopsCheckDetailsView;

import java.util.HashMap;
import java.util.Map;

public class ShopsCheckDetailActivity extends BaseActivity<IShopsCheckDetailsView, ShopsCheckDetailsPresenter> implements IShopsCheckDetailsView {

    /**
     * An int extra. If it is missing, the id defaults to 0 and is sent as "0".
     */
    public static final String SHOP_ID = "shop_id";
    /**
     * A boolean extra. If it is missing, it reads as false, and the pass and reject buttons are
     * hidden.
     */
    public static final String CHECK_STATUS = "check_status";
    /**
     * ShopsCheckActivity.onActivityResult checks for this result code, and reloads the list after a
     * review.
     */
    public static final int MODIFY_SUCCESS = 12;

    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_reject)
    TextView tv_reject;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.recy_img)
    RollPagerView recyImg;
    @BindView(R.id.shops_title)
    TextView shopsTitle;
    @BindView(R.id.shops_address)
    TextView shopsAddress;
    @BindView(R.id.shops_phone)
    TextView shopsPhone;
    @BindView(R.id.shops_detail)
    TextView shopsDetail;
    @BindView(R.id.shops_price)
    TextView shopsPrice;
    @BindView(R.id.shops_photo)
    ImageView shopsPhoto;
    @BindView(R.id.alipay_img)
    ImageView alipay_img;
    @BindView(R.id.wechat_img)
    ImageView wechat_img;
    @BindView(R.id.line_head)
    LinearLayout line_head;

    private int id = 0;
    /**
     * Shared by the shop fetch and the review call, so whatever initData put in it goes out with
     * every shopCheck request.
     */
    Map<String, String> map = new HashMap<>();

    private ImageLoopAdapter imageLoopAdapter;


    @Override
    public void initUI() {
        black.setVisibility(View.VISIBLE);
        LayoutData.banner(recyImg, context);
        imageLoopAdapter = new ImageLoopAdapter(context, recyImg);
        recyImg.setAdapter(imageLoopAdapter);

        // A screen opened without this extra, or with false, is read-only.
        if (!getIntent().getBooleanExtra(CHECK_STATUS, false)) {
            tv_pass.setVisibility(View.GONE);
            tv_reject.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        title.setText("商铺信息");
        id = getIntent().getIntExtra(SHOP_ID, 0);

        // The token is added only when SPStorage.getIsFirstUse() returns true; otherwise the map
        // carries just the id.
        if (SPStorage.getIsFirstUse()) {
            map.put("token", "" + SPStorage.getCurrentToken());
        }
        map.put("id", "" + id);
        getPresenter().getShops(map);
    }

    @Override
    public ShopsCheckDetailsPresenter createPresenter() {
        return new ShopsCheckDetailsPresenter(getApp());
    }

    @Override
    public void onGetShops(ShopsBean bean) {
        // The shop photo is drawn with rounded corners of radius 10, and empty_photo shows while
        // it loads or if it fails.
        GlideUtil.loadRoundImage(context, bean.getFsgoodshops().getShopimg(), R.mipmap.empty_photo, 10, shopsPhoto);
        // Each payment QR image is hidden when its URL is empty; otherwise it loads with
        // empty_photo as the placeholder.
        if (StringUtils.isNotEmpty(bean.getFsgoodshops().getAlipayqrcode())) {
            GlideUtil.into(context, bean.getFsgoodshops().getAlipayqrcode(), alipay_img, R.mipmap.empty_photo);
        } else {
            alipay_img.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(bean.getFsgoodshops().getWechatqrcode())) {
            GlideUtil.into(context, bean.getFsgoodshops().getWechatqrcode(), wechat_img, R.mipmap.empty_photo);
        } else {
            wechat_img.setVisibility(View.GONE);
        }

        TextUtils.SetText(shopsTitle, bean.getFsgoodshops().getShopsname());
        TextUtils.SetText(shopsPhone, bean.getFsgoodshops().getPhone());
        TextUtils.SetText(shopsAddress, bean.getFsgoodshops().getAddress());
        TextUtils.SetText(shopsDetail, bean.getFsgoodshops().getShopsexplain());

        // The fee is appended to the currency sign exactly as it is, so a fee of 30 shows as
        // "￥30".
        shopsPrice.setText("￥" + bean.getFsgoodshops().getChargingfee());
        // With no gallery images, the banner is hidden; otherwise the adapter receives the URL
        // list.
        if (bean.getFsgoodshopsimageList().size() == 0) {
            recyImg.setVisibility(View.GONE);
        } else {
            imageLoopAdapter.setUrlList(bean.getFsgoodshopsimageList());
        }
    }

    @Override
    public void onError(Throwable err) {
        tokenit(err.getMessage());
    }

    @Override
    public void onSuccess(String success) {
        // A toast appears only for a non-empty message, but the result code is set and the screen
        // closes in either case.
        if (!android.text.TextUtils.isEmpty(success)) {
            ToastUtils.showToast(this, success);
        }
        // The result must be set before finish so the list screen receives it in onActivityResult.
        setResult(MODIFY_SUCCESS);
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.black, R.id.tv_reject, R.id.tv_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.tv_reject:
                // reviewtype "2" is sent for reject and "1" for pass. put overwrites the earlier
                // value, so each request carries only the latest choice.
                map.put("reviewtype", "2");
                getPresenter().shopCheck(map);
                break;
            case R.id.tv_pass:
                map.put("reviewtype", "1");
                getPresenter().shopCheck(map);
                break;
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_check_shopsdetail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only request code 1 with non-null data sends the review again, using the map as it
            // now stands, including any reviewtype already set.
            if (requestCode == 1) {
                getPresenter().shopCheck(map);
            }
        }
    }
}
