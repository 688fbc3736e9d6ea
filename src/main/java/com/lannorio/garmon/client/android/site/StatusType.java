/*
 * Plain constants with no codes of their own; reordering them changes every ordinal().
 */
package com.lannorio.garmon.client.android.site;

public enum StatusType {
    UNKNOWN,
    STANDARD,
    STATUS_SNMP,
    DUAL_GENERATOR,
    DUAL_SOLAR,
    SOLAR_POWER,
    DUAL_GENERATOR_SNMP,
    STATUS_SOLAR_SITE,
    STATUS_MESSAGE_J,
    STATUS_MESSAGE_K
}
