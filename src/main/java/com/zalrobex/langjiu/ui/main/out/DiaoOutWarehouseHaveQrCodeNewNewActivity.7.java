package com.zalrobex.langjiu.ui.main.out;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorCode;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.ErrorCodeDao;
import com.zalrobex.langjiu.greendao.ErrorProductDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.manage.ThreadPoolManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.ExtendedEditText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

// Outbound transfer screen with QR code scanning.
public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {
    ExtendedEditText codeInput;
    Documentdetails documentDetails;
    DiaoOutWarehouseHaveQrCodeNewNewActivity.CodeHandler codeHandler;
    private BaseQuickAdapter errorAdapter;
    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter sendAdapter;
    /**
     * errorCodes collects codes that arrive without a product code, and codeDealers holds one
     * group per product code. groupAndSaveCodes only appends to both, on the UI thread, so earlier
     * batches stay listed.
     */
    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> codeDealers = new ArrayList<>();
    String currentCode = null;

    // Groups scanned codes by product, stores them, and refreshes the lists and counters.
    private void groupAndSaveCodes(List<CodeInfo> codes) {
        // When the screen is already closing, all work is skipped, including the progress dialog.
        if(isFinishing()){
            return;
        }
        // These are filled on the pool thread and read by the UI-thread runnable, which is posted
        // only after the loop has finished.
        List<CodeInfo> noProductCodes = new ArrayList<>();
        List<CodeAndDealerInfo>  groups = new ArrayList<>();
        showProgressDialog();
        // Grouping and database lookups run on a pool thread, and only the list and view updates
        // are posted back to the UI thread. Any exception is printed and swallowed, so the caller
        // never sees an error.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
              try {
                  CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                  ErrorCodeDao errorCodeDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
                  ErrorProductDao errorProductDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();
                  Map<String,CodeAndDealerInfo> codeAndDealerInfoMap = new HashMap<>();

                  // Codes with null error lists get an empty list, so the grouping below and the
                  // later save loop read a list instead of null.
                  ArrayList<ErrorCode> temp = new ArrayList<>();
                  ArrayList<ErrorProduct> temp1 = new ArrayList<>();
                  boolean isSybCode = true;
                  String lastSybCode = null;
                  for(CodeInfo codeInfo : codes){
                      if(codeInfo.errorCode == null){
                          codeInfo.setErrorCode(temp);
                      }
                      if(codeInfo.errorProduct == null){
                          codeInfo.setErrorProduct(temp1);
                      }
                      codeInfo.setBillCode(documentDetails.getBillCode());
                      codeInfo.setCodeIndex(codeInfo.getSort());
                      // 判断码类型：瓶码或箱码
                      if (CodeValidator.isValidShortCode(codeInfo.getCode())) {
                          codeInfo.setCodeType("瓶码");
                      } else if(CodeValidator.isValid27DigitCode(codeInfo.getCode())) {
                          codeInfo.setCodeType("箱码");
                      }
                      // Status 1 marks a code with a product, and status 2, set below, marks one
                      // without a product code. A code that matches neither the short nor the
                      // 27-digit format keeps the code type it already had.
                      codeInfo.setCodeStatus(1);
                      if(TextUtils.isEmpty(codeInfo.getProductCode())){
                          codeInfo.setCodeStatus(2);
                          // Looks up a stored row with the same bill code and code and copies its
                          // id, so writing this code again targets that row instead of adding a
                          // second one.
                          CodeInfo codeInfo1 = codeInfoDao.d()
                                  .a(CodeInfoDao.Properties.billCode.a((Object) documentDetails.getBillCode()), CodeInfoDao.Properties.code.a((Object) codeInfo.getCode()))
                                  .c();
                          if (codeInfo1 != null) {
                              codeInfo.setId(codeInfo1.getId());
                          }
                          codeInfoDao.c(codeInfo);
                          noProductCodes.add(codeInfo);
                      } else {
                          // isSybCode stays true only while every code with a product has the same
                          // sybCode as the first non-empty one. After the first mismatch it stays
                          // false for the rest of the batch.
                          if(isSybCode){
                              if(TextUtils.isEmpty(lastSybCode)){
                                  lastSybCode = codeInfo.getSybCode();
                              } else {
                                  if(!lastSybCode.equals(codeInfo.getSybCode())){
                                      isSybCode = false;
                                  }
                              }
                          }
                          List<ErrorProduct> errorProducts = null;
                          try {
                              errorProducts = codeInfo.getErrorProduct();
                          } catch (Exception e) {
                              e.printStackTrace();
                          }

                          //有产品信息，以品规来分组
                          CodeAndDealerInfo codeAndDealerInfo = codeAndDealerInfoMap.get(codeInfo.getProductCode());
                          // Codes are grouped by product code. Bar-or-box type "0" counts as a
                          // box, and any other value, including null, counts as a bar. For
                          // example, three codes of one product typed "0", "0" and "1" give
                          // boxCount 2 and barCount 1.
                          if(codeAndDealerInfo != null){
                              codeAndDealerInfo.getCodesInfo().add(codeInfo);
                              if("0".equals(codeInfo.getBarOrBoxType())){
                                  codeAndDealerInfo.setBoxCount(codeAndDealerInfo.getBoxCount() + 1);
                              } else {
                                  codeAndDealerInfo.setBarCount(codeAndDealerInfo.getBarCount() + 1);
                              }
                              if(errorProducts != null && !errorProducts.isEmpty()){
                                  for (ErrorProduct errorProduct : errorProducts) {
                                      // Error products are keyed by tubiaokey, so a later entry
                                      // with the same key replaces an earlier one in the group.
                                      codeAndDealerInfo.getEpMap().put(errorProduct.getTubiaokey(), errorProduct);
                                  }
                              }
                          } else {
                              // A new group takes boxNum, sybCode and product name from its first
                              // code. Later codes of the same product do not change them.
                              codeAndDealerInfo = new CodeAndDealerInfo();
                              if("0".equals(codeInfo.getBarOrBoxType())){
                                  codeAndDealerInfo.setBoxCount(codeAndDealerInfo.getBoxCount() + 1);
                              } else {
                                  codeAndDealerInfo.setBarCount(codeAndDealerInfo.getBarCount() + 1);
                              }
                              codeAndDealerInfo.setBoxNum(codeInfo.getBoxNum());
                              List<CodeInfo> codesInfo = new ArrayList<>();
                              codesInfo.add(codeInfo);
                              codeAndDealerInfo.setCodesInfo(codesInfo);

                              Map<String,ErrorProduct> errorProductMap = new HashMap<>();
                              if(errorProducts != null && !errorProducts.isEmpty()) {
                                  for (ErrorProduct errorProduct : errorProducts) {
                                      errorProductMap.put(errorProduct.getTubiaokey(), errorProduct);
                                  }
                              }
                              codeAndDealerInfo.setEpMap(errorProductMap);
                              codeAndDealerInfo.setSybCode(codeInfo.getSybCode());
                              codeAndDealerInfo.setProductCode(codeInfo.getProductCode());
                              codeAndDealerInfo.setProductName(codeInfo.getProductName());
                              codeAndDealerInfoMap.put(codeInfo.getProductCode(), codeAndDealerInfo);
                          }
                      }
                  }
                  if(!UserInfoStore.isLoaded()){
                      UserInfoStore.load();
                  }
                  // Groups come out in HashMap order, not in scan order.
                  for(String productCode : codeAndDealerInfoMap.keySet()){
                      CodeAndDealerInfo codeAndDealerInfo = codeAndDealerInfoMap.get(productCode);
                      groups.add(codeAndDealerInfo);
                  }

                  // This is checked again because the screen may have closed while the batch was
                  // being processed.
                  if(isFinishing()){
                      return;
                  }

                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          try {
                              dismissProgressDialog();
                              if(noProductCodes != null && noProductCodes.size() > 0)
                                  errorCodes.addAll(noProductCodes);
                              if (groups != null && groups.size() > 0)
                                  codeDealers.addAll(groups);
                              if(errorAdapter != null)
                                  errorAdapter.notifyDataSetChanged();
                              if (waitAdapter != null)
                                  waitAdapter.notifyDataSetChanged();
                              if (sendAdapter != null)
                                  sendAdapter.notifyDataSetChanged();

                              if (errorCodes.size()== 0) {
                                  rlError.setVisibility(View.GONE);
                              } else {
                                  rlError.setVisibility(View.VISIBLE);
                              }
                              if (waitCodes.size()== 0) {
                                  rlWait.setVisibility(View.GONE);
                              } else {
                                  rlWait.setVisibility(View.VISIBLE);
                              }
                              if (codeDealers.size() == 0) {
                                  rlSend.setVisibility(View.GONE);
                              } else {
                                  rlSend.setVisibility(View.VISIBLE);
                              }
                              showNoScannerDialog();

                              // Above 60 entries, each list is held to a fixed 500dp height. The
                              // wait list goes back to wrap_content at 60 entries or fewer.
                              if (errorCodes.size() > 60) {
                                  ((LinearLayout.LayoutParams) rv_scan_error.getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp500);
                              }
                              if (waitCodes.size()> 60) {
                                  ((LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp500);
                              } else {
                                  ((LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                  rv_scan_wait.invalidate();
                              }
                              // The adapters are notified again after the height change so the
                              // lists lay out at the new size.
                              if(errorAdapter != null)
                                  errorAdapter.notifyDataSetChanged();
                              if (waitAdapter != null)
                                  waitAdapter.notifyDataSetChanged();
                              if (sendAdapter != null)
                                  sendAdapter.notifyDataSetChanged();
                              updateCodeCount(true);

                              // Persist the grouped codes and their error records in the background
                              new Timer().schedule(new TimerTask() {
                                  @Override
                                  public void run() {
                                      try {
                                          // This runs on a separate Timer thread about 10 ms after
                                          // the UI update. It walks every group in codeDealers,
                                          // not only this batch, so codes from earlier calls are
                                          // written again each time.
                                          for(CodeAndDealerInfo codeAndDealerInfo : codeDealers){
                                              List<CodeInfo> codeInfos = codeAndDealerInfo.getCodesInfo();
                                              if(codeInfos == null)
                                                  continue;
                                              for(CodeInfo codeInfo : codeInfos) {
                                                  CodeInfo dbCodeInfo = codeInfoDao.d()
                                                          .a(CodeInfoDao.Properties.billCode.a((Object) documentDetails.getBillCode()), CodeInfoDao.Properties.code.a((Object) codeInfo.getCode()))
                                                          .c();
                                                  // An existing row's id is copied before the write.
                                                  // Errors while handling that row's stored error
                                                  // lists are printed and do not stop the code from
                                                  // being saved.
                                                  if (dbCodeInfo != null) {
                                                      codeInfo.setId(dbCodeInfo.getId());
                                                      try {
                                                          errorCodeDao.a(dbCodeInfo.getErrorCode());
                                                          errorProductDao.a(dbCodeInfo.getErrorProduct());
                                                      } catch (Throwable throwable) {
                                                          throwable.printStackTrace();
                                                      }
                                                  }
                                                  codeInfoDao.c(codeInfo);

                                                  // Error rows are linked through codeInfo.getId(),
                                                  // which is read after the code is written, so this
                                                  // block must stay after the codeInfoDao write.
                                                  List<ErrorCode> temp = null;
                                                  List<ErrorProduct> temp1 = null;
                                                  try {
                                                      temp = codeInfo.getErrorCode();
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                  }
                                                  try {
                                                      temp1 = codeInfo.getErrorProduct();
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                  }
                                                  if (temp != null && !temp.isEmpty()) {
                                                      for (ErrorCode errorCode : temp) {
                                                          errorCode.setCodeInfoId(codeInfo.getId());
                                                          errorCodeDao.c(errorCode);
                                                      }
                                                  }
                                                  if (temp1 != null && !temp1.isEmpty()) {
                                                      for (ErrorProduct errorProduct : temp1) {
                                                          errorProduct.setCodeInfoId(codeInfo.getId());
                                                          errorProductDao.c(errorProduct);
                                                      }
                                                  }
                                              }
                                          }
                                      } catch (Throwable throwable) {
                                          throwable.printStackTrace();
                                      }
                                  }
                              }, 10);


                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  });

              } catch (Exception e) {
                  e.printStackTrace();
              }
            }
        };
        ThreadPoolManager.getInstance().execute(runnable);
    }

}
