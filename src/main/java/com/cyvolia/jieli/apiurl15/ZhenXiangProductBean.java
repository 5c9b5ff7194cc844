/*
 * Gson maps the key "17" partner's match JSON onto these nested classes; names must match the keys
 * exactly.
 */
package com.cyvolia.jieli.apiurl15;

import java.util.List;

/**
 * The partner's matched order.
 */
public class ZhenXiangProductBean {

    public static class DataDTO {

        public static class MatchResultDTO {

            /**
             * This is the orderId that ZhenXiangHttpPost.apply sends.
             */
            private String orderId;
            private String orderProtocolUrl;
            /**
             * Can be null when the key is missing, so check it before collecting the item ids.
             */
            private List<OrderItemListDTO> orderItemList;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderProtocolUrl() {
                return orderProtocolUrl;
            }

            public List<OrderItemListDTO> getOrderItemList() {
                return orderItemList;
            }

            public static class OrderItemListDTO {

                private String companyName;
                /**
                 * This is one of the values that apply's orderItemIds list carries.
                 */
                private String orderItemId;

                public String getCompanyName() {
                    return companyName;
                }

                public String getOrderItemId() {
                    return orderItemId;
                }
            }
        }
    }
}
