/*
 * Hosts an HTML page in the WebView supplied by HtmlBaseActivity and registers a LocationJs bridge
 * as AndroidMethod, so the page can pick images, return location results and navigate. Picking
 * follows a fixed order. First, LocationJs stores a JavaScript callback name in takePhoto and
 * calls jumptoPhoto or jumptoPhotoNoCut, which set ptype and open the gallery. Next,
 * onActivityResult turns the chosen images into paths for HtmlPresenter.getUpImg. Last, onUpImg
 * calls the stored callback with its list as a JSON array. Separately, a Handler starts a location
 * fix whose success is reported through LocationUpdatePresenter.
 */
package com.evvitia.shop.mvp.html;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evvitia.shop.MyApplication;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.HtmlBaseActivity;
import com.evvitia.shop.mvp.presenter.mine.HtmlPresenter;
import com.evvitia.shop.mvp.presenter.mine.LocationUpdatePresenter;
import com.evvitia.shop.mvp.view.mine.IHtmlView;
import com.evvitia.shop.util.AndroidBug5497Workaround;
import com.evvitia.shop.util.LocationUtils;
import com.evvitia.shop.util.TimeTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class HtmlActivity extends HtmlBaseActivity<IHtmlView, HtmlPresenter> implements IHtmlView {
    /**
     * Tells onActivityResult how to read picked images: 1 means one cropped image and 2 means up
     * to nine uncropped ones. The two jumpto methods set it just before the gallery opens.
     */
    private int ptype = 1;

    private LocationUpdatePresenter presenter;
    private TimeTask timeTask;
    /**
     * Every message, whatever its what value, starts a location request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            request();
        }
    };


    @Override
    protected void initValue(Bundle bundle) {
        super.initValue(bundle);
        presenter = new LocationUpdatePresenter(MyApplication.getInstance());
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        AndroidBug5497Workaround.assistActivity(this);
        webView.setTag(new Random().nextInt());
        webView.addJavascriptInterface(new LocationJs(webView, this), "AndroidMethod");
    }

    private void request() {
        // Starts the location lookup; only the success callback is handled here, and it calls
        // locationUpdate.
        LocationUtils.getInstance().setLocationListener(new LocationUtils.ILocationResult() {
            @Override
            public void onLocationSuccess() {
                presenter.locationUpdate();
            }
        }).start();
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroy() {
        // Clears and destroys the WebView before super.onDestroy runs, then drops the Handler
        // reference.
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
        mHandler = null;
        super.onDestroy();
    }

    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored before the result code is even checked.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择图片
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        selectList.clear();
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        List<String> list = new ArrayList<>();
                        // With ptype 1, sends the cropped file of the single selection; otherwise
                        // sends every selected original path, so three picks give three paths in
                        // pick order. Any exception, such as an empty selection, is printed and
                        // nothing is uploaded.
                        if (ptype == 1) {
                            list.add(selectList.get(0).getCutPath());
                        } else {
                            for (int i = 0; i < selectList.size(); i++) {
                                list.add(selectList.get(i).getPath());
                            }
                        }
                        getPresenter().getUpImg(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens a multi-select gallery (1 to 9 images, no crop, compressed) and sets ptype to 2 so
     * onActivityResult takes the original paths.
     */
    public void jumptoPhotoNoCut() {
        ptype = 2;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)// 是否压缩[true or false]
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens a single-select gallery with a square crop and sets ptype to 1 so onActivityResult
     * takes the crop path.
     */
    public void jumptoPhoto() {
        ptype = 1;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)// 是否压缩[true or false]
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public HtmlPresenter createPresenter() {
        return new HtmlPresenter(getApp());
    }

    /**
     * Name of the page's JavaScript function that receives the uploaded image results; LocationJs
     * sets it before picking starts.
     */
    public String takePhoto;

    @Override
    public void onUpImg(List<String> list) { //刷新html
        JSONArray array = new JSONArray();
        if (list.size() > 0) {
            for (String data : list) {
                array.put(data);
            }
        }
        // Calls the stored function with the array as one quoted string. For example, callback cb
        // and paths a.png and b.png give javascript:cb('["a.png","b.png"]'), and an empty list
        // passes '[]'.
        webView.loadUrl("javascript:" + takePhoto + "('" + array.toString() + "')");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the page URL contains the merchant data address and the stored verify status
            // is anything but 2, the back key is consumed and the activity stays open.
            if (url.contains(HtmlUrl.HTML_MERCHANT) && !SPStorage.getVersifyStatus().equals("2")) { //商家资料页未认证完成时屏蔽返回键
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
