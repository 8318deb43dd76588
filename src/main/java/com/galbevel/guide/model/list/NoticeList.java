/*
 * Typed reply for announcements, with a nested Data class standing for the data object.
 */
package com.galbevel.guide.model.list;

import com.galbevel.guide.model.Notice;
import com.galbevel.guide.model.resp.BaseResp;

import java.util.List;

/**
 * app_news reply: data is an object {lists:[...]}.
 */
public class NoticeList extends BaseResp<NoticeList.Data> {

    public static class Data {
        /**
         * Null if the data object has no lists key.
         */
        private List<Notice> lists;

        public List<Notice> getLists() {
            return lists;
        }
    }
}
