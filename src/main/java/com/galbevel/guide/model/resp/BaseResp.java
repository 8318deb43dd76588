/*
 * Adds a generic data payload to the common status and message envelope.
 */
package com.galbevel.guide.model.resp;

import com.galbevel.guide.model.results.BaseResults;

/**
 * Reply envelope with a typed data field.
 */
public class BaseResp<T> extends BaseResults {
    private T data;

    public T getData() {
        return data;
    }
}
