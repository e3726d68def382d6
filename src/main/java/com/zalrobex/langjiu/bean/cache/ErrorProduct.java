/*
 * Flat record for one error product. It has its own id, the same tubiaokey and errorinfo text
 * fields as ErrorCode, and two Long links, CodeInfoId and CodeAndDealerInfoDbId.
 */
package com.zalrobex.langjiu.bean.cache;

/**
 * Instances appear in CodeInfo's lazily loaded errorProduct list and in CodeAndDealerInfo's
 * dealerInfo list and epMap. This class keeps no reference back to either.
 */
public class ErrorProduct {
    private Long id;
    private String tubiaokey;
    private String errorinfo;
    private Long CodeInfoId;
    private Long CodeAndDealerInfoDbId;

    /**
     * The parameters follow field declaration order, and both link ids may be null.
     */
    public ErrorProduct(Long id, String tubiaokey, String errorinfo,
            Long CodeInfoId, Long CodeAndDealerInfoDbId) {
        this.id = id;
        this.tubiaokey = tubiaokey;
        this.errorinfo = errorinfo;
        this.CodeInfoId = CodeInfoId;
        this.CodeAndDealerInfoDbId = CodeAndDealerInfoDbId;
    }

    public ErrorProduct() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTubiaokey() {
        return this.tubiaokey;
    }

    public void setTubiaokey(String tubiaokey) {
        this.tubiaokey = tubiaokey;
    }

    public String getErrorinfo() {
        return this.errorinfo;
    }

    public void setErrorinfo(String errorinfo) {
        this.errorinfo = errorinfo;
    }

    public Long getCodeInfoId() {
        return this.CodeInfoId;
    }

    public void setCodeInfoId(Long CodeInfoId) {
        this.CodeInfoId = CodeInfoId;
    }

    public Long getCodeAndDealerInfoDbId() {
        return this.CodeAndDealerInfoDbId;
    }

    public void setCodeAndDealerInfoDbId(Long CodeAndDealerInfoDbId) {
        this.CodeAndDealerInfoDbId = CodeAndDealerInfoDbId;
    }
}
