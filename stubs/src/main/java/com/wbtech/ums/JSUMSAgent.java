/*
 * Stand-in for the UMS analytics agent's JSUMSAgent: the object the web pages get as
 * "jsUmsAgent". It records nothing and sends nothing.
 */
package com.wbtech.ums;

import android.content.Context;

public class JSUMSAgent {

    public JSUMSAgent(Context context) {
    }
}
