// Stand-in for the MaterialRefreshLayout library class MaterialRefreshListener, written for this app.
package com.cjj;

/**
 * Stand-in for the MaterialRefreshLayout library class MaterialRefreshListener: only the members this
 * app calls. Every caller overrides both methods.
 */
public abstract class MaterialRefreshListener {

    /** Called when the user pulls the layout down past the threshold and lets go. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /**
     * Called once when the child reaches the end of its content while load-more is on; not again
     * until finishRefreshLoadMore.
     */
    public abstract void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);
}
