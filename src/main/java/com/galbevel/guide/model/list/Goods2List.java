/*
 * Reply envelope whose data is a list of Goods2 list entries.
 */
package com.galbevel.guide.model.list;

import com.galbevel.guide.model.Goods2;
import com.galbevel.guide.model.resp.BaseResp;

import java.util.List;

public class Goods2List extends BaseResp<List<Goods2>> {
}
