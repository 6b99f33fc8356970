package com.jalnevel.cslive.model;

/**
 * One kind of VIP card on sale. check is the selection in the buy dialog, kept only on the client.
 */
public class CardModel {
    private int id;
    private String name;
    private String info;
    private String fee_str;
    private String remark;
    private transient boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getFee_str() {
        return fee_str;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
