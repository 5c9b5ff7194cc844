/*
 * Drives ApiProductActivity for partner keys 11 to 25 against the stub partner server that
 * ScreenCase sets up. Each test opens the screen with string extras and reads the labels the
 * screen fills in. It then clicks agreement links and the submit button, and checks what happens
 * next: which screen starts, with what title and url extras, or which toast shows, plus what body
 * or query each partner URL received. JUnit runs ScreenCase's server setup before storePhone, so
 * both are in place before open. A reply must be set for a URL before the click that calls it,
 * because the stub answers any other URL with 404.
 */
package com.cyvolia.jieli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.cyvolia.jieli.ui.WebViewActivity;
import com.cyvolia.jieli.ui.info.XieYiActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Keys "11" to "25": what each partner's screen shows, links, sends and does with the reply. */
public class OtherPartnersTest extends ScreenCase {

    /**
     * The form body that the phone-sending keys are expected to post; it must agree with the value
     * storePhone writes.
     */
    private static final String PHONE = "phone=13800000000";
    /**
     * Key 21's product extra, shared by three tests: a main product with one protocol, a partner
     * section with its own protocol list, and one optional product row shown in the list.
     */
    private static final String Y21 = "{'data':{'id':'m1','serialNo':'sn1','productName':'P','thirdpartyType':'7',"
            + "'protocols':[{'id':'pt1','name':'主'}],'yqlWholeProcessBumpVO':{'partnerProductName':'PP',"
            + "'partnerCompanyName':'PC','partnerProtocolList':[{'name':'伙','url':'http://b/p'}]},"
            + "'mayAuthProductList':[{'id':'o1','type':0,'productName':'OP','productCompany':'OC'}]}}";
    private static final String Y21_APPLY = "http://api.partner-youqianlai.example/apply";
    private static final String R25 = "http://api.partner-renyihua.example/apply";

    @Before
    public void storePhone() {
        // Written with commit before each test's open, so the screen finds the phone already
        // stored when it starts.
        Screen.store("KEY_PHON", "13800000000");
    }

    /**
     * Clicks link n of the main agreement label, which is outside any list row, then returns the
     * intent of the screen started within five seconds, or null.
     */
    private Intent xieyi(int n) throws InterruptedException {
        return link("tv_activity_apiproduct_xieyi", -1, n);
    }

    /**
     * Sets the reply first, because unset URLs get 404. It then expects the success screen and
     * compares what the URL received with body after quote conversion.
     */
    private void assertSubmits(String url, String reply, String body) throws InterruptedException {
        reply(url, reply);
        assertSuccess(submit());
        assertEquals(q(body), sent(url));
    }

    @Test
    public void key11LabelsByChannelAndSubmitsWithoutCall() throws Exception {
        // No reply is registered for key 11, so reaching the success screen shows its submit needs
        // no partner answer.
        open("11", "product", "{'channel_code':'md01'}");
        assertEquals("豪时投资", text(R.id.tv_activity_apiproduct_name));
        assertEquals("最高可借5万", text(R.id.tv_activity_apiproduct_xieyi));
        assertEquals("期限：3-24个月", text(R.id.tv_activity_apiproduct_shenqin));
        assertSuccess(submit());
    }

    @Test
    public void key12LinksAgreementAndPushesPhone() throws Exception {
        open("12", "product", "{'productName':'N','agreement_list':{'title':'《A》','link':'http://a'}}");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        assertOpens(xieyi(0), WebViewActivity.class, "《A》", "http://a");
        assertSubmits("http://api.partner-lehua.example/org/push", "{'code':200}", PHONE);
    }

    @Test
    public void key13ShowsCompanyWhenNameNullAndSendsBodyUnchanged() throws Exception {
        // The extra is written with single quotes, but the expected text comes from q(body). So
        // the screen must send the same members re-serialised as standard JSON.
        String body = "{'orderNo':'A1','amount':5,'user':{'age':30}}";
        open("13", "product", "{'companyName':'C','protocolList':[{'protocolName':'《A》','protocolUrl':'http://a'},"
                + "{'protocolName':'《B》','protocolUrl':'http://b'}]}", "body", body);
        assertEquals("C", text(R.id.tv_activity_apiproduct_name));
        // Only the first of the two protocol names appears in the label.
        assertEquals("点击查看《A》", text(R.id.tv_activity_apiproduct_xieyi));
        assertOpens(xieyi(0), WebViewActivity.class, "《A》", "http://a");
        assertSubmits("http://api.partner-wei51.example/apply", "{'code':200}", body);
    }

