/*
 * Single-method contract for turning one input string into a converted string.
 */
package com.elvolio.agent.widget;

public interface StringConverter {
    String convert(String original);

}
