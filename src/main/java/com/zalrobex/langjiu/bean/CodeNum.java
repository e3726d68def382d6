/*
 * Carries two counts as Strings, labelled box and individual, with two boolean flags, interrupt
 * and SFError. Both constructors leave the flags false.
 */
package com.zalrobex.langjiu.bean;

public class CodeNum {

    /**
     * The counts are Strings, so no arithmetic or range check happens here.
     */
    private String BoxCodeNum;

    private String IndividualCodeNum;

    private boolean isInterrupt;

    private boolean isSFError;

    /**
     * Sets the flags to false, which is Java's default anyway; the two counts stay null.
     */
    public CodeNum(){
        isInterrupt = false;
        isSFError = false;
    }

    /**
     * Leaves both flags at the boolean default false, so the two constructors differ only in the
     * counts.
     */
    public CodeNum(String boxCodeNum,String individualCodeNum){
        this.BoxCodeNum = boxCodeNum;
        this.IndividualCodeNum = individualCodeNum;
    }

    public boolean isSFError(){
        return isSFError;
    }

    public void setSFError(boolean isSFError){
        this.isSFError = isSFError;
    }

    public boolean isInterrupt() {
        return isInterrupt;
    }

    public void setInterrupt(boolean isInterrupt) {
        this.isInterrupt = isInterrupt;
    }

    public String getBoxCodeNum() {
        return BoxCodeNum;
    }

    public void setBoxCodeNum(String boxCodeNum) {
        BoxCodeNum = boxCodeNum;
    }

    public String getIndividualCodeNum() {
        return IndividualCodeNum;
    }

    public void setIndividualCodeNum(String individualCodeNum) {
        IndividualCodeNum = individualCodeNum;
    }
}
