package com.ixrira.anxinhui.bean;

/**
 * 商品bean
 */

public class GoodsBean {

}
