/*
 * Shows the user's shopping cart as pages of shop groups and lets them select items, change
 * quantities, delete the selection or go to checkout. Requests go through CarPresenter, and
 * results come back through the ICarView callbacks. onGetShopCar appends a page, onGetAddCar
 * patches one item's count, and onGetDeleteCar reloads from page 1. A finished page load or an
 * error ends in close, which hides the loading overlay and shows or hides the bottom bar.
 * Selection state lives in checkedMap and max here and in xz, selectAll and max on the adapter,
 * and AllYes, AllNo and createIds keep these in step.
 */
package com.evvitia.shop.mvp.frament.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbenex.shop.common.dialog.CustomAlertDDialog;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.NetworkUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.king.base.util.ToastUtils;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.good.GoodPayActivity;
import com.evvitia.shop.mvp.activity.mine.ShopsActivity;
import com.evvitia.shop.mvp.adapter.home.CartGoodsAdapter;
import com.evvitia.shop.mvp.base.BaseFragment;
import com.evvitia.shop.mvp.bean.ShopCartBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.car.CarPresenter;
import com.evvitia.shop.mvp.view.car.ICarView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarHomeFrament extends BaseFragment<ICarView, CarPresenter> implements ICarView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_shoppingcart)
    EasyRecyclerView rvShoppingcart;
    @BindView(R.id.tv_sendprice)
    TextView tvSendprice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bg_bottom)
    View bgBottom;
    @BindView(R.id.bg_bottom_x)
    View bgBottomX;
    @BindView(R.id.check_all)
    ImageView checkAll;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.parentview)
    RelativeLayout parentview;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets the bound view fields back
     * to null.
     */
    Unbinder unbinder;

    private CartGoodsAdapter adapter;
    /**
     * Shop groups, each holding its items. The group and child values passed to add, reduction and
     * onGetAddCar are indices into this list and its inner lists.
     */
    private List<ShopCartBean.DataBean> shoppingCartBeanList;
    private View loadMore;
    /**
     * Next page to request. It starts at 1 and only onGetShopCar advances it, after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * True when the last page was full, so the load-more footer may request another.
     */
    private boolean isMore;
    /**
     * Request parameters shared by the first load, refresh, load-more and the reload after a
     * delete; token and currentPage stay in it between calls.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Keys are "T" plus a group index, or an item id, each mapped to "1". It is non-empty only
     * after AllYes or when createIds finds every item selected, and the check-all toggle tests
     * exactly that.
     */
    HashMap<String, String> checkedMap = new HashMap<>();
    /**
     * True means the bottom button goes to checkout; false means it deletes the selection.
     */
    private boolean isEdit = true;
    /**
     * Total price of the selected items, mirrored in adapter.max.
     */
    public double max;
    /**
     * Selected item ids from the last createIds call; Pay filters the cart by them.
     */
    List<String> selectXuan = new ArrayList<>();
    /**
     * Two decimals and at least one integer digit: 12.5 prints as 12.50 and 0.3 as 0.30.
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Selected item ids joined by commas, sent as the ids parameter of a delete.
     */
    private String ids;

    /**
     * The arguments bundle is empty.
     */
    public static CarHomeFrament newInstance(){
        Bundle bundle = new Bundle();
        CarHomeFrament fragment = new CarHomeFrament();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    public void initUI() {
        // The adapter is built over this list, and the add and reduce callbacks index into it, so
        // it is created first.
        shoppingCartBeanList = new ArrayList<>();
        rvShoppingcart.setRefreshingColor(context.getResources().getColor(R.color.theme_color));
        rvShoppingcart.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CartGoodsAdapter(context, shoppingCartBeanList);
        rvShoppingcart.setAdapter(adapter);
        rvShoppingcart.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so onGetShopCar clears the list before adding the
                // results. The token is put in too: initData skips it when not logged in.
                page = 1;
                map.put("token", SPStorage.getCurrentToken() + "");
                map.put("currentPage", page + "");
                getPresenter().getCarGood(map);
            }
        });
        loadMore = LayoutInflater.from(context).inflate(R.layout.load_more, null);

        adapter.setMore(loadMore, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Pages only when the last page was full. The map still holds the token from the
                // earlier request, and onGetShopCar has already advanced page.
                if (isMore) {
                    if (loadMore != null) {
                        loadMore.setVisibility(View.VISIBLE);
                    }
                    map.put("currentPage", page + "");
                    getPresenter().getCarGood(map);
                } else {
                    if (loadMore != null) {
                        loadMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onMoreClick() {

            }
        });

        adapter.setOnSelectListener(new CartGoodsAdapter.SelectListener() {
            @Override
            public void OnSelectListener(int position, List<String> checkedMap, double max) {
                adapter.notifyItemChanged(position);
                tvTotalPrice.setText("￥" + df.format(max));

                createIds(checkedMap);
            }

            @Override
            public void OnClick(String goodsId) {
                Intent intent = new Intent(getActivity(), HtmlActivity.class);
                // goodsId must parse as an int, or Integer.valueOf throws NumberFormatException.
                // roleid is 1 when the current theme color equals R.color.theme_color, and 2
                // otherwise.
                intent.putExtra("html_url", HtmlUrl.HTML_PRODUCT_DETAIL + Integer.valueOf(goodsId) + "&roleid=" + (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
                startActivity(intent);
            }

            @Override
            public void OnShops(String shopid) {
                Bundle b = new Bundle();
                // shopid must be numeric, as with goodsId above.
                b.putInt("shopid", Integer.valueOf(shopid));
                Forward.forward(getActivity(), b, ShopsActivity.class);
            }

            @Override
            public void add(int group, int child, ShopCartBean.DataBean.FsshoppingListBean bean) {
                // Shows the loading overlay; onGetAddCar or the close after an error hides it
                // again.
                parentview.setVisibility(View.VISIBLE);
                // A local map, so the paging map field keeps only token and currentPage.
                Map<String, String> map = new HashMap<>();
                map.put("token", SPStorage.getCurrentToken() + "");
                map.put("id", bean.getId());
                // Sends the new count, not a step: a count of 2 is sent as 3. Type 0 marks an
                // increase, which is the value onGetAddCar tests.
                map.put("count", (bean.getCount() + 1) + "");
                getPresenter().getAddCar(map, 0, group, child);


            }

            @Override
            public void reduction(int group, int child, ShopCartBean.DataBean.FsshoppingListBean bean) {
                parentview.setVisibility(View.VISIBLE);
                Map<String, String> map = new HashMap<>();
                map.put("token", SPStorage.getCurrentToken() + "");
                map.put("id", bean.getId());
                // A count of 3 is sent as 2; type 1 marks a decrease.
                map.put("count", (bean.getCount() - 1) + "");
                getPresenter().getAddCar(map, 1, group, child);
            }

        });

    }

    @Override
    public void initData() {
        title.setText("购物车");
        page = 1;
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvOk.setText("去结算");
        isEdit = true;
        // The cart loads here only when SPStorage.getIsFirstUse() is true; otherwise the list
        // stays empty until a pull to refresh.
        if (SPStorage.getIsFirstUse()) {
            map.put("token", SPStorage.getCurrentToken() + "");
            map.put("currentPage", page + "");
            getPresenter().getCarGood(map);

            // The spinner runs until close stops it.
            rvShoppingcart.setRefreshing(true);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onError(Throwable e) {
        // Passes the error message to tokenit. close then clears the overlay, footer and spinner
        // and picks the empty or error view.
        tokenit(e.getMessage());
        close();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view made by the superclass, so it must run after
        // super.onCreateView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public CarPresenter createPresenter() {
        return new CarPresenter(getApp());
    }

    @Override
    public void showProgress() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, so this must pair with exactly one bind in onCreateView.
        unbinder.unbind();
    }

    /**
     * Called after each page load and on error.
     */
    private void close() {
        parentview.setVisibility(View.GONE);
        if (loadMore != null) {
            loadMore.setVisibility(View.GONE);
        }
        rvShoppingcart.setRefreshing(false);
        // With no groups there is nothing to select or edit, so the bottom bar and edit button are
        // hidden. The empty view appears when the network is up, and the error view when it is
        // not.
        if (adapter.getCount() == 0) {
            if (NetworkUtil.isNetWorkAvailable(context)) {
                rvShoppingcart.showEmpty();
            } else {
                rvShoppingcart.showError();
            }
            bgBottom.setVisibility(View.GONE);
            bgBottomX.setVisibility(View.GONE);
            checkAll.setVisibility(View.GONE);
            tvSelect.setVisibility(View.GONE);
            tvSendprice.setVisibility(View.GONE);
            tvAll.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);


        } else {
            bgBottom.setVisibility(View.VISIBLE);
            bgBottomX.setVisibility(View.VISIBLE);
            checkAll.setVisibility(View.VISIBLE);
            tvSelect.setVisibility(View.VISIBLE);
            tvSendprice.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_right, R.id.check_all, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Entering edit mode clears the selection through AllNo; leaving it keeps the
                // current selection.
                if (isEdit) {
                    tvOk.setText("删除");
                    tvRight.setText("完成");
                    isEdit = false;
                    AllNo();
                } else {
                    isEdit = true;
                    tvOk.setText("去结算");
                    tvRight.setText("编辑");


                }
                break;
            case R.id.check_all:
                // Toggles the selection. AllYes runs unless every item is already selected; then
                // the selection is cleared instead.
                if (checkedMap.size() == 0) {
                    AllYes();
                    if (max == 0) {
                        tvTotalPrice.setText("￥0.00");
                    } else {
                        tvTotalPrice.setText("￥" + df.format(max));
                    }
                } else {
                    AllNo();
                }
                break;
            case R.id.tv_ok:
                // In edit mode the button deletes. After the dialog callback the overlay shows and
                // ids goes to getDeleteCar, and onGetDeleteCar then reloads the cart.
                if (!isEdit) {

                        new CustomAlertDDialog(context, "确认要删除选中的商品吗？", new CustomAlertDDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onDialogButtonClick(Boolean isOk) {

                                parentview.setVisibility(View.VISIBLE);
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("ids", ids);
                                map.put("token", SPStorage.getCurrentToken() + "");
                                getPresenter().getDeleteCar(map);
                            }

                        }).show();

                } else {
                    // Checkout needs a positive selected total. Pay builds the shops with only
                    // their selected items, and the list goes to GoodPayActivity under the key
                    // "bean".
                    if (adapter.max>0){
                        List<ShopCartBean.DataBean> payBean = Pay();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", (Serializable) payBean);
                        Forward.forward(getActivity(), bundle, GoodPayActivity.class);
                    }else {

                        ToastUtils.showToast(context.getApplicationContext(), "请选择商品");
                    }

                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onGetShopCar(ShopCartBean bean) {

        // Page 1 replaces the whole cart, so the old rows and the selection are dropped first.
        if (page == 1) {
            adapter.clear();
            shoppingCartBeanList.clear();
            AllNo();
        }
        shoppingCartBeanList.addAll(bean.getData());
        adapter.addAll(bean.getData());
        adapter.notifyDataSetChanged();

        // A full page means more may exist; a page holds 15 groups. Page 1 with 15 groups gives 15
        // == 15, so page becomes 2. A second full page gives 30 == 30 and page 3, while 9 groups
        // on page 1 stops paging.
        if (adapter.getCount() == 15 * page) {
            page++;
            isMore = true;
        } else {
            isMore = false;
        }
        close();
    }

    @Override
    public void onGetDeleteCar() {
        // Hides the overlay shown when the delete dialog was confirmed.
        parentview.setVisibility(View.GONE);
        // Reloads from page 1 with the same map, which still holds the token.
        page = 1;
        map.put("currentPage", page + "");
        getPresenter().getCarGood(map);
    }

    @Override
    public void onGetAddCar(int type, int group, int child) {

        // Patches the item locally instead of reloading. The total moves by one unit price only
        // when it is above zero and the item's id is in adapter.selectAll. With a total of 12.00
        // and a unit price of 3.00, an add gives 15.00 and a reduce gives 9.00.
        try {
            String id = shoppingCartBeanList.get(group).getFsshoppingList().get(child).getId();
            int num = shoppingCartBeanList.get(group).getFsshoppingList().get(child).getCount();
            double money = shoppingCartBeanList.get(group).getFsshoppingList().get(child).getFsgood().getFsgoodmoney();
            if (type == 0) {
                if (adapter.max >0&&adapter.selectAll.contains(id)) {
                    adapter.max = adapter.max + money;
                    max = adapter.max;
                    tvTotalPrice.setText("￥"+df.format(max));
                }
                num += 1;
                shoppingCartBeanList.get(group).getFsshoppingList().get(child).setCount(num);
            } else {
                if (adapter.max >0&&adapter.selectAll.contains(id)) {
                    adapter.max = adapter.max - money;
                    max = adapter.max;
                    tvTotalPrice.setText("￥"+df.format(max));
                }
                num -= 1;
                shoppingCartBeanList.get(group).getFsshoppingList().get(child).setCount(num);
            }
            // Adapter rows are whole groups, so the row index is the group index.
            adapter.notifyItemChanged(group);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Hides the overlay shown by add or reduction.
        parentview.setVisibility(View.GONE);
    }

    private void createIds(List<String> checkedMap) {
        // Kept for Pay; the list reference is stored as given.
        selectXuan = checkedMap;
        if (checkedMap.size() > 0) {
            // Joins the ids with commas: [a, b, c] gives "a,b,c", and a single id gives just that
            // id.
            if (checkedMap.size() > 1) {
                ids = checkedMap.get(0);
                for (int i = 1; i < checkedMap.size(); i++) {
                    ids = ids + "," + checkedMap.get(i);
                }
            } else {
                ids = checkedMap.get(0);
            }

            // Counts the items across all groups. When the selection has that many entries,
            // everything counts as selected; only the sizes are compared, not the ids.
            int itemCount = 0;
            for (int j = 0; j < shoppingCartBeanList.size(); j++) {
                for (int k = 0; k < shoppingCartBeanList.get(j).getFsshoppingList().size(); k++) {
                    itemCount++;
                }
            }
            if (checkedMap.size() == itemCount) {
                checkAll.setImageResource(R.mipmap.gouwuche_xuanze3x);

                // Filling checkedMap makes the next check-all click clear the selection. Clearing
                // it in the else branch makes the next click select all.
                for (int j = 0; j < shoppingCartBeanList.size(); j++) {
                    for (int k = 0; k < shoppingCartBeanList.get(j).getFsshoppingList().size(); k++) {
                        this.checkedMap.put(shoppingCartBeanList.get(j).getFsshoppingList().get(k).getId(), "1");
                    }
                }

            } else {
                this.checkedMap.clear();
                checkAll.setImageResource(R.mipmap.wode_dizhi_shezhimoren3x);
            }

        } else {
            // An empty selection leaves nothing to delete.
            ids = "";
            checkAll.setImageResource(R.mipmap.wode_dizhi_shezhimoren3x);
        }

    }

    /**
     * Keeps the cart's structure but only the selected items. Each shop with at least one selected
     * item becomes a new DataBean holding those items and the shop's fsgoodshops, in cart order,
     * and shops with none are left out. The item beans are the cart's own objects.
     */
    private List<ShopCartBean.DataBean> Pay() {
        List<ShopCartBean.DataBean> bean = new ArrayList<ShopCartBean.DataBean>();
        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
            ShopCartBean.DataBean dataBean = new ShopCartBean.DataBean();
            List<ShopCartBean.DataBean.FsshoppingListBean> listBeans = new ArrayList<ShopCartBean.DataBean.FsshoppingListBean>();
            for (int j = 0; j < shoppingCartBeanList.get(i).getFsshoppingList().size(); j++) {
                // An id that appears twice in selectXuan adds the item twice.
                int number = selectXuan.size();
                for (int i1 = 0; i1 < number; i1++) {
                    if (selectXuan.get(i1).equals(shoppingCartBeanList.get(i).getFsshoppingList().get(j).getId())) {
                        listBeans.add(shoppingCartBeanList.get(i).getFsshoppingList().get(j));
                    }
                }
            }
            if (listBeans.size() > 0) {
                dataBean.setFsshoppingList(listBeans);
                dataBean.setFsgoodshops(shoppingCartBeanList.get(i).getFsgoodshops());
                bean.add(dataBean);
            }
        }

        return bean;
    }

    /**
     * Selects every item, starting from an empty selection. Keys go into checkedMap and adapter.xz,
     * ids into adapter.selectAll, and count × unit price is added to max. Example: 2 × 4.50 +
     * 1 × 3.00 gives 12.00.
     */
    private void AllYes() {
        // Clearing first stops max from adding onto an old total.
        AllNo();
        List<String> list = new ArrayList<>();
        for (int i1 = 0; i1 < shoppingCartBeanList.size(); i1++) {
            // Group keys "T" plus the index sit beside the item ids and are copied into adapter.xz
            // below.
            checkedMap.put("T" + i1 + "", "1");
            for (int j = 0; j < shoppingCartBeanList.get(i1).getFsshoppingList().size(); j++)
            {
                checkedMap.put(shoppingCartBeanList.get(i1).getFsshoppingList().get(j).getId(), "1");
                list.add(shoppingCartBeanList.get(i1).getFsshoppingList().get(j).getId());

                int count = shoppingCartBeanList.get(i1).getFsshoppingList().get(j).getCount();
                max += count * shoppingCartBeanList.get(i1).getFsshoppingList().get(j).getFsgood().getFsgoodmoney();
                adapter.max = max;
                adapter.selectAll.add(shoppingCartBeanList.get(i1).getFsshoppingList().get(j).getId());
            }
        }
        // createIds gets every item, so ids covers all of them, checkedMap is refilled with the
        // item ids, and the checked icon shows.
        createIds(list);
        adapter.xz.putAll(checkedMap);
        adapter.notifyDataSetChanged();
        checkAll.setImageResource(R.mipmap.gouwuche_xuanze3x);
    }

    /**
     * Clears the selection both here and on the adapter, so the totals and rows stay in agreement.
     * It runs on page-1 loads, on entering edit mode, from the check-all toggle and at the start
     * of AllYes.
     */
    private void AllNo() {
        checkedMap.clear();
        adapter.xz.clear();
        adapter.selectAll.clear();
        adapter.notifyDataSetChanged();
        checkAll.setImageResource(R.mipmap.wode_dizhi_shezhimoren3x);
        adapter.max = 0;
        ids = "";
        max = 0;
        tvTotalPrice.setText("￥0");
    }


}
