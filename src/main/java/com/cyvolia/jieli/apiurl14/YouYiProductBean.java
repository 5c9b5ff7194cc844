/*
 * Gson maps the key "16" partner's product JSON onto its name and company fields.
 */
package com.cyvolia.jieli.apiurl14;

/**
 * The partner's product.
 */
public class YouYiProductBean {

    public static class DataDTO {

        private String productName;
        private String companyName;

        public String getProductName() {
            return productName;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
