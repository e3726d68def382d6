/*
 * Models the result of looking up a scanned code. The top-level object describes the code itself
 * and adds an optional product record, a list of detail entries and a list of child codes.
 * ChildrenCode appears in two places, the outer childrenCode list and each InspectorDetailVoList
 * entry's _childrenCode list, so one type describes child codes at both levels. All classes here
 * are plain holders with getters and setters and no other logic. All implement Serializable, so a
 * filled instance with its nested objects can be written and read with Java serialization.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field makes previously serialized copies unreadable. The same applies to
 * each nested class. Java serialization also needs every stored field value to be serializable, so
 * the lists set here must be serializable list types such as ArrayList.
 */
public class InspectResultsBeanNew implements Serializable {

    private String scx;
    private String heCode;//头码
    private String pinCode;//品项码
    /**
     * Stored as given; nothing here checks the value against the letters listed, so null or other
     * text reaches callers unchanged.
     */
    private String inCodeType;// 编码类型 B-箱码 M-品项 A-大包装码 T-品项
    private String inCode;// 当前码的条码信息
    /**
     * An int that is never checked, so any value passes through, not only 1 or 0; it reads 0 until
     * set.
     */
    private int ziflag;//是否有子码 1/0
    private String bc;
    private String boxCode;
    private String isCxpm;
    private String pch;
    /**
     * Its type is a non-static inner class, so a value for this field can only be created through
     * an existing InspectResultsBeanNew instance.
     */
    private ProductInfoB productInfoB;
    private String strScrq;
    private String wlmsg;
    private String barCode;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it show
     * in this object.
     */
    private List<InspectorDetailVoList> inspectorDetailVoList;
    /**
     * Holds the same ChildrenCode type that each detail entry keeps in its own _childrenCode list,
     * but the two lists are separate fields and filling one never fills the other.
     */
    private List<ChildrenCode> childrenCode;


    public String getHeCode() {
        return heCode;
    }