    @Test
    public void key15LinksAuthorisationWithUserAndSendsEveryEntry() throws Exception {
        // The product is an array: the label and the uid come from the first entry, and the second
        // entry has no uid. The body lists orgId and planId of every entry in order, and 1000 is
        // the success code here.
        open("15", "name", "张三", "idcard", "110101", "product",
                "[{'productName':'N','uid':'u1','orgId':'o1','planId':'p1'},{'productName':'M','orgId':'o2','planId':'p2'}]");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        Intent intent = xieyi(0);
        // The authorisation screen receives the id card number as its title extra and the name as
        // its url extra.
        assertOpens(intent, XieYiActivity.class, "110101", "张三");
        assertEquals("u1", intent.getStringExtra("uid"));
        assertSubmits("http://api.partner-chengyit.example/apply", "{'code':1000}",
                "{'list':[{'orgId':'o1','planId':'p1'},{'orgId':'o2','planId':'p2'}]}");
    }

    @Test
    public void key16ShowsCompanyWhenNameNullAndSendsPhone() throws Exception {
        open("16", "product", "{'companyName':'C'}");
        assertEquals("C", text(R.id.tv_activity_apiproduct_name));
        assertSubmits("http://api.partner-youyi.example/apply", "{'code':200}", PHONE);
    }

    @Test
    public void key17LinksFirstItemProtocolAndSendsEveryItem() throws Exception {
        // The {} in orderProtocolUrl is filled with the first item's orderItemId, so p/{}/auth
        // becomes p/i1/auth on the test host. The body repeats orderItemIds once per item, and
        // rspCode 1 counts as success.
        open("17", "product", "{'orderId':'O1','orderProtocolUrl':'p/{}/auth','orderItemList':"
                + "[{'companyName':'C','orderItemId':'i1'},{'companyName':'D','orderItemId':'i2'}]}");
        assertEquals("C", text(R.id.tv_activity_apiproduct_name));
        assertOpens(xieyi(0), WebViewActivity.class, "个人信息授权书", "http://apitest.partner-orders.example/p/i1/auth");
        assertSubmits("http://apitest.partner-orders.example/order/apply", "{'rspCode':1}",
                "orderId=O1&orderItemIds=i1&orderItemIds=i2");
    }

    @Test
    public void key18FillsUserIntoProtocolsAndSendsThem() throws Exception {
        // Each protocol URL has empty name= and idno= parameters. The screen fills these from the
        // extras and leaves others such as x=1 in place.
        open("18", "name", "张三", "idcard", "110101", "product", "{'tid':'t1','list':["
                + "{'product_name':'N','protocols':[{'label':'《A》','value':'http://a?name=&idno=&x=1'}]},"
                + "{'product_name':'M','protocols':[{'label':'《B》','value':'http://b?name=&idno='}]}]}");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        assertOpens(xieyi(0), WebViewActivity.class, "《A》", "http://a?name=张三&idno=110101&x=1");
        reply("http://api.partner-haohan.example/apply", "{'code':0}");
        assertSuccess(submit());
        // authorize_time differs on every run, so it is removed and asserted present. The
        // comparison then relies on Gson keeping the members in the order the screen sent them.
        JsonObject sent = new Gson().fromJson(sent("http://api.partner-haohan.example/apply"), JsonObject.class);
        assertNotNull(sent.remove("authorize_time"));
        assertEquals(q("{'tid':'t1','name':'张三','idno':'110101','authorize':"
                + "['http://a?name=张三&idno=110101&x=1','http://b?name=张三&idno=110101']}"), sent.toString());
    }

    @Test
    public void key19LinksProtocolValueAndSendsPlan() throws Exception {
        open("19", "product", "{'productName':'N','planId':'p1','userProtocolVos':[{'protocolName':'《A》','protocolValue':'http://a'}]}");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        assertOpens(xieyi(0), WebViewActivity.class, "《A》", "http://a");
        assertSubmits("http://api.partner-weihaoyong.example/plan/dispatch", "{'code':0}", "{'planId':'p1'}");
    }

