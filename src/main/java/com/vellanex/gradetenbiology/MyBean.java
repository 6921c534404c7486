package com.vellanex.gradetenbiology;

/**
 * One element of the half circle's list; ScrollAdapter takes its labels and images from the
 * application state, so the element carries nothing itself.
 */
public class MyBean {
}
