/*
 * Renders GrouponCustomerInfo records into rows of layout item_substore_new, with one labelled
 * TextView per field. The overridden GenericListAdapter hooks each cast their untyped arguments
 * and pass them to a typed protected method: buildViewHolder, bindPosition or fillCustomerInfo.
 * Data comes from the list given to the constructor and reaches fillCustomerInfo through
 * bindViewHolder, which builds every label string.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.GrouponCustomerInfo;

import java.util.List;

public class GrouponCustomerAdapter extends GenericListAdapter {
    @Override
    protected Object createViewHolder(View view) {
        return buildViewHolder(view);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        // The cast only works for holders made by createViewHolder, which are always this class's
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindPosition(viewHolder,position);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every list item must be a GrouponCustomerInfo, or this cast throws ClassCastException.
        GrouponCustomerInfo customerInfo = (GrouponCustomerInfo) item;
        fillCustomerInfo(viewHolder,customerInfo);
    }

    public GrouponCustomerAdapter(List list) {
        super(list);
    }

    protected @Override
    int getLayoutId2() {
        return R.layout.item_substore_new;
    }

    protected ViewHolder buildViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Does nothing; an override can add position-dependent setup because prepareViewHolder routes
     * here.
     */
    protected void bindPosition(ViewHolder viewHolder,int position) {

    }

    protected void fillCustomerInfo(final ViewHolder holder, final GrouponCustomerInfo customerInfo) {
        // The bracketed code appears only when it holds non-whitespace text: code "A12" with name
        // "Shop" gives "[A12]Shop", and a blank code gives "Shop".
        holder.tvCompanyName.setText((StringUtils.isSpace(customerInfo.getTgCode()) ? "" : "[" + customerInfo.getTgCode() + "]") +
                customerInfo.getTgName());
        holder.tvContact.setText("联系人：" + customerInfo.getContacts() + "【电话-" + customerInfo.getPhone() + "】");
        //经销商名称
        holder.tv_jxs.setText("经销商：【" + customerInfo.getDealerCode()+ "】" + customerInfo.getDealerName());
        // The salesperson code is bracketed only when it is not blank, in the same way as the
        // company code.
        holder.tvYd.setText("业务员：" + (StringUtils.isSpace(customerInfo.getYwyCode()) ? "" : "【" + customerInfo.getYwyCode() + "】") +
                customerInfo.getYwyName());
        // Joins up to four organisation names with "/" and skips blank ones: "S1", blank, "B2",
        // blank gives "组织信息：S1/B2".
        holder.tvOrganization.setText("组织信息：" + (StringUtils.isSpace(customerInfo.getSybName()) ? "" : customerInfo.getSybName()) +
                (StringUtils.isSpace(customerInfo.getDqName()) ? "" : ("/" + customerInfo.getDqName())) +
                (StringUtils.isSpace(customerInfo.getBscName()) ? "" : ("/" + customerInfo.getBscName())) +
                (StringUtils.isSpace(customerInfo.getCsdyName()) ? "" : ("/" + customerInfo.getCsdyName())));
        // Only the exact string "0" shows enabled (启用). Any other value, including null, shows
        // disabled (停用).
        if ("0".equals(customerInfo.getIsUse())) {
            holder.tvFileStatus.setText("档案状态：启用");
        } else {
            holder.tvFileStatus.setText("档案状态：停用");
        }
        // Only "1" shows a personal customer (个人). Anything else, including null, shows an
        // enterprise (企业).
        if ("1".equals(customerInfo.getTgType())) {
            holder.tvCustomerType.setText("客户类型：个人");
        } else {
            holder.tvCustomerType.setText("客户类型：企业");
        }
        // A null creation time leaves the value empty; otherwise the millisecond value is
        // formatted with TimeUtils' default pattern.
        holder.tvCreateTime.setText("创建时间："+(customerInfo.getCreateDate()==null?"":TimeUtils.millis2String(customerInfo.getCreateDate())));
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its annotated
     * fields are filled by the matching ViewBinding class.
     */
    class ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_jxs)
        TextView tv_jxs;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_yd)
        TextView tvYd;
        @BindView(R.id.tv_organization)
        TextView tvOrganization;
        @BindView(R.id.tv_file_status)
        TextView tvFileStatus;
        @BindView(R.id.tv_customer_type)
        TextView tvCustomerType;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        ViewHolder(View view) {
            // Binding runs in the constructor, so every field is set before fillCustomerInfo uses
            // the holder.
            ButterKnife.bind(this, view);
        }
    }
}
