/*
 * Form for submitting a bill with shop name, owner name, phone, address and one image. Tapping
 * good_img checks permissions, then opens a single-image selector with request code 1.
 * onActivityResult stores the local path in tempaImage and previews it. good_btn uploads that path
 * through the presenter, and onUpImg keeps the returned path in goodimage. confirm_tv validates
 * every field, including goodimage, and calls addBills. onSuccess returns result code 11 and
 * closes. The parentview overlay covers the screen during an upload. Views are filled in by
 * AddBillsActivity_ViewBinding.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorbenex.shop.common.base.PermissionsChecker;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.king.base.util.ToastUtils;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.BillsBean;
import com.evvitia.shop.mvp.presenter.mine.BillsPresenter;
import com.evvitia.shop.mvp.view.mine.IBillView;
import com.evvitia.shop.util.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

public class AddBillsActivity extends BaseActivity<IBillView, BillsPresenter> implements IBillView {


    /**
     * These view fields are assigned by AddBillsActivity_ViewBinding and reset to null by its
     * unbind.
     */
    TextView black;
    TextView title;
    LinearLayout lineHead;
    EditText titleEdit;
    EditText nameEdit;
    EditText phoneEdit;
    EditText addressEdit;
    ImageView goodImg;
    RelativeLayout parentview;
    /**
     * tempaImage holds the local path picked in the selector, and goodimage holds the first path
     * returned by the upload. Only goodimage is checked by confirm_tv.
     */
    String tempaImage;
    String goodimage;
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    @Override
    public void initUI() {
        black.setVisibility(View.VISIBLE);
        // Used when good_img is tapped, to decide between asking for permissions and opening the
        // selector.
        mPermissionsChecker = new PermissionsChecker(this.context);
        title.setText("用户提交单据");

    }

    @Override
    public void initData() {

    }

    @Override
    public BillsPresenter createPresenter() {
        return new BillsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_add_bills;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onUpImg(List<String> data) {
        // Hides the overlay that good_btn showed before the upload.
        parentview.setVisibility(View.GONE);
        tokenit("图片上传成功");
        // Only the first returned path is kept. With an empty list goodimage stays null after a
        // fresh pick, so confirm still refuses.
        if (data.size() > 0) {
            goodimage = data.get(0);

        }
    }

    @Override
    public void onSuccess() {
        // Result code 11 tells the screen that started this one that a bill was added.
        setResult(11);
        ToastUtils.showToast(this, "添加成功");
        finish();
    }

    @Override
    public void onGetBills(ArrayList<BillsBean> list) {

    }

    @Override
    public void onError(Throwable e) {
        // Failures from both the upload and addBills arrive here. Hiding the overlay is harmless
        // when it was not shown.
        parentview.setVisibility(View.GONE);
        tokenit(e.getMessage());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. When it is granted, the selector opens exactly
        // as in the good_img branch, with request code 1 so onActivityResult handles it.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MultiImageSelector selector = MultiImageSelector.create();
            selector.showCamera(true);
            selector.count(1);
            selector.single();
            selector.multi();
            selector.start(this, 1);
        } else {
            ShowToast.showToast(this.context, "你拒绝了权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without returned data the previous pick and preview stay unchanged.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    // Only the first selected path is used. It is only previewed here; the upload
                    // happens when good_btn is pressed, so an earlier upload no longer counts.
                    tempaImage = list.get(0);
                    goodimage = null;
                    Glide.with(context)
                            .load(new File(tempaImage))
                            .apply(GlideUtil.getDefaultOptions()).into(goodImg);
                    break;
            }

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.confirm_tv:
                // Checks run in form order, and the first empty field shows its toast and stops
                // without any request.
                Map<String, String> hashMap = new HashMap<>();
                String titlemsg = titleEdit.getText().toString().trim();
                String name = nameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                String address = addressEdit.getText().toString().trim();
                if (TextUtils.isEmpty(titlemsg)) {
                    ToastUtils.showToast(this, "请填写商家名称");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "请填写老板姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(this, "请填写地址");
                    return;
                }
                // goodimage is set only by a successful upload, so a picked image that was never
                // uploaded with good_btn fails here.
                if (TextUtils.isEmpty(goodimage)) {
                    ToastUtils.showToast(this, "请选择图片");
                    return;
                }
                hashMap.put("shopname", titlemsg);
                hashMap.put("merchantname", name);
                hashMap.put("phonenum", phone);
                hashMap.put("address", address);
                hashMap.put("recodeimg", goodimage);
                // The stored token is turned into a string by concatenation, like the other values
                // sent to addBills.
                hashMap.put("token", SPStorage.getCurrentToken() + "");
                getPresenter().addBills(hashMap);
                break;
            case R.id.good_img:
                // Uses the permission list defined on UserInfoActivity. The request code 1 result
                // comes back through onRequestPermissionsResult.
                if (this.mPermissionsChecker.lacksPermissions(UserInfoActivity.PERMISSIONS)) {
                    ActivityCompat.requestPermissions(AddBillsActivity.this, UserInfoActivity.PERMISSIONS, 1);
                } else {
                    MultiImageSelector selector = MultiImageSelector.create();
                    selector.showCamera(true);
                    selector.count(1);
                    selector.single();
                    selector.multi();
                    selector.start(this, 1);
                }
                break;

            case R.id.good_btn:
                // Uploads only after an image has been picked. The overlay stays visible until
                // onUpImg or onError hides it.
                if (StringUtils.isNotEmpty(tempaImage)) {
                    List<String> list = new ArrayList<>();
                    list.add(tempaImage);
                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(list);
                }
                break;
        }
    }
}
