/*
 * Each test opens the product screen for one partner key with extras and queues canned replies by
 * URL. It then asserts on the product name shown, where the agreement links lead, the bodies and
 * headers sent, and the toast or success that ends the flow.
 */
package com.cyvolia.jieli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.cyvolia.jieli.ui.WebViewActivity;
import com.cyvolia.jieli.ui.info.ApiProductActivity;
import com.cyvolia.jieli.ui.info.XieYiActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * Keys "1", "2", "3", "5", "6", "7", "9" and "10".
 */
public class FirstPartnersTest extends ScreenCase {

    private static final String API1 = "http://api.partner-api1.example/";
    /**
     * API3 equals Api3HttpUrl.BASE_URL; QHT is the full confirm address of Api4HttpUrl.
     */
    private static final String API3 = "https://api.partner-agreements.example/";
    private static final String SR = "http://api.partner-sr.example/";
    private static final String QHT = "http://api.partner-qht.example/plan/confirm";

    /**
     * Key 1 takes the applicant's fields as extras, next to an empty product object.
     */
    private void openKey1() {
        open("1", "product", "{}", "name", "Li", "idcard", "110", "citycode", "33", "zhimacode", "700", "othercode", "o");
    }

    @Test
    public void key1SendsApplicantThenConfirmsMatchedStep() throws Exception {
        openKey1();
        assertEquals("好用借", text(R.id.tv_activity_apiproduct_name));
        // The agreement link opens XieYiActivity, checked against the applicant's name Li and id
        // card 110.
        assertOpens(link("tv_activity_apiproduct_xieyi", -1, 0), XieYiActivity.class, "Li", "110");
        reply(API1 + "user/setinfo", "{'status':1,'data':{'match_info':{'step_id':'s9','product_info':{'name':'P'}}}}");
        reply(API1 + "order/confirm", "{'status':1}");
        assertSuccess(submit());
        // The form carries the five extras in order, and the confirm carries only the matched step
        // id.
        assertEquals("name=Li&idcard=110&citycode=33&zhimacode=700&othercode=o", sent(API1 + "user/setinfo"));
        assertEquals("step_id=s9", sent(API1 + "order/confirm"));
    }

    @Test
    public void key1WithoutMatchedProductSkipsConfirmAndOtherStatusShowsInfo() throws Exception {
        openKey1();
        reply(API1 + "user/setinfo", "{'status':1,'data':{'match_info':{'step_id':'s9'}}}");
        assertSuccess(submit());
        // A match without product_info sends no confirm yet still counts as success.
        assertNull(sent(API1 + "order/confirm"));
        // Status 0 shows the info text as the toast.
        reply(API1 + "user/setinfo", "{'status':0,'info':'无匹配'}");
        assertToast(submit(), "无匹配");
    }

    @Test
    public void key2RecordsAndAppliesForProduct() throws Exception {
        // Key 2 links straight to the agreement URL and sends the same id to record and then to
        // apply.
        open("2", "product", "{'id':'7','productName':'P2','thirdPartyAgreement':[{'name':'《A》','url':'http://a/2'}]}");
        assertEquals("P2", text(R.id.tv_activity_apiproduct_name));
        assertOpens(link("tv_activity_apiproduct_xieyi", -1, 0), WebViewActivity.class, "《A》", "http://a/2");
        reply("http://api.partner-api2.example/product/record", "{'code':200}");
        reply("http://api.partner-api2.example/product/apply", "{'code':200}");
        assertSuccess(submit());
        assertEquals("id=7", sent("http://api.partner-api2.example/product/record"));
        assertEquals("id=7", sent("http://api.partner-api2.example/product/apply"));
    }

    @Test
    public void key3SendsFormAsReceived() throws Exception {
        open("3", "product", "{'name':'Li','age':30,'city':{'code':'33'}}", "productname", "P3");
        assertEquals("P3", text(R.id.tv_activity_apiproduct_name));
        reply("http://api.partner-anxin.example/apply", "{'code':200}");
        assertSuccess(submit());
        // Key 3 posts the product extra as JSON unchanged, nested city object included.
        assertEquals("{\"name\":\"Li\",\"age\":30,\"city\":{\"code\":\"33\"}}", sent("http://api.partner-anxin.example/apply"));
    }

