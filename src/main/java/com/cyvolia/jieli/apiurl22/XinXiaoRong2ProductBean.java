/*
 * Describes each product by id and name, with its list of named protocol links, keyed as in the
 * reply.
 */
package com.cyvolia.jieli.apiurl22;

import java.util.List;

/**
 * The partner's products.
 */
public class XinXiaoRong2ProductBean {

    public static class DataDTO {

        /**
         * Same name as the id form field that XinXiaoRong2HttpUrl.pushOrg sends.
         */
        private String id;
        private String name;
        /**
         * Stays null when the reply has no protocolList key.
         */
        private List<ProtocolListDTO> protocolList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ProtocolListDTO> getProtocolList() {
            return protocolList;
        }

        public static class ProtocolListDTO {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
