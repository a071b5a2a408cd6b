/*
 * Class with no fields or methods, so an instance carries no data.
 */
package com.elvolio.agent.pojo;

public class ClientProtectionCardRecCard {
}
