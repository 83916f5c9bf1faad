/*
 * Holds the reply for a single order, nested three deep: data wraps detail, which holds the order
 * fields and its item list. Detail carries the status, the receiver's name, phone, city and
 * address text, the order number, the creation time as text, pay and coupon amounts, the delivery
 * company and number, an untyped delivery list and the items. Each item gives product, sku, image,
 * name, specs, price, quantity, a refund status and two activity ids. Reaching an item takes
 * getData().getDetail().getOrderItemList(), and any link in that chain left unset is null.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Detail of one of the user's orders.
 */
public class OrderDetailsResponseData {

    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its only field is detail, so callers must check it for null before reading any order field.
     */
    public static class DataBean {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * Every field is filled through setters except id; getters return the stored objects
         * unchanged, so a list taken from one can be changed in place.
         */
        public static class DetailBean {

            /**
             * Has a getter but no setter, so other classes can read it but cannot assign it
             * through this class; until it is filled it reads 0.
             */
            private int id;
            /**
             * An int with no named values here; an unset status reads 0.
             */
            private int status;
            private String receiveName;
            private String receivePhone;
            private String receiveCity;
            private String receiveDetail;
            private String orderSn;
            /**
             * Text, not a date type, so ordering or comparing orders by it needs parsing first.
             */
            private String createTime;
            /**
             * payAmount and couponAmount are independent doubles; nothing here derives one from
             * the other or from the items, so a figure such as items 50.0 minus coupon 5.0 exists
             * only if the caller computes it.
             */
            private double payAmount;
            private double couponAmount;
            private String deliveryCompany;
            /**
             * Both delivery strings stay null until set; check each one before use.
             */
            private String deliverySn;
            /**
             * The element type is unknown: elements read back only as Object, and the compiler
             * rejects adding any non-null element through List<?>.
             */
            private List<?> deliveryList;
            /**
             * Null until set; each element is one OrderItemListBean.
             */
            private List<OrderItemListBean> orderItemList;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public void setReceiveName(String receiveName) {
                this.receiveName = receiveName;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public String getReceiveCity() {
                return receiveCity;
            }

            public void setReceiveCity(String receiveCity) {
                this.receiveCity = receiveCity;
            }

            public String getReceiveDetail() {
                return receiveDetail;
            }

            public void setReceiveDetail(String receiveDetail) {
                this.receiveDetail = receiveDetail;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public double getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(double couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getDeliveryCompany() {
                return deliveryCompany;
            }

            public void setDeliveryCompany(String deliveryCompany) {
                this.deliveryCompany = deliveryCompany;
            }

            public String getDeliverySn() {
                return deliverySn;
            }

            public void setDeliverySn(String deliverySn) {
                this.deliverySn = deliverySn;
            }

            public List<?> getDeliveryList() {
                return deliveryList;
            }

            /**
             * Accepts a list of any element type, so whatever list is passed is stored as it is.
             */
            public void setDeliveryList(List<?> deliveryList) {
                this.deliveryList = deliveryList;
            }

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                this.orderItemList = orderItemList;
            }

            /**
             * Same fields as OrderListResponseData.RowsBean.OrderItemListBean, plus id and
             * refundStatus.
             */
            public static class OrderItemListBean {

                /**
                 * The item's own id, separate from the order id held by DetailBean.
                 */
                private int id;
                private int productId;
                private int productSkuId;
                private String productImg;
                private String productName;
                private String spcVals;
                /**
                 * price and quantity are stored apart and nothing here multiplies them, so a line
                 * value such as 12.5 by 3 giving 37.5 is left to callers.
                 */
                private double price;
                private int quantity;
                /**
                 * An int code with no named values here; unset, it reads 0.
                 */
                private int refundStatus;
                /**
                 * activityId and groupActivityUserId stay 0 when unset, so 0 cannot be told apart
                 * from a real id of 0.
                 */
                private int activityId;
                private int groupActivityUserId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public int getProductSkuId() {
                    return productSkuId;
                }

                public void setProductSkuId(int productSkuId) {
                    this.productSkuId = productSkuId;
                }

                public String getProductImg() {
                    return productImg;
                }

                public void setProductImg(String productImg) {
                    this.productImg = productImg;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getSpcVals() {
                    return spcVals;
                }

                public void setSpcVals(String spcVals) {
                    this.spcVals = spcVals;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public int getRefundStatus() {
                    return refundStatus;
                }

                public void setRefundStatus(int refundStatus) {
                    this.refundStatus = refundStatus;
                }

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public int getGroupActivityUserId() {
                    return groupActivityUserId;
                }

                public void setGroupActivityUserId(int groupActivityUserId) {
                    this.groupActivityUserId = groupActivityUserId;
                }
            }
        }
    }
}
