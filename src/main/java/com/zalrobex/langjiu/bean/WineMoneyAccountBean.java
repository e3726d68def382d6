/*
 * Holds an account summary and its flow records as a Serializable bean: headline amounts stored as
 * long, int or double, a profit string, a PageBean for paging, and a list of inner
 * WineMoneyAccountArray entries that each describe one flow. Most accessors store and return
 * fields directly, but getCashTotal widens its long field to double and setInCash takes a long
 * that widens into the double inCash field. Because the entry class is a non-static inner class,
 * each entry is bound to an enclosing account bean.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;
import java.util.List;

public class WineMoneyAccountBean implements Serializable {

    /**
     * AmountInSettlement : 2560
     */
    private long AmountInSettlement;
    /**
     * Available : 144
     */
    private int Available;
    /**
     * CashTotal, Total and the settlement limit are longs, so they hold whole amounts only.
     */
    private long CashTotal;
    private long Total;
    private long EffectiveLimitOfCumulativeSettlement;
    /**
     * Profit is kept as text, unlike the numeric amounts around it, so callers must parse it
     * before calculating.
     */
    private String Profit;
    /**
     * Null until setList is called; getList returns the same list reference rather than a copy.
     */
    private List<WineMoneyAccountArray> list;
    private PageBean pageBean;
    /**
     * These six amounts are doubles and can carry fractions, while the headline totals above are
     * integral.
     */
    private double pay;
    private double income;
    private double frozen;
    private double inCash,outCash;
    private double verification;

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public long getAmountInSettlement() {
        return AmountInSettlement;
    }

    public void setAmountInSettlement(long amountInSettlement) {
        AmountInSettlement = amountInSettlement;
    }

    public long getEffectiveLimitOfCumulativeSettlement() {
        return EffectiveLimitOfCumulativeSettlement;
    }

    public void setEffectiveLimitOfCumulativeSettlement(long effectiveLimitOfCumulativeSettlement) {
        EffectiveLimitOfCumulativeSettlement = effectiveLimitOfCumulativeSettlement;
    }

    public double getVerification() {
        return verification;
    }

    public void setVerification(double verification) {
        this.verification = verification;
    }

    public double getFrozen() {
        return frozen;
    }

    public void setFrozen(double frozen) {
        this.frozen = frozen;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public double getOutCash() {
        return outCash;
    }

    public void setOutCash(double outCash) {
        this.outCash = outCash;
    }

    public double getInCash() {
        return inCash;
    }

    /**
     * Takes a long, which Java widens into the double inCash field, so fractional values cannot be
     * passed through this setter; getInCash returns the stored value as a double.
     */
    public void setInCash(long inCash) {
        this.inCash = inCash;
    }

    /**
     * Returns the long CashTotal widened to double, so a stored 2560 comes back as 2560.0.
     */
    public double getCashTotal() {
        return CashTotal;
    }

    public void setCashTotal(long cashTotal) {
        CashTotal = cashTotal;
    }

    public long getTotal() {
        return Total;
    }

    public void setTotal(long total) {
        Total = total;
    }

    public int getAvailable() {
        return Available;
    }

    public void setAvailable(int available) {
        Available = available;
    }

    public String getProfit() {
        return Profit;
    }

    public void setProfit(String profit) {
        Profit = profit;
    }

    public List<WineMoneyAccountArray> getList() {
        return list;
    }

    public void setList(List<WineMoneyAccountArray> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each entry holds a reference to an enclosing
     * WineMoneyAccountBean and is created through one; it implements Serializable itself, and
     * serializing it also writes that enclosing bean.
     */
    public class WineMoneyAccountArray implements Serializable{
        /**
         * Boxed Long, so null until set, unlike the primitive dealerStoreId, which reads 0.
         */
        private  Long id;//主键自增ID
        private  String triggerId;//关联项业务ID
        private   String triggerKey;//关联项业务标识(入库单 排车单 出入库单 返利单 促销单)
        private   String pointType;//积分类型（出入库返利 排车返利 促销执行  返利执行（如退返））
        private   String triggerDate;//触发时间（积分生效时间）
        /**
         * dealerStoreId is an int while parentDealerStoreId is a String, so comparing the two ids
         * needs a conversion.
         */
        private  int dealerStoreId;//公司

        /**
         * Stored as given; nothing here limits it to the listed codes.
         */
        private   int moneyType;  //1货款金额(流入) 2返点金额(流入)3服务费(流出）
        private   double moneyValue;//流水发生积分数量

        private   int monthOrYear;//月化存量积分 年化存量积分
        private   int istui;//促销退返明细  0.不是退返 1.退返


        /**
         * Not read by any code here, so skipping entries marked invalid is left to callers.
         */
        private   int status;//1有效 0无效（比如退货产生后 原积分流水 切换为无效状态）
        /**
         * createDate is a long while createDateStr holds a separate text form; the two are set
         * independently and nothing here keeps them in step.
         */
        private   long createDate;//创建时间
        private   String updateDate;//更新时间

        /**
         * Kept as one string and never split here; a caller that needs single rule ids must split
         * it itself.
         */
        private  String   ruleIds;//规则信息	1,12,124(规则创建都是 增加 , 所以有规则Id 就是覆盖)

        private String createDateStr;
        private String parentDealerStoreId;//上级经销商id
        private String crmCode;//crm编号
        private String dealerStoreName;//经销商门店名称

        /**
         * These accessors come before the dfAccountFlowId field declared below; Java allows this
         * because a field is visible throughout its class body.
         */
        public String getDfAccountFlowId() {
            return dfAccountFlowId;
        }

        public void setDfAccountFlowId(String dfAccountFlowId) {
            this.dfAccountFlowId = dfAccountFlowId;
        }

        private String dfAccountFlowId;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getTriggerId() {
            return triggerId;
        }

        public void setTriggerId(String triggerId) {
            this.triggerId = triggerId;
        }

        public String getTriggerKey() {
            return triggerKey;
        }

        public void setTriggerKey(String triggerKey) {
            this.triggerKey = triggerKey;
        }

        public String getPointType() {
            return pointType;
        }

        public void setPointType(String pointType) {
            this.pointType = pointType;
        }

        public String getTriggerDate() {
            return triggerDate;
        }

        public void setTriggerDate(String triggerDate) {
            this.triggerDate = triggerDate;
        }

        public int getDealerStoreId() {
            return dealerStoreId;
        }

        public void setDealerStoreId(int dealerStoreId) {
            this.dealerStoreId = dealerStoreId;
        }

        public int getMoneyType() {
            return moneyType;
        }

        public void setMoneyType(int moneyType) {
            this.moneyType = moneyType;
        }

        public double getMoneyValue() {
            return moneyValue;
        }

        public void setMoneyValue(double moneyValue) {
            this.moneyValue = moneyValue;
        }

        public int getMonthOrYear() {
            return monthOrYear;
        }

        public void setMonthOrYear(int monthOrYear) {
            this.monthOrYear = monthOrYear;
        }

        public int getIstui() {
            return istui;
        }

        public void setIstui(int istui) {
            this.istui = istui;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getRuleIds() {
            return ruleIds;
        }

        public void setRuleIds(String ruleIds) {
            this.ruleIds = ruleIds;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }

        public String getParentDealerStoreId() {
            return parentDealerStoreId;
        }

        public void setParentDealerStoreId(String parentDealerStoreId) {
            this.parentDealerStoreId = parentDealerStoreId;
        }

        public String getCrmCode() {
            return crmCode;
        }

        public void setCrmCode(String crmCode) {
            this.crmCode = crmCode;
        }

        public String getDealerStoreName() {
            return dealerStoreName;
        }

        public void setDealerStoreName(String dealerStoreName) {
            this.dealerStoreName = dealerStoreName;
        }
    }

}
