package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.SellOutWarehouseEventsBean;
import com.zalrobex.langjiu.bean.TransceiverTypeBean;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.CompressHelper;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.FileUtils;
import com.zalrobex.langjiu.util.popup.BasePopupWindow;
import com.yanzhenjie.kalle.k;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {
    /**
     * Static, so the value is shared by every instance of this screen; loadOrderInitData clears it
     * whenever linkType is not 1.
     */
    private static String channelType;
    @BindView(R.id.do_not_make_bill_checkbox)
    CheckBox doNotMakeBillCb;
    @BindView(R.id.del_pic_btn_1)
    TextView mDelPicBtn1;
    @BindView(R.id.del_pic_btn_2)
    TextView mDelPicBtn2;
    @BindView(R.id.del_pic_btn_3)
    TextView mDelPicBtn3;
    @BindView(R.id.del_pic_btn_4)
    TextView mDelPicBtn4;
    @BindView(R.id.sell_join_yesno_hongbao_layout)
    LinearLayout mHongbaoEventsLayout;
    @BindView(R.id.sell_out_is_events_layout)
    LinearLayout mIsJoinEventsLayout;
    @BindView(R.id.do_not_join_hongbao_checkbox)
    CheckBox mJoinNoHongbaoCb;
    @BindView(R.id.is_join_yes_hongbao_checkbox)
    CheckBox mJoinYesHongbaoCb;
    @BindView(R.id.upload_pic_btn_1)
    TextView mUploadPic1;
    @BindView(R.id.upload_pic_btn_2)
    TextView mUploadPic2;
    @BindView(R.id.upload_pic_btn_3)
    TextView mUploadPic3;
    @BindView(R.id.upload_pic_btn_4)
    TextView mUploadPic4;
    @BindView(R.id.is_join_make_bill_checkbox)
    CheckBox makeBillCb;
    @BindView(R.id.sell_out_make_bill_layout)
    LinearLayout makeBillLayout;
    @BindView(R.id.tv_choose_jiu_name)
    TextView tv_choose_jiu_name;
    private int linkType;
    private int promotionType = 0;
    private String hongbaoFlag = null;
    private String billStatus = null;
    /**
     * -1 means no version bump is pending. A positive value is written to the document as
     * billVersion + 1 on the next save and then reset to -1, so each loaded version is bumped only
     * once (3 is stored as 4).
     */
    private int billVersion = -1;
    boolean dataChanged = false;
    boolean flagF = false;
    int scanCount = 0;
    List<TransceiverTypeBean> transceiverTypes = new ArrayList<>();
    String scanInputText = "";
    String pendingJiuQuan = "";
    BaseQuickAdapter<TransceiverTypeBean, BaseViewHolder> transceiverAdapter;
    BasePopupWindow scanHelper;
    BasePopupWindow.PopupGravity popupAnimation;
    Documentdetails documentDetails;
    /**
     * Holds the local file path right after picking. It is replaced by the upload response on
     * success, and set to "" after a confirmed delete.
     */
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;
    protected FragmentActivity activity;

    private void loadTransceiverTypes(String transceiverCode) {
        k.b("https://m.shop.example/precision/app/getTransceiverType").a(this).a(new ResponseCallback<List<TransceiverTypeBean>>(this, false) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<TransceiverTypeBean>, String> response) {
                if (response.d()) {
                    // The list is cleared and refilled in place rather than replaced, because the
                    // popup adapter is built on this same list object. A new list would leave the
                    // popup showing stale entries.
                    transceiverTypes.clear();
                    transceiverTypes.addAll(response.e());
                    if (transceiverTypes != null && transceiverTypes.size() > 0) {
                        // With a code, only a matching entry changes the selection; if none
                        // matches, the previous scanInputText and pendingJiuQuan stay. With no
                        // code, the first entry becomes the default.
                        if (!TextUtils.isEmpty(transceiverCode)) {
                            for (TransceiverTypeBean transceiverTypeBean : transceiverTypes)
                                if (transceiverCode.equals(transceiverTypeBean.getDataCode())) {
                                    scanInputText = transceiverTypeBean.getDataCode();
                                    pendingJiuQuan = transceiverTypeBean.getDataName();
                                    if (tv_choose_jiu_name != null) {
                                        tv_choose_jiu_name.setText(transceiverTypeBean.getDataName());
                                    }
                                    break;
                                }
                        } else {
                            scanInputText = response.e().get(0).getDataCode();
                            pendingJiuQuan = response.e().get(0).getDataName();
                            if (tv_choose_jiu_name != null) {
                                tv_choose_jiu_name.setText(response.e().get(0).getDataName());
                            }
                        }
                        // This runs even when no entry matched, so the document then receives
                        // whatever selection was already held.
                        if (documentDetails != null) {
                            documentDetails.setTransceiverType(scanInputText);
                            documentDetails.setTransceiverName(pendingJiuQuan);
                        }
                    }
                } else {
                    DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "提示", response.f(), "确定", true);
                }
            }
        });
    }

    private void loadOrderInitData(String transceiverCode) {
        k.b("https://m.shop.example/precision/app/getOrderInitData").a(this).a(new ResponseCallback<SellOutWarehouseEventsBean>(this, false) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<SellOutWarehouseEventsBean, String> response) {
                if (response.d()) {
                    linkType = response.e().getLinkType();
                    // Only linkType 1 shows the events section; any other value hides it and drops
                    // the shared channelType.
                    if (linkType == 1) {
                        mIsJoinEventsLayout.setVisibility(View.VISIBLE);
                    } else {
                        channelType = null;
                        mIsJoinEventsLayout.setVisibility(View.GONE);
                    }

                    promotionType = response.e().getShowHongBao();

                    // Restores a saved "1" or "0" bill choice. When none is saved, it defaults to
                    // make-bill and records "1", so the visible checkbox and billStatus agree.
                    if (response.e().getShowKaiPiao() == 1) {
                        makeBillLayout.setVisibility(View.VISIBLE);
                        if ("1".equals(billStatus)) {
                            makeBillCb.setChecked(true);
                        } else if ("0".equals(billStatus)) {
                            doNotMakeBillCb.setChecked(true);
                        } else {
                            makeBillCb.setChecked(true);
                            billStatus = "1";
                        }
                    } else {
                        makeBillLayout.setVisibility(View.GONE);
                        // billStatus is null whenever the section is hidden, so no bill choice is
                        // kept for orders that do not offer it.
                        billStatus = null;
                    }

                    if (promotionType == 1) {
                        // Only "1" or "0" touches the checkboxes; a null flag leaves both as they
                        // are.
                        if ("1".equals(hongbaoFlag)) {
                            mJoinYesHongbaoCb.setChecked(true);
                            mJoinNoHongbaoCb.setChecked(false);
                        } else if ("0".equals(hongbaoFlag)) {
                            mJoinNoHongbaoCb.setChecked(true);
                            mJoinYesHongbaoCb.setChecked(false);
                        }
                        mHongbaoEventsLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The red-packet flag is cleared when the section is hidden, so no choice
                        // survives for orders without it.
                        hongbaoFlag = null;
                        mHongbaoEventsLayout.setVisibility(View.GONE);
                    }

                    // The list is refilled in place for the same reason as in
                    // loadTransceiverTypes. The selection rules below match that method.
                    transceiverTypes.clear();
                    transceiverTypes.addAll(response.e().getDataDictionaries());
                    if (transceiverTypes != null && transceiverTypes.size() > 0) {
                        if (!TextUtils.isEmpty(transceiverCode)) {
                            for (TransceiverTypeBean transceiverTypeBean : transceiverTypes) {
                                if (transceiverCode.equals(transceiverTypeBean.getDataCode())) {
                                    scanInputText = transceiverTypeBean.getDataCode();
                                    pendingJiuQuan = transceiverTypeBean.getDataName();
                                    if (tv_choose_jiu_name != null) {
                                        tv_choose_jiu_name.setText(transceiverTypeBean.getDataName());
                                    }
                                    break;
                                }
                            }
                        } else {
                            scanInputText = response.e().getDataDictionaries().get(0).getDataCode();
                            pendingJiuQuan = response.e().getDataDictionaries().get(0).getDataName();
                            if (tv_choose_jiu_name != null) {
                                tv_choose_jiu_name.setText(response.e().getDataDictionaries().get(0).getDataName());
                            }
                        }
                        if (documentDetails != null) {
                            documentDetails.setTransceiverType(scanInputText);
                            documentDetails.setTransceiverName(pendingJiuQuan);
                        }
                    }
                } else {
                    DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "提示", response.f(), "确定", true);
                }
            }
        });
    }

    private void showTransceiverTypePopup(View anchor) {
        // The popup and its adapter are built once, on first show. The width is taken from the
        // anchor at that moment; -2 is the wrap-content size constant, used here for the height.
        if (scanHelper == null) {
            int width = anchor.getWidth();
            scanHelper = new BasePopupWindow(this, R.layout.popu_status_select, width, -2) {
                @Override
                protected void initViews() {
                    RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(SalesOutWarehouseHaveQrCodeNewNewActivity.this));
                    transceiverAdapter = new BaseQuickAdapter<TransceiverTypeBean, BaseViewHolder>(R.layout.item_textview_line, transceiverTypes) {

                        @Override
                        protected void convert(BaseViewHolder baseViewHolder, TransceiverTypeBean transceiverTypeBean) {
                            bindTransceiverType(baseViewHolder, transceiverTypeBean);
                        }

                        protected void bindTransceiverType(BaseViewHolder baseViewHolder, TransceiverTypeBean transceiverTypeBean) {
                            baseViewHolder.setText(R.id.tv, transceiverTypeBean.getDataName());
                        }
                    };
                    recyclerView.setAdapter(transceiverAdapter);
                }

                @Override
                protected void configureWindow() {
                    super.configureWindow();
                    PopupWindow popupWindow = getPopupWindow();
                    // A background drawable is set with outside-touchable so a touch outside the
                    // popup dismisses it on platform versions that ignore outside touches when no
                    // background is set.
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setOutsideTouchable(true);
                }

                @Override
                protected void initData() {

                }
            };
        }
        // transceiverAdapter is assigned inside initViews, so it is checked before use. The click
        // listener is attached again on every show.
        if (transceiverAdapter != null) {
            transceiverAdapter.notifyDataSetChanged();
            transceiverAdapter.setOnItemClickListener(this::onTransceiverTypeClicked);
        }
        if (popupAnimation == null) {
            popupAnimation = new BasePopupWindow.PopupGravity(384);
        }
        // Guards against calling show on a popup that is already visible.
        if (!scanHelper.getPopupWindow().isShowing()) {
            scanHelper.showAt(anchor, popupAnimation, 0, 0);
        }
    }

    private void onTransceiverTypeClicked(BaseQuickAdapter adapter, View view, int position) {
        TransceiverTypeBean transceiverTypeBean = transceiverAdapter.getItem(position);
        tv_choose_jiu_name.setText(transceiverTypeBean.getDataName());
        scanInputText = transceiverTypeBean.getDataCode();
        pendingJiuQuan = transceiverTypeBean.getDataName();

        scanHelper.getPopupWindow().dismiss();

        // A manual pick marks the document as changed. The server-loaded defaults set in the
        // loaders do not do this.
        dataChanged = true;

        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
            documentDetails.setTransceiverType(scanInputText);
            documentDetails.setTransceiverName(pendingJiuQuan);
            // Same one-time version bump as saveDocument: applied only when billVersion > 0, then
            // reset to -1.
            if (billVersion > 0) {
                documentDetails.setBillVersion(billVersion + 1);
                billVersion = -1;
            }
            DocumentdetailsDao documentsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            // Reuses the id of a stored row with the same bill code, so the DAO call below targets
            // that row instead of adding another for the same bill.
            Documentdetails documents = documentsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            if (documents != null) {
                documentDetails.setId(documents.getId());
            }
            documentsDao.c(documentDetails);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> pathList;
        if (data != null) {
            pathList = data.getStringArrayListExtra("select_result");
            // Request codes 1001 to 1004 map to picture slots 1 to 4. Only the first selected path
            // is used.
            if (requestCode == 1001 && data != null) {
                data.getBooleanExtra("is_camera_image", false);
                mUploadPic1.setText("图片.1");
                mDelPicBtn1.setVisibility(View.VISIBLE);
                // The local path is stored at once so the slot has a value while the upload runs.
                picUrl1 = pathList.get(0);
                uploadPicture(1, pathList.get(0));
            } else if (requestCode == 1002 && data != null) {
                mUploadPic2.setText("图片.2");
                mDelPicBtn2.setVisibility(View.VISIBLE);
                picUrl2 = pathList.get(0);
                uploadPicture(2, pathList.get(0));
            } else if (requestCode == 1003 && data != null) {
                mUploadPic3.setText("图片.3");
                mDelPicBtn3.setVisibility(View.VISIBLE);
                picUrl3 = pathList.get(0);
                uploadPicture(3, pathList.get(0));
            } else if (requestCode == 1004 && data != null) {
                mUploadPic4.setText("图片.4");
                mDelPicBtn4.setVisibility(View.VISIBLE);
                picUrl4 = pathList.get(0);
                uploadPicture(4, pathList.get(0));
            }
            com.donkingliang.imageselector.d.b.a(this);
        }
    }

    /**
     * imageIndex is expected to be 1 to 4. Any other value leaves every picUrl unchanged but still
     * saves. Without documentDetails, an empty soloCode is sent, but the success branch then calls
     * saveDocument, which needs documentDetails to be non-null.
     */
    private void uploadPicture(int imageIndex, String imagePath) {
        k.b("https://m.shop.example/precision/app/uploadJpgWithOrderSoloCode")
                .a("file", toBase64Image(imagePath))
                .a("soloCode", documentDetails != null ? documentDetails.getBillCode() : "")
                .a("imgNum", imageIndex)
                .a(this)
                .a(new ResponseCallback<String>(this) {

                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        if (response.d()) {
                            switch (imageIndex) {
                                case 1:
                                    picUrl1 = response.e();
                                    break;
                                case 2:
                                    picUrl2 = response.e();
                                    break;
                                case 3:
                                    picUrl3 = response.e();
                                    break;
                                case 4:
                                    picUrl4 = response.e();
                                    break;
                            }
                            saveDocument();
                            // The document is saved before the slot entry is updated, so the
                            // stored row already holds the new URL.
                            updatePicEntry(imageIndex, true);
                        } else {
                            ToastUtils.showShort((CharSequence) response.f());
                        }
                    }
                });
    }

    // Compresses the image and returns it as a base64 data URI
    private String toBase64Image(String path) {
        // The extension after the last dot becomes the MIME subtype: "/a/b/photo.jpg" gives
        // "data:image/jpg;base64,". With no dot, lastIndexOf returns -1, so the whole path is used
        // as the subtype.
        String imageType = "data:image/" + path.substring(path.lastIndexOf(".") + 1) + ";base64,";
        String iconPath = CompressHelper.getInstance(activity.getApplicationContext()).compressToFile(new File(path)).getPath();
        String base64 = FileUtils.encodeFileToBase64(iconPath);
        base64 = imageType + base64;
        return base64;
    }

    private void deletePicture(int imageIndex) {
        k.b("https://m.shop.example//precision/app/deleteJpgWithOrderSoloCode")
                .a("imgNum", imageIndex)
                .a("soloCode", documentDetails != null ? documentDetails.getBillCode() : "")
                .a(this)
                .a(new ResponseCallback<String>(this) {

                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        // The slot's label, delete button and URL are reset only after the server
                        // returns success. On failure the slot is left untouched.
                        if (response.d()) {
                            switch (imageIndex) {
                                case 1:
                                    mUploadPic1.setText("点击上传图片");
                                    mDelPicBtn1.setVisibility(View.INVISIBLE);
                                    // A deleted slot is stored as "" rather than null.
                                    picUrl1 = "";
                                    break;
                                case 2:
                                    mUploadPic2.setText("点击上传图片");
                                    mDelPicBtn2.setVisibility(View.INVISIBLE);
                                    picUrl2 = "";
                                    break;
                                case 3:
                                    mUploadPic3.setText("点击上传图片");
                                    mDelPicBtn3.setVisibility(View.INVISIBLE);
                                    picUrl3 = "";
                                    break;
                                case 4:
                                    mUploadPic4.setText("点击上传图片");
                                    mDelPicBtn4.setVisibility(View.INVISIBLE);
                                    picUrl4 = "";
                                    break;
                            }
                            saveDocument();
                            updatePicEntry(imageIndex, false);
                        } else {
                            ToastUtils.showShort((CharSequence) response.f());

                        }
                    }
                });
    }

    /**
     * Requires documentDetails to be non-null. It writes all four picture slots every time, so a
     * save after one upload also keeps the current values of the other three.
     */
    private void saveDocument() {
        if (billVersion > 0) {
            documentDetails.setBillVersion(billVersion + 1);
            billVersion = -1;
        }
        documentDetails.setPicUrl1(picUrl1);
        documentDetails.setPicUrl2(picUrl2);
        documentDetails.setPicUrl3(picUrl3);
        documentDetails.setPicUrl4(picUrl4);
        DocumentdetailsDao documentsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
        Documentdetails documents = documentsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
        if (documents != null) {
            documentDetails.setId(documents.getId());
        }
        documentsDao.c(documentDetails);

    }
}
