/*
 * Reply envelope whose data is a list of browsing history rows.
 */
package com.galbevel.guide.model.list;

import com.galbevel.guide.model.Footer;
import com.galbevel.guide.model.resp.BaseResp;

import java.util.List;

public class FooterList extends BaseResp<List<Footer>> {
}
