/*
 * Holds one page of reviews where only the entry list is readable and the paging fields have no
 * getters. Each ListBean is a read-only review with the member's icon and nickname, a show status,
 * a star count, text, a product attribute, a creation time, pictures, and reply text with its id.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class EvaluateListBean {

    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Is Serializable, unlike the page wrapper; GoodsDetail reuses this type for its comment list.
     */
    public static class ListBean implements Serializable {

        private String memberIcon;
        private String memberNickName;
        private int showStatus;
        /**
         * star is a raw int with no range check.
         */
        private int star;
        private String content;
        private String productAttribute;
        private long createTime;
        /**
         * pics is a single String, not a list, so any splitting into pictures is left to the
         * caller.
         */
        private String pics;
        private String replayText;
        private int replayId;

        public String getMemberIcon() {
            return memberIcon;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public int getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getProductAttribute() {
            return productAttribute;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getPics() {
            return pics;
        }

        public String getReplayText() {
            return replayText;
        }

        public int getReplayId() {
            return replayId;
        }
    }
}
