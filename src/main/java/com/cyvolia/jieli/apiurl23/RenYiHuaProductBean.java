/*
 * Lists products by tag and name, each with protocol links under protocolName and protocolUrl,
 * matching the reply's keys.
 */
package com.cyvolia.jieli.apiurl23;

import java.util.List;

/**
 * The partner's products.
 */
public class RenYiHuaProductBean {

    public static class ProductListDTO {

        /**
         * Same name as the tag form field that RenYiHuaHttpUrl.apply sends.
         */
        private String tag;
        private String productName;
        /**
         * Stays null when a product has no protocols, so readers must check it before iterating.
         */
        private List<ProtocolListDTO> protocolList;

        public String getTag() {
            return tag;
        }

        public String getProductName() {
            return productName;
        }

        public List<ProtocolListDTO> getProtocolList() {
            return protocolList;
        }

        public static class ProtocolListDTO {

            private String protocolName;
            private String protocolUrl;

            public String getProtocolName() {
                return protocolName;
            }

            public String getProtocolUrl() {
                return protocolUrl;
            }
        }
    }
}
