/*
 * Shows a loan product, or a list of products, from one of several partner services and lets the
 * user submit an application to it. The partner is chosen by the KEY_API setting, and the same
 * value is compared again and again in three matching if-else chains. In initView the first chain
 * parses the "product" extra into that key's field. The second fills the name, count and agreement
 * links. submit() then reads the same fields to build that partner's request. Span clicks and
 * submit share these fields, and for key "5" two values that getapi3xieyi loads in the background
 * must arrive before submit can send anything.
 */
package com.cyvolia.jieli.ui.info;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvolia.jieli.R;
import com.cyvolia.jieli.Utils.MyListView;
import com.cyvolia.jieli.Utils.SettingUtil;
import com.cyvolia.jieli.apiurl.AnXinProductBean;
import com.cyvolia.jieli.apiurl.ApiBody;
import com.cyvolia.jieli.apiurl.ApiHttpPost;
import com.cyvolia.jieli.apiurl1.Api1HttpPost;
import com.cyvolia.jieli.apiurl10.LeHuaHttpPost;
import com.cyvolia.jieli.apiurl10.LeHuaProductBean;
import com.cyvolia.jieli.apiurl11.Wei51Body;
import com.cyvolia.jieli.apiurl11.Wei51HttpPost;
import com.cyvolia.jieli.apiurl11.Wei51ProductBean;
import com.cyvolia.jieli.apiurl13.ChengYiTBody;
import com.cyvolia.jieli.apiurl13.ChengYiTHttpPost;
import com.cyvolia.jieli.apiurl13.ChengYiTProductBean;
import com.cyvolia.jieli.apiurl14.YouYiHttpPost;
import com.cyvolia.jieli.apiurl14.YouYiProductBean;
import com.cyvolia.jieli.apiurl15.ZhenXiangHttpPost;
import com.cyvolia.jieli.apiurl15.ZhenXiangProductBean;
import com.cyvolia.jieli.apiurl16.HaoHanBody;
import com.cyvolia.jieli.apiurl16.HaoHanHttpPost;
import com.cyvolia.jieli.apiurl16.HaoHanProductBean;
import com.cyvolia.jieli.apiurl17.WeiHaoYongBody;
import com.cyvolia.jieli.apiurl17.WeiHaoYongDispatchBean;
import com.cyvolia.jieli.apiurl17.WeiHaoYongHttpPost;
import com.cyvolia.jieli.apiurl17.WeiHaoYongProductBean;
import com.cyvolia.jieli.apiurl18.PuDaiHttpPost;
import com.cyvolia.jieli.apiurl19.YouQianLaiBody;
import com.cyvolia.jieli.apiurl19.YouQianLaiHttpPost;
import com.cyvolia.jieli.apiurl19.YouQianLaiProductBean;
import com.cyvolia.jieli.apiurl2.Api2BaseBean;
import com.cyvolia.jieli.apiurl2.Api2HttpPost;
import com.cyvolia.jieli.apiurl2.Api2ProductBean;
import com.cyvolia.jieli.apiurl20.PengYue2HttpPost;
import com.cyvolia.jieli.apiurl20.PengYue2ProductBean;
import com.cyvolia.jieli.apiurl21.XinHuaDaiHttpPost;
import com.cyvolia.jieli.apiurl21.XinHuaDaiProductBean;
import com.cyvolia.jieli.apiurl22.XinXiaoRong2ApplyBean;
import com.cyvolia.jieli.apiurl22.XinXiaoRong2HttpPost;
import com.cyvolia.jieli.apiurl22.XinXiaoRong2ProductBean;
import com.cyvolia.jieli.apiurl23.RenYiHuaHttpPost;
import com.cyvolia.jieli.apiurl23.RenYiHuaLoginBean;
import com.cyvolia.jieli.apiurl23.RenYiHuaProductBean;
import com.cyvolia.jieli.apiurl3.Api3Body;
import com.cyvolia.jieli.apiurl3.Api3HttpPost;
import com.cyvolia.jieli.apiurl3.Api3HttpUrl;
import com.cyvolia.jieli.apiurl3.Api3MeBean;
import com.cyvolia.jieli.apiurl3.Api3ProductBean;
import com.cyvolia.jieli.apiurl4.Api4HttpPost;
import com.cyvolia.jieli.apiurl4.ApiQHTBody;
import com.cyvolia.jieli.apiurl4.QHTProductBean;
import com.cyvolia.jieli.apiurl5.Api5HttpPost;
import com.cyvolia.jieli.apiurl5.ApiWYBody;
import com.cyvolia.jieli.apiurl5.WYProductBean;
import com.cyvolia.jieli.apiurl7.Api7HttpPost;
import com.cyvolia.jieli.apiurl7.SRProductBean;
import com.cyvolia.jieli.apiurl8.JiXiangHttpPost;
import com.cyvolia.jieli.apiurl8.JiXiangProductBean;
import com.cyvolia.jieli.bean.ApiProductBean;
import com.cyvolia.jieli.bean.BaseBean;
import com.cyvolia.jieli.bean.LoginBean;
import com.cyvolia.jieli.ui.WebViewActivity;
import com.cyvolia.jieli.ui.base.BaseActivity;
import com.cyvolia.jieli.ui.product.ProductSuccessActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One screen handles every partner key. A key's data lives in its own field and is left at its
 * default for every other key, so any code added for a key must read only that key's fields.
 */
public class ApiProductActivity extends BaseActivity {

    /**
     * tv_xieyi holds the clickable agreement line for most keys, tv_renshu holds the applicant
     * count, and tv_xieyi1 is a second agreement line that only key "21" makes visible and fills.
     */
    private TextView tv_name, tv_xieyi, tv_renshu, tv_submit, tv_xieyi1;
    /**
     * ll_product is the single-product block and lv_product the list. initView starts with the
     * block shown and the list hidden, and keys "5" and "9" swap them.
     */
    private LinearLayout ll_product;
    private MyListView lv_product;
    /**
     * Parsed from the extra for keys "1" and "20". The empty default object means key "20" code
     * and getpudaixieyi can read it without a null field, though its nested match info exists only
     * after parsing.
     */
    private ApiProductBean.DataDTO productInfoDTO = new ApiProductBean.DataDTO();
    /**
     * Key "1" only: the applicant's details from the extras. submit passes all five values to
     * Api1HttpPost.setinfo in this order.
     */
    private String hyjname, hyjidcard, hyjcitycode, hyjzhimacode, hyjothercode;
    /**
     * Key "2" only. Its id goes to both productRecord and setproduct in submit, and its
     * third-party agreement field feeds the link label.
     */
    private Api2ProductBean.DataDTO.ProductDTO api2Product = new Api2ProductBean.DataDTO.ProductDTO();
    /**
     * Key "3" only. It is parsed from the extra and posted unchanged by ApiHttpPost.pushproduct.
     */
    private ApiBody apiBody = new ApiBody();
    /**
     * Key "5" only. api3name replaces {$reg_user_name} in the agreement template, and api3infoid
     * is sent as the info id of the application.
     */
    private String api3name, api3infoid;
    /**
     * Key "5" product list, shared by initView, ProductAdapter and submit. Locals named list in
     * the key "2" label branch and in several submit branches hide this field inside those blocks.
     */
    private List<Api3ProductBean> list;
    /**
     * Filled by the Api3HttpPost.me callback in getapi3xieyi. It stays null until that call
     * succeeds, and submit and the row click both check for that.
     */
    private String api3uuid;
    /**
     * The raw agreement template returned by the agreement request, or null before it arrives or
     * when the response has no body. submit replaces placeholders in it in place.
     */
    private String api3xieyi;
    /**
     * Keys "6" and "7": only element 0 is read, for the name, the first protocol link and the plan
     * id sent on submit.
     */
    private List<QHTProductBean.DataDTO> qhtlist;
    private List<WYProductBean.DataDTO> wyProduct;
    /**
     * Key "9": every element becomes a list row, and every id is sent on submit.
     */
    private List<SRProductBean.ProductsDTO> srProduct;
    /**
     * Key "10": element 0 gives the name, and the whole list is posted by JiXiangHttpPost.apply.
     */
    private List<JiXiangProductBean.DataDTO> jiXiangProduct;
    /**
     * Key "11" only. Of its fields, only the channel code is read, and it picks one of two
     * hard-coded label sets.
     */
    private LoginBean loginBean;
    private LeHuaProductBean.DataDTO lehuaproduct;
    /**
     * Key "13": the product bean drives the labels, while wei51Body comes from the separate "body"
     * extra and is posted as it is.
     */
    private Wei51ProductBean.DataDTO wei51ProductBean;
    private Wei51Body wei51Body;
    /**
     * Shared by keys "15" and "18", read from the "name" and "idcard" extras. Key "15" hands them
     * to XieYiActivity, and key "18" puts them into protocol URLs and the request body.
     */
    private String cytname, cytidcard;
    private List<ChengYiTProductBean.DataDTO> chengyitProduct;
    private YouYiProductBean.DataDTO youYiProduct;
    /**
     * Key "17": the match result holds the order id, the order items and a protocol URL template
     * that contains "{}".
     */
    private ZhenXiangProductBean.DataDTO.MatchResultDTO zhenXiangProduct;
    private HaoHanProductBean haoHanProduct;
    private WeiHaoYongProductBean.DataDTO whyProduct;
    /**
     * Key "21": the whole response bean is kept because labels, the optional product list,
     * protocol ids and the serial number all come from its data object.
     */
    private YouQianLaiProductBean youqianlaiProduct;
    private PengYue2ProductBean pengYue2ProductBean;
    private XinHuaDaiProductBean.DataDTO xinhuadaiproduct;
    /**
     * Keys "24" and "25": only element 0 is used, for the name, the protocols and the id or tag
     * sent on submit.
     */
    private List<XinXiaoRong2ProductBean.DataDTO> xinxiaorong2Product;
    private List<RenYiHuaProductBean.ProductListDTO> renyihualist;

