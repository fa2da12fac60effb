/*
 * Holds one page of product summaries: paging counters plus a list of items. Each item is a
 * read-only record of an identifier, an image, a name, a shipping origin, a price, a sales count
 * and two flags. From outside, only totalPage and list can be read; the class has no setters and
 * only the default constructor.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class GoodsList {

    /**
     * These paging counters have no accessor; only totalPage is exposed below.
     */
    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String productId;
        private String pic;
        private String name;
        private String sendAddress;
        /**
         * price is a string while sale is an int, so any price arithmetic must parse the string
         * first.
         */
        private String price;
        private int sale;
        private boolean freeExpressFreight;
        private boolean comeNew;

        public String getProductId() {
            return productId;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public String getPrice() {
            return price;
        }

        public int getSale() {
            return sale;
        }

        public boolean isFreeExpressFreight() {
            return freeExpressFreight;
        }

        public boolean isComeNew() {
            return comeNew;
        }
    }
}
