/*
 * An IOException that carries only a message, so IOException handlers also catch it.
 */
package com.elvolio.agent.api;

import java.io.IOException;

public class ApiException extends IOException {
    public ApiException(String message) {
        super(message);
    }
}
