/*
 * Gson fills this from the key "21" partner's product reply. data holds the main product with its
 * protocols, an optional partner block and the products the user may also choose. Field names must
 * match the JSON keys exactly, since none are renamed. serialNo, the protocol ids and the chosen
 * products' ids line up with YouQianLaiBody's fields.
 */
package com.cyvolia.jieli.apiurl19;

import java.util.List;

/**
 * The partner's product, its protocols and the optional products.
 */
public class YouQianLaiProductBean {

    /**
     * Null when the reply has no data key, so check it before any getter.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        /**
         * The same value that YouQianLaiBody's serialNo field carries.
         */
        private String serialNo;
        private String productName;
        private String productCompany;
        private String thirdpartyType;
        /**
         * Each entry's id is the kind of value that YouQianLaiHttpPost.protocol takes and that
         * YouQianLaiBody.protocolIds lists. The list is null when the key is missing.
         */
        private List<ProtocolsDTO> protocols;
        /**
         * Null when the reply has no such object, so check it before reading its getters.
         */
        private YqlWholeProcessBumpVODTO yqlWholeProcessBumpVO;
        /**
         * Can be null or empty. Each entry's type records whether the user chose that product.
         */
        private List<MayAuthProduct> mayAuthProductList;

        public String getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCompany() {
            return productCompany;
        }

        public String getThirdpartyType() {
            return thirdpartyType;
        }

        public List<ProtocolsDTO> getProtocols() {
            return protocols;
        }

        public YqlWholeProcessBumpVODTO getYqlWholeProcessBumpVO() {
            return yqlWholeProcessBumpVO;
        }

        public List<MayAuthProduct> getMayAuthProductList() {
            return mayAuthProductList;
        }

        public static class ProtocolsDTO {

            /**
             * id names the protocol for the protocol call, and name is its label.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Shared by YqlWholeProcessBumpVODTO and MayAuthProduct, whose partner protocol lists each
         * hold a name and a URL.
         */
        public static class PartnerProtocolDTO {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class YqlWholeProcessBumpVODTO {

            private String partnerProductName;
            private String partnerCompanyName;
            /**
             * Null when the key is missing.
             */
            private List<PartnerProtocolDTO> partnerProtocolList;

            public String getPartnerProductName() {
                return partnerProductName;
            }

            public String getPartnerCompanyName() {
                return partnerCompanyName;
            }

            public List<PartnerProtocolDTO> getPartnerProtocolList() {
                return partnerProtocolList;
            }
        }

        /**
         * An optional product: type 1 when the user chose it, 0 when not.
         */
        public static class MayAuthProduct {

            private String id;
            /**
             * Set first by Gson, then only through setType. With three entries of which two are
             * set to 1, collecting the ids of the entries with type 1 gives two product ids.
             */
            private int type;
            /**
             * Taken as sent, with the same key that DataDTO uses for the main product.
             */
            private String thirdpartyType;
            private String productName;
            private String productCompany;
            private String partnerProductName;
            private String partnerCompanyName;
            private List<PartnerProtocolDTO> partnerProtocolList;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            /**
             * Changes this parsed object in place, so every holder of the same list sees the new
             * value.
             */
            public void setType(int type) {
                this.type = type;
            }

            public String getThirdpartyType() {
                return thirdpartyType;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductCompany() {
                return productCompany;
            }

            public String getPartnerProductName() {
                return partnerProductName;
            }

            public String getPartnerCompanyName() {
                return partnerCompanyName;
            }

            public List<PartnerProtocolDTO> getPartnerProtocolList() {
                return partnerProtocolList;
            }
        }
    }
}
