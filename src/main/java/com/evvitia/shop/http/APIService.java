/*
 * Retrofit endpoint declarations for the shop backend: each method POSTs to its path relative to
 * the base URL of the Retrofit instance that builds it, and returns an RxJava Observable of
 * HttpResult wrapping the typed payload. Most calls take a prebuilt okhttp RequestBody, so the
 * caller chooses the encoding. getPay, getUpGood and getUpShops instead take bean objects, which
 * the Retrofit converter serializes. Methods that declare a raw HttpResult or HttpResult<Object>
 * only need the outcome, not a typed payload.
 */
package com.evvitia.shop.http;

import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.bean.AgentBean;
import com.evvitia.shop.mvp.bean.BillsBean;
import com.evvitia.shop.mvp.bean.CheckShopsBean;
import com.evvitia.shop.mvp.bean.ClassBean;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.bean.GoodDetailBean;
import com.evvitia.shop.mvp.bean.ListWrapper;
import com.evvitia.shop.mvp.bean.OrderBean;
import com.evvitia.shop.mvp.bean.OrderPayBean;
import com.evvitia.shop.mvp.bean.ShopCartBean;
import com.evvitia.shop.mvp.bean.ShopsBean;
import com.evvitia.shop.mvp.bean.SuccessBean;
import com.evvitia.shop.mvp.bean.UpGoodBean;
import com.evvitia.shop.mvp.bean.UpShopsBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.bean.YouLikeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIService {

    /**
     * Login answers with the full UserInfoBean, the same type that getRegister and forget return.
     */
    @POST("fsuser/userlogin")
    Observable<HttpResult<UserInfoBean>> getLogin(@Body RequestBody body);

    /**
     * Returns only the nested UserInfoBean.UserBean, not the outer bean that login returns.
     */
    @POST("fsuser/findOne")
    Observable<HttpResult<UserInfoBean.UserBean>> getUserInfo(@Body RequestBody body);

    /**
     * The payload is a plain String rather than a bean.
     */
    @POST("fsuser/validCode")
    Observable<HttpResult<String>> getCode(@Body RequestBody body);

    /**
     * Has no type argument, so the caller only checks the HttpResult itself.
     */
    @POST("fsuser/changePassword")
    Observable<HttpResult> getPassword(@Body RequestBody body);

    @POST("fsuser/userloginForRegister")
    Observable<HttpResult<UserInfoBean>> getRegister(@Body RequestBody body);

    @POST("fsuser/deleteOne")
    Observable<HttpResult> deleteOneInfo(@Body RequestBody body);

    @POST("fsuser/forget")
    Observable<HttpResult<UserInfoBean>> forget(@Body RequestBody body);

    /**
     * Answers with a JSON array, which is parsed into a List of ClassBean.
     */
    @POST("fstopic/findParent_id")
    Observable<HttpResult<List<ClassBean>>> getClass(@Body RequestBody body);

    @POST("fsgood/findByisnew")
    Observable<HttpResult<GoodBean>> getNewGoods(@Body RequestBody body);

    @POST("fsgood/findAll")
    Observable<HttpResult<GoodBean>> getGoods(@Body RequestBody body);

    @POST("fsuser/updateOne")
    Observable<HttpResult> getUpdateInfo(@Body RequestBody body);

    @POST("fsgood/findOne")
    Observable<HttpResult<GoodDetailBean>> getGoodDetail(@Body RequestBody body);

    @POST("fsshopping/saveOne")
    Observable<HttpResult> getAddCar(@Body RequestBody body);

    @POST("fsgood/likeGoods")
    Observable<HttpResult<YouLikeBean>> getYouLike(@Body RequestBody body);

    @POST("fsshopping/findAll")
    Observable<HttpResult<ShopCartBean>> getCarList(@Body RequestBody body);

    @POST("fsaddress/findAll")
    Observable<HttpResult<List<AddressBean>>> getAddress(@Body RequestBody body);

    @POST("fsaddress/deleteOne")
    Observable<HttpResult> getDeleteAddress(@Body RequestBody body);

    @POST("fsaddress/saveOne")
    Observable<HttpResult> getAddAddress(@Body RequestBody body);

    @POST("fsshopping/deleteOne")
    Observable<HttpResult> getDeleteCar(@Body RequestBody body);

    @POST("fsaddress/findstatus")
    Observable<HttpResult<AddressBean>> getDefault(@Body RequestBody body);

    /**
     * getOnePay sends a RequestBody to fsorder/saveOrderOne, while getPay posts a whole
     * OrderPayBean to fsorder/saveOne.
     */
    @POST("fsorder/saveOrderOne")
    Observable<HttpResult> getOnePay(@Body RequestBody body);

    @POST("fsshopping/updateOne")
    Observable<HttpResult> getAddReCar(@Body RequestBody body);

    @POST("fsorder/saveOne")
    Observable<HttpResult> getPay(@Body OrderPayBean orderPayBean);

    @POST("fsorder/findAll")
    Observable<HttpResult<OrderBean>> getOrder(@Body RequestBody body);

    /**
     * Returns the nested OrderBean.FsorderVoListBean for one order, while getOrder returns the
     * outer OrderBean.
     */
    @POST("fsorder/findOne")
    Observable<HttpResult<OrderBean.FsorderVoListBean>> getOrderDetail(@Body RequestBody body);

    @POST("fsgood/updateOne")
    Observable<HttpResult> getUpGood(@Body UpGoodBean upGoodBean);

    @POST("fsorder/updateStatus")
    Observable<HttpResult> getOrderStatus(@Body RequestBody body);

    /**
     * Unlike the other delete calls, this response is typed as GoodBean.
     */
    @POST("fsgood/deleteOne")
    Observable<HttpResult<GoodBean>> deleteGood(@Body RequestBody body);

    @POST("fsgood/searchGoods")
    Observable<HttpResult<GoodBean>> getSearch(@Body RequestBody body);

    /**
     * The caller builds the RequestBody for the upload, and the answer is a List of String.
     */
    @POST("fileupload/file")
    Observable<HttpResult<List<String>>> getUpImg(@Body RequestBody body);

    @POST("frs_fsgoodshops/findOne")
    Observable<HttpResult<ShopsBean>> getShops(@Body RequestBody body);

    @POST("frs_fsgoodshops/updateFsgoodshops")
    Observable<HttpResult> getUpShops(@Body UpShopsBean upShopsBean);

    @POST("frs_fsgoodshops/findAll")
    Observable<HttpResult<CheckShopsBean>> getAllShops(@Body RequestBody body);

    @POST("frs_fsgoodshops/reviewUser")
    Observable<HttpResult<ShopsBean>> shopCheck(@Body RequestBody body);

    @POST("frs_fsagent/findfsagentOne")
    Observable<HttpResult<AgentBean>> getAgent(@Body RequestBody body);

    @POST("apkversion/getVersion")
    Observable<HttpResult<SuccessBean>> getVersion(@Body RequestBody body);

    @POST("frs_fsagent/savefsshopagent")
    Observable<HttpResult> getAddAgent(@Body RequestBody body);

    @POST("frs_fsagent/deleteOne")
    Observable<HttpResult> getDeleAgent(@Body RequestBody body);

    /**
     * locationUpdate, addBills and openShop declare HttpResult<Object>, so any payload that comes
     * back stays untyped.
     */
    @POST("fsorder/updateOrderBlh")
    Observable<HttpResult<Object>> locationUpdate(@Body RequestBody body);

    @POST("fstempCost/insertOne")
    Observable<HttpResult<Object>> addBills(@Body RequestBody body);

    @POST("manage/home/copyGoodsData")
    Observable<HttpResult<Object>> openShop(@Body RequestBody body);

    /**
     * Bills come inside a ListWrapper of BillsBean rather than a bare List as in getAddress.
     */
    @POST("fstempCost/findAll")
    Observable<HttpResult<ListWrapper<BillsBean>>> getBillsList(@Body RequestBody body);
}
