package com.elvolio.agent.util;

/**
 * Share targets a server share description may list (read by Gson by constant name).
 */
public class ShareChannels {

    public enum Channel {
        PLACEHOLDER, MINI_PROGRAM, MINI_PROGRAM_WECHAT_MOMENTS
    }
}
