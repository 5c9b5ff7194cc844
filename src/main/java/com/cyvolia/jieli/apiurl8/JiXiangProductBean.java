/*
 * Holds only each product's name, so a list sent back carries no other keys.
 */
package com.cyvolia.jieli.apiurl8;

/**
 * The partner's insurance products.
 */
public class JiXiangProductBean {

    public static class DataDTO {

        private String insuranceProductsName;

        public String getInsuranceProductsName() {
            return insuranceProductsName;
        }
    }
}
