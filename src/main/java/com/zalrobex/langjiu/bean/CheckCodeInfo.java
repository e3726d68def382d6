/*
 * A mutable record for one code's details: the code, product code and name, box number, a
 * bar-or-box marker, validity and outbound flags, and an int position. Every flag is a String, and
 * the setters store values without checks.
 */
package com.zalrobex.langjiu.bean;

public class CheckCodeInfo {
  
	private String code;
	private String productCode;
	private String productName;
	private String boxnum;
	private String barOrBox;
	private String isValid;
	private String isOuted;

	/**
	 * This is the only primitive field. It stays 0 when never set, so 0 alone cannot tell an unset
	 * index from the first position.
	 */
	private int codeIndex;

	/**
	 * @return the codeIndex
	 */
	public int getCodeIndex() {
		return codeIndex;
	}

	/**
	 * @param codeIndex the codeIndex to set
	 */
	public void setCodeIndex(int codeIndex) {
		this.codeIndex = codeIndex;
	}

	/**
	 * Stores any string; nothing here limits it to a fixed set of values.
	 */
	public void setBarOrBox(String barOrBox){
		this.barOrBox = barOrBox;
	}
	
	public String getBarOrBox(){
		return this.barOrBox;
	}
	
	public void setBoxnum(String boxnum){
		this.boxnum = boxnum;
	}
	
	public String getBoxnum(){
		return this.boxnum;
	}
	
	public void setCode(String code){
		this.code = code;
	}
	
	public String getCode(){
		return this.code;
	}
	
	public void setIsOuted(String isOuted){
		this.isOuted = isOuted;
	}
	
	public String getIsOuted(){
		return this.isOuted;
	}
	
	public void setIsValid(String isValid){
		this.isValid = isValid;
	}
	
	public String getIsValid(){
		return this.isValid;
	}
	
	public void setProductCode(String productCode){
		this.productCode = productCode;
	}
	
	public String getProductCode(){
		return this.productCode;
	}
	
	public void setProductName(String productName){
		this.productName = productName;
	}
	
	public String getProductName(){
		return this.productName;
	}
}
