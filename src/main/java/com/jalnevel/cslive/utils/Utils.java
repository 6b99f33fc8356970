/*
 * Exposes the keyboard library's Utils under this app's package and adds no members.
 */
package com.jalnevel.cslive.utils;

public class Utils extends com.calnelin.keyboard.utils.Utils { }
