/*
 * Gson writes the products as JSON in the shape {"list":[{"orgId":...,"planId":...}]}.
 */
package com.cyvolia.jieli.apiurl13;

import java.util.List;

/**
 * An application for every listed product.
 */
public class ChengYiTBody {

    /**
     * Gson leaves out null fields, so an unset list sends {}.
     */
    private List<ProductBean> list;

    public void setList(List<ProductBean> list) {
        this.list = list;
    }

    /**
     * Holds the same orgId and planId that ChengYiTProductBean.DataDTO provides.
     */
    public static class ProductBean {

        private String orgId;
        private String planId;

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }
    }
}
