/*
 * Wraps the key "1" partner's two form posts over one service that is built once, when the class
 * loads. Each call returns at once and answers on the main thread through Get.
 */
package com.cyvolia.jieli.apiurl1;

import com.cyvolia.jieli.Utils.HttpUtil;
import com.cyvolia.jieli.bean.ApiProductBean;
import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;

/**
 * Client of the key "1" partner, which matches the applicant to a product, then confirms the
 * match step.
 */
public class Api1HttpPost {

    public interface Get<T> extends HttpUtil.Get<T> {
    }

    /**
     * Built once and shared by setinfo and confirm.
     */
    private static final Api1HttpUrl API = HttpUtil.create(Api1HttpUrl.BASE_URL, Api1HttpUrl.class);

    /**
     * All five values are passed straight through as form fields of the same names.
     */
    public static void setinfo(String name, String idcard, String citycode, String zhimacode, String othercode, Get<ApiProductBean> get) {
        HttpUtil.enqueue(API.setinfo(name, idcard, citycode, zhimacode, othercode), get);
    }

    /**
     * The reply is a BaseBean wrapping a LoginBean.
     */
    public static void confirm(String step_id, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(API.confirm(step_id), get);
    }
}
