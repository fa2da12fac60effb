/*
 * Holds a serializable, read-only product detail. Its scalar fields cover identity, text, prices,
 * address, score, sales, stock, comment count and the collection flag. Its list fields hold
 * properties, services, attribute groups, SKU stock entries, comments and recommended products.
 * Comments reuse EvaluateListBean.ListBean and the coupon field uses PayProductBean.CouponBean, so
 * a populated GoodsDetail serializes only if those types are Serializable; every nested type here
 * is. The only value any type here lets callers change after loading is the SKU entry's quantity.
 */
package com.sylelio.doukou.mvp.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable {

    private String id;
    private String name;
    private String description;
    /**
     * albumPics is a single String, as in ProductRecommendBean.
     */
    private String albumPics;
    /**
     * All prices, including the line, minimum and maximum prices, are Strings, so numeric work
     * needs parsing by the caller.
     */
    private String price;
    private String linePrice;
    private String minPrice;
    private String maxPrice;
    private String sendAddress;
    private String productScore;
    private String detailDesc;
    private String goodFeel;
    private int sale;
    private int stock;
    private int commentCount;
    private boolean collection;
    private List<PropertyListBean> propertyList;
    private List<ServiceListBean> serviceList;
    private List<AttributeParamListBean> attributeParamList;
    private List<PmsSkuStockVOListBean> pmsSkuStockVOList;
    /**
     * Reuses the review entry type from EvaluateListBean, so changes to that type affect this list
     * too.
     */
    private List<EvaluateListBean.ListBean> commentVoList;
    private List<ProductRecommendBean> productList;
    /**
     * Holds one PayProductBean.CouponBean object rather than a List.
     */
    private PayProductBean.CouponBean smsCouponList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAlbumPics() {
        return albumPics;
    }

    public String getPrice() {
        return price;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getProductScore() {
        return productScore;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getGoodFeel() {
        return goodFeel;
    }

    public int getSale() {
        return sale;
    }

    public int getStock() {
        return stock;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isCollection() {
        return collection;
    }

    public List<PropertyListBean> getPropertyList() {
        return propertyList;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public List<AttributeParamListBean> getAttributeParamList() {
        return attributeParamList;
    }

    public List<PmsSkuStockVOListBean> getPmsSkuStockVOList() {
        return pmsSkuStockVOList;
    }

    public List<EvaluateListBean.ListBean> getCommentVoList() {
        return commentVoList;
    }

    public List<ProductRecommendBean> getProductList() {
        return productList;
    }

    public PayProductBean.CouponBean getSmsCouponList() {
        return smsCouponList;
    }

    public static class PmsSkuStockVOListBean implements Serializable {

        private String id;
        private String productId;
        /**
         * quantity is kept apart from stock, and setQuantity stores the value as given, with no
         * comparison to stock.
         */
        private int quantity;
        private int stock;
        private String price;
        private String sps;
        private String sp1;
        private String sp2;
        private String sp3;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getStock() {
            return stock;
        }

        public String getPrice() {
            return price;
        }

        public String getSps() {
            return sps;
        }

        public String getSp1() {
            return sp1;
        }

        public String getSp2() {
            return sp2;
        }

        public String getSp3() {
            return sp3;
        }
    }

    /**
     * Groups one name with several AttributeValueListBean entries, one entry per value.
     */
    public static class AttributeParamListBean implements Serializable {

        private String name;
        private List<AttributeValueListBean> attributeValueList;

        public String getName() {
            return name;
        }

        public List<AttributeValueListBean> getAttributeValueList() {
            return attributeValueList;
        }

        public static class AttributeValueListBean implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }
        }
    }

    public static class PropertyListBean implements Serializable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class ServiceListBean implements Serializable {

        private String name;
        /**
         * The field and its getter both use the spelling descrition, so keep them matched if
         * either is renamed.
         */
        private String descrition;

        public String getName() {
            return name;
        }

        public String getDescrition() {
            return descrition;
        }
    }

    /**
     * Holds a short product summary for the recommendation list, with an id, pictures, a name and
     * a String price.
     */
    public static class ProductRecommendBean implements Serializable {

        private String id;
        private String albumPics;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getAlbumPics() {
            return albumPics;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
