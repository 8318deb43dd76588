/*
 * Callback reporting which SKU option was picked, by its list position.
 */
package com.galbevel.guide.listener;

public interface SkuSelectListener {

    void onSkuItemSelect(int position);
}
