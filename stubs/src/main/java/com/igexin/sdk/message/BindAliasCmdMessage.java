/*
 * Stand-in for the Getui push SDK's BindAliasCmdMessage: the result of an alias bind, with its
 * code ("0" for success).
 */
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {

    private final String code;

    public BindAliasCmdMessage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
