package com.jalnevel.cslive.base;

/**
 * 基础的view
 */
public interface BaseView {

}
