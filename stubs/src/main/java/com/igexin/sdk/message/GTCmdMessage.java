/*
 * Stand-in for the Getui push SDK's GTCmdMessage: the base of command results (see BindAliasCmdMessage).
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
