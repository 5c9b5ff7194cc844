/*
 * Describes one product in one of two shapes: result.platform with product name, company name and
 * agreement links, or platform_product with title and mech_name. updated_at sits beside either
 * shape, and in the key 5 test it fills the agreement's {$date}.
 */
package com.cyvolia.jieli.apiurl3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One matched product, with its platform and agreements.
 */
public class Api3ProductBean {

    private ResultDTO result;
    /**
     * This is the outer PlatformDTO, which holds privacy, not ResultDTO.PlatformDTO.
     */
    private PlatformDTO platform;
    private PlatformProductDTO platform_product;
    private String updated_at;

    public ResultDTO getResult() {
        return result;
    }

    public PlatformDTO getPlatform() {
        return platform;
    }

    public PlatformProductDTO getPlatform_product() {
        return platform_product;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public static class ResultDTO {

        /**
         * Inside ResultDTO the simple name PlatformDTO resolves to the nested
         * ResultDTO.PlatformDTO, which shadows the outer class of the same name.
         */
        private PlatformDTO platform;

        public PlatformDTO getPlatform() {
            return platform;
        }

        public static class PlatformDTO {

            private List<AgreementsDTO> agreements;
            private String product_name;
            /**
             * In the key 5 test the company names of all products are joined with 、 in the
             * submitted agreement, so CA and CB give CA、CB.
             */
            private String company_name;

            public List<AgreementsDTO> getAgreements() {
                return agreements;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public static class AgreementsDTO {

                private String name;
                /**
                 * The JSON key url is read into urlX.
                 */
                @SerializedName("url")
                private String urlX;

                public String getName() {
                    return name;
                }

                public String getUrlX() {
                    return urlX;
                }
            }
        }
    }

    public static class PlatformDTO {

        private String privacy;

        public String getPrivacy() {
            return privacy;
        }
    }

    public static class PlatformProductDTO {

        private String title;
        /**
         * Stands in for company_name in this shape; the key 5 test fills the company CB from it.
         */
        private String mech_name;

        public String getTitle() {
            return title;
        }

        public String getMech_name() {
            return mech_name;
        }
    }
}
