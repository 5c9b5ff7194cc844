/*
 * Gson maps the key "13" partner's product JSON onto these nested classes; names must match the
 * JSON keys exactly.
 */
package com.cyvolia.jieli.apiurl11;

import java.util.List;

/**
 * The partner's product.
 */
public class Wei51ProductBean {

    public static class DataDTO {

        private String productName;
        private String companyName;
        /**
         * Can be null when the reply has no protocolList key, so check it before iterating.
         */
        private List<ProtocolListDTO> protocolList;

        public String getProductName() {
            return productName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<ProtocolListDTO> getProtocolList() {
            return protocolList;
        }

        /**
         * One protocol, with its name and its URL.
         */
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
