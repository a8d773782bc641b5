/*
 * Holds the view reference and the API service for one screen. It runs Rx requests on the io
 * scheduler and delivers results on the main thread. Every subscription goes into one
 * CompositeDisposable, which detachView clears, so callbacks stop once the screen is gone.
 */
package com.evvitia.shop.mvp.base;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.http.APIService;
import com.lorbenex.shop.common.util.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BasePresenter<V extends BaseView> {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected MyApplication app;
    protected APIService apiService;
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(MyApplication app) {
        this.app = app;
        this.apiService = app.getAppCommponent().getAPIService();
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        // clear disposes the subscriptions but keeps the container usable, so the presenter can be
        // attached again later.
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    /**
     * 参数转成 JSON 请求体
     */
    protected RequestBody getBody(Object map) {
        return RequestBody.create(JSON, GsonUtil.GsonString(map));
    }

    /**
     * 本地图片转成上传用的表单, 每张图片一个 file
     */
    protected RequestBody getFileBody(List<String> paths) {
        // An empty paths list leaves the builder with no parts, and OkHttp's build then throws
        // IllegalStateException.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            // Every image uses the same part name, file, so several paths become repeated fields.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        return builder.build();
    }

    protected <T> void request(Observable<T> observable, Consumer<T> onNext) {
        request(observable, onNext, true);
    }

    /**
     * io 线程请求, 主线程回调; 出错时交给 view 的 onError. isShow 为 true 时先显示加载
     */
    protected <T> void request(Observable<T> observable, Consumer<T> onNext, boolean isShow) {
        // With no view attached the request still runs; only the progress call is skipped.
        if (isShow && view != null) {
            view.showProgress();
        }
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> {
                    if (view != null) {
                        view.onError(e);
                    }
                }));
    }
}
