/*
 * Gson maps the key "19" partner's plan JSON onto these nested classes; names must match the JSON
 * keys exactly.
 */
package com.cyvolia.jieli.apiurl17;

import java.util.List;

/**
 * The partner's plan.
 */
public class WeiHaoYongProductBean {

    public static class DataDTO {

        private String productName;
        /**
         * The planId that WeiHaoYongBody.setPlanId sends.
         */
        private String planId;
        /**
         * Can be null when the key is missing.
         */
        private List<UserProtocolVosDTO> userProtocolVos;

        public String getProductName() {
            return productName;
        }

        public String getPlanId() {
            return planId;
        }

        public List<UserProtocolVosDTO> getUserProtocolVos() {
            return userProtocolVos;
        }

        public static class UserProtocolVosDTO {

            private String protocolName;
            /**
             * Read as a string exactly as the partner sends it.
             */
            private String protocolValue;

            public String getProtocolName() {
                return protocolName;
            }

            public String getProtocolValue() {
                return protocolValue;
            }
        }
    }
}
