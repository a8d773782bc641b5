/*
 * Builds the account page: a header with avatar and name, plus a grid of entries whose set depends
 * on SPStorage.getIsFirstStart() and the stored theme color. Most entries open HtmlActivity with
 * an "html_url" extra made of an HtmlUrl constant plus the stored token, shop ID or user ID; the
 * rest open native screens or dialogs. UserInfoPresenter does the network work and answers through
 * the IMineView callbacks. Those callbacks update the header, the agent label and the overlay
 * parentview. The agent label, the logoff label and the openShop flag are the shared state that
 * lets the single onSuccess callback tell its requests apart.
 */
package com.evvitia.shop.mvp.frament.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbenex.shop.common.dialog.CustomAlertDDialog;
import com.lorbenex.shop.common.dialog.CustomEditAlertDialog;
import com.lorbenex.shop.common.dialog.CustomOpenDialog;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.lorbenex.shop.common.util.TextUtils;
import com.lorbenex.shop.common.view.SlidingViewPager;
import com.king.base.util.ToastUtils;
import com.evvitia.shop.MainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.mine.AccountListActivity;
import com.evvitia.shop.mvp.activity.mine.BillsActivity;
import com.evvitia.shop.mvp.activity.mine.MyGoodListActivity;
import com.evvitia.shop.mvp.activity.mine.UserInfoActivity;
import com.evvitia.shop.mvp.base.BaseFragment;
import com.evvitia.shop.mvp.bean.AgentBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.mine.UserInfoPresenter;
import com.evvitia.shop.mvp.view.mine.IMineView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the view and the owner of its presenter: createPresenter supplies a
 * UserInfoPresenter, and results come back through the IMineView methods below.
 */