    @Test
    public void key5ListsProductsAndSendsFilledAgreement() throws Exception {
        // Token and phone are stored before opening, since the start-up fetches and the filled
        // agreement read them.
        Screen.store("KEY_TOKEN", "t1");
        Screen.store("KEY_PHON", "138");
        // The template's five placeholders are joined by |, so each filled value can be seen in
        // the checks below.
        reply(API3 + "agreement", "{$reg_user_phone}|{$date}|{$reg_user_id}|{$reg_user_name}|{$reg_company}");
        reply(API3 + "user/me", "{'uuid':'u1'}");
        open("5", "name", "Li", "infoid", "9", "product", "[{'result':{'platform':{'product_name':'PA','company_name':'CA',"
                + "'agreements':[{'name':'《授权》','url':'http://a/5'}]}},'updated_at':'d1'},"
                + "{'platform_product':{'title':'PB','mech_name':'CB'},'updated_at':'d2'}]");
        // Both start-up fetches must finish before the links read their results.
        await("api3xieyi");
        await("api3uuid");
        assertEquals("type=InfoEmpower", sent(API3 + "agreement"));
        assertEquals("t1", header(API3 + "user/me", "token"));
        assertEquals("PA", ((android.widget.TextView) Screen.find(screen, "tv_adapter_apiproduct_name", 0)).getText().toString());
        // A product with agreement links opens its own URL in WebViewActivity.
        assertOpens(link("tv_adapter_apiproduct_xieyi", 0, 0), WebViewActivity.class, "个人信息共享授权书", "http://a/5");
        // A product without links opens the filled template: phone 138, its own updated_at d2,
        // uuid u1, name Li and its company CB.
        assertOpens(link("tv_adapter_apiproduct_xieyi", 1, 0), XieYiActivity.class, "个人信息共享授权书", "138|d2|u1|Li|CB");
        reply(API3 + "apply", "[]");
        assertSuccess(submit());
        // The submitted agreement takes the first product's date d1 and joins every company, CA
        // and CB, with 、; plan_id is sent as 0, and info_id comes from the infoid extra.
        assertEquals("{\"content\":\"138|d1|u1|Li|CA、CB\",\"plan_id\":\"0\",\"info_id\":\"9\"}", sent(API3 + "apply"));
        assertEquals("t1", header(API3 + "apply", "token"));
    }

    @Test
    public void key5BeforeAgreementLoadsAsksToRetry() throws Exception {
        // No agreement reply is queued, so the template never loads.
        open("5", "name", "Li", "infoid", "9", "product", "[{'platform':{},'platform_product':{'title':'PB','mech_name':'CB'}}]");
        Screen.click(Screen.find(screen, "tv_adapter_apiproduct_xieyi", 0), 0);
        // Without the template the link starts nothing.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        // Submitting fails with the retry toast, hides the loading dialog and sends no apply.
        assertToast(submit(), "提交失败，请重试");
        assertFalse(Screen.loading());
        assertNull(sent(API3 + "apply"));
    }

