/*
 * Displays error groups from IntoWarehouseBean. Each row shows the group's reason and a nested
 * MyListView that lists the group's codes. fillErrorList turns every entry into a display string
 * and gives the strings to a new ErrorCodeAdapter on each bind. The other hooks only cast their
 * arguments and delegate, as in the sibling adapters.
 */
package com.zalrobex.langjiu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.util.MyListView;

import java.util.ArrayList;
import java.util.List;

public class IntoWarehouseErrorQrCodeAdapter extends GenericListAdapter {
    @Override
    protected Object createViewHolder(View view) {
        return buildViewHolder(view);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindPosition(viewHolder,position);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every list item must be an ErrorlistBean, or this cast throws ClassCastException.
        IntoWarehouseBean.ErrorlistBean errorlistBean = (IntoWarehouseBean.ErrorlistBean) item;
        fillErrorList(viewHolder,errorlistBean);
    }

    public IntoWarehouseErrorQrCodeAdapter(List list) {
        super(list);
    }

    protected @Override
    int getLayoutId2() {
        return R.layout.item_error_code;
    }

    protected ViewHolder buildViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Empty; prepareViewHolder routes here, so an override can add position-specific work.
     */
    protected void bindPosition(ViewHolder viewHolder,int position) {

    }

    /**
     * A fresh list is made at the start of every bind, so each row keeps its own codes.
     */
    private List<String> errorCodes = new ArrayList<>();

    protected void fillErrorList(ViewHolder viewHolder, IntoWarehouseBean.ErrorlistBean errorlistBean) {
        viewHolder.tvReason.setText(errorlistBean.getReason());

        // The field is reassigned on every bind, so afterwards it refers only to the most recently
        // bound row's codes.
        errorCodes = new ArrayList<>();
        // getList() must not be null; an empty list gives an empty nested list.
        for (int i = 0; i < errorlistBean.getList().size(); i++) {
            IntoWarehouseBean.ErrorlistBean.ListBean listBean = errorlistBean.getList().get(i);
            // With no barcode, the entry is the name, two tabs, and the total plus 瓶 (bottles):
            // "Red" and "12" give "Red\t\t12瓶". Otherwise the entry is the barcode itself.
            if (TextUtils.isEmpty(listBean.getBarcode())) {
                  String name =  listBean.getName();
                  String totalcoount =  listBean.getTotalcount();
                  errorCodes.add(name + "\t\t" + totalcoount+"瓶");
            } else {
                errorCodes.add(listBean.getBarcode());
            }
        }
        // A new nested adapter is set on every bind, so a reused row view shows only this group's
        // codes.
        ErrorCodeAdapter errorCodeAdapter = new ErrorCodeAdapter(errorCodes);
        viewHolder.lvErrorCode.setAdapter(errorCodeAdapter);
    }

    /**
     * Static nested holder; its fields are filled by the matching ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.lv_error_code)
        MyListView lvErrorCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
