/*
 * Pairs an int index with a code-type String. The constructor sets both, and the setters can
 * change them later.
 */
package com.zalrobex.langjiu.bean;

public class CodeRefreshBean {
	
	private int index;
	private String codeType;
	
	
	public CodeRefreshBean(int index,String codeType){
		this.index = index;
		this.codeType = codeType;
	}

	
	public int getIndex(){
		return this.index;
	}
	
	public void setIndex(int index){
		this.index = index;
	}
	
	public String getCodeType(){
		return this.codeType;
	}
	
	public void setCodeType(String codeType){
		this.codeType = codeType;
	}
}
