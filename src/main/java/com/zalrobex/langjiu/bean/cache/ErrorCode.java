/*
 * Flat entity for one error-code entry: a Long id, two text fields and a CodeInfoId link, with a
 * full-field constructor and an empty one.
 */
package com.zalrobex.langjiu.bean.cache;

//错码信息表
public class ErrorCode {

    /**
     * The ids are boxed Longs, so null can mark an unsaved entry or an absent link, distinct from
     * id 0.
     */
    private Long id;
    private String tubiaokey;//日志内序号征对单码的唯一键
    private String errorinfo;//状态信息
    /**
     * CodeInfo.getErrorCode returns lists of this type, fetched through ErrorCodeDao.
     */
    private Long CodeInfoId;

    public ErrorCode(Long id, String tubiaokey, String errorinfo, Long CodeInfoId) {
        this.id = id;
        this.tubiaokey = tubiaokey;
        this.errorinfo = errorinfo;
        this.CodeInfoId = CodeInfoId;
    }

    public ErrorCode() {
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
}
