package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.HomePageBtnBean;

import java.util.List;

/**
 * Home grid buttons from home_btn_item. Taps on fc_lly_btnitem reach the adapter's child-click
 * listener, not the item click listener.
 */
public class HomeAdapter extends BaseQuickAdapter<HomePageBtnBean,BaseViewHolder> {
   @Override
   protected void convert(BaseViewHolder holder, HomePageBtnBean item) {
      fillButton(holder, item);
   }

    public HomeAdapter(Context context, List<HomePageBtnBean> mListData) {
        super(R.layout.home_btn_item, mListData);
    }

    /**
     * getImg() must be a drawable resource id; it is set as the background, not as the image.
     */
    protected void fillButton(final BaseViewHolder helper, final HomePageBtnBean item) {
        helper.addOnClickListener(R.id.fc_lly_btnitem);
        ((TextView)helper.getView(R.id.fc_tv_btnitem)).setText(item.getName());
        ((ImageView)helper.getView(R.id.fc_iv_btnitem)).setBackgroundResource(item.getImg());
        //调货入库
        if("调货入库".equals(item.getName())){
            // Badges are keyed by the displayed name, so renaming a button label stops its count
            // from showing. Each name reads its own counter.
            if(item.getAllotNotificationCount() > 0){
                helper.setVisible(R.id.message_category_unread_count,true);
                helper.setText(R.id.message_category_unread_count,String.valueOf(item.getAllotNotificationCount()));
            }else{
                // A count of zero or less hides the badge and resets its text to "0".
                helper.setVisible(R.id.message_category_unread_count,false);
                helper.setText(R.id.message_category_unread_count,"0");
            }
        }
        //采购入库
        if("采购入库".equals(item.getName())){
            if(item.getPurchaseNotificationCount() > 0){
                helper.setVisible(R.id.message_category_unread_count,true);
                helper.setText(R.id.message_category_unread_count,String.valueOf(item.getPurchaseNotificationCount()));
            }else{
                helper.setVisible(R.id.message_category_unread_count,false);
                helper.setText(R.id.message_category_unread_count,"0");
            }
        }
        //终端兑付
        if("终端兑付".equals(item.getName())){
            if(item.getCashAndCheck() > 0){
                helper.setVisible(R.id.message_category_unread_count,true);
                helper.setText(R.id.message_category_unread_count,String.valueOf(item.getCashAndCheck()));
            }else{
                helper.setVisible(R.id.message_category_unread_count,false);
                helper.setText(R.id.message_category_unread_count,"0");
            }
        }
        //运营分销
        if("运营分销".equals(item.getName())){
            if(item.getPlatformSellCount() > 0){
                helper.setVisible(R.id.message_category_unread_count,true);
                helper.setText(R.id.message_category_unread_count,String.valueOf(item.getPlatformSellCount()));
            }else{
                helper.setVisible(R.id.message_category_unread_count,false);
                helper.setText(R.id.message_category_unread_count,"0");
            }
        }
    }
}