    public void setHeCode(String heCode) {
        this.heCode = heCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getInCodeType() {
        return inCodeType;
    }

    public void setInCodeType(String inCodeType) {
        this.inCodeType = inCodeType;
    }

    public String getInCode() {
        return inCode;
    }

    public void setInCode(String inCode) {
        this.inCode = inCode;
    }

    public int getZiflag() {
        return ziflag;
    }

    public void setZiflag(int ziflag) {
        this.ziflag = ziflag;
    }

    public String getWlmsg() {
        return wlmsg;
    }

    public void setWlmsg(String wlmsg) {
        this.wlmsg = wlmsg;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public String getBc() {
        return bc;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setInspectorDetailVoList(List<InspectorDetailVoList> inspectorDetailVoList) {
        this.inspectorDetailVoList = inspectorDetailVoList;
    }

    public List<InspectorDetailVoList> getInspectorDetailVoList() {
        return inspectorDetailVoList;
    }

    public void setIsCxpm(String isCxpm) {
        this.isCxpm = isCxpm;
    }

    public String getIsCxpm() {
        return isCxpm;
    }

    public void setPch(String pch) {
        this.pch = pch;
    }

    public String getPch() {
        return pch;
    }

    public void setProductInfoB(ProductInfoB productInfoB) {
        this.productInfoB = productInfoB;
    }

    public ProductInfoB getProductInfoB() {
        return productInfoB;
    }

    public void setStrScrq(String strScrq) {
        this.strScrq = strScrq;
    }

    public String getStrScrq() {
        return strScrq;
    }


    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * @return the childrenCode
     */
    public List<ChildrenCode> getChildrenCode() {
        return childrenCode;
    }

    /**
     * @param childrenCode the childrenCode to set
     */
    public void setChildrenCode(List<ChildrenCode> childrenCode) {
        this.childrenCode = childrenCode;
    }

    public String getScx() {
        return scx;
    }

    public void setScx(String scx) {
        this.scx = scx;
    }


    /**
     * Declared static, so an entry can be created without an InspectResultsBeanNew instance and
     * holds no hidden reference to one.
     */
    public static class InspectorDetailVoList implements Serializable {

        /**
         * Reads false until set, and its accessors use the get and set prefixes rather than is.
         */
        private boolean isBarCodeChaiXiangNo; //判断当前一码和箱码是否拆箱
        private String outDateString;
        private String levelName;
        private String company;
        private String lydw;
        private String remark;
        private String status;
        /**
         * A raw long kept beside outDateString; the two are set independently and nothing here
         * converts one into the other.
         */
        private long outDate;
        private String no;
        private String lydwCode;
        private String type;
        private String typeCode;
        private String operator;
        private String companyCode;

        /**
         * Separate from the outer class's childrenCode and boxCode fields, and filling these never
         * changes those. The accessors for both keep the leading underscore in their names.
         */
        private List<ChildrenCode> _childrenCode;
        private String _boxCode;

        public boolean getIsBarCodeChaiXiangNo() {
            return isBarCodeChaiXiangNo;
        }

        public void setIsBarCodeChaiXiangNo(boolean isBarCodeChaiXiangNo) {
            this.isBarCodeChaiXiangNo = isBarCodeChaiXiangNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getLydwCode() {
            return lydwCode;
        }

        public void setLydwCode(String lydwCode) {
            this.lydwCode = lydwCode;
        }

        public String get_boxCode() {
            return _boxCode;
        }

        public void set_boxCode(String _boxCode) {
            this._boxCode = _boxCode;
        }

        public List<ChildrenCode> get_childrenCode() {
            return _childrenCode;
        }

        public void set_childrenCode(List<ChildrenCode> _childrenCode) {
            this._childrenCode = _childrenCode;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCompany() {
            return company;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLydw(String lydw) {
            this.lydw = lydw;
        }

        public String getLydw() {
            return lydw;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getNo() {
            return no;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperator() {
            return operator;
        }

        public void setOutDate(long outDate) {
            this.outDate = outDate;
        }

        public long getOutDate() {
            return outDate;
        }

        public void setOutDateString(String outDateString) {
            this.outDateString = outDateString;
        }

        public String getOutDateString() {
            return outDateString;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Writes the typeName field declared at the end of this class. Java lets a field be
         * declared after the methods that use it, so that position has no effect.
         */
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }

        private String typeName;
    }

    /**
     * Declared without static, so each instance keeps a hidden reference to an enclosing
     * InspectResultsBeanNew and can only be created from one, as in outer.new ProductInfoB(). Java
     * serialization of a ProductInfoB therefore also writes that enclosing object.
     */
    public class ProductInfoB implements Serializable {

        private int boxnum;
        private int categoryId;
        private String code;
        private long createTime;
        private String creator;
        private int isdelete;
        private String proStatus;
        /**
         * A long here, while InspectLogBean keeps productId as an int, so copying between them
         * needs an explicit narrowing cast.
         */
        private long productId;
        private String productname;
        /**
         * An int, so it holds whole numbers only and reads 0 until set.
         */
        private int retailprice;
        private String spec;
        private int status;
        private String unit;

        public void setBoxnum(int boxnum) {
            this.boxnum = boxnum;
        }

        public int getBoxnum() {
            return this.boxnum;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return this.categoryId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return this.code;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCreator() {
            return this.creator;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public int getIsdelete() {
            return this.isdelete;
        }

        public void setProStatus(String proStatus) {
            this.proStatus = proStatus;
        }

        public String getProStatus() {
            return this.proStatus;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public long getProductId() {
            return this.productId;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProductname() {
            return this.productname;
        }

        public void setRetailprice(int retailprice) {
            this.retailprice = retailprice;
        }

        public int getRetailprice() {
            return this.retailprice;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSpec() {
            return this.spec;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit() {
            return this.unit;
        }

    }

    /**
     * 子码实体类
     */
    public static class ChildrenCode implements Serializable {
        /**
         * Static nested, so lists of child codes can be built and serialized on their own without
         * an enclosing instance.
         */
        private String productName;
        private String code; //	关联码（小于箱码的条码）
        private String productCode;
        private long productId; //	 产品ID
        private String barOrBox; //	 编码类型（B-箱码 M-品项 A-大包装码 T-品项）
        private boolean bar; // T 是正，有子码都是false
        private long produceDate; //	生产日期
        private String parentCode;   //父码
        /**
         * The current count and the total below are independent ints; nothing here checks that
         * thisnum stays within boxnum.
         */
        private int thisnum; // 当前箱数量
        private int boxnum;  // 总箱数量
        /**
         * Starts false on every new instance and changes only through setSelect. Its accessor pair
         * is isSelect and setSelect, not the get and set names used elsewhere.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setThisnum(int thisnum) {
            this.thisnum = thisnum;
        }

        public int getThisnum() {
            return thisnum;
        }

        public void setBoxnum(int boxnum) {
            this.boxnum = boxnum;
        }

        public int getBoxnum() {
            return boxnum;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public long getProductId() {
            return productId;
        }


        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setBarOrBox(String barOrBox) {
            this.barOrBox = barOrBox;
        }

        public String getBarOrBox() {
            return barOrBox;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setBar(boolean bar) {
            this.bar = bar;
        }

        /**
         * Returns the bar flag through a get-prefixed accessor even though the field is a boolean;
         * it reads false until setBar runs.
         */
        public boolean getBar() {
            return bar;
        }

        public void setProduceDate(long produceDate) {
            this.produceDate = produceDate;
        }

        /**
         * Returned as the raw long that was set; no date conversion happens here, and it is 0 when
         * never set.
         */
        public long getProduceDate() {
            return produceDate;
        }


    }
}
