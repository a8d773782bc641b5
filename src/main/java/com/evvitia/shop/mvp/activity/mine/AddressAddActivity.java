/*
 * Lets the user create or edit a delivery address and submit it through AddressPresenter. initData
 * reads an "id" extra: 0 means a new address, and any other value fills the form from a serialized
 * AddressBean extra. Tapping a field opens a text dialog. The region row opens a
 * province/city/district picker that updates the shared province, city and district fields, and
 * the checkbox flips status between 0 and 1. The submit button validates the form, packs
 * everything into map and calls getUpdateAddress; parentview is shown at submit and hidden again
 * by onSuccess or onError.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbenex.shop.common.base.LayoutData;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.presenter.mine.AddressPresenter;
import com.evvitia.shop.mvp.view.mine.IAddressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressAddActivity extends BaseActivity<IAddressView, AddressPresenter> implements IAddressView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.city)
    TextView cityTv;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.rb_check)
    ImageView rb_check;
    @BindView(R.id.btn_add)
    TextView btn_add;
    @BindView(R.id.parentview)
    RelativeLayout parentview;
    /**
     * Either 0 or 1, flipped by rb_check. 0 shows icon_yuan and 1 shows icon_check, and the value
     * is sent as the "status" parameter.
     */
    private int status = 0;
    /**
     * Id of the address being edited, read from the intent. It stays 0 for a new address and is
     * sent as-is, so one request serves both cases.
     */
    private int id = 0;
    private AddressBean dataBean;
    /**
     * Request parameters reused across submits; each submit rewrites every key, so a second tap
     * carries no stale value.
     */
    private Map<String, String> map;
    /**
     * Region values that seed the picker's initial selection. They are replaced by the bean's
     * values in edit mode and by each picker selection, and are sent on submit.
     */
    private String province = "上海";//省份
    private String city = "上海市";// 城市
    private String district = "宝山区";// 县

    @Override
    public void initUI() {
        // map must exist before btn_add is handled, because onViewClicked writes into it without a
        // null check.
        map = new HashMap<>();
        black.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            title.setText("添加地址");
        } else {
            title.setText("修改地址");
        }
        // Only the edit path loads the bean. If the extra is missing, the form stays empty but id
        // remains non-zero, so a later submit still carries that id.
        if (id != 0) {
            dataBean = (AddressBean) getIntent().getSerializableExtra("bean");
            if (dataBean != null) {
                username.setText(dataBean.getName());
                phone.setText(dataBean.getPhone());
                cityTv.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getDistrict());
                address.setText(dataBean.getAddress());
                // Copying status and region here keeps later toggles, and a submit without opening
                // the picker, consistent with what the form shows.
                status = dataBean.getStatus();
                province = dataBean.getProvince();
                city = dataBean.getCity();
                district = dataBean.getDistrict();
                if (status == 0) {
                    rb_check.setImageResource(R.mipmap.icon_yuan);
                } else {
                    rb_check.setImageResource(R.mipmap.icon_check);
                }
            }
        }
    }

    @OnClick({R.id.black, R.id.username, R.id.phone, R.id.city, R.id.address, R.id.rb_check, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.username:
                // Each text field is edited through a dialog that writes back into the given
                // TextView; the number passed differs per field (5, 11, 18).
                LayoutData.EditTextDialog(5, username, "请输入收货人", context);
                break;
            case R.id.phone:
                LayoutData.EditTextDialog(11, phone, "请输入手机号", context);
                break;
            case R.id.city:
                cityPicker(cityTv, context);
                break;
            case R.id.address:
                LayoutData.EditTextDialog(18, address, "请输入详细地址", context);
                break;
            case R.id.rb_check:
                // Any value other than 1 becomes 1, so this path keeps status within 0 and 1.
                if (status == 1) {
                    rb_check.setImageResource(R.mipmap.icon_yuan);
                    status = 0;
                } else {
                    rb_check.setImageResource(R.mipmap.icon_check);
                    status = 1;
                }
                break;
            case R.id.btn_add:
                // All four texts must be non-empty. In this code the region text is set only by
                // initData's edit path or by the picker.
                if (StringUtils.isNotEmpty(username.getText()) && StringUtils.isNotEmpty(phone.getText().toString()) && StringUtils.isNotEmpty(cityTv.getText()) && StringUtils.isNotEmpty(address.getText())) {
                    // The format check runs only after the emptiness check. A failure returns
                    // before map is touched or parentview is shown.
                    if (!StringUtils.phoneNum(context, phone.getText().toString())) {
                        ShowToast.showToast(context, "请输入正确的手机号格式");
                        return;
                    }
                    // Concatenating with "" turns a null token into the text "null" rather than
                    // throwing.
                    map.put("token", SPStorage.getCurrentToken() + "");
                    map.put("status", status + "");
                    map.put("name", username.getText().toString());
                    map.put("phone", phone.getText().toString());
                    // 0 for a new address, the edited address's id otherwise; the presenter call
                    // is the same either way.
                    map.put("id", id + "");
                    map.put("address", address.getText().toString());
                    map.put("city", city);
                    map.put("province", province);
                    map.put("district", district);
                    // parentview is made visible after the request is issued and stays so until
                    // onSuccess or onError hides it.
                    getPresenter().getUpdateAddress(map);
                    parentview.setVisibility(View.VISIBLE);
                } else {
                    ShowToast.showToast(context, "请填写完整信息");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds a picker opened at the current province, city and district, so reopening it starts at
     * the last choice.
     */
    private void cityPicker(final TextView textView, Context context) {
        CityPicker cityPicker = new CityPicker.Builder(context)
                .textSize(16)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#fafafa")
                .titleTextColor("#666666")
                .backgroundPop(0xa0000000)
                .confirTextColor("#EC6B1A")
                .cancelTextColor("#999999")
                .province(province)
                .city(city)
                .district(district)
                .textColor(Color.parseColor("#666666"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(10)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        // The listener is attached right after show(); each choice arrives through onSelected.
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // Stores the chosen three levels in the fields that submit sends, then shows them
            // joined with no separator. For example, the defaults give 上海 + 上海市 + 宝山区 = 上海上海市宝山区.
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];
                String code = citySelected[3];
                textView.setText(province + city + district);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void onError(Throwable e) {
        // Passes the error message to the base class's tokenit and hides the parentview that was
        // shown at submit.
        tokenit(e.getMessage());
        parentview.setVisibility(View.GONE);
    }

    @Override
    public AddressPresenter createPresenter() {
        // Built from the application object; its IAddressView callbacks come back to this
        // activity.
        return new AddressPresenter(getApp());
    }

    @Override
    public void onSuccess() {
        // The toast reuses the title text, so it matches the add or edit mode set in initData,
        // followed by a fixed suffix.
        parentview.setVisibility(View.GONE);
        ShowToast.showToast(context,title.getText().toString()+"成功");
        finish();
    }

    @Override
    public void onGetAddressList(List<AddressBean> addressList) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_addressadd;
    }

    @Override
    public void showProgress() {

    }
}