public class MineFragment extends BaseFragment<IMineView, UserInfoPresenter> implements IMineView {

    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.shoplist_tv)
    TextView shoplistTv;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.shop_tv)
    TextView shop_tv;
    @BindView(R.id.shops_tv)
    TextView shops_tv;
    @BindView(R.id.shops_verify_tv)
    TextView shops_verify_tv;

    @BindView(R.id.out_tv)
    TextView out_tv;
    @BindView(R.id.system_tv)
    TextView system_tv;
    @BindView(R.id.my_order)
    TextView myOrder;
    @BindView(R.id.my_address)
    TextView myAddress;
    @BindView(R.id.my_stores)
    TextView myStores;
    @BindView(R.id.my_carestores)
    TextView myCareStores;
    @BindView(R.id.check_tv)
    TextView check_tv;
    @BindView(R.id.my_services)
    TextView my_services;
    @BindView(R.id.openshop_tv)
    TextView openshop_tv;
    @BindView(R.id.parentview)
    RelativeLayout parentview;
    @BindView(R.id.my_logoff)
    TextView my_logoff;

    @BindView(R.id.my_bills)
    TextView my_bills;

    @BindView(R.id.my_friend)
    TextView my_friend;

    @BindView(R.id.line_mine)
    LinearLayout line_mine;

    Unbinder unbinder;
    /**
     * Reused by onResume, which overwrites its "token" entry on each call; the other requests
     * build their own local maps, so this one never carries their keys.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Set true just before the open-shop request and set false in onSuccess or onError, so a later
     * success from another request is not mistaken for it.
     */
    private boolean openShop; // 开店请求进行中

    /**
     * Attaches an empty argument Bundle and takes no parameters.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getRootViewId() {
        return R.layout.frament_mine;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Picks one of two layouts from SPStorage.getIsFirstStart(). When it is false, the buyer
     * entries (address, stores, followed stores, orders, bills) show with the login drawable. When
     * it is true, the shop, order, goods-list, agent and check entries show with the shoplogin
     * drawable. The header strip takes its color from the stored theme color resource.
     */
    @Override
    public void initUI() {
        line_mine.setBackgroundColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
        //判断后台权限
        if (SPStorage.getCurrentID() == 3) {
            shops_verify_tv.setVisibility(View.VISIBLE);
        } else {
            shops_verify_tv.setVisibility(View.GONE);
        }
        // These two are set outside the branch, so logoff is shown and friends are hidden in both
        // layouts.
        my_logoff.setVisibility(View.VISIBLE);
        my_friend.setVisibility(View.GONE);
        if (!SPStorage.getIsFirstStart()) {
            myAddress.setVisibility(View.VISIBLE);
            myStores.setVisibility(View.VISIBLE);
            myCareStores.setVisibility(View.VISIBLE);
            myOrder.setVisibility(View.VISIBLE);
            my_bills.setVisibility(View.VISIBLE);
            out_tv.setBackgroundResource(R.drawable.login);
            orderTv.setVisibility(View.GONE);
            shoplistTv.setVisibility(View.GONE);
            infoTv.setVisibility(View.VISIBLE);
            shop_tv.setVisibility(View.GONE);
            shops_tv.setVisibility(View.GONE);
            check_tv.setVisibility(View.GONE);
            my_services.setVisibility(View.GONE);
            openshop_tv.setVisibility(View.GONE);


        } else {
            myAddress.setVisibility(View.GONE);
            myStores.setVisibility(View.GONE);
            myCareStores.setVisibility(View.GONE);
            myOrder.setVisibility(View.GONE);
            my_bills.setVisibility(View.GONE);


            out_tv.setBackgroundResource(R.drawable.shoplogin);
            shop_tv.setVisibility(View.VISIBLE);
            orderTv.setVisibility(View.VISIBLE);
            shoplistTv.setVisibility(View.VISIBLE);
            infoTv.setVisibility(View.VISIBLE);
            shops_tv.setVisibility(View.VISIBLE);
            check_tv.setVisibility(View.VISIBLE);
            my_services.setVisibility(View.VISIBLE);
            my_services.setVisibility(View.GONE);

            System.out.print("---------" + SPStorage.getVersifyStatus());
            // The constant is on the left, so a null verify status compares as false and hides the
            // open-shop entry instead of throwing.
            if ("2" .equals(SPStorage.getVersifyStatus())) {
                openshop_tv.setVisibility(View.VISIBLE);
            } else {
                openshop_tv.setVisibility(View.GONE);
            }


        }


    }

    /**
     * Asks for agent data only in the layout where getIsFirstStart() is true. The answer arrives
     * in onGetAgent, which sets the shops_tv label that onViewClicked and onSuccess read later.
     */
    @Override
    public void initData() {
        //查询代理信息
        if (SPStorage.getIsFirstStart()) {
            // The local map shadows the field. The "" + prefix turns the token into a String, and
            // a null token becomes the text "null".
            Map<String, String> map = new HashMap<>();
            map.put("token", "" + SPStorage.getCurrentToken());
            getPresenter().getAgent(map);

        }
    }


    /**
     * Shared failure path for every presenter request. It clears openShop so the next success is
     * not read as an open-shop reply, passes the message to tokenit, and hides the overlay shown
     * by the agent requests.
     */
    @Override
    public void onError(Throwable e) {
        openShop = false;
        tokenit(e.getMessage());
        parentview.setVisibility(View.GONE);
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(getApp());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on onCreateView having stored the Unbinder; after this, the bound view fields
        // must not be touched.
        unbinder.unbind();
    }

    /**
     * Fetches user info again on every resume, so the header is refreshed each time the fragment
     * returns to the foreground; the answer lands in onGetUserInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        map.put("token", "" + SPStorage.getCurrentToken());
        getPresenter().getUserInfo(map);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers against the root view; until this runs,
        // those fields are null.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * A single handler serves every listed ID, including my_suggestion, which has no field. Each
     * case only builds and starts an intent or opens a dialog; the agent and open-shop cases send
     * presenter requests whose results come back through onSuccess or onError.
     */
    @OnClick({R.id.order_tv, R.id.info_tv, R.id.shoplist_tv, R.id.shop_tv, R.id.shops_tv, R.id.out_tv, R.id.my_order, R.id.my_address, R.id.my_stores, R.id.my_carestores, R.id.check_tv, R.id.my_services, R.id.openshop_tv, R.id.system_tv, R.id.shops_verify_tv, R.id.my_bills, R.id.my_logoff, R.id.my_suggestion, R.id.my_friend})
    public void onViewClicked(View view) {


        switch (view.getId()) {


            case R.id.my_address:
                Intent intent_address = new Intent(getActivity(), HtmlActivity.class);
                // The token is appended straight after the constant and followed by a from=1
                // parameter, giving HTML_ADDRESS + token + "&from=1".
                intent_address.putExtra("html_url", HtmlUrl.HTML_ADDRESS + SPStorage.getCurrentToken() + "&from=1");
                startActivity(intent_address);
                break;
            case R.id.my_stores:
                Intent intent_toredetail = new Intent(getActivity(), HtmlActivity.class);
                intent_toredetail.putExtra("html_url", HtmlUrl.HTML_STORES + SPStorage.getUserShopID());
                startActivity(intent_toredetail);
                break;
            case R.id.my_carestores:
                Intent intent_carestores = new Intent(getActivity(), HtmlActivity.class);
                intent_carestores.putExtra("html_url", HtmlUrl.HTML_SHOPSTORES + SPStorage.getUserShopID());
                startActivity(intent_carestores);
                break;
            case R.id.info_tv:
                // The stored theme color doubles as the mode test here. The default theme_color
                // opens the native UserInfoActivity, and any other color opens the merchant web
                // page with the token.
                if (R.color.theme_color == SPStorage.getCurrentThemeColor()) {
                    Forward.forward(getActivity(), UserInfoActivity.class);
                } else {
                    Intent merchant_info = new Intent(getActivity(), HtmlActivity.class);
                    merchant_info.putExtra("html_url", HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken());
                    startActivity(merchant_info);
                }

                break;
            case R.id.my_order:
            case R.id.order_tv:
                //我的订单
                Intent intent = new Intent(getActivity(), HtmlActivity.class);
                // roleid is "1" when the stored theme is R.color.theme_color and "2" for any other
                // color. For example, a token of abc under the default theme gives HTML_ORDER +
                // "abc&roleid=1".
                intent.putExtra("html_url", HtmlUrl.HTML_ORDER + SPStorage.getCurrentToken() + "&roleid=" +
                        (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
                startActivity(intent);
                break;
            case R.id.shoplist_tv:
                //我的商品
                Forward.forward(getActivity(), MyGoodListActivity.class);
                break;
            case R.id.shop_tv:
                //商家
                Intent intent_shop = new Intent(getActivity(), HtmlActivity.class);
                intent_shop.putExtra("html_url", HtmlUrl.HTML_GOOD + SPStorage.getCurrentToken());
                startActivity(intent_shop);
                break;
            case R.id.shops_tv:
                // The current label picks the action. The bind label opens a dialog for an agent
                // number and calls getAddAgent; any other label calls getDeleAgent. Both show the
                // overlay until onSuccess or onError hides it.
                if ("代理绑定" .equals(shops_tv.getText().toString())) {
                    new CustomEditAlertDialog(11, context, "请输入代理工号", new CustomEditAlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onDialogButtonClick(String worknumber) {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", "" + SPStorage.getCurrentToken());
                            map.put("agentnumber", worknumber);
                            // The label is left as it is here, because onSuccess reads the label
                            // as it was before the request to know that this was a bind.
                            getPresenter().getAddAgent(map);
                            parentview.setVisibility(View.VISIBLE);
                        }
                    }).show();

                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", "" + SPStorage.getCurrentToken());
                    getPresenter().getDeleAgent(map);
                    parentview.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.system_tv:
                //模板配置
                Intent intent_system = new Intent(getActivity(), HtmlActivity.class);
                intent_system.putExtra("html_url", HtmlUrl.HTML_MODUNSYSTEM + SPStorage.getCurrentToken());
                startActivity(intent_system);
                break;

            case R.id.check_tv:
                Intent bills = new Intent(getActivity(), BillsActivity.class);
                // Both bill entries open the same BillsActivity and differ only in the bills_type
                // extra: 2 here and 1 for my_bills.
                bills.putExtra("bills_type", 2);
                startActivity(bills);
                break;

            case R.id.my_bills:
                Intent mybills = new Intent(getActivity(), BillsActivity.class);
                mybills.putExtra("bills_type", 1);
                startActivity(mybills);
                break;
            case R.id.openshop_tv:
                //开店
                new CustomOpenDialog(context, new CustomOpenDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(int position) {
                        String title = "";
                        if (StringUtils.isEmpty(position + "")) {
                            ToastUtils.showToast(getContext(), "请选择开店类型");
                        }
                        if (position == 0) {
                            title = "五金店";
                        } else if (1 == position) {
                            title = "便利店";

                        } else if (2 == position) {
                            title = "电器店";
                        }

                        Map<String, String> map = new HashMap<>();
                        map.put("goodshopid", SPStorage.getUserShopID());
                        map.put("shopType", title);
                        // Set before the call so that, whichever way the reply comes back,
                        // onSuccess or onError can tell it came from this request.
                        openShop = true;
                        getPresenter().openShop(map);

                    }
                }).show();
                break;
            case R.id.my_services:
                //微服务
                Intent intentservice = new Intent(getActivity(), HtmlActivity.class);
                intentservice.putExtra("html_url", HtmlUrl.HTML_SERVICE + SPStorage.getUserShopID());
                startActivity(intentservice);
                break;

            case R.id.out_tv:
                //退出
                new CustomAlertDDialog(context, "确认要退出登录吗？", new CustomAlertDDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(Boolean isOk) {

                        SPStorage.setIsFirstUse(false);
                        SPStorage.setUserID(-1);
                        SPStorage.setCurrentUserPhoto("");
                        SPStorage.setCurrentThemeColor(R.color.theme_color);
                        String remeber = SPStorage.getRemeber();
                        SPStorage.removeUserToken();
                        SPStorage.removeUserInfo();
                        if ("2".equals(remeber)) {
                            SPStorage.removeUserPhoneAndPwd();
                        }

                        String userInfo = SPStorage.getUserInfo();
                        System.out.println("LocationJs---------------getUserInfo=>" + userInfo);
                        // In the getIsFirstStart() mode it restarts MainActivity and finishes the
                        // current activity. Otherwise it stays and only moves the host's pager
                        // back to page 0.
                        if (SPStorage.getIsFirstStart()) {
                            Forward.forwardAndFinished(getActivity(), MainActivity.class);
                        } else {
                            // Looks up R.id.viewpager in the host activity, so this path needs the
                            // fragment to sit in an activity whose layout has a SlidingViewPager
                            // with that ID.
                            getActivity().<SlidingViewPager>findViewById(R.id.viewpager).setCurrentItem(0);
                        }
                    }
                }).show();
                break;

            case R.id.shops_verify_tv:
                //商品审核 权限
                Intent verify = new Intent(getActivity(), HtmlActivity.class);
                verify.putExtra("html_url", HtmlUrl.HTML_REVIEWSHOPSTORES + SPStorage.getCurrentToken());
                startActivity(verify);
                break;

            case R.id.my_logoff:
                //我的注销
                Intent i_account = new Intent(getContext(), AccountListActivity.class);
                startActivity(i_account);
                break;
            case R.id.my_suggestion:
                //意见反馈
                Intent i_suggestion = new Intent(getActivity(), HtmlActivity.class);
                // The feedback page is keyed by the stored shop ID, not the token.
                i_suggestion.putExtra("html_url", HtmlUrl.HTML_SUGGESTION + SPStorage.getUserShopID());
                startActivity(i_suggestion);
                break;

            case R.id.my_friend:
                //我的好友
                Intent i_friend = new Intent(getActivity(), HtmlActivity.class);
                // Uses the user ID, not the token, and the same roleid rule as the order entry:
                // "1" for the default theme color and "2" otherwise.
                i_friend.putExtra("html_url", HtmlUrl.HTML_FRIEND + SPStorage.getUserID()+"&roleid="+
                        (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
                startActivity(i_friend);
                break;

            default:
                break;
        }
    }

    /**
     * Caches the head image path in SPStorage, or "" when it is empty. The default theme then
     * shows the personal image and name, and any other theme shows the merchant image and name.
     * Each load passes R.mipmap.touxiang as GlideUtil's default image.
     */
    @Override
    public void onGetUserInfo(UserInfoBean.UserBean bean) {
        if (StringUtils.isNotEmpty(bean.getHeadimage())) {
            SPStorage.setCurrentUserPhoto(bean.getHeadimage());
        } else {
            SPStorage.setCurrentUserPhoto("");
        }
        if (R.color.theme_color == SPStorage.getCurrentThemeColor()) {
            GlideUtil.into(context, bean.getHeadimage(), userImg, R.mipmap.touxiang);
            TextUtils.SetText(username, bean.getName());
        } else {
            GlideUtil.into(context, bean.getMerchantHeadimage(), userImg, R.mipmap.touxiang);
            TextUtils.SetText(username, bean.getMerchantname());
        }


    }

    /**
     * A null bean means no agent is bound, so the label becomes the bind text; any bean sets the
     * unbind text. This label drives the next click and the next onSuccess.
     */
    @Override
    public void onGetAgent(AgentBean bean) {
        if (bean != null) {
            shops_tv.setText("解除绑定");
        } else {
            shops_tv.setText("代理绑定");
        }
    }

    /**
     * Single success callback for open shop, account deletion, agent binding and agent unbinding;
     * no payload arrives, so state already in the fragment must identify the request.
     */
    @Override
    public void onSuccess() {
        if (openShop) {
            openShop = false;
            ShowToast.showToast(context, "开店成功");
            return;
        }
        // The open-shop answer is told apart by its flag above. Account deletion, agent binding and
        // unbinding are told apart by the current labels. The logoff label is checked first, then
        // the agent label, which still shows its state from before the request.
        if ("注销此账号".equals(my_logoff.getText().toString())) {
            ShowToast.showToast(context, "注销成功");
            onDeleteSuccess();

        } else if ("代理绑定".equals(shops_tv.getText().toString())) {
            ShowToast.showToast(context, "绑定成功");
            shops_tv.setText("解除绑定");
        } else {
            ShowToast.showToast(context, "解除绑定成功");
            shops_tv.setText("代理绑定");
        }
        // Runs on the deletion and agent paths, hiding the overlay shown when their request
        // started; the open-shop request shows none.
        parentview.setVisibility(View.GONE);


    }

    /**
     * Unlike the logout dialog, this always removes the stored phone and password and always
     * restarts MainActivity, finishing the current activity whatever the mode.
     */
    public void onDeleteSuccess() {
        SPStorage.setIsFirstUse(false);
        SPStorage.setUserID(-1);
        SPStorage.setCurrentUserPhoto("");
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        SPStorage.removeUserPhoneAndPwd();
        SPStorage.removeUserInfo();
        SPStorage.removeUserToken();
        Forward.forwardAndFinished(getActivity(), MainActivity.class);


    }

}
