/*
 * Two constants with mixed-case names; valueOf matches these names case-sensitively.
 */
package it.daltalor.app.axa.com.daltalor.common;

public enum TargetType {
   DaltaLor,
   RCI
}
