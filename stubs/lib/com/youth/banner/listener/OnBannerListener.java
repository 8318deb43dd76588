// Stand-in for the Banner library interface OnBannerListener, written for this app.
package com.youth.banner.listener;

/**
 * Stand-in for the Banner library interface OnBannerListener: only the members this app calls.
 * Called with the index (into the list given to setImages) of the page that was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
