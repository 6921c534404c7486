package com.vellanex.gradetenbiology;

/**
 * The kindle market's purchase screen; it buys as MasterInAppClass does.
 */
public class InAppActivity extends MasterInAppClass {
}
