/*
 * Gson maps the product wrapped in the key "22" partner's BaseBean reply; names must match the
 * JSON keys exactly.
 */
package com.cyvolia.jieli.apiurl20;

import java.util.List;

/**
 * The partner's product and its agreements.
 */
public class PengYue2ProductBean {

    private String productName;
    /**
     * Can be null when the key is missing, so check it before iterating.
     */
    private List<AgreementListDTO> agreementList;

    public String getProductName() {
        return productName;
    }

    public List<AgreementListDTO> getAgreementList() {
        return agreementList;
    }

    public static class AgreementListDTO {

        private String protocolName;
        /**
         * The URL of the agreement, which is shown with protocolName.
         */
        private String protocolUrl;

        public String getProtocolName() {
            return protocolName;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }
    }
}
