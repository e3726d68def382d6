/*
 * A plain carrier with public mutable fields and four constructors, each filling a different
 * subset. Any field a constructor skips stays null or 0.
 */
package com.zalrobex.langjiu.todo;

import com.zalrobex.langjiu.bean.ToDoListBean;

public class ToDoRequest {

    public String title;
    public String content;
    public String code;
    public int index;
    public int status;
    public ToDoListBean todoBean;

    public ToDoRequest(String title, String content, int index) {
        this.title = title;
        this.content = content;
        this.index = index;
    }

    /**
     * Sets only the list bean and status; index stays 0 here, so 0 does not mean a first position
     * was chosen.
     */
    public ToDoRequest(ToDoListBean todoBean, int status) {
        this.todoBean = todoBean;
        this.status = status;
    }



    public ToDoRequest(String code, int index) {
        this.index = index;
        this.code = code;
    }

    public ToDoRequest(int index) {
        this.index = index;
    }

}
