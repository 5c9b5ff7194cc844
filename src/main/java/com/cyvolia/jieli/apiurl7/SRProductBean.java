/*
 * Lists products by id and name, each with named protocol links, keyed as in the reply.
 */
package com.cyvolia.jieli.apiurl7;

import java.util.List;

/**
 * The partner's products.
 */
public class SRProductBean {

    public static class ProductsDTO {

        /**
         * Arrives as a string, though Api7HttpPost sends integers; in the tests the id '3' goes
         * out as 3.
         */
        private String id;
        private String name;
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
