package com.zalrobex.langjiu.bean;

/**
 * One scanned code, posted on EventBus by the scan screens.
 * codeType is the label "瓶码" (bottle) or "箱码" (box); exceptionCode is set when the server
 * reports the code as faulty.
 */
public class CodeInfoBean {
    private String codeType;
    private String code;
    private boolean exceptionCode;

    public CodeInfoBean(String codeType, String code) {
        this.codeType = codeType;
        this.code = code;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getCode() {
        return code;
    }

    public boolean isExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(boolean exceptionCode) {
        this.exceptionCode = exceptionCode;
    }
}
