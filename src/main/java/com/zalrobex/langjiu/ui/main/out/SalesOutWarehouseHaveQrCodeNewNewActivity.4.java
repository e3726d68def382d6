package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.JiuQuanInfoBean;
import com.zalrobex.langjiu.bean.SalesOutDocumentInfo;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.constant.ObsConfig;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.CommonUtils;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.view.CustumBgLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    @BindView(R.id.cb_choose_jiu)
    CustumBgLayout cb_choose_jiu;

    @BindView(R.id.sales_upload_pic_layout)
    RelativeLayout mUploadPicLayout;

    @BindView(R.id.upload_pic_btn_1)
    TextView mUploadPic1;
    @BindView(R.id.upload_pic_btn_2)
    TextView mUploadPic2;
    @BindView(R.id.upload_pic_btn_3)
    TextView mUploadPic3;
    @BindView(R.id.upload_pic_btn_4)
    TextView mUploadPic4;

    @BindView(R.id.del_pic_btn_1)
    TextView mDelPicBtn1;
    @BindView(R.id.del_pic_btn_2)
    TextView mDelPicBtn2;
    @BindView(R.id.del_pic_btn_3)
    TextView mDelPicBtn3;
    @BindView(R.id.del_pic_btn_4)
    TextView mDelPicBtn4;

    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;

    @BindView(R.id.cl_oval_max)
    TextView cl_oval_max;

    @BindView(R.id.cl_oval_max_input)
    TextView cl_oval_max_input;

    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;

    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;

    @BindView(R.id.ct_del_ecode)
    TextView ct_del_ecode;

    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter dealerCodeAdapter;

    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>();

    private Map<String, String> extraParams;

    Documentdetails documentDetails;
    private TargetBean selectedTarget;

    private int maxScanCount;
    private int storeId;

    private String lastBillNo = null;
    /**
     * -1 means no pending version; any positive value is saved as value + 1 on the next change.
     */
    private int billVersion = -1;   // 单据版本号

    MaterialDialog dialog;

    /**
     * Upper bound on codes held across all three lists. At 0 no code can be added.
     */
    private volatile int maxCodeCount = 0;

    boolean dataChanged = false;

    boolean flagF = false;
    int scanCount = 0;

    boolean autoRefreshStarted = false;

    List<JiuQuanInfoBean> jiuQuanInfoList = new ArrayList<>();


    /**
     * Keys "1" to "4" fill the matching picture slot. Other keys are ignored here but still kept
     * in the copied extraParams. Slots missing from the map keep whatever state they already had.
     * A null or empty map hides the whole picture area.
     */
    private void showPictures(SalesOutDocumentInfo result) {
        if (result.getQhlOutJpgMap() != null) {
            if (result.getQhlOutJpgMap().size() >= 1) {
                mUploadPicLayout.setVisibility(View.VISIBLE);
                extraParams.clear();
                // extraParams takes a fresh copy of the server map, so later edits to it do not
                // touch the result object.
                extraParams = new HashMap<>(result.getQhlOutJpgMap());
                for (Map.Entry<String, String> entry : result.getQhlOutJpgMap().entrySet()) {
                    if ("1".equals(entry.getKey())) {
                        mUploadPic1.setText("图片.1");
                        mDelPicBtn1.setVisibility(View.VISIBLE);
                        // Each URL is also mirrored into documentDetails, so the bill keeps the
                        // same pictures the screen shows.
                        picUrl1 = entry.getValue();
                        documentDetails.setPicUrl1(picUrl1);
                    }
                    if ("2".equals(entry.getKey())) {
                        mUploadPic2.setText("图片.2");
                        mDelPicBtn2.setVisibility(View.VISIBLE);
                        picUrl2 = entry.getValue();
                        documentDetails.setPicUrl2(picUrl2);
                    }
                    if ("3".equals(entry.getKey())) {
                        mUploadPic3.setText("图片.3");
                        mDelPicBtn3.setVisibility(View.VISIBLE);
                        picUrl3 = entry.getValue();
                        documentDetails.setPicUrl3(picUrl3);
                    }
                    if ("4".equals(entry.getKey())) {
                        mUploadPic4.setText("图片.4");
                        mDelPicBtn4.setVisibility(View.VISIBLE);
                        picUrl4 = entry.getValue();
                        documentDetails.setPicUrl4(picUrl4);
                    }
                }
            } else {
                mUploadPicLayout.setVisibility(View.GONE);
            }
        } else {
            mUploadPicLayout.setVisibility(View.GONE);
        }
    }

    // 删除选中的码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeInfo codeInfo) {
        dataChanged = true;
        // scanCount holds the highest index handed out, so it only steps back when the deleted
        // code carries that index. With codes 1, 2 and 3, deleting 3 leaves scanCount at 2 and the
        // next scan gets 3 again. Deleting 2 instead leaves it at 3, the next scan gets 4, and the
        // gap at 2 stays.
        if (codeInfo.getCodeIndex() == scanCount) {
            scanCount--;
        }
        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            CodeInfo codeInfo1 = codeInfoDao.d()
                    .a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()),
                            CodeInfoDao.Properties.code.a(codeInfo.getCode()))
                    .c();
            if (codeInfo1 != null) {
                codeInfoDao.d(codeInfo1);
            }
        }

        try {
            // 判断发送的经销商是否已经没有数码了，如果是，就去掉它
            for (CodeAndDealerInfo dealerInfo : dealerCodes) {
                List<CodeInfo> codesInfo = dealerInfo.getCodesInfo();
                if (codesInfo == null || codesInfo.size() == 0) {
                    if (dealerCodes.indexOf(dealerInfo) != -1) {
                        dealerCodeAdapter.remove(dealerCodes.indexOf(dealerInfo));
                        // The break ends the loop after the first removal, so each call drops at
                        // most one emptied dealer group.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The three sections are re-shown or hidden from their list sizes after any change, so an
        // empty section never stays on screen.
        if (errorCodes.size() == 0) {
            rlError.setVisibility(View.GONE);
        } else {
            rlError.setVisibility(View.VISIBLE);
        }
        if (waitCodes.size() == 0) {
            rlWait.setVisibility(View.GONE);
        } else {
            rlWait.setVisibility(View.VISIBLE);
        }
        if (dealerCodes.size() == 0) {
            rlSend.setVisibility(View.GONE);
        } else {
            rlSend.setVisibility(View.VISIBLE);
        }

        showNoScannerDialog();
        updateCodeCount(true);
        if (documentDetails != null) {
            // The version bump applies once and billVersion then drops to -1, so later edits in
            // this session write the same number. For example, a loaded version of 3 is saved as
            // 4, and a second change still saves 4.
            if (billVersion > 0) {
                documentDetails.setBillVersion(billVersion + 1);
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails documentdetails = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                    .c();
            if (documentdetails != null) {
                documentDetails.setId(documentdetails.getId());
            }
            documentdetailsDao.c(documentDetails);
            billVersion = -1;
        }

        // Once every list is empty, numbering restarts, and the next scan gets index 1.
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && dealerCodes.size() == 0) {
            scanCount = 0;
        }
    }

    /**
     * 清除所有错误码
     */
    public void clearErrorCodes() {
        CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
        boolean isOper = false;
        if (errorCodes != null && errorCodes.size() > 0) {
            if (errorAdapter != null) {
                errorCodes.clear();
                errorAdapter.notifyDataSetChanged();
                isOper = true;
            }
            // Stored rows with codeStatus "2" for this bill are taken as the error codes and are
            // removed along with the on-screen list.
            List<CodeInfo> proList = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.codeStatus.a("2")).b();
            if (proList != null && proList.size() > 0) {
                codeInfoDao.a(proList);
            }
        }
        if (dealerCodes != null && dealerCodes.size() > 0) {
            List<CodeInfo> tmpCodes = new ArrayList<>();
            for (CodeAndDealerInfo temp : dealerCodes) {
                List<CodeInfo> codesInfo = temp.getCodesInfo();
                if (codesInfo != null && codesInfo.size() > 0) {
                    List<CodeInfo> tmpList = new ArrayList<>();
                    // The loop runs over a copy while matches are gathered in tmpCodes. Removal
                    // from the real list happens only after the loop.
                    tmpList.addAll(codesInfo);
                    for (CodeInfo codeinfo : tmpList) {
                        // A code already grouped under a dealer counts as an error when its
                        // error-code list is non-empty.
                        if (codeinfo.getErrorCode() != null && codeinfo.getErrorCode().size() > 0) {
                            CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.code.a(codeinfo.getCode()))
                                    .c();
                            if (codeInfo != null) {
                                codeInfoDao.d(codeInfo);
                            }
                            tmpCodes.add(codeinfo);
                        }
                    }
                    if (tmpCodes.size() > 0) {
                        codesInfo.removeAll(tmpCodes);
                        // tmpCodes is reused for every dealer, so it is emptied after each
                        // removeAll.
                        tmpCodes.clear();
                        isOper = true;
                        if (dealerCodeAdapter != null) {
                            dealerCodeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        // If nothing was cleared, the method returns before any counter, flag or saved bill
        // changes.
        if (!isOper) {
            ToastUtils.showShort("没有错误码待清除");
            return;
        }
        ToastUtils.showShort("清除成功");

        try {
            // Steps scanCount back by one when no stored row for this bill has the current top
            // index. Only one step is taken per call, even if several of the highest indices were
            // cleared. For example, with indices up to 5 and 5 cleared, scanCount becomes 4.
            CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()),
                    CodeInfoDao.Properties.codeIndex.a(scanCount))
                    .c();
            if (codeInfo == null) {
                scanCount--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        dataChanged = true;
        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
        }

        try {
            ArrayList<CodeAndDealerInfo> dealerCodes1 = new ArrayList<>();
            // This walks a snapshot of the dealer list so that every emptied group can be removed
            // in one pass. Each index is looked up in the live list at the moment of removal.
            dealerCodes1.addAll(dealerCodes);

            // 判断发送的经销商是否已经没有数码了，如果是，就去掉它
            for (CodeAndDealerInfo dealerInfo : dealerCodes1) {
                List<CodeInfo> codesInfo = dealerInfo.getCodesInfo();
                if (codesInfo == null || codesInfo.size() == 0) {
                    if (dealerCodes.indexOf(dealerInfo) != -1) {
                        dealerCodeAdapter.remove(dealerCodes.indexOf(dealerInfo));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (errorCodes.size() == 0) {
            rlError.setVisibility(View.GONE);
        } else {
            rlError.setVisibility(View.VISIBLE);
        }
        if (waitCodes.size() == 0) {
            rlWait.setVisibility(View.GONE);
        } else {
            rlWait.setVisibility(View.VISIBLE);
        }
        if (dealerCodes.size() == 0) {
            rlSend.setVisibility(View.GONE);
        } else {
            rlSend.setVisibility(View.VISIBLE);
        }

        showNoScannerDialog();
        updateCodeCount(true);
        if (documentDetails != null) {
            if (billVersion > 0) {
                documentDetails.setBillVersion(billVersion + 1);
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails documentdetails = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                    .c();
            if (documentdetails != null) {
                documentDetails.setId(documentdetails.getId());
            }
            documentdetailsDao.c(documentDetails);
            billVersion = -1;
        }

        // Same reset as after a single delete: no codes left means numbering starts over at 1.
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && dealerCodes.size() == 0) {
            scanCount = 0;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so checkCodesTask runs there.
     */
    Handler handler = new Handler();

    /**
     * 添加码到等待列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean codeInfoBean) {
        int size = 0;
        for (int i = 0; i < dealerCodes.size(); i++) {
            size = size + dealerCodes.get(i).getCodesInfo().size();
        }
        // The limit counts error, waiting and sent codes together, and reaching it exactly already
        // rejects the scan. With a limit of 10 and 3 + 4 + 3 codes held, the next scan is refused.
        // While maxCodeCount is still 0, every scan is refused.
        if (errorCodes.size() + waitCodes.size() + size >= maxCodeCount) {
            playSound(false);
            ToastUtils.showShort("数码已达上限");
            return;
        }
        boolean flag = false;
        // Duplicates are matched by the exact code string across error, waiting and sent lists.
        // The flag skips the remaining lists once a match is found.
        for (CodeInfo temp : errorCodes) {
            if (temp.getCode().equals(codeInfoBean.getCode())) {
                playSound(false);
                ToastUtils.showShort("您已添加了此码，请确认");
                flag = true;
                break;
            }
        }
        if (!flag) {
            for (CodeInfo temp : waitCodes) {
                if (temp.getCode().equals(codeInfoBean.getCode())) {
                    playSound(false);
                    ToastUtils.showShort("您已添加了此码，请确认");
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {
            for (CodeAndDealerInfo dealerInfo : dealerCodes) {
                List<CodeInfo> codesInfo = dealerInfo.getCodesInfo();
                if (codesInfo != null) {
                    boolean isHas = false;
                    for (CodeInfo temp : codesInfo) {
                        if (temp.getCode().equals(codeInfoBean.getCode())) {
                            playSound(false);
                            ToastUtils.showShort("您已添加了此码，请确认");
                            isHas = true;
                            break;
                        }
                    }
                    if (isHas) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        if (!flag) {
            // Without loaded bill details a new code is silently dropped, with no sound or toast.
            if (documentDetails != null) {
                documentDetails.setIsUpdata(true);
                scanCount += 1;
                dataChanged = true;
                CodeInfo codeInfo = new CodeInfo();
                codeInfo.setBillCode(documentDetails.getBillCode());
                codeInfo.setCode(codeInfoBean.getCode());
                codeInfo.setCodeType(codeInfoBean.getCodeType());
                // Indices keep rising across deletions, so they order scans but are not positions
                // in the list.
                codeInfo.setCodeIndex(scanCount);
                codeInfo.setCodeStatus(0);

                // The size is read before this code is added, so the list switches to the fixed
                // dp500 height when the 62nd code arrives.
                if (waitAdapter.getData().size() > 60) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                }

                waitAdapter.addData(codeInfo);

                if (waitCodes.size() == 0) {
                    rlWait.setVisibility(View.GONE);
                } else {
                    rlWait.setVisibility(View.VISIBLE);
                }
                // 首次添加时延时启动一次待处理码的任务
                if (!autoRefreshStarted) {
                    handler.postDelayed(checkCodesTask, 6000);
                    autoRefreshStarted = true;
                }
                playSound(true);
                updateCodeCount(false);
                ToastUtils.showShort("添加成功");
                if (documentDetails != null) {
                    if (billVersion > 0) {
                        documentDetails.setBillVersion(billVersion + 1);
                    }
                    DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                    Documentdetails documentdetails = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                            .c();
                    if (documentdetails != null) {
                        documentDetails.setId(documentdetails.getId());
                    }
                    documentdetailsDao.c(documentDetails);
                    billVersion = -1;
                }
                CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                CodeInfo codeInfo1 = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()),
                        CodeInfoDao.Properties.code.a(codeInfo.getCode()))
                        .c();
                if (codeInfo1 != null) {
                    codeInfo.setId(codeInfo1.getId());
                }
                codeInfoDao.c(codeInfo);

                if (errorCodes.size() == 0) {
                    rlError.setVisibility(View.GONE);
                } else {
                    rlError.setVisibility(View.VISIBLE);
                }
                if (waitCodes.size() == 0) {
                    rlWait.setVisibility(View.GONE);
                } else {
                    rlWait.setVisibility(View.VISIBLE);
                }
                if (dealerCodes.size() == 0) {
                    rlSend.setVisibility(View.GONE);
                } else {
                    rlSend.setVisibility(View.VISIBLE);
                }

                showNoScannerDialog();
            }
        }
    }

    @OnClick({R.id.cl_oval_max, R.id.cl_oval_max_input, R.id.tv_change_camera, R.id.cb_choose_jiu, R.id.cb_choose_target, R.id.et_choose_target, R.id.cb_choose_user, R.id.btn_save, R.id.btn_submit,
            R.id.ct_del_ecode, R.id.upload_pic_btn_1, R.id.upload_pic_btn_2, R.id.upload_pic_btn_3, R.id.upload_pic_btn_4, R.id.del_pic_btn_1,
            R.id.del_pic_btn_2, R.id.del_pic_btn_3, R.id.del_pic_btn_4, R.id.tv_input})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cb_choose_jiu:
                showTransceiverTypePopup(v);
                break;

            case R.id.cl_oval_max:
                // Both the oval and the camera switch open capture with the same argument.
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.tv_change_camera:
                ScanLauncher.startCapture(this, 1);
                break;

            // The typed-input button and the input oval share one manual entry dialog.
            case R.id.tv_input://手动输入条形码
            case R.id.cl_oval_max_input://手动输入条形码
                DialogUtils.showEditDialog(this, true, "手动输入条形码",
                        "保存",
                        null,
                        (dialog1, which) -> onCodeInput(dialog1, which));
                break;

            case R.id.ct_del_ecode://清除错误码
                // The clear is irreversible, so it only runs after the user confirms.
                showBaseDlg("提示！", "将对错误码进行清除，清除后不可恢复，是否确认该操作！", "确定", "取消")
                        .a((dialog, which) ->
                                // 清除错误码
                                onDialogOk(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            dismissDialog(dialog, which);
                        })
                        .b()
                        .show();
                break;

            case R.id.cb_choose_target://选择收获单位
            case R.id.et_choose_target://选择收获单位
                Intent intent = new Intent(this, SelectTargetActivity.class);
                // The receiving-unit picker gets maxScanCount under the key "outType".
                intent.putExtra("outType", maxScanCount);
                startActivity(intent);
                break;

            case R.id.cb_choose_user://选择用户
                // A user can only be picked after a receiving unit, because the picker is filtered
                // by storeId and by the chosen unit's TYPE.
                if (selectedTarget == null) {
                    ToastUtils.showShort("请先选择收货单位");
                    return;
                }
                intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("storeId", storeId);
                if (selectedTarget != null) {
                    intent.putExtra("userType", selectedTarget.getTYPE());
                }
                this.startActivity(intent);
                break;

            case R.id.btn_save://保存
                // Save and submit share one path and differ by the mode value, 1 or 2. Submit
                // warns that the bill cannot be edited afterwards.
                checkAndSubmit(1L, "是否确定保存?");
                break;

            case R.id.btn_submit://提交
                checkAndSubmit(2L, "提交后单据不允许再修改，确认要继续提交吗?");
                break;

            case R.id.upload_pic_btn_1:
                // The label "图片.N" marks a slot that already has a picture. Tapping it previews
                // the picture from the base URL plus the stored path; otherwise it opens the
                // picker. Request codes 1001 to 1004 differ per slot.
                if ("图片.1".equals(mUploadPic1.getText().toString().trim())) {
                    CommonUtils.showBigPhoto(this, ObsConfig.getBaseUrl() + picUrl1);
                } else {
                    com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, 1001);
                }
                break;

            case R.id.upload_pic_btn_2:
                if ("图片.2".equals(mUploadPic2.getText().toString().trim())) {
                    CommonUtils.showBigPhoto(this, ObsConfig.getBaseUrl() + picUrl2);
                } else {
                    com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, 1002);
                }

                break;

            case R.id.upload_pic_btn_3:
                if ("图片.3".equals(mUploadPic3.getText().toString().trim())) {
                    CommonUtils.showBigPhoto(this, ObsConfig.getBaseUrl() + picUrl3);
                } else {
                    com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, 1003);
                }
                break;

            case R.id.upload_pic_btn_4:
                if ("图片.4".equals(mUploadPic4.getText().toString().trim())) {
                    CommonUtils.showBigPhoto(this, ObsConfig.getBaseUrl() + picUrl4);
                } else {
                    com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, 1004);
                }
                break;

            // Each slot's confirm dialog routes to its own handler, so deleting one picture leaves
            // the others untouched.
            case R.id.del_pic_btn_1:
                showBaseDlg("提示！", "确定删除图片.1？", "确定", "取消")
                        .a((dialog, which) ->
                                // 删除确认
                                onSaveClick(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            dismissDialog2(dialog, which);
                        })
                        .b()
                        .show();
                break;

            case R.id.del_pic_btn_2:
                showBaseDlg("提示！", "确定删除图片.2？", "确定", "取消")
                        .a((dialog, which) ->
                                // 删除确认
                                onSubmitClick(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            dismissDialog3(dialog, which);
                        })
                        .b()
                        .show();
                break;

            case R.id.del_pic_btn_3:
                showBaseDlg("提示！", "确定删除图片.3？", "确定", "取消")
                        .a((dialog, which) ->
                                // 删除确认
                                onOptionThreeClick(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            dismissDialog4(dialog, which);
                        })
                        .b()
                        .show();
                break;

            case R.id.del_pic_btn_4:
                showBaseDlg("提示！", "确定删除图片.4？", "确定", "取消")
                        .a((dialog, which) ->
                                // 删除确认
                                onOptionFourClick(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            dismissDialog5(dialog, which);
                        })
                        .b()
                        .show();
                break;

            default:
                break;
        }
    }
}
