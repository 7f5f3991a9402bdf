/*
 * Holds a name, code and detail string and builds a display label from the name and detail.
 */
package com.renratia.doerappsoft.model;

public class LabeledItem {
    private String name;
    private String code;
    private String detail;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        // Example: name "A" and detail "B" give "A(B)"; a null part prints as "null".
        return name + "(" + detail + ")";
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
