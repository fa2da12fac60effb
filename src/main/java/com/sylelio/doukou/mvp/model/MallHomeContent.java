/*
 * Describes a mall home screen as two lists: content sections and categories. Each section
 * (InfoBean) has a code, a title and a list of items. The single item type, ItemsBean, carries
 * both link fields (url, urlType, externalLink, group name and id) and product fields (id,
 * picture, name, description, origin, price, line price, sales and two flags), so one class serves
 * every section. All nested types are read-only.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class MallHomeContent {

    private List<InfoBean> info;
    private List<CategoryListBean> categoryList;

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class InfoBean {

        /**
         * Nothing in this class interprets code; it is returned exactly as stored.
         */
        private String code;
        private String title;
        private List<ItemsBean> items;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String url;
            /**
             * urlType is kept as a raw int, and this class defines no constants for its values.
             */
            private int urlType;
            private String externalLink;
            private String groupName;
            private String groupId;
            private String productId;
            private String pic;
            private String name;
            private String description;
            private String sendAddress;
            /**
             * price and linePrice are strings and sale is an int, so comparing or adding prices
             * requires parsing first.
             */
            private String price;
            private String linePrice;
            private int sale;
            private boolean freeExpressFreight;
            private boolean comeNew;

            public String getUrl() {
                return url;
            }

            public int getUrlType() {
                return urlType;
            }

            public String getExternalLink() {
                return externalLink;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getProductId() {
                return productId;
            }

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getSendAddress() {
                return sendAddress;
            }

            public String getPrice() {
                return price;
            }

            public String getLinePrice() {
                return linePrice;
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

    /**
     * A category entry carries only an id string and a name string.
     */
    public static class CategoryListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
