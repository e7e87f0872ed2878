/*
 * Declares PARRY as the only constant of a mod-level use-animation enum.
 */
package com.lornevik.mod.illager_more.init;

public enum ModUseAnims {
    PARRY;
}
