package com.galbevel.guide.ui.action;

/**
 * Screen setup callbacks. The base classes call them once the layout is bound, in the order
 * initData then bindListener.
 */
public interface InitViews {
    /**
     * @return Layout layout文件
     */
    int getLayoutId();

    /**
     * bindView完后 的请求处理
     */
    void initData();

    /**
     * 绑定点击事件
     */
    void bindListener();
}
