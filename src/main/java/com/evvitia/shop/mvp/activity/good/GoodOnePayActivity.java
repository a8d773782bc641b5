/*
 * Confirms an order for one good. initData reads the good detail, an optional address and a count
 * from the intent, then shows the shop and item data and a total of count times unit price. The
 * delivery address can be replaced by a named address from the presenter's getAddress reply
 * (onAddress), or by one returned from the address web page opened with request code 1. Pressing
 * ture_pay builds the order parameters and calls getOnePay with parentview shown. onError or onPay
 * hide it again, and onPay closes this screen and opens the order page.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.lorbenex.shop.common.util.TextUtils;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.bean.GoodDetailBean;
import com.evvitia.shop.mvp.bean.OrderPayBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.car.PayPresenter;
import com.evvitia.shop.mvp.view.car.IPayView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class GoodOnePayActivity extends BaseActivity<IPayView, PayPresenter> implements IPayView {
    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    LinearLayout add_address;
    @BindView(R.id.list_name)
    TextView list_name;
    @BindView(R.id.list_phone)
    TextView list_phone;
    @BindView(R.id.list_address)
    TextView list_address;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shops_price)
    TextView shops_price;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.parentview)
    RelativeLayout parentview;
    @BindView(R.id.edit_address)
    LinearLayout edit_address;
    private int payType;
    private OrderPayBean orderPayBean;
    @BindView(R.id.remark)
    EditText remark;
    /**
     * Address sent with the order; only a null value blocks submission.
     */
    private AddressBean addressBean;
    private double totalPrice;
    private int goodsCount;
    private GoodDetailBean goodDetailBean;
    /**
     * Intent key for the item count; a missing extra means 1.
     */
    public static final String goods_count = "goods_count";
    Double price;
    /**
     * Prints exactly two decimals and at least one integer digit, so 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    @BindView(R.id.line_head)
    LinearLayout line_head;
    @BindView(R.id.shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_format)
    TextView tv_format;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @Override
    public int getRootViewId() {
        return R.layout.activity_onegoodpay;
    }

    @Override
    public void initUI() {
        orderPayBean = new OrderPayBean();
        title.setText("确认订单");
        black.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddress(AddressBean addressBean) {
        // Only an address with a name replaces the one taken from the intent and updates the
        // panels; null or an empty one keeps the address already shown.
        if (addressBean != null && StringUtils.isNotEmpty(addressBean.getName())) {
            this.addressBean = addressBean;
            setAddress();
        }
    }

    @Override
    public void initData() {
        getPresenter().getAddress();
        // The intent must carry "bean"; the lines below dereference it and its getFsgood() without
        // null checks.
        goodDetailBean = (GoodDetailBean) getIntent().getSerializableExtra("bean");
        // Without this extra, addressBean stays null until onAddress or onActivityResult supplies
        // one.
        AddressBean addressBean = (AddressBean) getIntent().getSerializableExtra("addressInfo");
        this.addressBean = addressBean;
        if (addressBean != null && StringUtils.isNotEmpty(addressBean.getName())) {
            setAddress();
        }
        goodsCount = getIntent().getIntExtra(goods_count, 1);
        //合计
        totalPrice = goodsCount * (goodDetailBean.getFsgood().getFsgoodmoney());
        pay_price.setText("合计：￥" + df.format(totalPrice));
        //商铺头像
        GlideUtil.into(context, goodDetailBean.getFsgood().getFsgoodshops().getShopimg(), ivShopImg, R.mipmap.empty_photo);
        //商铺名称
        TextUtils.SetText(tvShopName, goodDetailBean.getFsgood().getFsgoodshops().getShopsname());
        //商品头像
        GlideUtil.into(context, goodDetailBean.getFsgood().getGoodimage(), img, R.mipmap.empty_photo);
        //商品信息
        TextUtils.SetText(tvName, goodDetailBean.getFsgood().getName());
        TextUtils.SetText(tv_format, "规格：" + goodDetailBean.getFsgood().getProperyvalue());
        // The unit price is shown by plain concatenation, not through df like the totals.
        TextUtils.SetText(tvPrice, goodDetailBean.getFsgood().getFsgoodmoney() + "");
        //小计和购买数量
        TextUtils.SetText(shops_price, "小计：￥" + df.format(totalPrice));
        TextUtils.SetText(tvCancle, "x" + goodsCount);

    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @OnClick({R.id.black, R.id.add_address, R.id.edit_address, R.id.ture_pay})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", 1);

        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.add_address:
                Intent add_intent = new Intent(this, HtmlActivity.class);
                // Both address views open the same page with request code 1, which is the code
                // onActivityResult checks for.
                add_intent.putExtra("html_url", HtmlUrl.HTML_ADDRESS + SPStorage.getCurrentToken() + "&from=2");
                startActivityForResult(add_intent, 1);
                break;
            case R.id.edit_address:
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("html_url", HtmlUrl.HTML_ADDRESS + SPStorage.getCurrentToken() + "&from=2");
                startActivityForResult(intent, 1);
                break;
            case R.id.ture_pay:
                // An address from the intent without a name passes this check even though it was
                // never shown.
                if (addressBean != null) {
                    SerOrder();
                } else {
                    ShowToast.showToast(context, "请选择收货地址");
                }
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Any returned data with request code 1 replaces the address whatever the resultCode
            // is. setAddress then reads it, so the "addressInfo" extra must be present.
            if (requestCode == 1) {
                addressBean = (AddressBean) data.getSerializableExtra("addressInfo");
                setAddress();
            }
        }
    }

    private void setAddress() {
        add_address.setVisibility(View.GONE);
        edit_address.setVisibility(View.VISIBLE);
        TextUtils.SetText(list_name, addressBean.getName());
        // The address parts are joined with no separators between them.
        list_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress());
        TextUtils.SetText(list_phone, addressBean.getPhone());
    }

    private void SerOrder() {
        // parentview stays visible until onError or onPay hides it.
        parentview.setVisibility(View.VISIBLE);
        //上传订单
        Map map = new HashMap();
        map.put("token", SPStorage.getCurrentToken() + "");
        map.put("fsgoodid", goodDetailBean.getFsgood().getId() + "");
        map.put("propertyid", goodDetailBean.getFsgood().getPropertyid());
        map.put("count", goodsCount + "");
        map.put("fsaddressid", addressBean.getId() + "");
        // The remark is sent only when the field is non-empty; otherwise the key is left out.
        if (StringUtils.isNotEmpty(remark.getText())) {
            map.put("fsuserremark", remark.getText().toString() + "");
        }
        getPresenter().getOnePay(map);
    }

    @Override
    public void onError(Throwable e) {
        tokenit(e.getMessage());
        parentview.setVisibility(View.GONE);
    }

    @Override
    public void onPay() {
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context, "下单成功");

        // finish() only marks the activity to close, so the lines after it still run and start the
        // order page.
        finish();
        Intent intent = new Intent(this, HtmlActivity.class);
        // roleid is "1" when the current theme color is R.color.theme_color, otherwise "2".
        intent.putExtra("html_url", HtmlUrl.HTML_ORDER + SPStorage.getCurrentToken()
                + "&roleid=" + (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
