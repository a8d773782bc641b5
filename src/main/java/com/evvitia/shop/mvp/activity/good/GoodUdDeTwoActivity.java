/*
 * Lets the user add a new goods item or edit an existing one. In edit mode it loads the item
 * through the presenter and fills the form. On save it uploads any locally picked pictures in
 * stages, then sends the whole item. Two three-column picture grids each end with a sentinel add
 * tile; tapping it opens a multi-image picker whose results are put in front of the grid list.
 * Saving is a chain: modifyGoods uploads goods pictures, onUpImg resumes it for detail pictures,
 * and SetUpGood builds the request from uploaded and already-remote URLs, with the status field
 * telling onUpImg which upload returned.
 */
package com.evvitia.shop.mvp.activity.good;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorbenex.shop.common.base.LayoutData;
import com.lorbenex.shop.common.base.PermissionsChecker;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.lorbenex.shop.common.util.TextUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.dialog.EditDialog;
import com.evvitia.shop.mvp.activity.mine.ClassActivity;
import com.evvitia.shop.mvp.adapter.ProductStandAdapter;
import com.evvitia.shop.mvp.adapter.good.GoodsAddImageAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.GoodDetailBean;
import com.evvitia.shop.mvp.bean.UpGoodBean;
import com.evvitia.shop.mvp.presenter.good.GoodDetailPresenter;
import com.evvitia.shop.mvp.view.good.IGoodDetailView;
import com.evvitia.shop.util.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Acts as the view for GoodDetailPresenter, which reports back through onGetGoodDetail, onUpImg,
 * onSuccess and onError.
 */
public class GoodUdDeTwoActivity extends BaseActivity<IGoodDetailView, GoodDetailPresenter> implements IGoodDetailView {


