/*
 * Lists the shortcut kinds as enum constants; their declaration order sets each ordinal() value.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

public enum ClippyShortcut {
   OTHER,
   OTHER_CLAIMS,
   EMERGENCY,
   ATTACH_CAI,
   OPEN_CLAIM,
   DEFAULTSTART,
   DIGIT_CAI,
   OPEN_HEALTH_REQUEST,
   PREVENTIVI,
   DEALQUADRA,
   PREVIDENZA,
   COLLETTIVE
}
