/*
 * Lists saved delivery addresses through EasyRecyclerView's RecyclerArrayAdapter and hands the
 * edit, delete and default taps on each row to one editorOnClick callback. MyAddressHolder binds a
 * row and attaches listeners that pass that row's AddressBean to the callback. setEditorClick must
 * be called before any row is tapped, because the listeners call editorClick without checking it.
 */
package com.evvitia.shop.mvp.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.mvp.bean.AddressBean;

public class AddressAdapter extends RecyclerArrayAdapter<AddressBean> {

    /**
     * Null until setEditorClick is called; a tap before that throws.
     */
    private editorOnClick editorClick;

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAddressHolder(parent, R.layout.address_manager_item);
    }

    public class MyAddressHolder extends BaseViewHolder<AddressBean> {
        private TextView name;
        private TextView phone;
        private TextView isdefault;
        private TextView setDefault;
        private TextView editor;
        private TextView delete;
        private TextView address;

        public MyAddressHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            name = $(R.id.address_manager_item_name);
            phone = $(R.id.address_manager_item_phone);
            isdefault = $(R.id.address_manager_item_default_tv);
            setDefault = $(R.id.address_manager_item_default);
            editor = $(R.id.address_manager_item_editor);
            delete = $(R.id.address_manager_item_delete);
            address = $(R.id.relativeLayout);
        }

        @Override
        public void setData(final AddressBean data) {
            name.setText("收件人：" + data.getName());
            phone.setText("联系电话:" + data.getPhone());
            // The parts are joined with no separators, so province, city, district and street run
            // together in one line.
            address.setText("寄件地址："+data.getProvince() + data.getCity()+data.getDistrict() + data.getAddress());
            // Status 0 shows the empty icon_yuan mark, and any other value shows icon_check as the
            // default address.
            if (data.getStatus() == 0) {
                isdefault.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.mipmap.icon_yuan, 0);
            } else {
                isdefault.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.mipmap.icon_check, 0);
            }

            // Each bind replaces these listeners, so a recycled holder always reports the
            // AddressBean it now shows.
            editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editorClick.onEditorClick(data);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editorClick.onDeleteClick(data);
                }
            });
            // The default action is wired to the isdefault indicator itself.
            isdefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editorClick.onDefaultClick(data);
                }
            });

        }
    }

    public void setEditorClick(editorOnClick editorClick) {
        this.editorClick = editorClick;
    }

    /**
     * One implementation receives all three row actions, each with the bean of the row that was
     * tapped.
     */
    public interface editorOnClick {
        void onEditorClick(AddressBean data);
        void onDefaultClick(AddressBean data);
        void onDeleteClick(AddressBean data);
    }
}