    /**
     * Sentinel path kept as the last entry of each grid list to mark the add tile; it is skipped
     * wherever local paths are collected for upload, and SetUpGood only sends http or https
     * entries.
     */
    public static final String nullImage = "nullImage";

    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.good_img)
    ImageView goodImg;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.shop_price)
    EditText shopPrice;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.tv_brand)
    EditText tvBrand;
    @BindView(R.id.fee_edit)
    EditText feeEdit;
    @BindView(R.id.shop_btn)
    TextView shopBtn;
    @BindView(R.id.class_text)
    TextView class_text;
    @BindView(R.id.line_head)
    LinearLayout line_head;
    @BindView(R.id.recycler_goods_detail)
    RecyclerView recycler_goods_detail;
    @BindView(R.id.rb_check)
    ImageView rbCheck;
    @BindView(R.id.et_goods_detail)
    EditText etGoodsDetail;
    @BindView(R.id.rv_detail_img)
    RecyclerView rv_detail_img;
    @BindView(R.id.recycler_scale)
    RecyclerView recyclerScale;
    /**
     * Busy overlay, shown when a presenter request starts and hidden when its result or error
     * arrives.
     */
    @BindView(R.id.parentview)
    RelativeLayout parentview;
    @BindView(R.id.detail_edit)
    EditText detailEdit;
    /**
     * Distribution range text; SetUpGood sends "0" when it is left empty.
     */
    @BindView(R.id.edit_range)
    EditText edit_range;

    private PermissionsChecker mPermissionsChecker;

    /**
     * 0 means a new item: SetUpGood then leaves the id unset and onSuccess reports an add instead
     * of an edit.
     */
    private int id = 0;
    /**
     * Toggled between 1 and 2 by rb_check, with 2 shown as the checked icon; in add mode it stays
     * 0 until the first tap.
     */
    private int isNew = 0;

    /**
     * Tags the pending upload as 1 for the cover picture, 2 for the goods grid or 3 for the detail
     * grid; onUpImg gets it back to choose the next step.
     */
    private int status = 0;
    /**
     * Cover picture: a local path after picking, replaced by the uploaded URL once onUpImg handles
     * status 1.
     */
    private String goodimage = "";

    /**
     * 0 loads an existing item for editing; any other value opens an empty add form.
     */
    private int type = 0;
    /**
     * Second-level category id; 0 means none was chosen, and modifyGoods refuses to save until one
     * is.
     */
    private int class_id = 0;

    /**
     * 商品图片列表
     */
    private List<String> goodsGridList = new ArrayList<>();
    /**
     * 商品详情的信息展示图片列表
     */
    private List<String> detailGridList = new ArrayList<>();

    /**
     * Each adapter is refilled from its list with clear and addAll after every change, because
     * picker results and deletions are applied to the list first.
     */
    private GoodsAddImageAdapter goodsGridAdapter;
    private GoodsAddImageAdapter detailGridAdapter;

    /**
     * 商品图片（多图）
     **/
    private List<String> fsgoodimages;
    /**
     * 详情展示图片（多图）
     */
    private List<String> detailListImage;

    @Override
    public int getRootViewId() {
        return R.layout.activity_updategood_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initUI() {
        // Deleting rebuilds the adapter from the list so that grid positions match list indexes
        // again for later taps.
        goodsGridAdapter = new GoodsAddImageAdapter(this, new GoodsAddImageAdapter.IDelImage() {
            @Override
            public void onDel(int position) {
                goodsGridList.remove(position);
                goodsGridAdapter.clear();
                goodsGridAdapter.addAll(goodsGridList);
            }
        });
        detailGridAdapter = new GoodsAddImageAdapter(this, new GoodsAddImageAdapter.IDelImage() {
            @Override
            public void onDel(int position) {
                detailGridList.remove(position);
                detailGridAdapter.clear();
                detailGridAdapter.addAll(detailGridList);
            }
        });

        // Starts with one blank spec row so there is a row to fill in; ll_add_scale appends more
        // blank rows.
        productStandAdapter = new ProductStandAdapter(this, null);
        productStandAdapter.addData("", "");
        recyclerScale.setLayoutManager(new LinearLayoutManager(this));
        recyclerScale.setAdapter(productStandAdapter);
        recyclerScale.setNestedScrollingEnabled(false);

        recycler_goods_detail.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_goods_detail.setAdapter(goodsGridAdapter);
        rv_detail_img.setLayoutManager(new GridLayoutManager(this, 3));
        rv_detail_img.setAdapter(detailGridAdapter);

        // Each list starts with just the add tile, so its size minus one is the number of real
        // pictures.
        goodsGridList.add(nullImage);
        detailGridList.add(nullImage);
        goodsGridAdapter.addAll(goodsGridList);
        detailGridAdapter.addAll(detailGridList);


        // The type and id extras choose between edit and add mode; both default to 0.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);

        fsgoodimages = new ArrayList<>();
        detailListImage = new ArrayList<>();

        mPermissionsChecker = new PermissionsChecker(context);
        black.setVisibility(View.VISIBLE);
        LayoutData.setPricePoint(shopPrice);
        initListener();
    }

    @Override
    public void initData() {
        // Edit mode fetches the item with the stored token and the id; the overlay stays up until
        // onGetGoodDetail or onError hides it.
        if (type == 0) {
            title.setText("商品修改");
            Map<String, String> map = new HashMap<>();
            map.put("token", "" + SPStorage.getCurrentToken());
            map.put("id", "" + id);
            parentview.setVisibility(View.VISIBLE);
            getPresenter().getGoodDetail(map);
        } else {
            title.setText("商品添加");
        }
    }

    private ProductStandAdapter productStandAdapter;
    EditDialog dialog;

    private void initListener() {
        dialog = new EditDialog(this);
        // The single dialog is reused for every spec row, so each tap below sets its own listener
        // before showing it.
        goodsGridAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the last tile, the add tile, opens the picker. The cap keeps the grid at
                // nine pictures: two pictures plus the tile give size 3 and a cap of 9 - 2 = 7.
                if (position == goodsGridList.size() - 1) {
                    int maxNum = 9 - (goodsGridList.size() - 1);
                    // Request code 2 routes the picked paths to goodsGridList in onActivityResult.
                    selectImage(2, maxNum);
                }
            }
        });
        detailGridAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == detailGridList.size() - 1) {
                    int maxNum = 9 - (detailGridList.size() - 1);
                    // Request code 3 routes the picked paths to detailGridList.
                    selectImage(3, maxNum);
                }
            }
        });
        // Each tap replaces the shared dialog's listener with one bound to the tapped position and
        // field, so the result lands in the row that was tapped.
        productStandAdapter.setSelectListener(new ProductStandAdapter.ISelectHouse() {
            @Override
            public void onClickSelect(int position, int clickType) {
                // clickName edits the spec name and anything else edits the price.
                if (clickType == ProductStandAdapter.clickType.clickName) {
                    dialog.setContent("请输入商品规格名称");
                } else {
                    dialog.setContent("请输入商品规格价格");
                }
                dialog.setListener(new EditDialog.IEditDialog() {
                    @Override
                    public void editResult(String result) {
                        ProductStandAdapter.ProductStand item = productStandAdapter.getData().get(position);
                        if (clickType == ProductStandAdapter.clickType.clickName) {
                            item.name = result;
                        } else {
                            item.price = result;
                        }
                        productStandAdapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Checked together: if any one is missing, selectImage requests the whole set.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,//照相权限
            Manifest.permission.READ_EXTERNAL_STORAGE,//读SD卡权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE //写存储权限
    };

    /**
     * The picker request code doubles as the permission request code, so
     * onRequestPermissionsResult can reopen the picker for the same target once access is granted.
     */
    private void selectImage(int requestCode, int maxNum) {
        // 缺少权限时申请权限
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode);
        } else {
            MultiImageSelector selector = MultiImageSelector.create();
            selector.showCamera(true);
            selector.count(maxNum);
            selector.single();
            //多选
            selector.multi();
            selector.start(GoodUdDeTwoActivity.this, requestCode);
        }
    }

    @Override
    public GoodDetailPresenter createPresenter() {
        return new GoodDetailPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        // Hides the overlay so a failed load or save leaves the form usable.
        parentview.setVisibility(View.GONE);
        tokenit(e.getMessage());
    }

    @Override
    public void onGetGoodDetail(GoodDetailBean data) {
        parentview.setVisibility(View.GONE);
        if (data != null) {
            // Fills the form from the loaded item; price, stock and freight are joined to an empty
            // string to turn them into text.
            class_id = data.getFsgood().getTwoclassid();
            TextUtils.SetText(class_text, data.getFsgood().getTwoclassname());
            TextUtils.SetEditText(titleEdit, data.getFsgood().getName());
            TextUtils.SetEditText(shopPrice, "" + data.getFsgood().getFsgoodmoney());
            TextUtils.SetEditText(numberEdit, "" + data.getFsgood().getStock());
            TextUtils.SetEditText(feeEdit, "" + data.getFsgood().getFreight());
            TextUtils.SetEditText(detailEdit, data.getFsgood().getGoodexplain());
            TextUtils.SetEditText(tvBrand, data.getFsgood().brand);
            // Server pictures go in front of a fresh add tile, so [u1, u2] becomes [u1, u2, add
            // tile]; a null or empty list keeps the starting grid.
            if (data.getFsgood().fsgoodimages != null && data.getFsgood().fsgoodimages.size() > 0) {
                goodsGridAdapter.clear();
                goodsGridList.clear();
                goodsGridList.add(nullImage);
                goodsGridList.addAll(0, data.getFsgood().fsgoodimages);
                goodsGridAdapter.addAll(goodsGridList);
            }
            // Loaded specs replace the blank starting row, one row per property; a null list keeps
            // that row.
            if (data.fsgoodproperties != null) {
                List<UpGoodBean.Property> fsgoodproperties = data.fsgoodproperties;
                int size = fsgoodproperties.size();
                productStandAdapter.getData().clear();
                productStandAdapter.notifyDataSetChanged();
                for (int i = 0; i < size; i++) {
                    productStandAdapter.addData(fsgoodproperties.get(i).getProperyvalue(), fsgoodproperties.get(i).getPrice());
                }
            }
            edit_range.setText(data.getFsgood().distributionrange);
            // The loaded flag is kept so the next rb_check tap toggles from the server value.
            isNew = data.getFsgood().getIsnew();
            if (data.getFsgood().getIsnew() == 2) {
                rbCheck.setImageResource(R.mipmap.icon_check);
            } else {
                rbCheck.setImageResource(R.mipmap.icon_yuan);
            }

            // Reads back the markup SetUpGood writes: an optional div holding the text, followed
            // by one img tag per detail picture.
            String detail = data.getFsgood().detail;

            String infoDetail = "";
            if (!android.text.TextUtils.isEmpty(detail)) {
                // Without a div (no text was saved) the whole detail is image tags.
                infoDetail = detail;
                // Expects the div at the very start: 5 skips the five characters of the opening
                // div tag and divEnd + 6 skips the six of the closing one, so for
                // <div>Hi</div><img src='u'> the text is Hi and the rest is the img tag.
                if (detail.contains("<div>")) {
                    int divEnd = detail.indexOf("</div>");
                    String text = detail.substring(5, divEnd);
                    etGoodsDetail.setText(text);
                    infoDetail = detail.substring(divEnd + 6);
                }
            }

            if (infoDetail.contains("<img")) {
                // Splitting <img src='u1'><img src='u2'> gives an empty first piece, then u1'> and
                // u2'>; the empty piece is skipped and each URL is cut just before its closing '>.
                String[] pieces = infoDetail.split("<img src='");
                detailGridAdapter.clear();
                detailGridList.clear();
                detailGridList.add(nullImage);
                for (String img : pieces) {
                    if (img.length() > 0) {
                        String url = img.substring(0, img.indexOf("'>"));
                        // Inserted before the add tile, so u1 then u2 end up as [u1, u2, add tile].
                        detailGridList.add(detailGridList.size() - 1, url);
                    }
                }

                detailGridAdapter.addAll(detailGridList);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestType, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestType, permissions, grantResults);
        // Request code 1 is the cover picture, so the picker is reopened for a single image.
        switch (requestType) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MultiImageSelector selector = MultiImageSelector.create();
                    selector.showCamera(true);
                    selector.count(1);
                    selector.single();
                    selector.multi();
                    selector.start(GoodUdDeTwoActivity.this, 1);
                } else {
                    ShowToast.showToast(context, "你拒绝了权限");
                }
                break;
            case 2:
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MultiImageSelector selector = MultiImageSelector.create();
                    selector.showCamera(true);
                    // The same cap of 9 as the tap on the add tile.
                    selector.count(9 - ((requestType == 2 ? goodsGridList : detailGridList).size() - 1));
                    selector.single();
                    selector.multi();
                    selector.start(GoodUdDeTwoActivity.this, requestType);
                } else {
                    ShowToast.showToast(context, "你拒绝了权限");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent changes nothing.
        if (data != null) {
            List<String> paths;
            switch (requestCode) {
                case 1:
                    // Only the first selected path is used; the cover is shown from the local file
                    // and is uploaded only when good_btn is tapped.
                    paths = data.getStringArrayListExtra("select_result");
                    goodimage = paths.get(0);
                    Glide.with(context).load(new File(goodimage)).apply(GlideUtil.getDefaultOptions()).into(goodImg);
                    break;
                case 2:
                    paths = data.getStringArrayListExtra("select_result");
                    // New picks go in front of every existing entry, ahead of earlier pictures and
                    // the add tile, so the tile stays last.
                    goodsGridList.addAll(0, paths);
                    goodsGridAdapter.clear();
                    goodsGridAdapter.addAll(goodsGridList);
                    break;
                case 3:
                    paths = data.getStringArrayListExtra("select_result");
                    detailGridList.addAll(0, paths);
                    detailGridAdapter.clear();
                    detailGridAdapter.addAll(detailGridList);
                    break;
                case 30:
                    // Result of the category screen opened with request code 30 from class_text.
                    class_id = data.getIntExtra("id", 0);
                    class_text.setText(data.getStringExtra("name"));
                    break;
            }
        }
    }

    @Override
    public void onSuccess() {
        parentview.setVisibility(View.GONE);
        // id tells an edit from an add, so the matching message is shown.
        if (id != 0) {
            tokenit("修改成功");
        } else {
            tokenit("添加成功");
        }

        // Reports result code 1 to the caller before closing.
        setResult(1, new Intent(this, GoodDetailActivity.class));

        finish();
    }


    /**
     * Gathers local goods pictures, skipping http and https URLs and the add tile, and uploads
     * them as status 2. More than one entry means at least one picture besides the add tile.
     */
    private void upImgs() {
        if (goodsGridList.size() > 1) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < goodsGridList.size(); i++) {
                String path = goodsGridList.get(i);
                if (!path.contains("http://") && !path.contains("https://")) {
                    if (!nullImage.equals(path)) {
                        images.add(path);
                    }
                }
            }

            status = 2;
            parentview.setVisibility(View.VISIBLE);
            getPresenter().getUpImg(images, status);
        } else {
            ShowToast.showToast(context, "商品图片不能为空");
        }
    }

    @OnClick({R.id.shop_btn, R.id.good_img, R.id.rb_check, R.id.class_text, R.id.good_btn, R.id.black, R.id.ll_add_scale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_text:
                Forward.forwardForSesult(this, ClassActivity.class, 30);
                break;
            case R.id.black:
                finish();
                break;
            case R.id.ll_add_scale:
                productStandAdapter.addData("", "");
                break;
            case R.id.good_img:
                selectImage(1, 1);
                break;
            case R.id.rb_check:
                // Any value other than 1 becomes 1, so the first tap in add mode, from 0, shows
                // the unchecked icon.
                if (isNew == 1) {
                    isNew = 2;
                    rbCheck.setImageResource(R.mipmap.icon_check);
                } else {
                    isNew = 1;
                    rbCheck.setImageResource(R.mipmap.icon_yuan);
                }
                break;
            case R.id.good_btn:
                // Uploads the picked cover as status 1; onUpImg keeps the returned URL, which
                // SetUpGood prefers as the main image. Without a picked cover the tap does
                // nothing.
                if (StringUtils.isNotEmpty(goodimage)) {
                    List<String> img = new ArrayList<>();
                    img.add(goodimage);
                    status = 1;
                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(img, status);
                }
                break;
            case R.id.shop_btn:
                // Starts the save chain at step 0.
                modifyGoods(0);
                break;

        }
    }

    @Override
    public void onUpImg(List<String> data, int status) {
        // The overlay is hidden first; with an empty result none of the branches run, so the chain
        // stops and no save request follows.
        parentview.setVisibility(View.GONE);
        tokenit("图片上传成功");
        if (data.size() > 0) {
            if (status == 1) {
                goodimage = data.get(0);
            } else if (status == 2) {
                fsgoodimages = data;
                modifyGoods(1);
            } else if (status == 3) {
                // Keeps the returned detail URLs; step 2 then finds detailListImage filled, skips
                // its upload and saves.
                detailListImage = data;
                modifyGoods(2);
            }
        }
    }


    /**
     * Runs again after each upload, so the field checks repeat each time. With one new goods
     * picture and one new detail picture the calls are modifyGoods(0), upload 2, modifyGoods(1),
     * upload 3, modifyGoods(2), then SetUpGood.
     */
    private void modifyGoods(int step) {
        // Checks run in form order and the first empty field stops the save with its own message.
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
        if (StringUtils.isEmpty(feeEdit.getText())) {
            ShowToast.showToast(context, "商品起送费不能为空");
            return;
        }
        if (class_id == 0) {
            ShowToast.showToast(context, "请选择商品分类");
            return;
        }

        if (step == 0) {
            // A new save holds no uploaded URLs yet; a failed one may have left some behind.
            fsgoodimages.clear();
            detailListImage.clear();
            List<String> images = new ArrayList<>();
            for (int i = 0; i < goodsGridList.size(); i++) {
                if (!goodsGridList.get(i).contains("https://")
                        && !goodsGridList.get(i).contains("http://")
                        && !android.text.TextUtils.equals(goodsGridList.get(i), nullImage)) {
                    images.add(goodsGridList.get(i));
                }
            }
            // With no local goods pictures, step 0 goes straight on to the detail pictures.
            if (!images.isEmpty()) {
                status = 2;
                parentview.setVisibility(View.VISIBLE);
                getPresenter().getUpImg(images, status);
                return;
            }
        }

        // The detail upload runs only while detailListImage is empty, as it is after step 0
        // cleared it; once status 3 has filled it, this step is skipped.
        if (detailGridList.size() != 0) {
            if (detailListImage.size() == 0) {
                List<String> detailImages = new ArrayList<>();
                for (int i = 0; i < detailGridList.size(); i++) {
                    if (!detailGridList.get(i).contains("https://")
                            && !detailGridList.get(i).contains("http://")
                            && !android.text.TextUtils.equals(detailGridList.get(i), nullImage)) {
                        detailImages.add(detailGridList.get(i));
                    }
                }
                // With no local detail pictures the item is saved straight away.
                if (!detailImages.isEmpty()) {
                    status = 3;
                    parentview.setVisibility(View.VISIBLE);
                    getPresenter().getUpImg(detailImages, status);
                    return;
                }
            }
        }

        SetUpGood();
    }

    /**
     * Builds the request from the form. Each picture list joins the URLs returned by uploads with
     * remote URLs still shown in its grid, uploaded ones first.
     */
    private void SetUpGood() {
        UpGoodBean bean = new UpGoodBean();
        bean.setToken("" + SPStorage.getCurrentToken());
        if (id != 0)
            bean.setId(id);
        bean.setIsnew(isNew);
        bean.setTwoclassid(class_id);

        // Remote URLs left in the goods grid, such as loaded pictures that were kept, are appended
        // after the uploaded ones; local paths and the add tile are never sent.
        int size = goodsGridAdapter.getAllData().size();

        if (size > 0) {

            for (int i = 0; i < size; i++) {
                if (goodsGridAdapter.getAllData().get(i).contains("http://")
                        || goodsGridAdapter.getAllData().get(i).contains("https://")) {
                    fsgoodimages.add(goodsGridAdapter.getAllData().get(i));
                }
            }

            bean.setFsgoodimages(fsgoodimages);
        }

        // An item needs at least one remote picture, whether uploaded now or kept from the server.
        if (fsgoodimages.size() == 0) {
            ShowToast.showToast(context, "商品图片不能为空");
            return;
        }
        // An uploaded cover becomes the main goods image; otherwise the first URL in the list does.
        bean.setGoodimage(goodimage.contains("http://") || goodimage.contains("https://") ? goodimage : fsgoodimages.get(0));

        bean.setName(titleEdit.getText().toString());
        // The price text is parsed as a double here; stock and freight are sent as text.
        bean.setFsgoodmoney(Double.parseDouble(shopPrice.getText().toString()));
        bean.setStock(numberEdit.getText().toString());
        bean.setFreight(feeEdit.getText().toString());
        // Brand is trimmed and sent even when empty.
        bean.brand = tvBrand.getText().toString().trim();


        // The explanation is set only when it has text, so an empty field leaves it unset.
        if (StringUtils.isNotEmpty(detailEdit.getText())) {
            bean.setGoodexplain(detailEdit.getText().toString());
        }
        String distributionRange = edit_range.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(distributionRange)) {
            bean.distributionrange = "0";
        } else {
            bean.distributionrange = distributionRange;
        }


        int standSize = productStandAdapter.getData().size();
        List<UpGoodBean.Property> properties = new ArrayList<>();
        UpGoodBean.Property property;

        if (standSize > 0) {
            for (int i = 0; i < standSize; i++) {
                property = new UpGoodBean.Property();

                // A row is sent only with both name and price: rows (Large, 12) and (blank, 5)
                // send just Large at 12.
                if (!android.text.TextUtils.isEmpty(productStandAdapter.getData().get(i).price)
                        && !android.text.TextUtils.isEmpty(productStandAdapter.getData().get(i).name)) {
                    property.setPrice(productStandAdapter.getData().get(i).price);
                    property.setProperyvalue(productStandAdapter.getData().get(i).name);

                    properties.add(property);
                }
            }
        }
        if (properties.isEmpty()) {
            // The default spec, priced at the goods price, is added when no row has both a name
            // and a price.
            property = new UpGoodBean.Property();
            property.setPrice("" + bean.getFsgoodmoney());
            property.setProperyvalue("默认规格");
            properties.add(property);
        }
        bean.setFsgoodproperties(properties);

        // Builds the markup that onGetGoodDetail parses: the trimmed text inside one div, then one
        // img tag per URL.
        StringBuilder sb = new StringBuilder();

        String explainContent = etGoodsDetail.getText().toString().trim();

        if (!android.text.TextUtils.isEmpty(explainContent)) {
            sb.append("<div>");
            sb.append(explainContent);
            sb.append("</div>");
        }

        // Remote URLs still shown in the detail grid are appended after the uploaded ones, as for
        // goods pictures.
        int detailSize = detailGridAdapter.getAllData().size();

        if (detailSize > 0) {

            for (int i = 0; i < detailSize; i++) {
                if (detailGridAdapter.getAllData().get(i).contains("http://")
                        || detailGridAdapter.getAllData().get(i).contains("https://")) {
                    detailListImage.add(detailGridAdapter.getAllData().get(i));
                }
            }
        }

        for (String url : detailListImage) {
            sb.append(String.format("<img src='%s'>", url));
        }

        // An empty builder leaves detail unset instead of sending an empty string.
        if (sb.length() > 0) {
            bean.detail = sb.toString();
            System.out.println("debug.user " + sb.toString());
        }

        // The overlay stays up until onSuccess or onError hides it.
        parentview.setVisibility(View.VISIBLE);
        getPresenter().getGoodUpdate(bean);
    }


}
