/*
 * Serializable holder of two strings, a name and an int icon id, all filled through setters with
 * no checks.
 */
package com.beldetia.pack.entitys;

import java.io.Serializable;

public class IndustryEntity implements Serializable {
    /**
     * The fixed serialVersionUID keeps earlier serialized instances readable while the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 4392658638228508589L;

    private String str1;
    private String str2;
    private String name;
    private int icId;//图标

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public String getName() {
        return name;
    }

    public int getIcId() {
        return icId;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcId(int icId) {
        this.icId = icId;
    }
}
