/*
 * Numeric response status codes: 1 for success and 2 for error.
 */
package com.galbevel.guide.constants;

/**
 * @Description:    响应状态
 */
public interface ResponseStatus {

    int STATUS_OK = 1;

    int STATUS_ERROR = 2;
}
