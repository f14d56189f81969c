/*
 * Declares the three constants HOME, MENU and MINE of MainTabEnum.
 */
package com.bralatro.eric.smartpolice.Enums;

public enum MainTabEnum {
    HOME, MENU, MINE;
}
