package com.jalnevel.cslive.base;

/**
 * 基础的Presenter接口
 */
public interface BasePresenter {

}
