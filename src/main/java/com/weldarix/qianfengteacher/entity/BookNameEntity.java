package com.weldarix.qianfengteacher.entity;

import com.weldarix.qianfengapp.entity.base.ServiceReply;

import java.util.List;

/**
 * Reply of the book name request: errcode 0 on success, and data.entries with the book names.
 */
public class BookNameEntity extends ServiceReply<BookNameEntity.DataBean> {

    public static class DataBean {

        private List<EntriesBean> entries;

        public List<EntriesBean> getEntries() {
            return entries;
        }
    }

    public static class EntriesBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
