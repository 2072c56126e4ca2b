/*
 * A function that returns Unit and does nothing else.
 */
package com.lanmezo.pratik.misc

fun doNothing() = Unit
