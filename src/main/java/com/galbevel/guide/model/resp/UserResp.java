/*
 * Binds the generic BaseResp response to a UserVO payload.
 */
package com.galbevel.guide.model.resp;

import com.galbevel.guide.model.vo.UserVO;

public class UserResp extends BaseResp<UserVO> {
}