    @Test
    public void key20FetchesSecondAgreementAndConfirmsStep() throws Exception {
        // The label names every agreement. Link 1 fetches the second agreement's content by its
        // code, together with form_id and product_id. Submitting then confirms the step by
        // step_id, and status 1 counts as success.
        open("20", "product", "{'form_id':'f1','match_info':{'step_id':'s1','product_id':'pr1','product_info':{'name':'N'},"
                + "'agreement_list':[{'name':'AB','code':'c1'},{'name':'CDE','code':'c2'}]}}");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        assertEquals("点击查看《AB》《CDE》", text(R.id.tv_activity_apiproduct_xieyi));
        reply("http://api.partner-pudai.example/protocol", "{'status':1,'data':{'content':'<p>x</p>'}}");
        // The fetched HTML, not a URL, arrives as the url extra of XieYiActivity.
        assertOpens(xieyi(1), XieYiActivity.class, "CDE", "<p>x</p>");
        assertEquals("code=c2&form_id=f1&product_id=pr1", sent("http://api.partner-pudai.example/protocol"));
        assertSubmits("http://api.partner-pudai.example/confirm", "{'status':1}", "step_id=s1");
    }

    @Test
    public void key21ShowsPartnerAndLinksBothProtocolsAndSendsMainOnly() throws Exception {
        open("21", "product", Y21);
        assertEquals("P", text(R.id.tv_activity_apiproduct_name));
        // The second label combines partner product name and company as name(company).
        assertEquals("PP(PC)", text(R.id.tv_activity_apiproduct_xieyi));
        assertEquals("点击查看《主》《伙》", text(R.id.tv_activity_apiproduct_xieyi1));
        reply("http://api.partner-youqianlai.example/protocol", "{'code':200,'data':{'content':'<p>x</p>'}}");
        // The main protocol is fetched by its id and shown as HTML, while the partner protocol at
        // link 1 opens its URL directly.
        assertOpens(link("tv_activity_apiproduct_xieyi1", -1, 0), XieYiActivity.class, "主", "<p>x</p>");
        assertEquals("id=pt1", sent("http://api.partner-youqianlai.example/protocol"));
        assertOpens(link("tv_activity_apiproduct_xieyi1", -1, 1), WebViewActivity.class, "伙", "http://b/p");
        // The optional row starts unchecked (oppo_check), and its id o1 is left out of productIds.
        assertEquals(R.mipmap.oppo_check, shadowOf(((ImageView) Screen.find(screen, "iv_adapter_apiproduct_check", 0))
                .getDrawable()).getCreatedFromResId());
        assertSubmits(Y21_APPLY, "{'code':200}", "{'orderNum':0,'serialNo':'sn1','protocolIds':['pt1'],'productIds':['m1']}");
    }

    @Test
    public void key22LinksEveryAgreementAndSendsPhone() throws Exception {
        open("22", "product", "{'productName':'N','agreementList':[{'protocolName':'A','protocolUrl':'http://a'},"
                + "{'protocolName':'BC','protocolUrl':'http://b'}]}");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        assertOpens(xieyi(0), WebViewActivity.class, "A", "http://a");
        assertOpens(xieyi(1), WebViewActivity.class, "BC", "http://b");
        assertSubmits("http://api.partner-pengyue2.example/apply", "{'code':200}", PHONE);
    }

    @Test
    public void key23LinksAgreementAndPushesPhone() throws Exception {
        open("23", "product", "{'productName':'N','agreement_list':{'title':'《A》','link':'http://a'}}");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        assertOpens(xieyi(0), WebViewActivity.class, "《A》", "http://a");
        assertSubmits("http://api.partner-xinhuadai.example/org/push", "{'code':200}", PHONE);
    }

    @Test
    public void key24SendsFirstIdAndOpensReturnedUrl() throws Exception {
        open("24", "product", "[{'id':'x1','name':'N','protocolList':[{'name':'《A》','url':'http://a'}]},{'id':'x2','name':'M'}]");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        assertOpens(xieyi(0), WebViewActivity.class, "《A》", "http://a");
        reply("http://api.partner-xinxiaorong2.example/org/push", "{'code':0,'data':{'url':'http://go'}}");
        assertOpens(submit(), WebViewActivity.class, "", "http://go");
        assertEquals("id=x1", sent("http://api.partner-xinxiaorong2.example/org/push"));
    }

