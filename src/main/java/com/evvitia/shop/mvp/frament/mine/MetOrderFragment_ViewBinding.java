/*
 * Stores the goods_rv view of a MetOrderFragment's layout in its goodsRv field, throwing if the id
 * is absent or not an EasyRecyclerView. unbind clears the field again and throws if it was already
 * cleared.
 */
package com.evvitia.shop.mvp.frament.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.evvitia.shop.R;

public class MetOrderFragment_ViewBinding implements Unbinder {
    private MetOrderFragment target;

    public MetOrderFragment_ViewBinding(MetOrderFragment target, View source) {
        this.target = target;

        target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        MetOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsRv = null;
    }
}
