package com.cyvolia.jieli;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Key "11": no partner call.
 */
public class HostTest extends ScreenCase {

    @Test
    public void key11LabelsByChannelAndSubmitsWithoutCall() throws Exception {
        open("11", "product", "{'channel_code':'md01'}");
        assertEquals("豪时投资", text(R.id.tv_activity_apiproduct_name));
        assertEquals("最高可借5万", text(R.id.tv_activity_apiproduct_xieyi));
        assertEquals("期限：3-24个月", text(R.id.tv_activity_apiproduct_shenqin));
        assertSuccess(submit());
    }
}
