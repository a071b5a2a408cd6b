/*
 * Checks how the app's Gson response converter unwraps the server's envelope. A JSON body with a
 * boolean status and a message field becomes a BaseBean of the requested type when status is true.
 * When status is false, the body becomes an ApiException whose message is the server's text.
 */
package com.elvolio.agent.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

public class ConvertersTest {
    private static final MediaType JSON = MediaType.parse("application/json");

    /**
     * Builds a new converter on each call. The anonymous TypeToken subclass keeps the
     * BaseBean<User> generic argument, which a plain class literal would erase.
     */
    private static BaseBean<User> convert(String json) throws Exception {
        GsonResponseBodyConverter<BaseBean<User>> converter = new GsonResponseBodyConverter<>(new Gson(),
                new TypeToken<BaseBean<User>>() { }.getType());
        return converter.convert(ResponseBody.create(JSON, json));
    }

    @Test
    public void aTrueStatusIsParsedAsTheDeclaredTypeAndAFalseOneIsAnApiExceptionWithTheServersMessage()
            throws Exception {
        BaseBean<User> bean = convert("{\"status\":true,\"message\":{\"agent_id\":\"7\",\"nickname\":\"王\"}}");
        assertEquals("7", bean.getMessage().getAgent_id());
        assertEquals("王", bean.getMessage().getNickname());

        try {
            convert("{\"status\":false,\"message\":\"账号或密码错误\"}");
            // Reaching this line means a false status was parsed as data, so the test fails here.
            fail("a refused request must not parse");
        } catch (ApiException e) {
            assertEquals("账号或密码错误", e.getMessage());
        }
    }
}