    @Test
    public void key25LinksFirstEntryProtocolsAndOpensJumpUrl() throws Exception {
        open("25", "product", "[{'tag':'t1','productName':'N','protocolList':[{'protocolName':'A','protocolUrl':'http://a'},"
                + "{'protocolName':'BC','protocolUrl':'http://b'}]},{'tag':'t2','productName':'M'}]");
        assertEquals("N", text(R.id.tv_activity_apiproduct_name));
        assertEquals("点击查看《A》《BC》", text(R.id.tv_activity_apiproduct_xieyi));
        assertOpens(xieyi(1), WebViewActivity.class, "BC", "http://b");
        reply(R25, "{'code':0,'data':{'result':1,'jumpUrl':'http://j'}}");
        assertOpens(submit(), WebViewActivity.class, "", "http://j");
        assertEquals("tag=t1", sent(R25));
    }

    @Test
    public void key18Http422AsksForNameAndIdcard() throws Exception {
        // A 422 status alone triggers the name-and-id-card toast; the body is only an empty
        // object.
        open("18", "name", "张三", "idcard", "1", "product", "{'tid':'t1','list':[{'product_name':'N','protocols':[]}]}");
        reply("http://api.partner-haohan.example/apply", 422, "{}");
        assertToast(submit(), "请输入正确的姓名和身份证号");
    }

    @Test
    public void key21ChosenRowIsSentAfterMainId() throws Exception {
        open("21", "product", Y21);
        // find builds a fresh row view on every call. The drawable checked afterwards therefore
        // comes from the adapter's state, not from the clicked view instance.
        Screen.click(Screen.find(screen, "iv_adapter_apiproduct_check", 0), -1);
        assertEquals(R.mipmap.baijiantou, shadowOf(((ImageView) Screen.find(screen, "iv_adapter_apiproduct_check", 0))
                .getDrawable()).getCreatedFromResId());
        assertSubmits(Y21_APPLY, "{'code':200}", "{'orderNum':0,'serialNo':'sn1','protocolIds':['pt1'],'productIds':['m1','o1']}");
    }

    @Test
    public void key21WithoutProtocolsSendsNone() throws Exception {
        // Without protocols, partner section or optional rows, both id lists are sent empty, and
        // even m1 is absent.
        open("21", "product", "{'data':{'id':'m1','serialNo':'sn1','productName':'P','productCompany':'C'}}");
        assertSubmits(Y21_APPLY, "{'code':200}", "{'orderNum':0,'serialNo':'sn1','protocolIds':[],'productIds':[]}");
    }

    @Test
    public void key22WithoutAgreementsSubmitsAndHidesLoadingOnEveryOutcome() throws Exception {
        // With no agreements the label is the bare prefix. The first submit has no reply set, so
        // the 404 leads to the failure toast. The loading dialog must be hidden after that failure
        // and after the later success.
        open("22", "product", "{'productName':'N'}");
        assertEquals("点击查看", text(R.id.tv_activity_apiproduct_xieyi));
        assertToast(submit(), "提交失败，请重试");
        assertFalse(Screen.loading());
        assertSubmits("http://api.partner-pengyue2.example/apply", "{'code':200}", PHONE);
        assertFalse(Screen.loading());
    }

    @Test
    public void key24WithoutUrlShowsSuccess() throws Exception {
        // A code-0 reply whose data has no url ends on the success screen instead of opening a
        // page.
        open("24", "product", "[{'id':'x1','name':'N'}]");
        assertSubmits("http://api.partner-xinxiaorong2.example/org/push", "{'code':0,'data':{}}", "id=x1");
    }

    @Test
    public void key25SucceedsWithoutJumpUrlElseToastsCauseOrMsg() throws Exception {
        // Each reply replaces the previous one for R25. Result 1 without jumpUrl succeeds, result
        // 0 toasts failCause, and a non-zero code toasts msg.
        open("25", "product", "[{'tag':'t1','productName':'N'}]");
        assertSubmits(R25, "{'code':0,'data':{'result':1}}", "tag=t1");
        reply(R25, "{'code':0,'data':{'result':0,'failCause':'额度不足'}}");
        assertToast(submit(), "额度不足");
        reply(R25, "{'code':5,'msg':'系统繁忙'}");
        assertToast(submit(), "系统繁忙");
    }
}
