/*
 * Verifies the salt header by recomputing it. Each call goes through ApiClient to the fake
 * Backend, which keeps the last request per path. The test reads back that request's imei, time
 * and salt headers. It then compares salt with an MD5 of imei, the identity and time.
 */
package com.elvolio.agent.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvolio.agent.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;

import backend.Backend;

/** Every request carries salt = MD5 hex of imei + (agent_id, else username) + time. */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {
    private final Backend backend = Screens.backend();

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Hashes the UTF-8 bytes and writes each digest byte as two lowercase hex digits. Masking
        // with 255 stops a negative byte such as -1 from formatting as a sign-extended value
        // instead of ff.
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 255));
        }
        return hex.toString();
    }

    private static void assertSigned(Backend.Request request, String who) throws Exception {
        String expected = md5(request.headers.get("imei") + who + request.headers.get("time"));
        assertEquals(expected, request.headers.get("salt"));
    }

    @Test
    public void theSaltSignsTheAgentIdElseTheUsernameAndABodilessRequestIsSentToo() throws Exception {
        ApiClient api = ApiClient.getInstance();
        api.authApi.loginByUsername("fast_login", "13800000001").toBlocking().first();
        // Before login there is no agent id, so the username signs the request.
        assertSigned(backend.last("agent/inspector/login"), "13800000001");

        api.agentApi.fetchHomeInfo("1001", 1, 10).toBlocking().first();
        assertSigned(backend.last("agent/index/index"), "1001");

        // The captcha is a GET without a body: neither id is there.
        byte[] image = api.authApi.fetchUrl("identify/piccaptcha?width=80&height=30&platform=app&username=13800000001")
                .toBlocking().first().bytes();
        assertTrue(image.length > 0);
        // A GET with no body carries neither id, so the expected identity part is the literal
        // four-letter text null.
        assertSigned(backend.last("identify/piccaptcha"), "null");
    }
}
