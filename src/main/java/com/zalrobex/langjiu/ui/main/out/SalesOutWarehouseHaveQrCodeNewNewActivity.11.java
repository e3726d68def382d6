package com.zalrobex.langjiu.ui.main.out;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.JiuQuanInfoBean;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.yanzhenjie.kalle.k;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售出库活动类（有二维码）
 */
public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    Documentdetails documentDetails;

    @BindView(R.id.del_pic_btn_1)
    TextView mDelPicBtn1;
    @BindView(R.id.del_pic_btn_2)
    TextView mDelPicBtn2;
    @BindView(R.id.del_pic_btn_3)
    TextView mDelPicBtn3;
    @BindView(R.id.del_pic_btn_4)
    TextView mDelPicBtn4;


    @BindView(R.id.upload_pic_btn_1)
    TextView mUploadPic1;
    @BindView(R.id.upload_pic_btn_2)
    TextView mUploadPic2;
    @BindView(R.id.upload_pic_btn_3)
    TextView mUploadPic3;
    @BindView(R.id.upload_pic_btn_4)
    TextView mUploadPic4;
    @BindView(R.id.sales_upload_pic_layout)
    RelativeLayout mUploadPicLayout;



    private Map<String, String> extraParams;

    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;
    private int billVersion = -1;
    boolean dataChanged = false;

    List<JiuQuanInfoBean> jiuQuanList = new ArrayList<>();
    Map<String, ResultInfo> resultInfoMap = new HashMap<>();
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_have_qr_code_new;
    }


    /**
     * Rebuilds the four picture slots from documentDetails, which must already be loaded. Filled
     * slots are written into extraParams under "1" to "4". Empty slots only reset their view and
     * field and leave existing keys in place. The whole layout is hidden only when all four URLs
     * are empty.
     */
    private void refreshPicViews() {
        if (TextUtils.isEmpty(documentDetails.getPicUrl1())
                && TextUtils.isEmpty(documentDetails.getPicUrl2())
                && TextUtils.isEmpty(documentDetails.getPicUrl3())
                && TextUtils.isEmpty(documentDetails.getPicUrl4())) {
            mUploadPicLayout.setVisibility(View.GONE);
        } else {
            mUploadPicLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(documentDetails.getPicUrl1())) {
                mUploadPic1.setText("图片." + 1);
                mDelPicBtn1.setVisibility(View.VISIBLE);
                picUrl1 = documentDetails.getPicUrl1();
                extraParams.put("1", picUrl1);
            } else {
                mUploadPic1.setText("点击上传图片");
                mDelPicBtn1.setVisibility(View.INVISIBLE);
                picUrl1 = "";
            }

            if (!TextUtils.isEmpty(documentDetails.getPicUrl2())) {
                mUploadPic2.setText("图片." + 2);
                mDelPicBtn2.setVisibility(View.VISIBLE);
                picUrl2 = documentDetails.getPicUrl2();
                extraParams.put("2", picUrl2);
            } else {
                mUploadPic2.setText("点击上传图片");
                mDelPicBtn2.setVisibility(View.INVISIBLE);
                picUrl2 = "";
            }

            if (!TextUtils.isEmpty(documentDetails.getPicUrl3())) {
                mUploadPic3.setText("图片." + 3);
                mDelPicBtn3.setVisibility(View.VISIBLE);
                picUrl3 = documentDetails.getPicUrl3();
                extraParams.put("3", picUrl3);
            } else {
                mUploadPic3.setText("点击上传图片");
                mDelPicBtn3.setVisibility(View.INVISIBLE);
                picUrl3 = "";
            }

            if (!TextUtils.isEmpty(documentDetails.getPicUrl4())) {
                mUploadPic4.setText("图片." + 4);
                mDelPicBtn4.setVisibility(View.VISIBLE);
                picUrl4 = documentDetails.getPicUrl4();
                extraParams.put("4", picUrl4);
            } else {
                mUploadPic4.setText("点击上传图片");
                mDelPicBtn4.setVisibility(View.INVISIBLE);
                picUrl4 = "";
            }
        }
    }

    /**
     * Keeps extraParams in step with one picture slot. With set true, the current picUrlN goes
     * under key "1" to "4"; an index outside 1..4 then changes nothing. With set false, that
     * slot's key is dropped, and any other index empties the whole map. The layout is shown in
     * every case, even after a removal.
     */
    private void updatePicEntry(int index, boolean set) {
        mUploadPicLayout.setVisibility(View.VISIBLE);
        if (set) {
            switch (index) {
                case 1:
                    extraParams.put("1", picUrl1);
                    break;
                case 2:
                    extraParams.put("2", picUrl2);
                    break;
                case 3:
                    extraParams.put("3", picUrl3);
                    break;
                case 4:
                    extraParams.put("4", picUrl4);
                    break;
            }
        } else {
            switch (index) {
                case 1:
                    if (extraParams.containsKey("1")) {
                        extraParams.remove("1");
                    }
                    break;
                case 2:
                    if (extraParams.containsKey("2")) {
                        extraParams.remove("2");
                    }
                    break;
                case 3:
                    if (extraParams.containsKey("3")) {
                        extraParams.remove("3");
                    }
                    break;
                case 4:
                    if (extraParams.containsKey("4")) {
                        extraParams.remove("4");
                    }
                    break;
                default:
                    extraParams.clear();
                    break;
            }
        }
    }

    /**
     * Empties extraParams and resets all four slots and the layout to their empty state. After
     * this, refreshPicViews or updatePicEntry must run before any picture is sent again.
     */
    private void clearPics() {
        extraParams.clear();
        picUrl1 = "";
        picUrl2 = "";
        picUrl3 = "";
        picUrl4 = "";

        mUploadPic1.setText("点击上传图片");
        mDelPicBtn1.setVisibility(View.INVISIBLE);
        picUrl1 = "";

        mUploadPic2.setText("点击上传图片");
        mDelPicBtn2.setVisibility(View.INVISIBLE);
        picUrl2 = "";

        mUploadPicLayout.setVisibility(View.GONE);

        mUploadPic3.setText("点击上传图片");
        mDelPicBtn3.setVisibility(View.INVISIBLE);
        picUrl3 = "";

        mUploadPic4.setText("点击上传图片");
        mDelPicBtn4.setVisibility(View.INVISIBLE);
        picUrl4 = "";
    }

    class RemarkTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits made before documentDetails is set are neither marked nor saved.
            if (documentDetails != null) {
                // Every keystroke marks the bill as changed and writes it straight to the local
                // cache, so the remark survives leaving the screen.
                documentDetails.setIsUpdata(true);
                dataChanged = true;
                documentDetails.setRemark(s.toString());
                // The version is raised only once per load: billVersion 3 stores 4, then the -1
                // reset keeps later keystrokes at 4 instead of climbing to 5, 6.
                if (billVersion > 0) {
                    documentDetails.setBillVersion(billVersion + 1);
                    billVersion = -1;
                }
                DocumentdetailsDao dao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                // reuse the id of a cached bill with the same bill code
                Documentdetails documentdetails = dao.d().a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode())).c();
                // With no cached match, the bill keeps whatever id it already had.
                if (documentdetails != null) {
                    documentDetails.setId(documentdetails.getId());
                }
                dao.c(documentDetails);
            }

        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Stores the server's limit under "max_scan_count". When response.d() is false, 500 is stored
     * instead, so the key is filled whenever a response arrives.
     */
    private void loadMaxScanCount() {
        ((com.yanzhenjie.kalle.simple.j.a) k.a("https://api.example/precision/app/getMaxNum")
                .a(this)).a(new ResponseCallback<Integer>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<Integer, String> response) {
                if (response.d()) {
                    SPUtils.getInstance().put("max_scan_count", response.e().intValue());
                }else {
                    SPUtils.getInstance().put("max_scan_count", 500);
                }
            }
        });
    }
}
