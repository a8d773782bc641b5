/*
 * Edits an existing product or adds a new one: the intent's "type" and "id" extras choose between
 * loading the product's details through the presenter and starting with an empty form. Picking the
 * main or detail image goes through a runtime permission check, then an image selector whose
 * result returns to onActivityResult under request code 1 or 2. A separate upload button then
 * sends the local path to the presenter, and onUpImg files the returned paths by the shared status
 * field. Submitting validates the form, builds an UpGoodBean and, on success, closes the screen
 * with result code 1.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorbenex.shop.common.base.LayoutData;
import com.lorbenex.shop.common.base.PermissionsChecker;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.lorbenex.shop.common.util.TextUtils;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.mine.ClassActivity;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.GoodDetailBean;
import com.evvitia.shop.mvp.bean.UpGoodBean;
import com.evvitia.shop.mvp.presenter.good.GoodDetailPresenter;
import com.evvitia.shop.mvp.view.good.IGoodDetailView;
import com.evvitia.shop.util.GlideUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

public class GoodUdDeActivity extends BaseActivity<IGoodDetailView, GoodDetailPresenter> implements IGoodDetailView {
    /**
     * Both image buttons request the whole set, but onRequestPermissionsResult looks only at
     * grantResults[0], the camera entry.
     */
    static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    TextView black;
    TextView title;
    ImageView goodImg;
    ImageView gooddetailImg;
    EditText titleEdit;
    EditText numberEdit;
    ImageView rbCheck;//新品 二手
    EditText detailEdit;
    TextView gooddetailBtn;
    TextView shopBtn;
    RelativeLayout parentview;
    EditText shopPrice;
    TextView class_text;
    LinearLayout line_head;
    /**
     * Product id from the intent; SetUpGood sends it only when nonzero, and onSuccess picks its
     * message by whether it is nonzero.
     */
    private int id = 0;
    private int isNew = 0;//0为未选 1为新品 2为二手
    /**
     * Set just before each upload call, so onUpImg can tell whether the returned paths belong to
     * the main image (1) or the detail list (2); nothing resets it afterwards.
     */
    private int status = 0;//0为未选 1为商品主图 2为详情图
    /**
     * Starts empty and is replaced only in onUpImg after a detail upload, so it holds returned
     * paths, not picked local ones.
     */
    private List<String> fsgoodimages;//详情图

    /**
     * Holds a local file path right after selection and the returned path after a successful
     * main-image upload.
     */
    private String goodimage = "";//商品主图
    private PermissionsChecker mPermissionsChecker;
    /**
     * Read from the "type" extra with default 0, so an intent without it opens in edit mode.
     */
    private int type = 0;//0为修改 1为添加
    /**
     * Second-level category id; 0 means none chosen, which SetUpGood rejects. Filled from the
     * loaded product or from ClassActivity's result.
     */
    private int class_id = 0;

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {
        // Both extras default to 0, so with no extras the screen edits product id 0.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        fsgoodimages = new ArrayList<>();
        mPermissionsChecker = new PermissionsChecker(context);
        // Created here so the gooddetail_btn check on its size works before any detail image is
        // picked.
        selectImages = new ArrayList<>();
        black.setVisibility(View.VISIBLE);
        LayoutData.setPricePoint(shopPrice);
    }


    @Override
    public void initData() {
        // Edit mode shows the overlay and requests the details with the stored token and id as
        // strings; add mode leaves the form empty.
        if (type == 0) {
            title.setText("商品修改");
            Map map = new HashMap<>();
            map.put("token", SPStorage.getCurrentToken() + "");
            map.put("id", id + "");
            getPresenter().getGoodDetail(map);
            parentview.setVisibility(View.VISIBLE);
        } else {
            title.setText("商品添加");
        }
    }


    @Override
    public int getRootViewId() {
        return R.layout.activity_updategood;
    }

    @Override
    public GoodDetailPresenter createPresenter() {
        return new GoodDetailPresenter(getApp());
    }

    @Override
    public void onError(Throwable e) {
        // Any failed request hides the overlay and hands the error message to tokenit.
        parentview.setVisibility(View.GONE);
        tokenit(e.getMessage());
    }

    @Override
    public void onGetGoodDetail(GoodDetailBean data) {
        // With null data only the overlay is hidden and the form stays as it was.
        parentview.setVisibility(View.GONE);
        if (data != null) {
            class_id = data.getFsgood().getTwoclassid();
            TextUtils.SetText(class_text, data.getFsgood().getTwoclassname());
            TextUtils.SetEditText(titleEdit, data.getFsgood().getName());
            TextUtils.SetEditText(shopPrice, data.getFsgood().getFsgoodmoney() + "");
            TextUtils.SetEditText(numberEdit, "" + data.getFsgood().getStock());
            TextUtils.SetEditText(detailEdit, data.getFsgood().getGoodexplain());

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.empty_photo);
            options.error(R.mipmap.empty_photo);
            Glide.with(context).load(data.getFsgood().getGoodimage()).apply(options).into(goodImg);
            // Only the first detail image is previewed.
            if (data.getFsgoodimageList() != null && data.getFsgoodimageList().size() > 0) {
                Glide.with(context).load(data.getFsgoodimageList().get(0).getFsgoodfilepath()).apply(options).into(gooddetailImg);
            }
            // Copied so the next rb_check tap toggles from the loaded value.
            isNew = data.getFsgood().getIsnew();
            // Only 2 shows the checked icon; 0 and 1 both show the plain circle, matching the
            // rb_check toggle.
            if (data.getFsgood().getIsnew() == 2) {
                rbCheck.setImageResource(R.mipmap.icon_check);
            } else {
                rbCheck.setImageResource(R.mipmap.icon_yuan);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 come from the good_img and gooddetail_img requests; on a grant the
        // selector is started with the same code so onActivityResult puts the pick into the
        // matching slot.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MultiImageSelector selector = MultiImageSelector.create();
                    selector.showCamera(true);
                    selector.count(1);
                    selector.single();
                    selector.multi();
                    selector.start(this, 1);
                } else {
                    ShowToast.showToast(context, "你拒绝了权限");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MultiImageSelector selector = MultiImageSelector.create();
                    selector.showCamera(true);
                    selector.count(1);
                    selector.single();
                    selector.multi();
                    selector.start(this, 2);
                } else {
                    ShowToast.showToast(context, "你拒绝了权限");
                }
                break;
        }
    }

    @Override
    public void onUpImg(List<String> fsgoodimages, int status) {

        parentview.setVisibility(View.GONE);
        tokenit("图片上传成功");

        // The slot is chosen by the status field set in onViewClicked; for status 1 and a returned
        // list ["p"], goodimage becomes "p". An empty list changes nothing.
        if (fsgoodimages.size() > 0) {
            if (this.status == 1) {
                goodimage = fsgoodimages.get(0);
            } else {
                this.fsgoodimages = fsgoodimages;
            }
        }
    }

    /**
     * Local paths from the latest detail-image pick; gooddetail_btn uploads them as one batch.
     */
    List<String> selectImages;//详情图

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data intent are ignored whatever the result code.
        if (data != null) {
            switch (requestCode) {
                case 1://主图
                    // The selector's "select_result" list; with count 1 the first entry is the
                    // pick. Only the local path is stored here, and uploading is a separate
                    // button.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    goodimage = paths.get(0);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.empty_photo);
                    options.error(R.mipmap.empty_photo);
                    Glide.with(context).load(new File(goodimage)).apply(options).into(goodImg);
                    break;
                case 2://详情图
                    selectImages.clear();
                    selectImages = data.getStringArrayListExtra("select_result");
                    RequestOptions options2 = new RequestOptions();
                    options2.placeholder(R.mipmap.empty_photo);
                    options2.error(R.mipmap.empty_photo);
                    Glide.with(context).load(new File(selectImages.get(0))).apply(options2).into(gooddetailImg);
                    break;
                case 3:
                    // A missing "id" extra sets class_id back to 0, which SetUpGood then rejects.
                    class_id = data.getIntExtra("id", 0);
                    class_text.setText(data.getStringExtra("name"));
                    break;
            }
        }
    }

    @Override
    public void onSuccess() {
        parentview.setVisibility(View.GONE);
        if (id != 0) {
            tokenit("修改成功");
        } else {
            tokenit("添加成功");
        }
        // Result code 1 tells the starting screen the product was saved.
        setResult(1, new Intent(this, GoodDetailActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through GoodUdDeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One click handler for every clickable view the binding wires up, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_text:
                Forward.forwardForSesult(GoodUdDeActivity.this, ClassActivity.class, 3);
                break;
            case R.id.good_img:
                // With permissions missing, the selector opens only after
                // onRequestPermissionsResult sees a grant for code 1.
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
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
                // Uploads only after a main image has been picked; status 1 makes onUpImg store
                // the returned path in goodimage.
                if (StringUtils.isNotEmpty(goodimage)) {
                    List<String> list = new ArrayList<>();
                    list.add(goodimage);
                    status = 1;
                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(list, status);
                }
                break;
            case R.id.rb_check:
                // Toggles between 1 and 2; from 0 the first tap goes to 1, so the icon stays the
                // circle.
                if (isNew == 1) {
                    isNew = 2;
                    rbCheck.setImageResource(R.mipmap.icon_check);
                } else {
                    isNew = 1;
                    rbCheck.setImageResource(R.mipmap.icon_yuan);
                }
                break;
            case R.id.gooddetail_img:
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 2);
                } else {
                    MultiImageSelector selector = MultiImageSelector.create();
                    selector.showCamera(true);
                    selector.count(1);
                    selector.single();
                    selector.multi();
                    selector.start(this, 2);
                }
                break;
            case R.id.gooddetail_btn:

                // Status 2 makes onUpImg replace fsgoodimages with the returned list.
                if (selectImages.size() > 0) {
                    status = 2;

                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(selectImages, status);
                }
                break;
            case R.id.black:
                finish();
                break;
            case R.id.shop_btn:
                SetUpGood();
                break;
        }
    }

    private void compressImage(String source) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(source).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                goodimage = outfile;
                Glide.with(context).load(new File(goodimage)).apply(GlideUtil.getDefaultOptions()).into(goodImg);
            }
        });
    }

    private void compressImages(List<String> source) {

        String[] arr = new String[source.size()];//用String数组保存起来
        for (int i = 0; i < source.size(); i++) {
            arr[i] = source.get(i);
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(arr).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (isSuccess) {
                    selectImages.clear();
                    selectImages = Arrays.asList(outfile);
                    Glide.with(context).load(new File(selectImages.get(0))).apply(GlideUtil.getDefaultOptions()).into(gooddetailImg);
                } else {
                    ShowToast.showToast(context, "压缩图片失败");
                }
            }
        });
    }

    /**
     * Stops at the first empty required field or missing category with a toast; only after all
     * checks pass does it show the overlay and send the bean.
     */
    private void SetUpGood() {
        if (StringUtils.isEmpty(titleEdit.getText())) {
            ShowToast.showToast(context, "商品名称不能为空");
            return;
        }
        if (StringUtils.isEmpty(shopPrice.getText())) {
            ShowToast.showToast(context, "商品价格不能为空");
            return;
        }
        if (StringUtils.isEmpty(numberEdit.getText())) {
            ShowToast.showToast(context, "商品库存不能为空");
            return;
        }
        if (class_id == 0) {
            ShowToast.showToast(context, "请选择商品分类");
            return;
        }
        parentview.setVisibility(View.VISIBLE);
        UpGoodBean bean = new UpGoodBean();
        bean.setToken(SPStorage.getCurrentToken() + "");
        if (id != 0) {
            bean.setId(id);
        }
        bean.setIsnew(isNew);
        bean.setTwoclassid(class_id);

        // Image paths and the description are left unset on the bean when empty; a main image
        // picked but not uploaded is still a local path and is left unset too.
        if (StringUtils.isNotEmpty(goodimage) && (goodimage.contains("http://") || goodimage.contains("https://"))) {
            bean.setGoodimage(goodimage);
        }
        // Only uploaded detail paths are sent; picked but unuploaded ones never reach the bean.
        if (fsgoodimages.size() > 0) {
            bean.setFsgoodimages(fsgoodimages);
        }
        bean.setName(titleEdit.getText().toString());
        // The price text is parsed as a double, e.g. "12.5" becomes 12.5, while stock is sent as
        // the raw text.
        bean.setFsgoodmoney(Double.parseDouble(shopPrice.getText().toString()));
        bean.setStock(numberEdit.getText().toString());
        if (StringUtils.isNotEmpty(detailEdit.getText())) {
            bean.setGoodexplain(detailEdit.getText().toString());
        }


        // onSuccess and onError each hide the overlay shown above.
        getPresenter().getGoodUpdate(bean);
    }


}
