/*
 * Single callback fired when an alert's submit action is chosen.
 */
package com.galbevel.guide.listener;

public interface AlertListener {

    void onSubmit();
}
