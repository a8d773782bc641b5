/*
 * Request body built on the client. It has setters and no getters, so it is filled in code and
 * read back only when serialized to JSON. Each ShoppingCartBeanListBean reuses ShopCartBean's shop
 * and cart-line types, so the body keeps the cart's shape, including the text shop id.
 */
package com.evvitia.shop.mvp.bean;

import java.util.List;

/**
 * Body of fsorder/saveOne: the chosen cart lines grouped by shop, each group with its remark.
 */
public class OrderPayBean {

    private String token;
    private int fsaddressid;
    private List<ShoppingCartBeanListBean> shoppingCartBeanList;

    public void setToken(String token) {
        this.token = token;
    }

    public void setFsaddressid(int fsaddressid) {
        this.fsaddressid = fsaddressid;
    }

    public void setShoppingCartBeanList(List<ShoppingCartBeanListBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
    }

    public static class ShoppingCartBeanListBean {

        private ShopCartBean.DataBean.FsgoodshopsBean fsgoodshops;
        private List<ShopCartBean.DataBean.FsshoppingListBean> fsshoppingList;
        /**
         * One remark per shop group, not per cart line.
         */
        private String fsuserremark;

        public void setFsgoodshops(ShopCartBean.DataBean.FsgoodshopsBean fsgoodshops) {
            this.fsgoodshops = fsgoodshops;
        }

        public void setFsshoppingList(List<ShopCartBean.DataBean.FsshoppingListBean> fsshoppingList) {
            this.fsshoppingList = fsshoppingList;
        }

        public void setFsuserremark(String fsuserremark) {
            this.fsuserremark = fsuserremark;
        }
    }
}