    /** Waits for the screen's field that a start-up fetch fills. */
    private void await(String name) throws Exception {
        // Reads the private field by reflection every 20 ms, up to 250 times, about 5 seconds, and
        // idles the main looper each time so posted callbacks run; on timeout it returns quietly
        // and leaves the later assertions to fail.
        Field field = ApiProductActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        for (int i = 0; i < 250 && field.get(screen) == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void key6ConfirmsFirstPlan() throws Exception {
        // Only the first plan, p1, is confirmed, and its protocol link opens its URL.
        open("6", "product", "[{'productName':'P6','planId':'p1','userProtocolVos':[{'protocolName':'《B》','protocolUrl':'http://a/6'}]},{'planId':'p2'}]");
        assertEquals("P6", text(R.id.tv_activity_apiproduct_name));
        assertOpens(link("tv_activity_apiproduct_xieyi", -1, 0), WebViewActivity.class, "《B》", "http://a/6");
        reply(QHT, "{'code':0}");
        assertSuccess(submit());
        assertEquals("{\"planId\":\"p1\"}", sent(QHT));
    }

    @Test
    public void key6FailedCallHidesLoadingAndAsksToRetry() throws Exception {
        open("6", "product", "[{'productName':'P6','planId':'p1'}]");
        // With no reply queued the call fails, so the toast asks to retry and loading is hidden; a
        // reply with code 1 gets the same toast, so only 0 counts as success.
        assertToast(submit(), "提交失败，请重试");
        assertFalse(Screen.loading());
        reply(QHT, "{'code':1}");
        assertToast(submit(), "提交失败，请重试");
    }

    @Test
    public void key7ConfirmsFirstPlanWithProtocolValueLink() throws Exception {
        // Key 7 reads the link from protocolValue.
        open("7", "product", "[{'productName':'P7','planId':'p7','userProtocolVos':[{'protocolName':'《C》','protocolValue':'http://a/7'}]}]");
        assertEquals("P7", text(R.id.tv_activity_apiproduct_name));
        assertOpens(link("tv_activity_apiproduct_xieyi", -1, 0), WebViewActivity.class, "《C》", "http://a/7");
        reply("http://api.partner-wy.example/plan/confirm", "{'code':0}");
        assertSuccess(submit());
        assertEquals("{\"planId\":\"p7\"}", sent("http://api.partner-wy.example/plan/confirm"));
    }

    @Test
    public void key9AgreesToProtocolsThenAppliesForAll() throws Exception {
        open("9", "product", "[{'id':'3','name':'S3','protocolList':[{'protocolName':'《D》','protocolUrl':'http://a/9'}]},{'id':'4','name':'S4'}]");
        assertEquals("《D》", ((android.widget.TextView) Screen.find(screen, "tv_adapter_apiproduct_xieyi", 0)).getText().toString());
        // The product's protocol opens under the fixed title 个人信息共享授权书 instead of the protocol's
        // own name.
        assertOpens(link("tv_adapter_apiproduct_xieyi", 0, -1), WebViewActivity.class, "个人信息共享授权书", "http://a/9");
        reply(SR + "protocol/agree", "{'code':200}");
        reply(SR + "apply", "{'code':200}");
        assertSuccess(submit());
        // Only product 3 has protocols, so agree gets [3] while apply gets both ids, [3,4].
        assertEquals("[3]", sent(SR + "protocol/agree"));
        assertEquals("[3,4]", sent(SR + "apply"));
    }

    @Test
    public void key9RefusedOrFailedAgreementAsksToRetry() throws Exception {
        open("9", "product", "[{'id':'3','name':'S3','protocolList':[{'protocolName':'《D》','protocolUrl':'http://a/9'}]}]");
        // No queued reply, and then code 500, both end in the retry toast with loading hidden, and
        // apply is never sent.
        assertToast(submit(), "提交失败，请重试");
        assertFalse(Screen.loading());
        reply(SR + "protocol/agree", "{'code':500}");
        assertToast(submit(), "提交失败，请重试");
        assertFalse(Screen.loading());
        assertNull(sent(SR + "apply"));
    }

    @Test
    public void key9WithoutProtocolsAppliesDirectly() throws Exception {
        open("9", "product", "[{'id':'4','name':'S4'}]");
        reply(SR + "apply", "{'code':200}");
        assertSuccess(submit());
        // With no protocols the agree call is skipped entirely.
        assertNull(sent(SR + "protocol/agree"));
        assertEquals("[4]", sent(SR + "apply"));
    }

    @Test
    public void key10SendsWholeList() throws Exception {
        open("10", "product", "[{'insuranceProductsName':'I1'},{'insuranceProductsName':'I2'}]");
        assertEquals("I1", text(R.id.tv_activity_apiproduct_name));
        reply("http://api.partner-jixiang.example/apply", "{'code':200}");
        assertSuccess(submit());
        // The whole list goes out, both names in their original order.
        assertEquals("[{\"insuranceProductsName\":\"I1\"},{\"insuranceProductsName\":\"I2\"}]", sent("http://api.partner-jixiang.example/apply"));
    }
}
