/*
 * Lets the user review the cart entries passed in the intent, pick a delivery address and submit
 * an order through PayPresenter. initUI builds the adapter and list, and initData fills them, asks
 * the presenter for an address and writes the total. A chosen address arrives either through
 * onActivityResult from HtmlActivity or through onAddress, and both paths end in setAddress.
 * Pressing ture_pay with an address set builds an OrderPayBean in SerOrder; onPay or onError then
 * hides parentview again. addressBean, list and payItemAdapter are the state these steps share.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbenex.shop.common.dialog.CustomAlertDDialog;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.lorbenex.shop.common.util.TextUtils;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.adapter.good.PayItemAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.bean.OrderPayBean;
import com.evvitia.shop.mvp.bean.ShopCartBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.car.PayPresenter;
import com.evvitia.shop.mvp.view.car.IPayView;
import com.evvitia.shop.view.MyEasyRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodPayActivity extends BaseActivity<IPayView, PayPresenter> implements IPayView {

    TextView title;
    TextView black;
    LinearLayout add_address;
    TextView list_name;
    TextView list_phone;
    TextView list_address;
    LinearLayout edit_address;
    MyEasyRecyclerView recy_shops;
    TextView pay_price;
    RelativeLayout parentview;
    Double price;
    /**
     * Always prints at least one integer digit and exactly two decimals, so 28.0 becomes "28.00"
     * and 0 becomes "0.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    private PayItemAdapter payItemAdapter;
    private OrderPayBean orderPayBean;
    private AddressBean addressBean;
    /**
     * Cart entries, each with its own item list. initUI creates it empty, initData replaces it
     * with the intent extra, and SerOrder and toPrice walk it.
     */
    private List<ShopCartBean.DataBean> list;
    private int payType;

    @Override
    public void initUI() {
        orderPayBean = new OrderPayBean();
        list = new ArrayList<>();
        recy_shops.setLayoutManager(new LinearLayoutManager(context));
        title.setText("确认订单");
        black.setVisibility(View.VISIBLE);
        // The adapter starts on this list, but initData refills it with clear and addAll, so the
        // list that replaces this one still reaches the screen.
        payItemAdapter = new PayItemAdapter(context, list);
        recy_shops.setAdapter(payItemAdapter);
    }

    @Override
    public void initData() {
        getPresenter().getAddress();
        // The extra is cast without a check. When it is missing, an empty list is used, so the
        // screen shows no items and a total of "￥0.00".
        list = (List<ShopCartBean.DataBean>) getIntent().getSerializableExtra("bean");
        if (list != null) {
            SPStorage.setShopCartData(list);
        } else {
            list = new ArrayList<>();
        }
        // An address passed in the intent is shown at once. onAddress replaces it whenever the
        // presenter delivers one with a name.
        if (getIntent().getSerializableExtra("addressInfo") != null) {
            addressBean = (AddressBean) getIntent().getSerializableExtra("addressInfo");
            setAddress();
        }
        // Needs the payItemAdapter created in initUI; if initUI has not run, this line fails.
        payItemAdapter.clear();
        payItemAdapter.addAll(list);
        pay_price.setText(toPrice(list));
    }

    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.add_address:
                // Both address blocks open the same address page with request code 1, which is the
                // code onActivityResult matches.
                Intent addIntent = new Intent(this, HtmlActivity.class);
                addIntent.putExtra("html_url", HtmlUrl.HTML_ADDRESS + SPStorage.getCurrentToken() + "&from=2");
                startActivityForResult(addIntent, 1);
                break;
            case R.id.edit_address:
                Intent editIntent = new Intent(this, HtmlActivity.class);
                editIntent.putExtra("html_url", HtmlUrl.HTML_ADDRESS + SPStorage.getCurrentToken() + "&from=2");
                startActivityForResult(editIntent, 1);
                break;
            case R.id.ture_pay:
                // An order is sent only after an address has been chosen; otherwise a toast asks
                // for one and nothing is sent.
                if (addressBean != null) {
                    SerOrder();
                } else {
                    ShowToast.showToast(context, "请选择收货地址");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, as when the page closes without returning data, leaves the current
        // address as it is.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            addressBean = (AddressBean) data.getSerializableExtra("addressInfo");
            setAddress();
        }
    }

    private void setAddress() {
        // Swaps the empty-address block for the filled one. addressBean must be non-null before
        // this is called.
        add_address.setVisibility(View.GONE);
        edit_address.setVisibility(View.VISIBLE);
        TextUtils.SetText(list_name, addressBean.getName());
        // The four parts are joined with no separator between them.
        list_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress());
        TextUtils.SetText(list_phone, addressBean.getPhone());
    }

    private void SerOrder() {
        // parentview stays visible until onPay or onError hides it again.
        parentview.setVisibility(View.VISIBLE);
        List<String> listRemrk = payItemAdapter.getListRemrk();
        orderPayBean.setFsaddressid(addressBean.getId());
        orderPayBean.setToken(SPStorage.getCurrentToken() + "");
        List<OrderPayBean.ShoppingCartBeanListBean> beans = new ArrayList<>();
        // Builds one entry per element of list, in the same order, so remark i belongs to list
        // entry i. For example, three entries with remarks ["", "fast"] give no remark, then
        // "fast", then no remark, because index 2 is past the end of the remark list.
        for (int i = 0; i < list.size(); i++) {
            OrderPayBean.ShoppingCartBeanListBean listBean = new OrderPayBean.ShoppingCartBeanListBean();
            listBean.setFsgoodshops(list.get(i).getFsgoodshops());
            listBean.setFsshoppingList(list.get(i).getFsshoppingList());
            if (listRemrk.size() > i) {
                if (StringUtils.isNotEmpty(listRemrk.get(i))) {
                    listBean.setFsuserremark(listRemrk.get(i));
                }
            }
            beans.add(listBean);
        }
        orderPayBean.setShoppingCartBeanList(beans);
        getPresenter().getPay(orderPayBean);
    }

    @Override
    public void onError(Throwable error) {
        // The error message goes to tokenit, and hiding parentview ends the state that SerOrder
        // started.
        tokenit(error.getMessage());
        parentview.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(getApp());
    }

    /**
     * Adds fsgoodmoney times count over every item of every entry. For example, items at 12.5 x2
     * and 3.0 x1 give 28.0, which is shown as "￥28.00".
     */
    private String toPrice(List<ShopCartBean.DataBean> datas) {
        double price = 0d;
        for (int a = 0, size = datas.size(); a < size; a++) {
            int childSize = datas.get(a).getFsshoppingList().size();
            for (int i = 0; i < childSize; i++) {
                price = price + (datas.get(a).getFsshoppingList().get(i).getFsgood().getFsgoodmoney() * datas.get(a).getFsshoppingList().get(i).getCount());
            }
        }
        return "￥" + df.format(price);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onPay() {
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context, "下单成功");
        // finish only schedules the activity to close, so the order page below still starts from
        // this activity.
        finish();
        Intent intent = new Intent(this, HtmlActivity.class);
        // roleid is 1 when the stored theme color equals R.color.theme_color and 2 otherwise. It
        // is appended to the order page URL.
        int roleid = R.color.theme_color == SPStorage.getCurrentThemeColor() ? 1 : 2;
        intent.putExtra("html_url", HtmlUrl.HTML_ORDER + SPStorage.getCurrentToken() + "&roleid=" + roleid);
        startActivity(intent);
    }

    @Override
    public void onAddress(AddressBean address) {
        // Only an address with a name replaces addressBean and fills the address block; null or
        // an empty one keeps the address already shown.
        if (address != null) {
            if (StringUtils.isNotEmpty(address.getName())) {
                this.addressBean = address;
                setAddress();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly, because super.onBackPressed is not called. The
        // dialog's callback finishes the activity whatever flag it reports.
        CustomAlertDDialog customAlertDDialog = new CustomAlertDDialog(context, "确认要放弃购买这些产品吗？", new CustomAlertDDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(Boolean flag) {
                GoodPayActivity.this.finish();
            }
        });
        customAlertDDialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click handlers through GoodPayActivity_ViewBinding once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
