/*
 * Empty class that carries only the androidx BindingBuildInfo annotation.
 */
package it.daltalor.app.axa.com.daltalor;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
