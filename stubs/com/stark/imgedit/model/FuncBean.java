// Replacement for the image-edit library's function entry (not served): tool id and name.
package com.stark.imgedit.model;

public class FuncBean {

    private final int func;
    private final String name;

    public FuncBean(int func, String name, int icon) {
        this.func = func;
        this.name = name;
    }

    public int getFunc() {
        return func;
    }

    public String getName() {
        return name;
    }
}
