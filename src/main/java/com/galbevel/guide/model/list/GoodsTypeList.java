/*
 * Reply envelope whose data is the top-level category list.
 */
package com.galbevel.guide.model.list;

import com.galbevel.guide.model.GoodsType;
import com.galbevel.guide.model.resp.BaseResp;

import java.util.List;

public class GoodsTypeList extends BaseResp<List<GoodsType>> {
}
