/*
 * Fills one list row for an outbound document: first the text lines built from the document's
 * fields, then a series of visibility decisions for the optional rows, the operate buttons and a
 * corner flag image. convert hands each item to bindDocument, which subclasses can override. The
 * order of the visibility steps matters, because later steps can override earlier ones for the
 * same view.
 */
package com.zalrobex.langjiu.ui.main.statistics;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderInfo;

/**
 * 出库单据适配器
 */
public class OutWarehouseDocumentAdapter extends BaseQuickAdapter<SalesOutWarehouseOrderInfo,BaseViewHolder>{


    /**
     * Passes 0 as the item layout id and starts with no data; the constructor is protected, so
     * instances come from this package or from subclasses.
     */
    protected OutWarehouseDocumentAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesOutWarehouseOrderInfo docuemnt) {
        bindDocument(helper, docuemnt);
    }

    protected void bindDocument(BaseViewHolder helper, SalesOutWarehouseOrderInfo docuemnt){
        // Blank parts are dropped rather than printed as null: with buyer code A1 and org name X
        // the line reads 收货单位：[A1] X, and with a blank code only X follows the label. isSpace
        // treats null and whitespace-only text as blank.
        helper.setText(R.id.tv_out_warehouse_document_number,"单据号："+docuemnt.getNo())
                .setText(R.id.tv_out_warehouse_product_name,"["+docuemnt.getProductId()+"]"+" "+docuemnt.getProductPre())
                .setText(R.id.tv_out_warehouse_receiving_unit,"收货单位："+(StringUtils.isSpace((docuemnt.getBuyerCode()))?"":"["+docuemnt.getBuyerCode()+"]"+" ")+(StringUtils.isSpace(docuemnt.getBuyerOrgName())?"":docuemnt.getBuyerOrgName()))
                .setText(R.id.tv_out_warehouse_salesman,"业务员："+(StringUtils.isSpace(docuemnt.getYdName())?"":docuemnt.getYdName())+(StringUtils.isSpace(docuemnt.getYdPhone())?"":" ("+docuemnt.getYdPhone()+")"))
                .setText(R.id.tv_out_warehouse_delivery_unit,"发货单位：["+docuemnt.getSellerCode()+"]"+" "+docuemnt.getSellerOrgName())
                .setText(R.id.tv_out_warehouse_delivery_time,"发货日期："+docuemnt.getCreateDateYmdHMS())
                .setText(R.id.tv_out_warehouse_document_status,"状态："+docuemnt.getStatusStr())
                .addOnClickListener(R.id.bt_out_warehouse_modity_document)
                .addOnClickListener(R.id.bt_out_warehouse_delete_document);
        // This check uses isEmpty, so only a null or empty name hides the salesman row.
        if (TextUtils.isEmpty(docuemnt.getYdName())){
            helper.setGone(R.id.tv_out_warehouse_salesman,false);
        }else {
            helper.setGone(R.id.tv_out_warehouse_salesman,true);
        }
        // An exception while reading the remark is printed, and the remark row keeps whatever
        // visibility it already had.
        try {
            if (docuemnt.getRemark()!=null&&!TextUtils.isEmpty(docuemnt.getRemark().toString())) {
                helper.setText(R.id.tv_out_warehouse_remark,"备注："+ docuemnt.getRemark().toString());
                helper.setGone(R.id.tv_out_warehouse_remark, true);
            }else {
                helper.setGone(R.id.tv_out_warehouse_remark, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Operate buttons show only for status 2; replace-delivery documents override this further
        // down with setVisible(false), which keeps the row's space instead of removing it.
        if ("2".equals(docuemnt.getStatus())){
            helper.setGone(R.id.ll_out_warehouse_operate_document,true);
        }else {
            helper.setGone(R.id.ll_out_warehouse_operate_document,false);
        }
        if (StringUtils.isSpace(docuemnt.getBuyerOrgName())){
            helper.setGone(R.id.tv_out_warehouse_receiving_unit,false);
        }else {
            helper.setVisible(R.id.tv_out_warehouse_receiving_unit,true);
        }
        //判断单据是否为代发
        if (docuemnt.isReplaceDelivery()){
            helper.setGone(R.id.iv_flag_df,true);
            helper.setImageResource(R.id.iv_flag_df,R.mipmap.icon_flag_df);
            //代发单据隐藏操作项
            if (docuemnt.isReplaceDelivery()){
                helper.setVisible(R.id.ll_out_warehouse_operate_document,false);
            }
        }else {//非代发单据,隐藏代发标签
            helper.setGone(R.id.iv_flag_df,false);
            // Documents that are not replace delivery get the second flag image only when their
            // number starts with xfo; otherwise the flag stays gone.
            if(docuemnt.getNo()!=null&&docuemnt.getNo().startsWith("xfo")){
                helper.setGone(R.id.iv_flag_df,true);
                helper.setImageResource(R.id.iv_flag_df,R.mipmap.icon_flag_fx);
            }else{
                helper.setGone(R.id.iv_flag_df,false);
            }
        }
    }

}