    @Override
    public void initView() {
        super.initView();
        tv_name = findViewById(R.id.tv_activity_apiproduct_name);
        tv_xieyi = findViewById(R.id.tv_activity_apiproduct_xieyi);
        tv_renshu = findViewById(R.id.tv_activity_apiproduct_shenqin);
        tv_submit = findViewById(R.id.tv_activity_apiproduct_submit);
        ll_product = findViewById(R.id.ll_apiproduct);
        lv_product = findViewById(R.id.lv_apiproduct);
        tv_xieyi1 = findViewById(R.id.tv_activity_apiproduct_xieyi1);
        // Start in single-product mode. The list branches below reverse these two visibilities,
        // and key "21" later makes the list visible without hiding the block, so both can show.
        ll_product.setVisibility(View.VISIBLE);
        lv_product.setVisibility(View.GONE);
        // The applicant count is a fresh random number on every creation, not a value from any
        // partner. Key "11" later replaces this text with a term description.
        tv_renshu.setText("已申请" + generateRandomFiveDigitNumber() + "人");


        // The intent must carry extras with a "product" string. getExtras() is dereferenced
        // directly here and in every parse branch below, and the raw JSON is logged before
        // anything else runs.
        Log.e("product", getIntent().getExtras().getString("product"));
        // The first chain only parses. Each key that reaches the second chain or submit() must
        // have its field filled here, or those chains will dereference a field that is still at
        // its default.
        if (SettingUtil.getString("KEY_API").equals("1")) {
            // Key "1" also stores the five applicant fields. They are sent later by submit and
            // used by the agreement link, which hands the name and id number to XieYiActivity.
            productInfoDTO = new Gson().fromJson(getIntent().getExtras().getString("product"), ApiProductBean.DataDTO.class);
            hyjname = getIntent().getExtras().getString("name");
            hyjidcard = getIntent().getExtras().getString("idcard");
            hyjcitycode = getIntent().getExtras().getString("citycode");
            hyjzhimacode = getIntent().getExtras().getString("zhimacode");
            hyjothercode = getIntent().getExtras().getString("othercode");
        } else if (SettingUtil.getString("KEY_API").equals("2")) {
            // Key "2": the product object is parsed directly. The label chain later re-parses its
            // third-party agreement field into typed beans.
            api2Product = new Gson().fromJson(getIntent().getExtras().getString("product"), Api2ProductBean.DataDTO.ProductDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("3")) {
            // Key "3": the extra is already the request body. Its name comes from a separate
            // "productname" extra because the label chain has no key "3" code.
            apiBody = new Gson().fromJson(getIntent().getExtras().getString("product"), ApiBody.class);
            tv_name.setText(getIntent().getExtras().getString("productname"));
        } else if (SettingUtil.getString("KEY_API").equals("5")) {
            // Key "5": the extra is a JSON array, so a TypeToken is needed to keep the element
            // type, which Gson would otherwise lose to erasure.
            list = new Gson().fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<Api3ProductBean>>() {
            }.getType());
            // Picks which agreement template getapi3xieyi fetches. A single product with a
            // non-empty agreement list, or any list of more than one product, uses "InfoEmpower".
            // A single product without agreements uses its platform's privacy value.
            if (list.size() == 1) {
                if (list.get(0).getResult() != null && list.get(0).getResult().getPlatform() != null && list.get(0).getResult().getPlatform().getAgreements() != null && list.get(0).getResult().getPlatform().getAgreements().size() != 0) {
                    getapi3xieyi("InfoEmpower");
                } else {
                    // A null or empty privacy value is not a problem here, because getapi3xieyi
                    // replaces it with "InfoEmpower".
                    getapi3xieyi(list.get(0).getPlatform().getPrivacy());
                }
            } else {
                getapi3xieyi("InfoEmpower");
            }
            api3name = getIntent().getExtras().getString("name");
            api3infoid = getIntent().getExtras().getString("infoid");

            // List mode for key "5": each row is drawn and linked by ProductAdapter, and the
            // single-product views above are hidden.
            ProductAdapter productAdapter = new ProductAdapter(list);
            lv_product.setAdapter(productAdapter);
            ll_product.setVisibility(View.GONE);
            lv_product.setVisibility(View.VISIBLE);
        } else if (SettingUtil.getString("KEY_API").equals("6")) {
            // Keys "6", "7" and "10" parse arrays the same way. The label chain and submit then
            // read element 0, so these arrays are expected to be non-empty.
            qhtlist = new Gson().fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<QHTProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("7")) {
            wyProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<WYProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("9")) {
            srProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<SRProductBean.ProductsDTO>>() {
            }.getType());

            // Key "9" also uses list mode. Rows open protocol links through SRProductAdapter, not
            // through tv_xieyi.
            SRProductAdapter srProductAdapter = new SRProductAdapter(srProduct);
            lv_product.setAdapter(srProductAdapter);
            ll_product.setVisibility(View.GONE);
            lv_product.setVisibility(View.VISIBLE);
        } else if (SettingUtil.getString("KEY_API").equals("10")) {
            jiXiangProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<JiXiangProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("11")) {
            // Key "11": the extra is parsed as a LoginBean, although nothing from it is sent on
            // submit.
            loginBean = new Gson().fromJson(getIntent().getExtras().getString("product"), LoginBean.class);
        } else if (SettingUtil.getString("KEY_API").equals("12")) {
            lehuaproduct = new Gson().fromJson(getIntent().getExtras().getString("product"), LeHuaProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("13")) {
            // Key "13" needs two extras: "product" for display and "body" for the request that
            // submit sends unchanged.
            wei51ProductBean = new Gson().fromJson(getIntent().getExtras().getString("product"), Wei51ProductBean.DataDTO.class);
            wei51Body = new Gson().fromJson(getIntent().getExtras().getString("body"), Wei51Body.class);
        }else if (SettingUtil.getString("KEY_API").equals("15")) {
            cytname = getIntent().getExtras().getString("name");
            cytidcard = getIntent().getExtras().getString("idcard");
            // Key "15": the whole array is kept because submit sends an org/plan pair for every
            // element, while the labels use element 0.
            chengyitProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<ChengYiTProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("16")) {
            youYiProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), YouYiProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("17")) {
            // Key "17" parses only the match result object. Its order item list must hold at least
            // one item, since the labels read item 0.
            zhenXiangProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), ZhenXiangProductBean.DataDTO.MatchResultDTO.class);

        } else if (SettingUtil.getString("KEY_API").equals("18")) {
            cytname = getIntent().getExtras().getString("name");
            cytidcard = getIntent().getExtras().getString("idcard");
            // Key "18" also reads name and id number, because its protocol URLs carry empty name
            // and idno parameters that are filled with these values.
            haoHanProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), HaoHanProductBean.class);
        } else if (SettingUtil.getString("KEY_API").equals("19")) {
            whyProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), WeiHaoYongProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("20")) {
            // Key "20" reuses productInfoDTO from key "1". Its match info supplies the product
            // name, the agreement list, the step id for confirm and, with the form id, the
            // arguments of getpudaixieyi.
            productInfoDTO = new Gson().fromJson(getIntent().getExtras().getString("product"), ApiProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("21")) {
            // Key "21" keeps the whole response, since its nested data object is read everywhere
            // below.
            youqianlaiProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), YouQianLaiProductBean.class);

        } else if (SettingUtil.getString("KEY_API").equals("22")) {
            pengYue2ProductBean = new Gson().fromJson(getIntent().getExtras().getString("product"), PengYue2ProductBean.class);
        } else if (SettingUtil.getString("KEY_API").equals("23")) {
            xinhuadaiproduct = new Gson().fromJson(getIntent().getExtras().getString("product"), XinHuaDaiProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("24")) {
            xinxiaorong2Product = new Gson().fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<XinXiaoRong2ProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("25")) {
            // Key "25": element 0's tag is what submit sends, and its protocol list drives the
            // links.
            renyihualist = new Gson().fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<RenYiHuaProductBean.ProductListDTO>>() {
            }.getType());
        }
        // The listener is attached before the labels are built. Taps call submit, which reads only
        // the fields parsed above, so it never depends on the label chain having finished.
        tv_submit.setOnClickListener(v -> submit());

        // The second chain builds labels. Most branches use one pattern: set the plain text, read
        // it back as a String, wrap it in a SpannableString, attach ClickableSpans over the names
        // after the four-character prefix "点击查看", and set the spanned text back.
        if (SettingUtil.getString("KEY_API").equals("1")) {
            tv_name.setText("好用借");
            // The text is 点击查看 (4 characters), 《 (1), a 7-character title and 》 (1), so it is 13
            // long. The span from 4 to 13 below covers exactly the bracketed title.
            tv_xieyi.setText("点击查看《个人信息授权书》");
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so
            // every span branch sets it on the view that shows the spans.
            tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

            String view1 = tv_xieyi.getText().toString();
            SpannableString spannableString = new SpannableString(view1);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // getxieyi's first parameter is the title and its second the URL, so
                    // XieYiActivity receives hyjname under "title" and hyjidcard under "url".
                    getxieyi(hyjname, hyjidcard);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Every link in the screen uses this green colour with no underline.
                    // updateDrawState is overridden in each span so the look matches across keys.
                    ds.setColor(Color.parseColor("#67C097"));
                    ds.setUnderlineText(false);
                }
            }, 4, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_xieyi.setText(spannableString);
        } else if (SettingUtil.getString("KEY_API").equals("2")) {
            tv_name.setText(api2Product.getProductName());
            // The field is checked for null and for an empty string form. It is then serialised
            // back to JSON and parsed as a list of XieYiBean1, which turns whatever Gson produced
            // for it into typed beans.
            if (api2Product.getThirdPartyAgreement() != null && !api2Product.getThirdPartyAgreement().toString().isEmpty()) {
                List<Api2ProductBean.DataDTO.ProductDTO.XieYiBean1> list = new Gson().fromJson(new Gson().toJson(api2Product.getThirdPartyAgreement()), new TypeToken<List<Api2ProductBean.DataDTO.ProductDTO.XieYiBean1>>() {
                }.getType());

                // Only the first agreement is shown and linked. The name and URL are copied into
                // locals so that the click handler can capture them.
                String finalXieyiname = list.get(0).getName();
                String finalXieyiurl = list.get(0).getUrl();
                tv_xieyi.setText("点击查看" + finalXieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", finalXieyiurl);
                        bundle.putString("title", finalXieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }
        } else if (SettingUtil.getString("KEY_API").equals("3")) {

        } else if (SettingUtil.getString("KEY_API").equals("6")) {
            // Element 0's name is shown and its first protocol is linked. The click handler reads
            // the URL from qhtlist again at tap time instead of copying it.
            tv_name.setText(qhtlist.get(0).getProductName());
            if (qhtlist.get(0).getUserProtocolVos() != null && qhtlist.get(0).getUserProtocolVos().size() != 0) {
                tv_xieyi.setText("点击查看" + qhtlist.get(0).getUserProtocolVos().get(0).getProtocolName());
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", qhtlist.get(0).getUserProtocolVos().get(0).getProtocolUrl());
                        bundle.putString("title", qhtlist.get(0).getUserProtocolVos().get(0).getProtocolName());
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }
        } else if (SettingUtil.getString("KEY_API").equals("7")) {
            // Same layout as key "6", but the protocol's URL is read from getProtocolValue rather
            // than getProtocolUrl.
            tv_name.setText(wyProduct.get(0).getProductName());
            if (wyProduct.get(0).getUserProtocolVos() != null && wyProduct.get(0).getUserProtocolVos().size() != 0) {
                tv_xieyi.setText("点击查看" + wyProduct.get(0).getUserProtocolVos().get(0).getProtocolName());
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", wyProduct.get(0).getUserProtocolVos().get(0).getProtocolValue());
                        bundle.putString("title", wyProduct.get(0).getUserProtocolVos().get(0).getProtocolName());
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }
        } else if (SettingUtil.getString("KEY_API").equals("10")) {
            // Key "10" shows only the insurance product name. tv_xieyi keeps its layout text and
            // gets no link.
            tv_name.setText(jiXiangProduct.get(0).getInsuranceProductsName());

        } else if (SettingUtil.getString("KEY_API").equals("11")) {
            // Channel code "md01" picks one fixed name, limit and term. Any other code, including
            // one that differs only in case, gets the other set. equals throws if the channel code
            // is null.
            if (loginBean.getChannel_code().equals("md01")) {
                tv_name.setText("豪时投资");
                tv_xieyi.setText("最高可借5万");
                tv_renshu.setText("期限：3-24个月");
            } else {
                tv_name.setText("慧借钱包");
                tv_xieyi.setText("江西赣江新区多来点网络小额贷款有限公司");
                tv_renshu.setText("期限3-24个月 年化6%-24%");
            }

        } else if (SettingUtil.getString("KEY_API").equals("12")) {
            tv_name.setText(lehuaproduct.getProductName());
            // For keys "12" and "23" agreement_list is a single object with a title and a link,
            // not a list, so a non-null check is the only guard.
            if (lehuaproduct.getAgreement_list() != null) {
                String finalXieyiname = lehuaproduct.getAgreement_list().getTitle();
                String finalXieyiurl = lehuaproduct.getAgreement_list().getLink();
                tv_xieyi.setText("点击查看" + finalXieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", finalXieyiurl);
                        bundle.putString("title", finalXieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }

        } else if (SettingUtil.getString("KEY_API").equals("13")) {
            // When the product name is null the company name is shown. The same fallback is used
            // for keys "15", "16" and "18".
            tv_name.setText(wei51ProductBean.getProductName() != null ? wei51ProductBean.getProductName() : wei51ProductBean.getCompanyName());
            if (wei51ProductBean.getProtocolList() != null && wei51ProductBean.getProtocolList().size() != 0) {
                String finalXieyiname = wei51ProductBean.getProtocolList().get(0).getProtocolName();
                String finalXieyiurl = wei51ProductBean.getProtocolList().get(0).getProtocolUrl();
                tv_xieyi.setText("点击查看" + finalXieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", finalXieyiurl);
                        bundle.putString("title", finalXieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }
        } else if (SettingUtil.getString("KEY_API").equals("15")) {
            // Key "15" shows a fixed agreement title. The link opens XieYiActivity with the
            // applicant's name under "url", the id number under "title" and the first product's
            // uid under "uid", instead of a web page.
            tv_name.setText(chengyitProduct.get(0).getProductName() != null ? chengyitProduct.get(0).getProductName() : chengyitProduct.get(0).getCompanyName());
            tv_xieyi.setText("点击查看" + "《个人信息授权书》");
            tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

            String view1 = tv_xieyi.getText().toString();
            SpannableString spannableString = new SpannableString(view1);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", cytname);
                    bundle.putString("title", cytidcard);
                    bundle.putString("uid", chengyitProduct.get(0).getUid());
                    startActivity(XieYiActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#67C097"));
                    ds.setUnderlineText(false);
                }
            }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_xieyi.setText(spannableString);

        } else if (SettingUtil.getString("KEY_API").equals("16")) {
            // Key "16" sets only the name, with no agreement link.
            tv_name.setText(youYiProduct.getProductName() != null ? youYiProduct.getProductName() : youYiProduct.getCompanyName());
        } else if (SettingUtil.getString("KEY_API").equals("17")) {
            // Key "17" takes its display name from the first order item's company, because the
            // match result has no product name of its own.
            tv_name.setText(zhenXiangProduct.getOrderItemList().get(0).getCompanyName());
            tv_xieyi.setText("点击查看" + "《个人信息授权书》");
            tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

            String view1 = tv_xieyi.getText().toString();
            SpannableString spannableString = new SpannableString(view1);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    // The link is built at tap time: a fixed base address plus the order protocol
                    // URL with every "{}" replaced by the first order item id. For example, a
                    // template "p/{}" and an item id "42" give the base followed by "p/42".
                    bundle.putString("url", "http://apitest.partner-orders.example/" + zhenXiangProduct.getOrderProtocolUrl().replace("{}", zhenXiangProduct.getOrderItemList().get(0).getOrderItemId()));
                    bundle.putString("title", "个人信息授权书");
                    startActivity(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#67C097"));
                    ds.setUnderlineText(false);
                }
            }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_xieyi.setText(spannableString);

        } else if (SettingUtil.getString("KEY_API").equals("18")) {
            // The name, fallback and protocol all come from the first entry in the list. Only that
            // entry's first protocol is linked here, though submit authorises every protocol of
            // every entry.
            tv_name.setText(haoHanProduct.getList().get(0).getProduct_name() != null ? haoHanProduct.getList().get(0).getProduct_name() : haoHanProduct.getList().get(0).getCompany_name());
            if (haoHanProduct.getList().get(0).getProtocols().size() != 0) {
                String xieyiname = haoHanProduct.getList().get(0).getProtocols().get(0).getLabel();
                // The empty parameters in the protocol URL are filled with the stored values. For
                // example, "...?name=&idno=&k=1" becomes "...?name=N&idno=I&k=1" for name N and id
                // number I, and a URL without the exact text "name=&idno=" is left unchanged.
                String finalUrl = haoHanProduct.getList().get(0).getProtocols().get(0).getValue().replace("name=&idno=", "name=" + cytname + "&idno=" + cytidcard);
                tv_xieyi.setText("点击查看" + xieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", finalUrl);
                        bundle.putString("title", xieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, view1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }


        } else if (SettingUtil.getString("KEY_API").equals("19")) {
            // Key "19" has the same shape as key "7": the first protocol's name is the label, and
            // its value is opened as the URL.
            tv_name.setText(whyProduct.getProductName());
            if (whyProduct.getUserProtocolVos() != null && whyProduct.getUserProtocolVos().size() != 0) {
                tv_xieyi.setText("点击查看" + whyProduct.getUserProtocolVos().get(0).getProtocolName());
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", whyProduct.getUserProtocolVos().get(0).getProtocolValue());
                        bundle.putString("title", whyProduct.getUserProtocolVos().get(0).getProtocolName());
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }

        } else if (SettingUtil.getString("KEY_API").equals("20")) {
            // Key "20" puts every agreement into one line, one 《name》 after another. Each gets its
            // own span, and a tap loads that agreement's content through getpudaixieyi.
            tv_name.setText(productInfoDTO.getMatch_info().getProduct_info().getName());
            if (productInfoDTO.getMatch_info().getAgreement_list() != null && productInfoDTO.getMatch_info().getAgreement_list().size() != 0) {
                String view = "点击查看";
                for (int i = 0; i < productInfoDTO.getMatch_info().getAgreement_list().size(); i++) {
                    view = view + "《" + productInfoDTO.getMatch_info().getAgreement_list().get(i).getName() + "》";
                }
                tv_xieyi.setText(view);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                // each link covers one 《name》 after the 4-character prefix
                int start = 0;
                int end = 0;
                // Each span is the name's length plus its two brackets. For names "AB" and "CDE"
                // the text is 点击查看《AB》《CDE》: the first span is 4 to 8 (2+4+2), start moves to 8,
                // and the second is 8 to 13.
                for (int i = 0; i < productInfoDTO.getMatch_info().getAgreement_list().size(); i++) {
                    // The loop index is copied into an effectively final local so that each
                    // anonymous span captures its own position and not the final loop value.
                    int finalI = i;
                    if (i == 0) {
                        start = 4;
                        end = productInfoDTO.getMatch_info().getAgreement_list().get(i).getName().length() + start + 2;
                    } else {
                        end = productInfoDTO.getMatch_info().getAgreement_list().get(i).getName().length() + start + 2;
                    }

                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // A tap sends the agreement's code and name to getpudaixieyi, which
                            // fetches the content in the background before opening it, so nothing
                            // opens if that request fails.
                            getpudaixieyi(productInfoDTO.getMatch_info().getAgreement_list().get(finalI).getCode(), productInfoDTO.getMatch_info().getAgreement_list().get(finalI).getName());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The next span starts where this one ended, which keeps span offsets aligned
                    // with the concatenation loop above. Both loops must walk the same list in the
                    // same order.
                    start = end;
                }
                tv_xieyi.setText(spannableString);
            }


        } else if (SettingUtil.getString("KEY_API").equals("21")) {
            // Key "21" moves its agreement links to tv_xieyi1 and uses tv_xieyi for a
            // product-and-company caption.
            tv_xieyi1.setVisibility(View.VISIBLE);
            // A thirdpartyType of "7" means the caption and name come from the nested partner VO,
            // whose partner protocols are linked too. Any other value, or null, shows the fixed
            // wallet name and the product's own company.
            if (youqianlaiProduct.getData().getThirdpartyType() != null && youqianlaiProduct.getData().getThirdpartyType().equals("7")) {
                tv_xieyi.setText(youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProductName() + "(" + youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerCompanyName() + ")");
                tv_name.setText(youqianlaiProduct.getData().getProductName());
            } else {
                tv_name.setText("有钱钱包");
                tv_xieyi.setText(youqianlaiProduct.getData().getProductName() + "(" + youqianlaiProduct.getData().getProductCompany() + ")");
            }
            // When there are related products they are listed below with a toggle per row. The
            // selection is stored in each item's type field and read by submit.
            if (youqianlaiProduct.getData().getMayAuthProductList() != null && youqianlaiProduct.getData().getMayAuthProductList().size() != 0) {
                lv_product.setVisibility(View.VISIBLE);
                YouQianLaiProductAdapter youQianLaiProductAdapter = new YouQianLaiProductAdapter(youqianlaiProduct.getData().getMayAuthProductList());
                lv_product.setAdapter(youQianLaiProductAdapter);
            }
            // The protocol line is built only when the product's own protocol list is non-empty. A
            // type "7" product whose own list is empty therefore shows no partner links either,
            // because the partner names are appended inside this block.
            if (youqianlaiProduct.getData().getProtocols() != null && youqianlaiProduct.getData().getProtocols().size() != 0) {
                String view = "点击查看";
                for (int i = 0; i < youqianlaiProduct.getData().getProtocols().size(); i++) {
                    view = view + "《" + youqianlaiProduct.getData().getProtocols().get(i).getName() + "》";
                }
                // Partner protocol names are appended after the product's own names. The span
                // loops below follow the same order: own protocols first, then partner ones,
                // continuing from the last end offset.
                if (youqianlaiProduct.getData().getThirdpartyType() != null && youqianlaiProduct.getData().getThirdpartyType().equals("7")) {
                    if (youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList() != null && youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().size() != 0) {
                        for (int i = 0; i < youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().size(); i++) {
                            view = view + "《" + youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().get(i).getName() + "》";
                        }
                    }
                }
                tv_xieyi1.setText(view);
                tv_xieyi1.setMovementMethod(LinkMovementMethod.getInstance());
                String view1 = tv_xieyi1.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                int start = 0;
                int end = 0;
                for (int i = 0; i < youqianlaiProduct.getData().getProtocols().size(); i++) {
                    int finalI = i;
                    if (i == 0) {
                        start = 4;
                        end = youqianlaiProduct.getData().getProtocols().get(i).getName().length() + start + 2;
                    } else {
                        end = youqianlaiProduct.getData().getProtocols().get(i).getName().length() + start + 2;
                    }
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Own protocols are loaded by id through getyouqianlaixieyi, which
                            // opens the returned content. Partner protocols below open their URL
                            // directly in the web view.
                            getyouqianlaixieyi(youqianlaiProduct.getData().getProtocols().get(finalI).getId(), youqianlaiProduct.getData().getProtocols().get(finalI).getName());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end;
                }
                // Partner spans continue from start as left by the first loop. With own names "AB"
                // and "C" (spans 4–8 and 8–11) and a partner name "XY", the partner span is 11 to
                // 15.
                if (youqianlaiProduct.getData().getThirdpartyType() != null && youqianlaiProduct.getData().getThirdpartyType().equals("7")) {
                    if (youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList() != null && youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().size() != 0) {
                        for (int i = 0; i < youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().size(); i++) {
                            int finalI = i;
                            end = youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().get(i).getName().length() + start + 2;
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().get(finalI).getUrl());
                                    bundle.putString("title", youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().get(finalI).getName());
                                    startActivity(WebViewActivity.class, bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#67C097"));
                                    ds.setUnderlineText(false);
                                }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = end;
                        }
                    }
                }
                // The spanned text is set on tv_xieyi1, the view given LinkMovementMethod above,
                // not on tv_xieyi.
                tv_xieyi1.setText(spannableString);
            }

        } else if (SettingUtil.getString("KEY_API").equals("22")) {
            // Unlike the other multi-link branches, the prefix is set even when the agreement list
            // is null, because the null check sits inside the loop condition. The text is then
            // just "点击查看" with no spans.
            tv_name.setText(pengYue2ProductBean.getProductName());
            String view = "点击查看";
            for (int i = 0; pengYue2ProductBean.getAgreementList() != null && i < pengYue2ProductBean.getAgreementList().size(); i++) {
                view = view + "《" + pengYue2ProductBean.getAgreementList().get(i).getProtocolName() + "》";
            }
            tv_xieyi.setText(view);
            tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
            int start, end;
            String view1 = tv_xieyi.getText().toString();
            SpannableString spannableString = new SpannableString(view1);
            Log.e("tag", view1);
            // Span offsets follow the same rule as key "20": four for the prefix, then each name's
            // length plus two for its brackets.
            if (pengYue2ProductBean.getAgreementList() != null) {
                start = 0;
                end = 0;
                for (int i = 0; i < pengYue2ProductBean.getAgreementList().size(); i++) {
                    if (i == 0) {
                        start = 4;
                        end = pengYue2ProductBean.getAgreementList().get(i).getProtocolName().length() + start + 2;
                    } else {
                        end = pengYue2ProductBean.getAgreementList().get(i).getProtocolName().length() + start + 2;
                    }
                    int finalI = i;
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", pengYue2ProductBean.getAgreementList().get(finalI).getProtocolUrl());
                            bundle.putString("title", pengYue2ProductBean.getAgreementList().get(finalI).getProtocolName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end;
                }
                tv_xieyi.setText(spannableString);

            }
        } else if (SettingUtil.getString("KEY_API").equals("23")) {
            // Key "23" mirrors key "12": one agreement object, and its title and link are captured
            // for the single span.
            tv_name.setText(xinhuadaiproduct.getProductName());
            if (xinhuadaiproduct.getAgreement_list() != null) {
                String finalXieyiname = xinhuadaiproduct.getAgreement_list().getTitle();
                String finalXieyiurl = xinhuadaiproduct.getAgreement_list().getLink();
                tv_xieyi.setText("点击查看" + finalXieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", finalXieyiurl);
                        bundle.putString("title", finalXieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }

        } else if (SettingUtil.getString("KEY_API").equals("24")) {
            // Key "24" uses element 0's name and its first protocol only, with the title and URL
            // captured in locals.
            tv_name.setText(xinxiaorong2Product.get(0).getName());
            if (xinxiaorong2Product.get(0).getProtocolList() != null && xinxiaorong2Product.get(0).getProtocolList().size() != 0) {
                String finalXieyiname = xinxiaorong2Product.get(0).getProtocolList().get(0).getName();
                String finalXieyiurl = xinxiaorong2Product.get(0).getProtocolList().get(0).getUrl();
                tv_xieyi.setText("点击查看" + finalXieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", finalXieyiurl);
                        bundle.putString("title", finalXieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                }, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_xieyi.setText(spannableString);
            }

        } else if (SettingUtil.getString("KEY_API").equals("25")) {
            // Key "25" links every protocol of element 0. The offsets chain the same way as for
            // keys "20" and "22", and a tap opens the protocol URL directly.
            tv_name.setText(renyihualist.get(0).getProductName());

            if (renyihualist.get(0).getProtocolList() != null && renyihualist.get(0).getProtocolList().size() != 0) {
                String view = "点击查看";
                for (int i = 0; i < renyihualist.get(0).getProtocolList().size(); i++) {
                    view = view + "《" + renyihualist.get(0).getProtocolList().get(i).getProtocolName() + "》";
                }
                tv_xieyi.setText(view);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
                String view1 = tv_xieyi.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                int start = 0;
                int end = 0;
                for (int i = 0; i < renyihualist.get(0).getProtocolList().size(); i++) {
                    if (i == 0) {
                        start = 4;
                        end = renyihualist.get(0).getProtocolList().get(i).getProtocolName().length() + start + 2;
                    } else {
                        end = renyihualist.get(0).getProtocolList().get(i).getProtocolName().length() + start + 2;
                    }
                    int finalI = i;
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", renyihualist.get(0).getProtocolList().get(finalI).getProtocolUrl());
                            bundle.putString("title", renyihualist.get(0).getProtocolList().get(finalI).getProtocolName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end;
                }
                tv_xieyi.setText(spannableString);
            }
        }
    }

    /**
     * Only the key "1" span calls this. The arguments are forwarded as they are under "title" and
     * "url" to XieYiActivity.
     */
    private void getxieyi(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        startActivity(XieYiActivity.class, bundle);
    }

    /**
     * Asks for the agreement content with its code plus the form id and product id from
     * productInfoDTO, so it only makes sense for key "20". A status of 1 opens XieYiActivity with
     * the returned content under "url". Other statuses and errors leave the screen as it is.
     */
    private void getpudaixieyi(String code, String name) {
        PuDaiHttpPost.protocol(code, productInfoDTO.getForm_id(), productInfoDTO.getMatch_info().getProduct_id(), new PuDaiHttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> data) {
                if (data.getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", name);
                    bundle.putString("url", data.getData().getContent());
                    startActivity(XieYiActivity.class, bundle);
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }

    /**
     * Key "21": fetches an agreement by id and opens its content in XieYiActivity when the code is
     * 200. Any other result is ignored without a message.
     */
    private void getyouqianlaixieyi(String code, String name) {
        YouQianLaiHttpPost.protocol(code, new YouQianLaiHttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> data) {
                if (data.getCode() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", name);
                    bundle.putString("url", data.getData().getContent());
                    startActivity(XieYiActivity.class, bundle);
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }

    /**
     * Starts two independent requests for key "5", the agreement template and the user's uuid.
     * Each callback fills its own field, and they may finish in either order. submit and the row
     * click check both fields for null before using them.
     */
    private void getapi3xieyi(String type) {
        if (type == null || type.isEmpty()) {
            type = "InfoEmpower";
        }
        // A fresh Retrofit is built for this call with the scalars converter, so the body arrives
        // as a raw String template instead of parsed JSON. The stored KEY_TOKEN is sent along with
        // the type.
        new Retrofit.Builder()
                .baseUrl(Api3HttpUrl.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(Api3HttpUrl.class)
                .agreement(SettingUtil.getString("KEY_TOKEN"), type)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Retrofit returns a null body for unsuccessful HTTP responses, so an
                        // error status leaves api3xieyi null and submit asks the user to retry.
                        api3xieyi = response.body();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
        // Runs in parallel with the template request and only records the uuid, which later
        // replaces {$reg_user_id}.
        Api3HttpPost.me(new Api3HttpPost.Get<Api3MeBean>() {
            @Override
            public void success(Api3MeBean data) {
                api3uuid = data.getUuid();
            }

            @Override
            public void error(Throwable e) {

            }
        });

    }

    /**
     * Sends the application for the active key. Each branch shows the loading state first and
     * hides it in its callbacks, checks that partner's own success code, and on success usually
     * calls MainDian("pushBiaodan") and opens ProductSuccessActivity with an empty "json" and type
     * 2.
     */
    private void submit() {
        showBaseLoading();
        if (SettingUtil.getString("KEY_API").equals("1")) {
            // Key "1" is two steps. setinfo sends the applicant's details, and only when the reply
            // matches a named product does confirm send the returned step id. A status of 1 on
            // both steps counts as success.
            Api1HttpPost.setinfo(hyjname, hyjidcard, hyjcitycode, hyjzhimacode, hyjothercode, new Api1HttpPost.Get<ApiProductBean>() {
                @Override
                public void success(ApiProductBean data) {
                    hideBaseLoading();
                    if (data.getStatus() == 1) {
                        if (data.getData().getMatch_info().getProduct_info() != null && data.getData().getMatch_info().getProduct_info().getName() != null) {
                            Api1HttpPost.confirm(data.getData().getMatch_info().getStep_id(), new Api1HttpPost.Get<BaseBean<LoginBean>>() {
                                @Override
                                public void success(BaseBean<LoginBean> data) {
                                    hideBaseLoading();
                                    if (data.getStatus() == 1) {
                                        MainDian("pushBiaodan");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("json", "");
                                        bundle.putInt("type", 2);
                                        startActivity(ProductSuccessActivity.class, bundle);
                                    } else {
                                        showToast(data.getInfo());
                                    }
                                }

                                @Override
                                public void error(Throwable e) {
                                    showToast("提交失败，请重试");
                                    hideBaseLoading();
                                }
                            });
                        } else {
                            hideBaseLoading();
                            Bundle bundle = new Bundle();
                            bundle.putString("json", "");
                            bundle.putInt("type", 2);
                            startActivity(ProductSuccessActivity.class, bundle);
                        }
                    } else {
                        hideBaseLoading();
                        showToast(data.getInfo());
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("2")) {
            // productRecord is sent alongside setproduct and its result is ignored. Only
            // setproduct's code 200 decides success, and its message is shown otherwise.
            Api2HttpPost.productRecord(api2Product.getId(), new Api2HttpPost.Get<Api2BaseBean>() {
                @Override
                public void success(Api2BaseBean data) {

                }

                @Override
                public void error(Throwable e) {

                }
            });
            Api2HttpPost.setproduct(api2Product.getId(), new Api2HttpPost.Get<Api2BaseBean>() {
                @Override
                public void success(Api2BaseBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(data.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    showToast("提交失败，请重试");
                    hideBaseLoading();
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("3")) {
            // Key "3" posts the body parsed in initView. Code 200 means success, and otherwise the
            // server message is shown.
            ApiHttpPost.pushproduct(apiBody, new ApiHttpPost.Get<AnXinProductBean>() {
                @Override
                public void success(AnXinProductBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(data.getMsg());
                    }

                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("5")) {
            Api3Body api3Body = new Api3Body();
            String jigouname = "";
            // Builds the company name for {$reg_company}: the result platform's company name if
            // present and non-empty, otherwise the platform product's mech name.
            if (list.size() == 1) {
                if (list.get(0).getResult() != null && list.get(0).getResult().getPlatform() != null && list.get(0).getResult().getPlatform().getCompany_name() != null && !list.get(0).getResult().getPlatform().getCompany_name().isEmpty()) {
                    jigouname = list.get(0).getResult().getPlatform().getCompany_name();
                } else {
                    jigouname = list.get(0).getPlatform_product().getMech_name();
                }
            } else {
                // Several products are joined with "、" between them and none after the last. For
                // companies A, B and C the result is "A、B、C".
                for (int i = 0; i < list.size(); i++) {
                    if (i != list.size() - 1) {
                        if (list.get(i).getResult() != null && list.get(i).getResult().getPlatform() != null && list.get(i).getResult().getPlatform().getCompany_name() != null && !list.get(i).getResult().getPlatform().getCompany_name().isEmpty()) {
                            jigouname = jigouname + list.get(i).getResult().getPlatform().getCompany_name() + "、";
                        } else {
                            jigouname = jigouname + list.get(i).getPlatform_product().getMech_name() + "、";
                        }
                    } else {
                        if (list.get(i).getResult() != null && list.get(i).getResult().getPlatform() != null && list.get(i).getResult().getPlatform().getCompany_name() != null && !list.get(i).getResult().getPlatform().getCompany_name().isEmpty()) {
                            jigouname = jigouname + list.get(i).getResult().getPlatform().getCompany_name();
                        } else {
                            jigouname = jigouname + list.get(i).getPlatform_product().getMech_name();
                        }
                    }
                }
            }
            // The template and api3uuid come from getapi3xieyi; until both have arrived, submit
            // asks to retry. The substitution rewrites api3xieyi itself, so later calls, including
            // the row click in ProductAdapter, see text with these placeholders already filled.
            if (api3xieyi == null || api3uuid == null) {
                hideBaseLoading();
                showToast("提交失败，请重试");
                return;
            }
            // {$date} always comes from the first product's updated_at, even when the list has
            // several products, and {$reg_company} gets the joined names from above.
            api3xieyi = api3xieyi.replace("{$reg_user_phone}", SettingUtil.getString("KEY_PHON"));
            api3xieyi = api3xieyi.replace("{$date}", list.get(0).getUpdated_at());
            api3xieyi = api3xieyi.replace("{$reg_user_id}", api3uuid);
            api3xieyi = api3xieyi.replace("{$reg_user_name}", api3name);
            api3xieyi = api3xieyi.replace("{$reg_company}", jigouname);
            Log.e("tagjigou", jigouname);
            Log.e("api3xieyi", api3xieyi);
            api3Body.setContent(api3xieyi);
            // The plan id is always "0". The filled template is sent as the content together with
            // the info id from the extras.
            api3Body.setPlan_id("0");
            api3Body.setInfo_id(api3infoid);
            // Any successful callback counts as success, since the response list is not inspected.
            Api3HttpPost.pushproduct(api3Body, new Api3HttpPost.Get<List<Object>>() {
                @Override
                public void success(List<Object> data) {
                    MainDian("pushBiaodan");
                    hideBaseLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("json", "");
                    bundle.putInt("type", 2);
                    startActivity(ProductSuccessActivity.class, bundle);
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("6")) {
            // Keys "6" and "7" confirm the first product's plan id. Only code 0 counts as success,
            // and failures show a generic retry message.
            ApiQHTBody apiQHTBody = new ApiQHTBody();
            apiQHTBody.setPlanId(qhtlist.get(0).getPlanId());
            Api4HttpPost.confirm(apiQHTBody, new Api4HttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void success(BaseBean<LoginBean> data) {
                    hideBaseLoading();
                    if (data.getCode() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");

                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("7")) {
            ApiWYBody apiWYBody = new ApiWYBody();
            apiWYBody.setPlanId(wyProduct.get(0).getPlanId());
            Api5HttpPost.confirm(apiWYBody, new Api5HttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void success(BaseBean<LoginBean> data) {
                    hideBaseLoading();
                    if (data.getCode() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");

                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("9")) {

            // Every product id is applied for, but only products that carry protocols are sent
            // first to xieyiagreement. Each id is converted with Integer.valueOf, which throws
            // NumberFormatException if an id is not numeric.
            List<Integer> idlist = new ArrayList<>();
            List<Integer> selectlist = new ArrayList<>();
            for (int i = 0; i < srProduct.size(); i++) {
                idlist.add(Integer.valueOf(srProduct.get(i).getId()));
                if (srProduct.get(i).getProtocolList() != null && srProduct.get(i).getProtocolList().size() != 0) {
                    selectlist.add(Integer.valueOf(srProduct.get(i).getId()));
                }
            }
            // When any product has protocols, their agreement must return 200 before apply is
            // called. If none do, apply runs on its own.
            if (selectlist.size() != 0) {
                Api7HttpPost.xieyiagreement(selectlist, new Api7HttpPost.Get<BaseBean>() {
                    @Override
                    public void success(BaseBean data) {
                        if (data.getCode() == 200) {
                            Api7HttpPost.apply(idlist, new Api7HttpPost.Get<BaseBean<LoginBean>>() {
                                @Override
                                public void success(BaseBean<LoginBean> data) {
                                    hideBaseLoading();
                                    if (data.getCode() == 200) {
                                        MainDian("pushBiaodan");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("json", "");
                                        bundle.putInt("type", 2);
                                        startActivity(ProductSuccessActivity.class, bundle);
                                    } else {
                                        showToast("提交失败，请重试");
                                    }
                                }

                                @Override
                                public void error(Throwable e) {
                                    hideBaseLoading();
                                    showToast("提交失败，请重试");
                                }
                            });
                        } else {
                            hideBaseLoading();
                            showToast("提交失败，请重试");
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        hideBaseLoading();
                        showToast("提交失败，请重试");
                    }
                });
            } else {
                Api7HttpPost.apply(idlist, new Api7HttpPost.Get<BaseBean<LoginBean>>() {
                    @Override
                    public void success(BaseBean<LoginBean> data) {
                        hideBaseLoading();
                        if (data.getCode() == 200) {
                            MainDian("pushBiaodan");
                            Bundle bundle = new Bundle();
                            bundle.putString("json", "");
                            bundle.putInt("type", 2);
                            startActivity(ProductSuccessActivity.class, bundle);
                        } else {
                            showToast("提交失败，请重试");
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        hideBaseLoading();
                        showToast("提交失败，请重试");
                    }
                });
            }


        } else if (SettingUtil.getString("KEY_API").equals("10")) {
            // Key "10" posts the whole parsed product list. Code 200 means success.
            JiXiangHttpPost.apply(jiXiangProduct, new JiXiangHttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("11")) {
            // Key "11" makes no request at all. It hides the loading state at once and goes to the
            // success screen.
            hideBaseLoading();
            MainDian("pushBiaodan");
            Bundle bundle = new Bundle();
            bundle.putString("json", "");
            bundle.putInt("type", 2);
            startActivity(ProductSuccessActivity.class, bundle);
        } else if (SettingUtil.getString("KEY_API").equals("12")) {
            // Keys "12" and "23" call pushOrg without arguments. Code 200 means success.
            LeHuaHttpPost.pushOrg(new LeHuaHttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("13")) {
            // Posts the Wei51Body parsed from the "body" extra as it is. Code 200 means success.
            Wei51HttpPost.apply(wei51Body, new Wei51HttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("15")) {
            // Key "15" sends an org id / plan id pair for every parsed product, in list order.
            // Only code 1000 counts as success.
            ChengYiTBody chengYiTBody = new ChengYiTBody();
            List<ChengYiTBody.ProductBean> productBeans = new ArrayList<>();
            for (int i = 0; i < chengyitProduct.size(); i++) {
                ChengYiTBody.ProductBean productBean = new ChengYiTBody.ProductBean();
                productBean.setOrgId(chengyitProduct.get(i).getOrgId());
                productBean.setPlanId(chengyitProduct.get(i).getPlanId());
                productBeans.add(productBean);
            }
            chengYiTBody.setList(productBeans);
            ChengYiTHttpPost.apply(chengYiTBody, new ChengYiTHttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 1000) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("16")) {
            // Key "16" calls apply without arguments. Code 200 means success.
            YouYiHttpPost.apply(new YouYiHttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("17")) {
            // Key "17" sends the order id and every order item id. Success is rspCode 1 rather
            // than a code field.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < zhenXiangProduct.getOrderItemList().size(); i++) {
                list.add(zhenXiangProduct.getOrderItemList().get(i).getOrderItemId());
            }
            ZhenXiangHttpPost.apply(zhenXiangProduct.getOrderId(), list, new ZhenXiangHttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    if (data.getRspCode() == 1) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("18")) {
            // Key "18" authorises every protocol of every list entry, each with the name and id
            // number filled in as in the label branch. Entries with no protocols add nothing.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < haoHanProduct.getList().size(); i++) {
                if (haoHanProduct.getList().get(i).getProtocols().size() != 0) {
                    for (int j = 0; j < haoHanProduct.getList().get(i).getProtocols().size(); j++) {
                        list.add(haoHanProduct.getList().get(i).getProtocols().get(j).getValue().replace("name=&idno=", "name=" + cytname + "&idno=" + cytidcard));
                    }
                }
            }
            HaoHanBody haoHanBody = new HaoHanBody();
            haoHanBody.setTid(haoHanProduct.getTid());
            haoHanBody.setName(cytname);
            haoHanBody.setIdno(cytidcard);

            // The authorisation time is the device's current time, formatted in its default time
            // zone as year-month-day hour:minute:second.
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = simpleDateFormat.format(new Date());

            haoHanBody.setAuthorize_time(format);
            haoHanBody.setAuthorize(list);
            HaoHanHttpPost.apply(haoHanBody, new HaoHanHttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    // Key "18" treats code 0 as success.
                    if (data.getCode() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    // An HTTP 422 from key "18" is shown as a request for a correct name and id
                    // number. Errors that are not HttpException show the generic retry message.
                    if (e instanceof HttpException) {
                        HttpException httpException = (HttpException) e;
                        if (httpException != null) {
                            if (httpException.code() == 422) {
                                showToast("请输入正确的姓名和身份证号");
                            }
                        } else {
                            showToast("提交失败，请重试");
                        }
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("19")) {
            // Key "19" confirms the plan id and reads a dispatch bean. Code 0 means success.
            WeiHaoYongBody weiHaoYongBody = new WeiHaoYongBody();
            weiHaoYongBody.setPlanId(whyProduct.getPlanId());
            WeiHaoYongHttpPost.confirm(weiHaoYongBody, new WeiHaoYongHttpPost.Get<WeiHaoYongDispatchBean>() {
                @Override
                public void success(WeiHaoYongDispatchBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("20")) {
            // Key "20" only confirms the step id parsed in initView. A status of 1 means success,
            // and otherwise the server's info text is shown.
            PuDaiHttpPost.confirm(productInfoDTO.getMatch_info().getStep_id(), new PuDaiHttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void success(BaseBean<LoginBean> data) {
                    hideBaseLoading();
                    if (data.getStatus() == 1) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(data.getInfo());
                    }
                }

                @Override
                public void error(Throwable e) {
                    showToast("提交失败，请重试");
                    hideBaseLoading();
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("21")) {
            List<String> list = new ArrayList<>();
            List<String> list1 = new ArrayList<>();
            // The null check in the loop condition lets a missing protocol list send an empty id
            // list.
            for (int i = 0; youqianlaiProduct.getData().getProtocols() != null && i < youqianlaiProduct.getData().getProtocols().size(); i++) {
                list.add(youqianlaiProduct.getData().getProtocols().get(i).getId());
            }
            // The main product id is added only when there are related products, followed by those
            // toggled to type 1. With no related products the product id list is sent empty.
            if (youqianlaiProduct.getData().getMayAuthProductList() != null && youqianlaiProduct.getData().getMayAuthProductList().size() != 0) {
                list1.add(youqianlaiProduct.getData().getId());
                for (int i = 0; i < youqianlaiProduct.getData().getMayAuthProductList().size(); i++) {
                    // Type 1 is set by tapping the row icon in YouQianLaiProductAdapter, so this
                    // reflects the user's selection at submit time.
                    if (youqianlaiProduct.getData().getMayAuthProductList().get(i).getType() == 1) {
                        list1.add(youqianlaiProduct.getData().getMayAuthProductList().get(i).getId());
                    }
                }
            }

            YouQianLaiBody youQianLaiBody = new YouQianLaiBody();
            // The order number is always 0, and the serial number is copied from the parsed data.
            youQianLaiBody.setOrderNum(0);
            youQianLaiBody.setSerialNo(youqianlaiProduct.getData().getSerialNo());
            youQianLaiBody.setProtocolIds(list);
            youQianLaiBody.setProductIds(list1);
            YouQianLaiHttpPost.apply(youQianLaiBody, new YouQianLaiHttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(data.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    showToast("提交失败，请重试");
                    hideBaseLoading();
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("22")) {
            // Key "22" calls apply without arguments. Code 200 means success, and otherwise the
            // server message is shown.
            PengYue2HttpPost.apply(new PengYue2HttpPost.Get<BaseBean<PengYue2ProductBean>>() {
                @Override
                public void success(BaseBean<PengYue2ProductBean> data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(data.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("23")) {
            XinHuaDaiHttpPost.pushOrg(new XinHuaDaiHttpPost.Get<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    hideBaseLoading();
                    if (data.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");

                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("24")) {
            // Key "24" sends the first product's id. Code 0 means success, and a non-empty
            // returned URL opens in the web view with a blank title instead of the success screen.
            XinXiaoRong2HttpPost.pushOrg(xinxiaorong2Product.get(0).getId(), new XinXiaoRong2HttpPost.Get<BaseBean<XinXiaoRong2ApplyBean>>() {
                @Override
                public void success(BaseBean<XinXiaoRong2ApplyBean> data) {
                    hideBaseLoading();
                    if (data.getCode() == 0) {
                        MainDian("pushBiaodan");
                        if (data.getData().getUrl() != null && !data.getData().getUrl().isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getData().getUrl());
                            bundle.putString("title", "");
                            startActivity(WebViewActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("json", "");
                            bundle.putInt("type", 2);
                            startActivity(ProductSuccessActivity.class, bundle);
                        }

                    } else {
                        showToast("提交失败，请重试");
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("25")) {
            // Key "25" sends the first product's tag. Code 0 with result 1 means success. A
            // non-empty jump URL opens in the web view, and otherwise the success screen opens.
            // Other results show the fail cause, and other codes show the message.
            RenYiHuaHttpPost.apply(renyihualist.get(0).getTag(), new RenYiHuaHttpPost.Get<BaseBean<RenYiHuaLoginBean>>() {
                @Override
                public void success(BaseBean<RenYiHuaLoginBean> data) {
                    hideBaseLoading();
                    if (data.getCode() == 0) {
                        MainDian("pushBiaodan");
                        if (data.getData().getResult() == 1) {
                            if (data.getData().getJumpUrl() != null && !data.getData().getJumpUrl().isEmpty()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", data.getData().getJumpUrl());
                                bundle.putString("title", "");
                                startActivity(WebViewActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("json", "");
                                bundle.putInt("type", 2);
                                startActivity(ProductSuccessActivity.class, bundle);
                            }
                        } else {
                            showToast(data.getData().getFailCause());
                        }
                    } else {
                        showToast(data.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });
        }
    }

    @Override
    protected int setLayout() {
        // Layout resource for this screen, containing both the single-product block and the list.
        return R.layout.activity_apiprodut;
    }

    /**
     * Returns a number from 10000 to 99999 whose last digit is never 0. nextInt(90000) gives 0 to
     * 89999, and adding 10000 shifts that range up.
     */
    public int generateRandomFiveDigitNumber() {
        Random random = new Random();
        int number;
        do {
            // Multiples of ten are drawn again. A draw of 2340 gives 12340, which is rejected,
            // while 2345 gives 12345, which is returned.
            number = random.nextInt(90000) + 10000;
        } while (number % 10 == 0);
        return number;
    }

    /**
     * Row adapter for key "5". Each row shows one product's name, a random applicant count and one
     * agreement link. It reads api3xieyi, api3uuid and api3name from the enclosing activity.
     */
    class ProductAdapter extends BaseAdapter {

        private List<Api3ProductBean> list;

        public ProductAdapter(List<Api3ProductBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // The count is the size of the list passed in, which is the same list the activity
            // parsed, so an empty array shows no rows.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * Rows have no stable ids, so the position is used.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View-holder pattern: a new row inflates the layout and stores its three TextViews in
            // the tag, and a recycled row gets them back from the tag without calling findViewById
            // again.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ApiProductActivity.this).inflate(R.layout.adapter_apiproduct, parent, false);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_adapter_apiproduct_name);
                viewHolder.tv_xieyi = convertView.findViewById(R.id.tv_adapter_apiproduct_xieyi);
                viewHolder.tv_rens = convertView.findViewById(R.id.tv_adapter_apiproduct_shenqin);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The count is redrawn on every bind, so it changes whenever a row is recycled or the
            // list is refreshed.
            viewHolder.tv_rens.setText("已申请" + generateRandomFiveDigitNumber() + "人");
            Api3ProductBean api3ProductBean = list.get(position);
            // Name choice: the result platform's product name when a result platform exists,
            // otherwise the platform product's title.
            if (api3ProductBean.getResult() != null && api3ProductBean.getResult().getPlatform() != null) {
                viewHolder.tv_name.setText(api3ProductBean.getResult().getPlatform().getProduct_name());
            } else {
                viewHolder.tv_name.setText(api3ProductBean.getPlatform_product().getTitle());
            }
            // The label names the first agreement when there is one. Otherwise it shows a fixed
            // title whose link fills in the template from getapi3xieyi.
            if (api3ProductBean.getResult() != null && api3ProductBean.getResult().getPlatform() != null && api3ProductBean.getResult().getPlatform().getAgreements() != null && api3ProductBean.getResult().getPlatform().getAgreements().size() != 0) {
                viewHolder.tv_xieyi.setText("点击查看" + api3ProductBean.getResult().getPlatform().getAgreements().get(0).getName());
            } else {
                viewHolder.tv_xieyi.setText("点击查看" + "《个人信息授权协议》");
            }
            viewHolder.tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
            String text = viewHolder.tv_xieyi.getText().toString();
            SpannableString spannableString = new SpannableString(text);
            // The span runs from 4 to the end of the row's own text, so the whole title after
            // "点击查看" is tappable whichever label was chosen.
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#67C097"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    // A row with its own agreements opens the first one's urlX in the web view.
                    // Otherwise the shared template is used, and taps before it has loaded do
                    // nothing.
                    if (api3ProductBean.getResult() != null && api3ProductBean.getResult().getPlatform() != null && api3ProductBean.getResult().getPlatform().getAgreements() != null && api3ProductBean.getResult().getPlatform().getAgreements().size() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "个人信息共享授权书");
                        bundle.putString("url", api3ProductBean.getResult().getPlatform().getAgreements().get(0).getUrlX());
                        startActivity(WebViewActivity.class, bundle);
                    } else if (api3xieyi != null && api3uuid != null) {
                        // Only once api3xieyi and api3uuid have loaded. Unlike submit(), {$date}
                        // and {$reg_company} come from this row alone, and it works on a copy, so
                        // api3xieyi is left unchanged.
                        String agreement = api3xieyi.replace("{$reg_user_phone}", SettingUtil.getString("KEY_PHON"));
                        agreement = agreement.replace("{$date}", api3ProductBean.getUpdated_at());
                        agreement = agreement.replace("{$reg_user_id}", api3uuid);
                        agreement = agreement.replace("{$reg_user_name}", api3name);
                        agreement = agreement.replace("{$reg_company}", api3ProductBean.getPlatform_product().getMech_name());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "个人信息共享授权书");
                        bundle.putString("url", agreement);
                        startActivity(XieYiActivity.class, bundle);
                    }
                }
            }, 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_xieyi.setText(spannableString);
            return convertView;
        }

        class ViewHolder {
            TextView tv_name, tv_xieyi, tv_rens;
        }

    }

    /**
     * Row adapter for key "9". It uses the same row layout, shows the product name and first
     * protocol name, and opens that protocol with a plain click listener instead of a span.
     */
    class SRProductAdapter extends BaseAdapter {

        private List<SRProductBean.ProductsDTO> list;

        public SRProductAdapter(List<SRProductBean.ProductsDTO> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ApiProductActivity.this).inflate(R.layout.adapter_apiproduct, parent, false);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_adapter_apiproduct_name);
                viewHolder.tv_xieyi = convertView.findViewById(R.id.tv_adapter_apiproduct_xieyi);
                viewHolder.tv_rens = convertView.findViewById(R.id.tv_adapter_apiproduct_shenqin);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_rens.setText("已申请" + generateRandomFiveDigitNumber() + "人");
            SRProductBean.ProductsDTO productsDTO = list.get(position);
            viewHolder.tv_name.setText(productsDTO.getName());
            // Only products with protocols get a label and listener. The others have both cleared
            // so that a recycled row does not keep the previous product's link.
            if (productsDTO.getProtocolList() != null && productsDTO.getProtocolList().size() != 0) {
                viewHolder.tv_xieyi.setText(productsDTO.getProtocolList().get(0).getProtocolName());
                viewHolder.tv_xieyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "个人信息共享授权书");
                        bundle.putString("url", productsDTO.getProtocolList().get(0).getProtocolUrl());
                        startActivity(WebViewActivity.class, bundle);
                    }
                });
            } else {
                viewHolder.tv_xieyi.setText("");
                viewHolder.tv_xieyi.setOnClickListener(null);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name, tv_xieyi, tv_rens;
        }

    }

    /**
     * Row adapter for key "21" related products. Each row has a caption, a select icon, and
     * partner protocol links chained like the activity's multi-link branches.
     */
    class YouQianLaiProductAdapter extends BaseAdapter {

        private List<YouQianLaiProductBean.DataDTO.MayAuthProduct> list;

        public YouQianLaiProductAdapter(List<YouQianLaiProductBean.DataDTO.MayAuthProduct> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ApiProductActivity.this).inflate(R.layout.adapter_apiproduct, parent, false);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_adapter_apiproduct_name);
                viewHolder.tv_xieyi = convertView.findViewById(R.id.tv_adapter_apiproduct_xieyi);
                viewHolder.tv_rens = convertView.findViewById(R.id.tv_adapter_apiproduct_shenqin);
                viewHolder.iv_type = convertView.findViewById(R.id.iv_adapter_apiproduct_check);
                viewHolder.tv_xieyi1 = convertView.findViewById(R.id.tv_adapter_apiproduct_xieyi1);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            YouQianLaiProductBean.DataDTO.MayAuthProduct productsDTO = list.get(position);
            // A thirdpartyType of "7" shows the partner product and company. Anything else shows
            // the fixed wallet name with the product's own company, as in the header branch.
            if (productsDTO.getThirdpartyType() != null && productsDTO.getThirdpartyType().equals("7")) {
                viewHolder.tv_name.setText(productsDTO.getProductName());
                viewHolder.tv_xieyi.setText(productsDTO.getPartnerProductName() + "(" + productsDTO.getPartnerCompanyName() + ")");
            } else {
                viewHolder.tv_name.setText("有钱钱包");
                viewHolder.tv_xieyi.setText(productsDTO.getProductName() + "(" + productsDTO.getProductCompany() + ")");
            }
            // Type 0 shows the oppo_check icon and any other type shows baijiantou. submit counts
            // a product as selected only when its type is exactly 1.
            if (productsDTO.getType() == 0) {
                viewHolder.iv_type.setImageResource(R.mipmap.oppo_check);
            } else {
                viewHolder.iv_type.setImageResource(R.mipmap.baijiantou);
            }
            // The tap flips the item between 0 and 1 in youqianlaiProduct's list at this position,
            // then redraws the rows so the icon follows the new value. submit reads the same type
            // field.
            viewHolder.iv_type.setOnClickListener(view -> {
                if (productsDTO.getType() == 0) {
                    youqianlaiProduct.getData().getMayAuthProductList().get(position).setType(1);
                } else {
                    youqianlaiProduct.getData().getMayAuthProductList().get(position).setType(0);
                }
                notifyDataSetChanged();
            });
            // Partner protocols are spanned with the same prefix-of-four, name-plus-two rule as
            // the header. Each tap opens that protocol's URL in the web view.
            if (productsDTO.getPartnerProtocolList() != null && productsDTO.getPartnerProtocolList().size() != 0) {
                String view = "点击查看";
                for (int i = 0; i < productsDTO.getPartnerProtocolList().size(); i++) {
                    view = view + "《" + productsDTO.getPartnerProtocolList().get(i).getName() + "》";
                }
                viewHolder.tv_xieyi1.setVisibility(View.VISIBLE);
                viewHolder.tv_xieyi1.setText(view);
                viewHolder.tv_xieyi1.setMovementMethod(LinkMovementMethod.getInstance());
                String view1 = viewHolder.tv_xieyi1.getText().toString();
                SpannableString spannableString = new SpannableString(view1);
                int start = 0;
                int end = 0;
                for (int i = 0; i < productsDTO.getPartnerProtocolList().size(); i++) {
                    int finalI = i;
                    if (i == 0) {
                        start = 4;
                        end = productsDTO.getPartnerProtocolList().get(i).getName().length() + start + 2;
                    } else {
                        end = productsDTO.getPartnerProtocolList().get(i).getName().length() + start + 2;
                    }
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", productsDTO.getPartnerProtocolList().get(finalI).getName());
                            bundle.putString("url", productsDTO.getPartnerProtocolList().get(finalI).getUrl());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end;
                }
                viewHolder.tv_xieyi1.setText(spannableString);
            } else {
                // Rows without partner protocols hide the second line, so a recycled row does not
                // show another product's links.
                viewHolder.tv_xieyi1.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            /**
             * tv_xieyi1 and iv_type exist only in this holder, because this is the only adapter
             * that binds the second agreement line and the select icon.
             */
            TextView tv_name, tv_xieyi, tv_rens, tv_xieyi1;
            ImageView iv_type;
        }

    }


}
