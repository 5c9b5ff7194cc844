/*
 * Gson maps the key "12" partner's product JSON onto these nested classes. Field names must match
 * the JSON keys exactly, agreement_list included.
 */
package com.cyvolia.jieli.apiurl10;

/**
 * The partner's product, with its one agreement.
 */
public class LeHuaProductBean {

    public static class DataDTO {

        private String productName;
        /**
         * The agreement arrives as one object rather than a list, so the reply must hold it in
         * that form.
         */
        private AgreementListDTO agreement_list;

        public String getProductName() {
            return productName;
        }

        public AgreementListDTO getAgreement_list() {
            return agreement_list;
        }

        /**
         * The title and the link of the agreement.
         */
        public static class AgreementListDTO {

            private String title;
            private String link;

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
