package com.ixrira.anxinhui.bean;

/**
 * A category cell of the home head, filled by the screen from a category.
 */
public class HomeHeadBean {

    private String id;
    private String title;
    private String img;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
