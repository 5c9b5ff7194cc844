/*
 * Gson maps the key "2" partner's offer JSON onto these nested classes; names must match the JSON
 * keys exactly.
 */
package com.cyvolia.jieli.apiurl2;

/**
 * The partner's product offer.
 */
public class Api2ProductBean {

    public static class DataDTO {

        public static class ProductDTO {

            private String id;
            private String productName;
            /**
             * Typed Object, so Gson fills it with whatever the JSON holds: a map for an object, a
             * list for an array, or a string. Reading it as XieYiBean1 entries needs a conversion
             * by the caller.
             */
            private Object thirdPartyAgreement;

            public String getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public Object getThirdPartyAgreement() {
                return thirdPartyAgreement;
            }

            /**
             * One entry of the product's third-party agreements.
             */
            public static class XieYiBean1 {

                /**
                 * name and url of one agreement.
                 */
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
}
