package com.ixrira.anxinhui.bean;

/**
 * A picture of the share grid and whether it is checked. isCheck is read and toggled directly.
 */
public class ChekImgBean {

    public boolean isCheck;
    private String img;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
